/*
 * Registers a new account through SignIn_Activity, Vcode_Actiivty and Register_Activity. It checks
 * that the invite code the install left under the instaill preference is shown and locked.
 * Register_Activity must refuse a missing user name and then a mismatched repeat before sending.
 * Success hands over to SmsLoginActivity; a new sign-in screen then comes prefilled with the
 * registered phone, and the password signs in as the chosen user name.
 */
package com.fenronia.csjt.account;

import android.content.Intent;
import android.widget.EditText;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.login.Register_Activity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.activity.login.Vcode_Actiivty;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 3: registering from the sign-in screen: the code, its check, then the account with the
 * invite code the install left; an empty user name is refused on the screen; the account then signs in.
 */
public class RegisterTest extends AccountScreens {

    @Test
    public void codeThenAccountWithTheInviteCodeRegistersAndSignsIn() throws Exception {
        // Written before Vcode_Actiivty is created, so that screen can fill its invite field from
        // the preference.
        SpUtil.setString(RuntimeEnvironment.getApplication(), "instaill", "INV2026");
        allowPhoneState();
        SignIn_Activity signIn = start(SignIn_Activity.class);
        tap(signIn, R.id.tv_register);
        Vcode_Actiivty vcode = open(Vcode_Actiivty.class, nextStarted(signIn));
        EditText invite = vcode.findViewById(R.id.et_v_code);
        assertEquals("INV2026", invite.getText().toString());
        assertFalse(invite.isEnabled());

        type(vcode, R.id.et_phoneNumber, "13312340003");
        tap(vcode, R.id.tv_send_vcode);
        type(vcode, R.id.et_vcode, smsTo("13312340003"));
        // Next is tapped only after registSmsKey is non-empty, that is, after the code request has
        // been answered.
        waitFor("the code's key", () -> !SpUtil.getString(vcode, "registSmsKey").isEmpty());
        tap(vcode, R.id.btn_next);
        Register_Activity register = open(Register_Activity.class, nextStarted(vcode));

        type(register, R.id.et_psw, "inkwhite88");
        tap(register, R.id.btn_complet);
        // The repeat is still empty here too, yet the user name refusal shows, so the screen
        // checks the user name before comparing the passwords.
        assertEquals("请填写用户名", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_userName, "沈墨白");
        type(register, R.id.et_repsw, "inkwhite89");
        tap(register, R.id.btn_complet);
        // The repeat differs by its last character, which trips the match check before any request
        // is made.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_repsw, "inkwhite88");
        tap(register, R.id.btn_complet);
        Intent next = nextStarted(register);
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        SignIn_Activity again = start(SignIn_Activity.class);
        // A fresh sign-in screen already holds the registered number in its phone field, so only
        // the password is typed.
        assertEquals("13312340003", ((EditText) again.findViewById(R.id.et_phoneNumber)).getText().toString());
        type(again, R.id.et_passw, "inkwhite88");
        tap(again, R.id.btn_login);
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the sign-in", user::isLogin);
        // The stored user name is the one given at registration, showing the login loaded the new
        // account.
        assertEquals("沈墨白", user.getUserName());
    }
}
