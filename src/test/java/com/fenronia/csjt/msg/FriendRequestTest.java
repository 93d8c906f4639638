/*
 * Opens the friend-request screen from the chat tab by building ApplyNewFriendActivity from the
 * intent the tab started. It then waits for its RecyclerView to bind, accepts one request and
 * declines the other. Acceptance is checked three ways: the row's state text, the last IM message
 * in the conversation with the sender, and a row in the server's interactions table. Rows are then
 * written straight into the local new_friends_msgs table, and NewFriendsMsgActivity is built to
 * check that duplicates collapse. row resolves a child view of the holder bound at a position, so
 * every wait first checks that the holder exists.
 */
package com.fenronia.csjt.msg;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.im.db.DbOpenHelper;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.im.ui.NewFriendsMsgActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Friend requests from the chat tab: accept (friends on the server, an IM text to the sender) and decline; and the older local list. */
public class FriendRequestTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not bound, which would
     * throw here, so callers wait for the holder before calling.
     */
    static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void acceptOneDeclineTheOther() throws Exception {
        UserInfoManager user = MsgSignIn.signIn();
        waitFor("the sign-in", user::isLogin);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_msg).performClick();
        waitFor("the chat tab", () -> main.findViewById(R.id.layout_new_friend) != null);
        main.findViewById(R.id.layout_new_friend).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ApplyNewFriendActivity screen = Robolectric.buildActivity(ApplyNewFriendActivity.class, intent).setup().get();
        // The list is out of the window while the requests load.
        waitFor("the list", () -> screen.findViewById(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        // Three items means two requests plus the footer row, and the wait also needs position 1
        // bound before its views are read.
        waitFor("two requests and the footer", () -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("陈默", ((TextView) row(list, 0, R.id.name)).getText().toString());
        // Row 0's time view holds the request's message text, not a time.
        assertEquals("想请教礼盒结构的问题", ((TextView) row(list, 0, R.id.time)).getText().toString());
        assertEquals("深圳木棉包装科技有限公司", ((TextView) row(list, 1, R.id.name)).getText().toString());

        // Accept the company 20002: friends on the server, the row says so, and it gets an IM text.
        row(list, 1, R.id.agree).performClick();
        // The holder is looked up again on each poll because the adapter may rebind the row after
        // the server replies.
        waitFor("the accepted row", () -> list.findViewHolderForAdapterPosition(1) != null
                && "已同意".equals(((TextView) row(list, 1, R.id.tv_state)).getText().toString()));
        assertTrue(row(list, 1, R.id.tv_state).isShown());
        // The accepted sender's conversation must end with a text body holding the acceptance
        // message.
        assertEquals("我已经通过了您的好友请求",
                ((EMTextMessageBody) EMClient.getInstance().chatManager().getConversation("20002").getLastMessage().getBody()).getMessage());
        waitFor("the interaction with 20002", () -> {
            synchronized (server.db) {
                for (JsonElement e : server.table("interactions")) {
                    JsonObject r = e.getAsJsonObject();
                    // Only sender and receiver are matched here, not the message text.
                    if (r.get("userId").getAsInt() == 10001 && r.get("ruserId").getAsInt() == 20002) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Decline the designer 10004.
        row(list, 0, R.id.user_state).performClick();
        // Declining row 0 is checked only through its state text.
        waitFor("the declined row", () -> list.findViewHolderForAdapterPosition(0) != null
                && "已拒绝".equals(((TextView) row(list, 0, R.id.tv_state)).getText().toString()));
        show(screen);

        // The older local list, from its intent: repeats of one sender and status show once.
        SQLiteDatabase db = DbOpenHelper.getInstance(screen).getWritableDatabase();
        // The first two inserts differ only in time (3 and 2) and share sender and status 0. The
        // third has status 1, so the expected count of 2 shows that the duplicates are merged.
        db.execSQL("INSERT INTO new_friends_msgs (username, reason, status, time) VALUES (?, ?, ?, ?)", new Object[]{"20002", "加个好友好不好", 0, 3});
        db.execSQL("INSERT INTO new_friends_msgs (username, reason, status, time) VALUES (?, ?, ?, ?)", new Object[]{"20002", "加个好友好不好", 0, 2});
        db.execSQL("INSERT INTO new_friends_msgs (username, reason, status, time) VALUES (?, ?, ?, ?)", new Object[]{"10005", "想约个设计", 1, 1});
        // Built without an intent, and the adapter count is asserted right after setup, so the
        // local rows must load during setup.
        NewFriendsMsgActivity local = Robolectric.buildActivity(NewFriendsMsgActivity.class).setup().get();
        ListView invites = (ListView) local.findViewById(R.id.list);
        assertEquals(2, invites.getAdapter().getCount());
        waitFor("the rows", () -> invites.getChildCount() == 2);
        // Row 0 is the merged status-0 sender showing the waiting text, and row 1 is the status-1
        // sender showing the accepted text.
        assertEquals("等待验证", ((TextView) invites.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("已同意", ((TextView) invites.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
    }
}
