package com.fenronia.csjt.shop;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;
import com.fenronia.csjt.module.whiteList.open.ApplyStateActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The private shop's state routes its notices: a refused application shows why; an opened shop opens its white list, also from a push. */
public class ShopStateTest extends AppTest {

    @Test
    public void refusalNoticeShowsTheReasonAndTheOpeningPushOpensTheWhiteList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoManager user = Shop.signIn("13800138142", "shop2026b");
        // MainActivity is started only once isLogin is true, so its screens load as the signed-in
        // owner.
        waitFor("the sign-in", user::isLogin);
        MainActivity main = start(MainActivity.class);
        Shop.openMsgTab(main);
        waitFor("the messages tab", () -> main.findViewById(R.id.rl_tab_notify) != null);
        main.findViewById(R.id.rl_tab_notify).performClick();
        waitFor("the notices", () -> main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fl_msg_content).findViewById(R.id.recycler_view);
        // The designer 11402 has one notice (the list adds its footer row): the refused application.
        waitFor("the notice", () -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] next = new Intent[1];
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals; the wait repeats while Shop.next gives null.
        waitFor("the application state", () -> (next[0] = Shop.next(main, ApplyStateActivity.class)) != null);
        ApplyStateActivity state = Shop.open(ApplyStateActivity.class, next[0]);
        assertEquals("知秋插画馆", ((TextView) state.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("审核未通过：封面分辨率不足，请参照私馆封面规范重新上传",
                ((TextView) state.findViewById(R.id.content_tv)).getText().toString());
        show(state);

        // The platform opens the shop on a new review and pushes it; the push is tapped with the app in front.
        synchronized (server.db) {
            // The edits hold server.db, the lock ApiServer.serve holds around every endpoint, so
            // no request sees a half-changed shop; the user row's shopId of 2002 is what getShopId
            // is checked against below.
            JsonObject shop = server.find("privateShops", "userId", "11402");
            shop.addProperty("state", 1);
            shop.addProperty("shopId", 2002);
            server.find("users", "id", "11402").addProperty("shopId", 2002);
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // With this task list, ActivityManager reports MainActivity as the top activity while the
        // push is handled.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"messageType\":\"0\",\"contentType\":\"74\",\"isUrl\":\"0\"}"));
        waitFor("the white list", () -> (next[0] = Shop.next(main, PavilionWhiteListActivity.class)) != null);
        // An activity started from outside an Activity context needs FLAG_ACTIVITY_NEW_TASK, so
        // the push route must set it.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("2002", user.getShopId());
    }
}
