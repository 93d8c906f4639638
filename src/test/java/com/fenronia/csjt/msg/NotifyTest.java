/*
 * Opens the notices tab of MainActivity and reads titles from its RecyclerView. Each expected item
 * count includes one footer row, so five notices appear as 6. Tapping a notice is checked in two
 * places: the intent it starts, and the notice's state in server.db turning to 1. The first test
 * also filters to system notices and checks the older MsgActivity screen for one notice type. The
 * second signs in as the other seed account to reach a plain system notice and its detail page.
 * title assumes the holder at the position is bound, so each call follows a wait or scroll that
 * binds it.
 */
package com.fenronia.csjt.msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.messge.MsgActivity;
import com.fenronia.csjt.activity.messge.SysMsgDetActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices tab: newest first, the system filter, and a tap that marks a notice read and routes it; and the older notice screen. */
public class NotifyTest extends AppTest {

    static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void filterThenTapsRouteAndMarkRead() throws Exception {
        UserInfoManager user = MsgSignIn.signIn();
        // Waits until the stored mobile matches as well as isLogin, so the list loads for this
        // account. String.valueOf turns a null mobile into text that does not match.
        waitFor("the sign-in", () -> user.isLogin() && String.valueOf(user.getMobile()).contains(MsgSignIn.PHONE));
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_msg).performClick();
        waitFor("the messages tab", () -> main.findViewById(R.id.rl_tab_notify) != null);
        main.findViewById(R.id.rl_tab_notify).performClick();
        // The lookup is limited to fl_msg_content, so the recycler_view found is the one in the
        // notices content.
        waitFor("the notices", () -> main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view);
        // The designer 10001 has five notices (the list adds its footer row); the newest is the new order.
        waitFor("five notices", () -> list.getAdapter().getItemCount() == 6 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("收到新订单", title(list, 0));

        // System notices only: three, newest first.
        main.findViewById(R.id.rb_sys).performClick();
        // Four items means three system notices plus the footer.
        waitFor("three system notices", () -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("课程更新提醒", title(list, 0));

        // The course reminder opens its lesson and is read on the server (the screens the start opened are dropped).
        shadowOf(main).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peekNextStartedActivity leaves the intent queued, and the call that follows takes it.
        waitFor("the lesson", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(main).getNextStartedActivity();
        assertEquals(CurriPlay_Activity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("12", lesson.getStringExtra("lessonId"));
        assertEquals("1", lesson.getStringExtra("courseId"));
        waitFor("notice 501 read", () -> {
            synchronized (server.db) {
                // A state of 1 means the server recorded notice 501 as read after the tap.
                return server.find("messages", "msgId", "501").get("state").getAsInt() == 1;
            }
        });

        // The contest notice is a web page, opened with the server's time.
        list.scrollToPosition(1);
        waitFor("the second notice", () -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("包装设计大赛开始报名", title(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the web page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://m.studio-platform.example/activity/contest2026", web.getStringExtra("url"));
        // The extra is a decimal string that must parse to a positive time.
        assertTrue(Long.parseLong(web.getStringExtra("serviceTimeStamp")) > 0);
        show(main);

        // The older screen of the list, from its intent: the job notices.
        MsgActivity jobs = Robolectric.buildActivity(MsgActivity.class,
                new Intent().putExtra(MsgActivity.MSG_TYPE, 17)).setup().get();
        assertEquals("职位消息", ((TextView) jobs.findViewById(R.id.tv_tiitle_text)).getText().toString());
        RecyclerView jobList = (RecyclerView) jobs.findViewById(R.id.recycler_view);
        // Two items means one notice of this type plus the footer.
        waitFor("one job notice", () -> jobList.getAdapter().getItemCount() == 2 && jobList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("收到新订单", title(jobList, 0));
        jobList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent apply = shadowOf(jobs).getNextStartedActivity();
        assertEquals(MyApplyDetailsActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen receives the notice's target id as a string under
        // MyApplyDetailsActivity.UPID.
        assertEquals("4001", apply.getStringExtra(MyApplyDetailsActivity.UPID));
    }

    @Test
    public void plainSystemNoticeOpensItsDetailPage() throws Exception {
        UserInfoManager user = MsgSignIn.signIn("13900139002", "Zhou123456");
        waitFor("the sign-in", () -> user.isLogin() && String.valueOf(user.getMobile()).contains("13900139002"));
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_msg).performClick();
        waitFor("the messages tab", () -> main.findViewById(R.id.rl_tab_notify) != null);
        main.findViewById(R.id.rl_tab_notify).performClick();
        waitFor("the notices", () -> main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view);
        // The designer 10002 has three notices; the newest is a plain system notice.
        waitFor("three notices", () -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("平台服务协议更新", title(list, 0));
        shadowOf(main).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the detail page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SysMsgDetActivity.class.getName(), intent.getComponent().getClassName());

        // The page loads the notice's page on the site; the notice is read.
        SysMsgDetActivity page = Robolectric.buildActivity(SysMsgDetActivity.class, intent).setup().get();
        assertEquals("消息详情", ((TextView) page.findViewById(R.id.tv_tiitle_text)).getText().toString());
        // The web view's last loaded URL carries id 508, the same notice whose state is checked
        // below.
        assertEquals("http://m.studio-platform.example/Message/Detail?id=508&type=app",
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
        waitFor("notice 508 read", () -> {
            synchronized (server.db) {
                return server.find("messages", "msgId", "508").get("state").getAsInt() == 1;
            }
        });
    }
}
