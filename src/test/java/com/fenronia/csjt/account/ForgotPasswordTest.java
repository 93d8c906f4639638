/*
 * Runs the forgot-password path from SignIn_Activity to Vcode_Actiivty, where the code from the
 * server's smsCodes record is typed. ResetPassw_Activity then sets a new password and hands over
 * to SmsLoginActivity. A fresh password sign-in must then store the same user id.
 */
package com.fenronia.csjt.account;

import android.content.Intent;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.login.ResetPassw_Activity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.activity.login.Vcode_Actiivty;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Job 4: forgot password from the sign-in screen: code, its check, a new password that then signs in. */
public class ForgotPasswordTest extends AccountScreens {

    @Test
    public void codeThenNewPasswordWhichThenSignsIn() throws Exception {
        allowPhoneState();
        SignIn_Activity signIn = start(SignIn_Activity.class);
        tap(signIn, R.id.tv_resetPassw);
        Vcode_Actiivty vcode = open(Vcode_Actiivty.class, nextStarted(signIn));
        type(vcode, R.id.et_phoneNumber, "13800138001");
        tap(vcode, R.id.tv_send_vcode);
        type(vcode, R.id.et_vcode, smsTo("13800138001"));
        // Next is tapped only once registSmsKey holds a non-empty value, which shows the code
        // request has been answered and its key saved.
        waitFor("the code's key", () -> !SpUtil.getString(vcode, "registSmsKey").isEmpty());
        tap(vcode, R.id.btn_next);
        ResetPassw_Activity reset = open(ResetPassw_Activity.class, nextStarted(vcode));

        type(reset, R.id.et_psw, "newDesign9");
        type(reset, R.id.et_repsw, "newDesign9");
        tap(reset, R.id.btn_complet);
        Intent next = nextStarted(reset);
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A new sign-in screen with the changed password shows the reset reached the server; the
        // stored login keeps the account's id.
        SignIn_Activity again = start(SignIn_Activity.class);
        type(again, R.id.et_phoneNumber, "13800138001");
        type(again, R.id.et_passw, "newDesign9");
        tap(again, R.id.btn_login);
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        waitFor("the sign-in", user::isLogin);
        assertEquals("10001", user.getUserId());
    }
}
