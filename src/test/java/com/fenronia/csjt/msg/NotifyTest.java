package com.fenronia.csjt.msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notices tab: newest first, the system filter, and a tap that marks a notice read and routes it. */
public class NotifyTest extends AppTest {

    static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void filterThenTapsRouteAndMarkRead() throws Exception {
        UserInfoManager user = MsgSignIn.signIn();
        waitFor("the sign-in", user::isLogin);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_msg).performClick();
        waitFor("the messages tab", () -> main.findViewById(R.id.rl_tab_notify) != null);
        main.findViewById(R.id.rl_tab_notify).performClick();
        waitFor("the notices", () -> main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view);
        // The designer 10001 has seven notices; the newest is the new order.
        waitFor("seven notices", () -> list.getAdapter().getItemCount() == 7 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("收到新订单", title(list, 0));

        // System notices only: four, newest first.
        main.findViewById(R.id.rb_sys).performClick();
        waitFor("four system notices", () -> list.getAdapter().getItemCount() == 4 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("课程更新提醒", title(list, 0));
        assertEquals("白名单申请", title(list, 1));

        // The course reminder opens its lesson and is read on the server.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the lesson", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(main).getNextStartedActivity();
        assertEquals(CurriPlay_Activity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("12", lesson.getStringExtra("lessonId"));
        assertEquals("1", lesson.getStringExtra("courseId"));
        waitFor("notice 501 read", () -> {
            synchronized (server.db) {
                return server.find("messages", "msgId", "501").get("state").getAsInt() == 1;
            }
        });

        // The white-list notice opens the applications.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(WhiteListApplyListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        show(main);
    }
}
