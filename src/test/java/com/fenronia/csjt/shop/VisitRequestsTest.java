package com.fenronia.csjt.shop;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Companies' requests to see the shop: counted on the messages tab, reached from its row, its notice and a push; one accepted. */
public class VisitRequestsTest extends AppTest {

    /**
     * Gives the text of the TextView with this id inside the view; a missing id or a view of
     * another type fails the test with an exception.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void requestsAreReachedFromTheMessagesTabAndOneAccepted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoManager user = Shop.signIn("13900139002", "Zhou123456");
        waitFor("the sign-in", user::isLogin);
        MainActivity main = start(MainActivity.class);
        Shop.openMsgTab(main);
        // One company waits for an answer.
        waitFor("the request count", () -> main.findViewById(R.id.tv_apply_num) != null && main.findViewById(R.id.tv_apply_num).isShown());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_apply_num)).getText().toString());
        Shop.tap(main.findViewById(R.id.ll_white_list_apply));
        Intent[] next = new Intent[1];
        // This route is checked only by the intent it produces; the screen itself is built later
        // from the push's intent.
        waitFor("the requests from the row", () -> (next[0] = Shop.next(main, WhiteListApplyListActivity.class)) != null);

        // The notice of the request leads there too.
        Shop.tap(main.findViewById(R.id.rl_tab_notify));
        waitFor("the notices", () -> main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view) != null);
        RecyclerView notices = (RecyclerView) main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view);
        // The request's notice comes after a newer system notice.
        waitFor("three notices", () -> notices.getAdapter().getItemCount() == 4);
        assertEquals("白名单申请", text(Shop.row(notices, 1), R.id.tv_title));
        Shop.tap(Shop.row(notices, 1));
        // Unlike the row and the push, this route is checked at once, without a wait.
        assertNotNull(Shop.next(main, WhiteListApplyListActivity.class));

        // And so does its push, tapped with the app in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // setPackage keeps the broadcast to this app's receivers; the JSON extra, with contentType
        // 73, is what has to lead this push to the requests screen.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"messageId\":\"506\",\"messageType\":\"0\",\"contentType\":\"73\",\"isUrl\":\"0\"}"));
        waitFor("the requests from the push", () -> (next[0] = Shop.next(main, WhiteListApplyListActivity.class)) != null);
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        WhiteListApplyListActivity requests = Shop.open(WhiteListApplyListActivity.class, next[0]);
        // Three adapter items: the two requests plus the list's footer row.
        waitFor("two requests", () -> requests.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) requests.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        RecyclerView list = (RecyclerView) requests.findViewById(R.id.recycler_view);
        // The newest waits; the older one was accepted before.
        View waiting = Shop.row(list, 0);
        assertEquals("杭州青禾文化创意有限公司", text(waiting, R.id.tv_comp_name));
        assertEquals("6000.00", text(waiting, R.id.tv_total_money));
        // A waiting request shows the accept button and hides the status text; an answered one
        // shows its status, as row 1 does.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_accept).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_status_msg).getVisibility());
        assertEquals("已通过", text(Shop.row(list, 1), R.id.tv_status_msg));

        Shop.tap(Shop.row(list, 0).findViewById(R.id.tv_accept));
        // getLatestDialog is the confirmation the accept tap just opened; its sure button sends
        // the acceptance.
        Shop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure));
        // Row 0 is fetched again on each try, because its status changes only after the acceptance
        // completes and the row is redrawn.
        waitFor("the request accepted", () -> "已通过".equals(text(Shop.row(list, 0), R.id.tv_status_msg)));
        assertEquals("已同意，该企业可查看您的私馆作品", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, Shop.row(list, 0).findViewById(R.id.tv_accept).getVisibility());
        // The rows are read under server.db, the lock ApiServer.serve holds while an endpoint
        // runs, so the check never overlaps a request changing them. Request 1 must now have state
        // 1, and user 20001's whitelist row type 2.
        synchronized (server.db) {
            assertEquals(1, server.find("shopApplies", "id", "1").get("state").getAsInt());
            assertEquals(2, server.find("whitelist", "userId", "20001").get("type").getAsInt());
        }
        show(requests);
    }
}
