package com.fenronia.csjt.msg;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.contact.ContactMore_Activity;
import com.fenronia.csjt.activity.me.CompanyMainPage;
import com.fenronia.csjt.activity.contact.MyQrcode_Activity;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friends list and a contact's settings: the company page, QR, free contact, and deleting the friend with its local
 * traces; the company page's further comments.
 */
public class ContactsTest extends AppTest {

    /**
     * Builds the contact-settings screen straight from its extras. userType is a string: "2" for
     * the company 20001 and "1" for the designer 10002, as the calls below use it.
     */
    static ContactMore_Activity more(String userId, String nickName, String userType) {
        Intent intent = new Intent().putExtra("userId", userId).putExtra("nickName", nickName).putExtra("userType", userType);
        return Robolectric.buildActivity(ContactMore_Activity.class, intent).setup().get();
    }

    /** Lets ButterKnife's click debounce reset (it waits for the main looper), then clicks. */
    static void tap(View view) {
        // Drains the main looper first. Without this, a second tap soon after the first is dropped
        // by the debounce and no activity starts.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void friendsThenFreeContactAndDelete() throws Exception {
        UserInfoManager user = MsgSignIn.signIn();
        waitFor("the sign-in", user::isLogin);

        // The designer 10001's friends: the designer 10002 and the company 20001.
        ContactList_Activity contacts = start(ContactList_Activity.class);
        // The list is out of the window while the friends load.
        waitFor("the list", () -> contacts.findViewById(R.id.list) != null);
        ListView list = (ListView) contacts.findViewById(R.id.list);
        // Needs both counts: the adapter can hold two friends before the rows are laid out, and
        // getChildAt only sees laid-out rows.
        waitFor("two friends", () -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        assertEquals("子航", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("青禾文创", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Row 1 is the company, since the friends are ordered 子航 then 青禾文创.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // getNextStartedActivity pops the intent, so each later check sees only what its own tap
        // started.
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20001", chat.getStringExtra("userId"));
        show(contacts);

        // The company's settings: its page, its QR card, and marking it a free contact.
        ContactMore_Activity company = more("20001", "青禾文创", "2");
        assertEquals("青禾文创", ((TextView) company.findViewById(R.id.tv_nickName)).getText().toString());
        tap(company.findViewById(R.id.rl_fromMainPage));
        Intent page = shadowOf(company).getNextStartedActivity();
        assertEquals(CompanyMainPage.class.getName(), page.getComponent().getClassName());
        assertEquals("20001", page.getStringExtra("userId"));
        // The company page: its profile, projects and reviews; a friend gets "send message".
        CompanyMainPage companyPage = Robolectric.buildActivity(CompanyMainPage.class, page).setup().get();
        TextView companyName = (TextView) companyPage.findViewById(R.id.companyName);
        waitFor("the company page", () -> "杭州青禾文化创意有限公司".equals(companyName.getText().toString()));
        assertEquals("企业编号：20001", ((TextView) companyPage.findViewById(R.id.tv_companyNumber)).getText().toString());
        // Counts the company's projects from the server's seed table rather than fixing a number,
        // so the label check follows edits to the demands.
        int demands = 0;
        for (com.google.gson.JsonElement d : server.table("demands")) {
            demands += d.getAsJsonObject().get("companyId").getAsInt() == 20001 ? 1 : 0;
        }
        assertEquals("TA的项目(" + demands + ")", ((TextView) companyPage.findViewById(R.id.tv_projectCount)).getText().toString());
        // The label mixes a full-width open bracket with an ASCII close bracket; it must match the
        // screen exactly.
        assertEquals("评价（2)", ((TextView) companyPage.findViewById(R.id.tv_commentCount)).getText().toString());
        TextView send = (TextView) companyPage.findViewById(R.id.tv_senM);
        assertEquals("发消息", send.getText().toString());
        tap(send);
        Intent toChat = shadowOf(companyPage).getNextStartedActivity();
        assertEquals("20001", toChat.getStringExtra("userId"));
        assertEquals("青禾文创", toChat.getStringExtra("nickName"));
        show(companyPage);

        tap(company.findViewById(R.id.rl_fromQrCode));
        assertEquals(MyQrcode_Activity.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
        company.findViewById(R.id.sw).performClick();
        // Turning the switch on finishes the screen once the server has answered, so isFinishing
        // marks the write as done.
        waitFor("the free contact", company::isFinishing);
        // Holds server.db so the read does not overlap the server's writes to its tables.
        synchronized (server.db) {
            assertEquals(1, server.table("freeContacts").size());
        }

        // Deleting the designer 10002 also drops the chat with them and their stored profile.
        EMClient.getInstance().login("10001", user.getPassword(), null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("下周见", "10002"));
        // The stored profile must likewise exist before the delete for the later null check to
        // mean anything.
        assertNotNull(new UserDao(contacts).getOneContact("10002"));
        ContactMore_Activity designer = more("10002", "子航", "1");
        tap(designer.findViewById(R.id.tv_deleteContact));
        waitFor("the delete", designer::isFinishing);
        assertNull(EMClient.getInstance().chatManager().getConversation("10002"));
        assertNull(new UserDao(contacts).getOneContact("10002"));
        // The friends list from the first screen is still live, so its drop to one row shows the
        // delete reaches it.
        waitFor("one friend left", () -> list.getAdapter().getCount() == 1);
        assertTrue(server.find("friends", "friendId", "10002") == null);
    }

    @Test
    public void companyPageAsksForMoreCommentsPageByPage() throws Exception {
        waitFor("the sign-in", MsgSignIn.signIn()::isLogin);
        CompanyMainPage page = Robolectric.buildActivity(CompanyMainPage.class,
                new Intent().putExtra("userId", "20001").putExtra("userType", "2")).setup().get();
        // The first review being shown means the first page of comments has come.
        waitShown(page, "需求清晰，反馈及时，合作愉快。");
        View loading = page.findViewById(R.id.ll_xlistview_footer_progressbar);
        View done = page.findViewById(R.id.xlistview_footer_hint_textview);
        // Two rounds: each drag must bring up the loading footer, then the hint once that page has
        // come. A second request goes out only after the first one finishes.
        for (int i = 0; i < 2; i++) {
            // Dragging past the end asks for the next page once the one before it has come.
            dragToEnd(page.findViewById(R.id.scrollView));
            assertEquals(View.VISIBLE, loading.getVisibility());
            waitFor("the page", () -> done.getVisibility() == View.VISIBLE && loading.getVisibility() != View.VISIBLE);
        }
    }

    /** Drags the page up past its end, beside its rows so that none takes the touch, and lets go without a fling. */
    static void dragToEnd(View scroll) {
        // All events share one down time. Their event times are 0, 100, 400 and 900 ms (i*i*100),
        // so the last stretch is slow and the release is no fling.
        long t = SystemClock.uptimeMillis();
        // y goes from 400 to 390, then far above the top to drag past the end. x is -1 so no row
        // lies under the touch.
        int[] ys = {400, 390, -5000, -5000};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + i * i * 100, actions[i], -1, ys[i], 0));
        }
    }
}
