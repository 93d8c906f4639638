/*
 * Signs a user in through the sign-in screen, seeds one friend invitation straight into the IM
 * database, and confirms on MainActivity's Me tab that the user, the push alias and the IM session
 * are all present. It then taps log-out in Setting_Activity, checks that each of the four is gone,
 * and resumes MainActivity to see the not-signed-in layout. MainActivity is paused before settings
 * opens and resumed after, matching the lifecycle of a real return to Me.
 */
package com.fenronia.csjt.account;

import android.content.ContentValues;
import android.content.Context;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.im.db.DbOpenHelper;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.utils.UserInfoManager;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 6: log-out in the settings clears the stored user, the push alias, the IM session and the
 * friend invitations; back on Me, "not signed in" shows.
 */
public class SignOutTest extends AccountScreens {

    @Test
    public void logOutClearsTheUserPushImAndInvitationsAndMeShowsNotSignedIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        allowPhoneState();
        SignIn_Activity signIn = start(SignIn_Activity.class);
        type(signIn, R.id.et_phoneNumber, "13800138001");
        type(signIn, R.id.et_passw, "design2024");
        tap(signIn, R.id.btn_login);
        UserInfoManager user = UserInfoManager.getInstance(app);
        // Sign-in completes after the tap returns, so the test waits on isLogin before seeding any
        // data.
        waitFor("the sign-in", user::isLogin);
        // A friend invitation received while signed in.
        ContentValues invite = new ContentValues();
        invite.put("username", "10002");
        invite.put("reason", "你好");
        invite.put("time", System.currentTimeMillis());
        // The row is written to the raw table here, and the final check reads it back through
        // InviteMessgeDao.
        DbOpenHelper.getInstance(app).getWritableDatabase().insert("new_friends_msgs", null, invite);

        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        tap(main, R.id.ll_Me);
        waitFor("Me showing the user", () -> shown(main).contains("林晓雨"));
        waitFor("the push alias", () -> "10001".equals(alias(app)));
        assertEquals("10001", EMClient.getInstance().getCurrentUser());

        tap(main, R.id.rl_setting);
        // Paused here and resumed below, as when the settings screen covers Me and is then closed.
        mainController.pause();
        Setting_Activity setting = open(Setting_Activity.class, nextStarted(main));
        tap(setting, R.id.rl_logOut);
        // These checks run right after the tap with no waiting, so log-out must finish clearing
        // everything inside the click.
        assertTrue(setting.isFinishing());
        assertFalse(user.isLogin());
        assertNull(alias(app));
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(new InviteMessgeDao(app).getMessagesList().isEmpty());

        mainController.resume();
        waitFor("Me showing not signed in", () -> main.findViewById(R.id.layout_nologin).isShown());
        assertFalse(main.findViewById(R.id.ll_alreadyLogin).isShown());
    }

    private static String alias(Context app) {
        // Returns null when JPush's preference file holds no alias, and the log-out check relies
        // on that.
        return app.getSharedPreferences(JPushInterface.PREFS_NAME, 0).getString(JPushInterface.KEY_ALIAS, null);
    }
}
