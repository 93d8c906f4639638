/*
 * Signs up by SMS and opens Setting_Activity from the Me tab. Its password row must read as
 * set-password before a first password is saved, and as change-password after.
 * ChangePassword_Activity then refuses a repeat that differs and accepts a matching one, and a
 * password sign-in with the changed password must give the success toast. The same
 * Setting_Activity and row view are kept across both password screens, so the label change is read
 * from that view.
 */
package com.fenronia.csjt.account;

import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.activity.me.ChangePassword_Activity;
import com.fenronia.csjt.activity.me.SettingPasswordActivity;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Job 7: a user who signed up by SMS sets a first password in the settings, then changes it (a
 * mistyped repeat is refused on the screen); the new password then signs in.
 */
public class PasswordsTest extends AccountScreens {

    @Test
    public void firstPasswordIsSetThenChangedAndSignsIn() throws Exception {
        SmsLoginActivity sms = smsSignIn("13170170701");
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the sign-in", user::isLogin);
        // The new version the stand-in offers takes the settings row's hint over "设置密码".
        MainActivity main = meTabShows(sms, "有新版本");
        tap(main, R.id.rl_setting);
        // This settings screen stays open while the password screens run, so its row label can be
        // checked after each.
        Setting_Activity setting = open(Setting_Activity.class, nextStarted(main));
        TextView password = setting.findViewById(R.id.tv_modify_password);
        assertEquals("设置密码", password.getText().toString());

        tap(setting, R.id.ll_changePassword);
        SettingPasswordActivity set = open(SettingPasswordActivity.class, nextStarted(setting));
        type(set, R.id.et_new_password, "qinghe01");
        type(set, R.id.et_again_password, "qinghe01");
        tap(set, R.id.btn_set_password);
        // Each password screen finishes on success, so waiting on isFinishing covers the request's
        // round trip before the toast and the row label are read.
        waitFor("the password set", set::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("修改密码", password.getText().toString());

        tap(setting, R.id.ll_changePassword);
        ChangePassword_Activity change = open(ChangePassword_Activity.class, nextStarted(setting));
        type(change, R.id.et_old_password, "qinghe01");
        type(change, R.id.et_new_password, "qinghe02");
        // The repeat differs from the new password, so the screen refuses before any request and
        // the toast is read without waiting.
        type(change, R.id.et_again_password, "qinghe03");
        tap(change, R.id.btn_change_password);
        assertEquals("两次输入的密码不一样，请重新输入", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_again_password, "qinghe02");
        tap(change, R.id.btn_change_password);
        waitFor("the password changed", change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        SignIn_Activity signIn = start(SignIn_Activity.class);
        type(signIn, R.id.et_phoneNumber, "13170170701");
        type(signIn, R.id.et_passw, "qinghe02");
        tap(signIn, R.id.btn_login);
        // Waits for either the success toast or the refusal toast. A refusal then ends the wait at
        // once and fails the assertion below with the wrong text, instead of timing out.
        waitFor("the sign-in with the new password", () -> ShadowToast.getTextOfLatestToast().equals("登录成功")
                || ShadowToast.getTextOfLatestToast().equals("账号或密码错误"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
