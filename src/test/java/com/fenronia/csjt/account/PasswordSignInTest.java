package com.fenronia.csjt.account;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

/**
 * Job 2: password sign-in from the SMS screen; the user is stored, MainActivity sets the push alias
 * and signs in to the IM, and Me shows the user.
 */
public class PasswordSignInTest extends AccountScreens {

    @Test
    public void passwordSignInStoresTheUserSetsThePushAliasAndSignsInToTheIm() throws Exception {
        allowPhoneState();
        SmsLoginActivity sms = start(SmsLoginActivity.class);
        // Password login is reached from the SMS screen, the way a user gets there.
        tap(sms, R.id.tv_pass_login);
        SignIn_Activity signIn = open(SignIn_Activity.class, nextStarted(sms));
        type(signIn, R.id.et_phoneNumber, "13900139002");
        type(signIn, R.id.et_passw, "Zhou123456");
        tap(signIn, R.id.btn_login);

        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the sign-in", user::isLogin);
        assertEquals("10002", user.getUserId());
        // The sign-in screen closes; the SMS screen below it goes on to MainActivity.
        meTabShows(sms, "周子航");
        // The alias is set after MainActivity starts, so it is polled. The test reads it from
        // JPush's own preferences.
        waitFor("the push alias", () -> "10002".equals(RuntimeEnvironment.getApplication()
                .getSharedPreferences(JPushInterface.PREFS_NAME, 0).getString(JPushInterface.KEY_ALIAS, "")));
        // The IM account name is the user id.
        assertEquals("10002", EMClient.getInstance().getCurrentUser());
    }
}
