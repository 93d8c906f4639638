/* Stand-in for the Hyphenate easeui library's EaseChatRowPresenter (not served on Maven Central): makes and fills the row of one message. */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Subclasses say which row a message gets; createChatRow builds it and setup shows a message in
 * it.
 */
public abstract class EaseChatRowPresenter {

    private EaseChatRow chatRow;

    public EaseChatRow createChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        return chatRow;
    }

    public void setup(EMMessage message, int position) {
        if (chatRow != null) {
            chatRow.setUpView(message, position);
        }
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);
}
