/*
 * Drives the messages screens under Robolectric against the server fixture that AppTest provides.
 * imSend signs a sender in, sends one text to 10001 and signs out again, so the order of its calls
 * sets how recent each conversation is. The test then reads the conversation list and deletes one
 * row through the long-press dialog. It follows row clicks by taking each started intent and
 * building the next activity from it, then sends a reply in the chat and polls server.db until
 * that reply is recorded. find and its typed wrappers search the view tree depth-first, because
 * the chat container's list, input and button are reached by class and not by id.
 */
package com.fenronia.csjt.msg;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ConversationList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.csjt.dialog.ChatWarnDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversation list (newest first, the project notices row, long-press delete), a one-to-one chat through the IM stand-in, and the home tab's shortcut to the list. */
public class ChatTest extends AppTest {

    /** Logs username in to the IM stand-in, sends text to 10001 and logs out. */
    static void imSend(String username, String text) throws Exception {
        EMClient im = EMClient.getInstance();
        im.login(username, "", null);
        im.chatManager().sendMessage(EMMessage.createTxtSendMessage(text, "10001"));
        im.logout(false, null);
        // The 5 ms pause spaces out the send times of consecutive calls, and the newest-first
        // order asserted below depends on that spacing.
        Thread.sleep(5);
    }

    /**
     * Gathers every text in the view's subtree into one string, so contains() can find a message
     * without knowing which row holds it.
     */
    static String texts(android.view.View view) {
        StringBuilder out = new StringBuilder();
        AppTest.texts(view, out);
        return out.toString();
    }

    @Test
    public void conversationsSortedThenChatWithTheCompany() throws Exception {
        UserInfoManager user = MsgSignIn.signIn();
        waitFor("the sign-in", user::isLogin);
        // The designer 10001 has used IM on this device; then "23" (project notices), the
        // designer 10002 and the company 20001 write to them, in that order.
        EMClient.getInstance().login("10001", user.getPassword(), null);
        EMClient.getInstance().logout(false, null);
        imSend("23", "项目有新的进展");
        imSend("10002", "周末一起看展吗？");
        imSend("20001", "您好，方便聊聊礼盒方案吗？");

        // MainActivity starts only after the seeding, so the chat tab loads conversations that
        // already exist.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_msg).performClick();
        waitFor("the chat tab", () -> main.findViewById(R.id.list) != null);
        EaseConversationList list = (EaseConversationList) main.findViewById(R.id.list);
        // The list fills asynchronously, so the test polls until the adapter is set and holds
        // exactly the three seeded senders.
        waitFor("three conversations", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Newest first: 20001 sent last and sits at index 0, and 23 sent first sits at index 2.
        assertEquals("20001", list.getItem(0).conversationId());
        assertEquals("10002", list.getItem(1).conversationId());
        assertEquals("23", list.getItem(2).conversationId());

        // Long-press and confirm deletes the chat with 10002.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        // The confirm button belongs to the latest dialog, the one the long-press on position 1
        // (10002) just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure).performClick();
        waitFor("two conversations", () -> list.getAdapter().getCount() == 2);
        // After the delete the list is 20001 then 23, so 23 moves up from index 2 to index 1.
        assertEquals("23", list.getItem(1).conversationId());

        // The "23" row opens the project notices.
        list.performItemClick(null, 1, 1);
        // getNextStartedActivity removes the intent it returns, so the call after the next click
        // sees only the chat intent.
        assertEquals(ProjectMsg_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The company's row opens the chat: title from its profile, its message, and a reply.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric does not run startActivity, so the chat screen is built and set up from the
        // captured intent.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TextView title = (TextView) chat.findViewById(R.id.tv_tiitle_text);
        waitFor("the company's name", () -> "杭州青禾文化创意有限公司".equals(title.getText().toString()));
        // The chat warning can be closed after its 5 s countdown; "don't warn again" is kept.
        Dialog warn = null;
        // Keeps the last ChatWarnDialog among all dialogs shown so far, and stays null if there is
        // none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            warn = d instanceof ChatWarnDialog ? d : warn;
        }
        // The loop variable is reassigned, so it is copied into a local the lambda below can
        // capture.
        Dialog warning = warn;
        waitFor("the warning's button", () -> warning.findViewById(R.id.tv_btn).isShown());
        ((CheckBox) warning.findViewById(R.id.checkbox)).setChecked(true);
        warning.findViewById(R.id.tv_btn).performClick();
        // The default is true, so this passes only if the tick and button click stored false under
        // the key.
        assertFalse(SpUtil.getBoolean(chat, "SHOW_CHAT_WARN", true));

        ListView messages = findList(chat.findViewById(R.id.container));
        assertTrue(texts(messages).contains("您好，方便聊聊礼盒方案吗？"));
        EditText input = findEdit(chat.findViewById(R.id.container));
        input.setText("可以，明天上午十点通话");
        // findSend returns the first Button in the container's tree, and that button is the one
        // clicked to send.
        findSend(chat.findViewById(R.id.container)).performClick();
        waitFor("the reply in the chat", () -> texts(messages).contains("可以，明天上午十点通话"));
        // The reply is recorded as an interaction with the company.
        waitFor("the interaction record", () -> {
            // Iterates the table while holding the server.db lock, the same lock the other server
            // checks in these tests take.
            synchronized (server.db) {
                for (JsonElement e : server.table("interactions")) {
                    JsonObject row = e.getAsJsonObject();
                    // A match needs sender 10001, receiver 20001 and the exact reply text, so an
                    // earlier interaction does not count.
                    if (row.get("ruserId").getAsInt() == 20001 && row.get("userId").getAsInt() == 10001
                            && "可以，明天上午十点通话".equals(row.get("interactiveMsg").getAsString())) {
                        return true;
                    }
                }
                return false;
            }
        });
        show(chat);

        // The home tab's message button opens the same list on its own screen, newest first.
        main.findViewById(R.id.ll_tabHome).performClick();
        // The home tab's content appears after the click, so the test waits until the shortcut
        // exists and is shown.
        waitFor("the home tab", () -> main.findViewById(R.id.ll_newMsg) != null && main.findViewById(R.id.ll_newMsg).isShown());
        main.findViewById(R.id.ll_newMsg).performClick();
        Intent shortcut = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationList_Activity.class.getName(), shortcut.getComponent().getClassName());
        ConversationList_Activity screen = Robolectric.buildActivity(ConversationList_Activity.class, shortcut).setup().get();
        EaseConversationList all = (EaseConversationList) screen.findViewById(R.id.list);
        // Only two conversations remain because the one with 10002 was deleted above, and this
        // separate screen reads the same conversations.
        waitFor("two conversations on the list screen", () -> all.getAdapter() != null && all.getAdapter().getCount() == 2);
        assertEquals("20001", all.getItem(0).conversationId());
        all.performItemClick(null, 0, 0);
        // The row click passes the conversation id on as the "userId" extra.
        assertEquals("20001", shadowOf(screen).getNextStartedActivity().getStringExtra("userId"));
    }

    static ListView findList(android.view.View v) {
        return (ListView) find(v, ListView.class);
    }

    static EditText findEdit(android.view.View v) {
        return (EditText) find(v, EditText.class);
    }

    static android.widget.Button findSend(android.view.View v) {
        return (android.widget.Button) find(v, android.widget.Button.class);
    }

    /**
     * Pre-order depth-first search: the view itself if it matches, otherwise the first match among
     * its children from left to right, or null if there is none. Callers cast the result without a
     * check, so a missing widget fails later with a NullPointerException.
     */
    static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
