package com.fenronia.csjt.im.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.msg.ChatMainFragment;
import com.fenronia.csjt.utils.EventObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseAtMessageHelper;

/**
 * The conversation list on its own screen (ConversationList_Activity): the message tab's chat list
 * without the parts that belong to the tab (its first-open dialog and its unread marks).
 */
public class ConversationListFragment extends ChatMainFragment {

    @Override
    protected void initListerne() {
        // The tab's listeners are set first, so the long-click listener below replaces the one the
        // parent class set on the same list.
        super.initListerne();
        // Deleting here refreshes only this list; the tab's version also updates MainActivity.
        ListView listView = v.findViewById(R.id.list);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {
                BaseDialog.showDialg(context, "是否删除此对话?", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // The item is read at confirm time, using the position captured at the
                        // long press.
                        EMConversation conversation = (EMConversation) parent.getItemAtPosition(position);
                        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                            // Group chats also drop their @-me mark, so it does not outlive the
                            // deleted conversation.
                            EaseAtMessageHelper.get().removeAtMeGroup(conversation.conversationId());
                        }
                        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), false);
                        refresh();
                    }
                });
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
    }

    /**
     * The message tab's dialog about the WeChat service is not shown here.
     */
    @Override
    protected void initData() {
    }

    /**
     * On logout (20) the list switches to the login prompt; there are no tab marks to clear.
     */
    @Override
    public void onEventMainThread(EventObject event) {
        // Every event except logout gets the tab's own handling.
        if (event.what != TagConfig.EventWhat.EXIT_LOGIN) {
            super.onEventMainThread(event);
            return;
        }
        // Only the login prompt stays visible; the logged-in list, the new-friend row and the
        // request rows are hidden.
        v.findViewById(R.id.layout_hasloin).setVisibility(View.GONE);
        v.findViewById(R.id.layout_login).setVisibility(View.VISIBLE);
        v.findViewById(R.id.layout_new_friend).setVisibility(View.GONE);
        v.findViewById(R.id.ll_white_list_apply).setVisibility(View.GONE);
        v.findViewById(R.id.ll_add_designer).setVisibility(View.GONE);
        showNewNotify(false, 0);
        showNewWhiteListApplyNotify(false, 0);
    }
}
