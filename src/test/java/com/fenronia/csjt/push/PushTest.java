/*
 * Checks the push integration. After sign-in the push alias stored in preferences becomes the user
 * id, 10001. An opened-notification broadcast then routes in one of two ways. With MainActivity
 * reported as the top task, the notification opens the coupon list directly and message 501 is
 * marked read on the server. With no task, the splash screen starts instead, carrying the parsed
 * notification, or without one when the broadcast has no extra.
 */
package com.fenronia.csjt.push;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.SplashActivity;
import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push: the alias follows the signed-in user; an opened notification routes and is marked read. */
public class PushTest extends AppTest {

    @Test
    public void aliasIsTheUserAndAnOpenedNotificationRoutesAndIsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        waitFor("the sign-in", UserInfoManager.getInstance(app)::isLogin);
        start(MainActivity.class);
        // The alias is written asynchronously after the main screen starts, so the test polls the
        // preference until it matches the user id.
        waitFor("the push alias", () -> "10001".equals(
                app.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", "")));

        // The app is in front: the notice opens its screen over it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // With a task whose top activity is MainActivity, the app counts as running in front, so
        // the notification's screen opens over it instead of a fresh start.
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Starting the main screen queues its own activity starts; they are drained so that the
        // next one read is the one the notification opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop the screens the start opened
        }
        // The extra is the notification's JSON; this content type is expected to lead to the
        // coupon list.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"messageId\":\"501\",\"messageType\":\"0\",\"contentType\":\"64\",\"isUrl\":\"0\"}");
        app.sendBroadcast(opened);
        final Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it consumed, since
        // getNextStartedActivity removes each intent it returns.
        waitFor("the coupon list", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MyCouponListActivity.class.getName(), next[0].getComponent().getClassName());
        waitFor("the notice marked read", () -> {
            for (JsonElement m : server.table("messages")) {
                // Only message 501 is examined; the wait passes once its state becomes 1.
                if (m.getAsJsonObject().get("msgId").getAsInt() == 501) {
                    return m.getAsJsonObject().get("state").getAsInt() == 1;
                }
            }
            return false;
        });
    }

    @Test
    public void aNotificationOpenedWithNoTaskLaunchesTheAppWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No tasks are set and nobody signs in here, so the app is not running in front and the
        // notification has to launch it.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"messageId\":\"502\",\"messageType\":\"0\",\"contentType\":\"64\",\"isUrl\":\"0\"}"));
        final Intent[] next = new Intent[1];
        waitFor("the app's start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        // The notification reaches the splash screen as a serialized bean in a bundle extra, under
        // the message-type key.
        assertEquals("502", ((JPushNotifyBean) next[0].getBundleExtra("EXTRA_BUNDLE").getSerializable(MsgFragment.MSG_TYPE)).getMessageId());
    }

    @Test
    public void aNotificationWithoutExtrasStillLaunchesTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast carries no JSON extra, and the app must still start instead of failing.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName()));
        final Intent[] next = new Intent[1];
        waitFor("the app's start", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
