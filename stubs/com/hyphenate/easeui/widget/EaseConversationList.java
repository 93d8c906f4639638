/* Stand-in for the Hyphenate easeui library's EaseConversationList (not served on Maven Central), with this app's init(List, SetAvatarListner). */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

/**
 * A ListView of conversations. It shows the list given to init; refresh redraws after that list
 * changed.
 */
public class EaseConversationList extends ListView {

    private EaseConversationAdapter adapter;

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseConversationList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(List<EMConversation> conversationList, EaseConversationAdapter.SetAvatarListner setAvatarListner) {
        adapter = new EaseConversationAdapter(getContext(), conversationList, setAvatarListner);
        setAdapter(adapter);
    }

    public EMConversation getItem(int position) {
        return adapter.getItem(position);
    }

    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
