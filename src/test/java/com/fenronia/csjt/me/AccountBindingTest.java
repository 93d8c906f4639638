/*
 * Signs a user in, walks from the profile to the account binding screen, and checks that it shows
 * the bound phone and an unbound email. It then binds an email: it types the address, asks for a
 * code, takes that code from the test server's emailCodes table and submits it. A freshly started
 * binding screen must then show the email as bound.
 */
package com.fenronia.csjt.me;

import android.widget.EditText;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.AccountBinding_Activity;
import com.fenronia.csjt.activity.me.EmaillBinding_Activity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Account binding from the profile: the bound phone shows; an email is bound with the code mailed to it. */
public class AccountBindingTest extends AppTest {

    @Test
    public void emailIsBoundWithItsCode() throws Exception {
        Me.signIn("13900139002", "Zhou123456");
        MyPersonInfoActivity profile = start(MyPersonInfoActivity.class);
        // The profile's rows are out of the window while it loads.
        waitFor("the profile", () -> profile.findViewById(R.id.ll_account_bound) != null);
        AccountBinding_Activity binding = Me.follow(profile, R.id.ll_account_bound);
        assertEquals("已绑定手机号", Me.text(binding, R.id.tv_mobileText));
        assertEquals("13900139002", Me.text(binding, R.id.tv_mobile));
        assertEquals("邮箱绑定", Me.text(binding, R.id.tv_emailText));

        EmaillBinding_Activity email = Me.follow(binding, R.id.rl_emailBinding);
        ((EditText) email.findViewById(R.id.et_eamil)).setText("zihang@example.com");
        Me.tap(email.findViewById(R.id.tv_send_vcode));
        // The code is read from the server's stored record rather than from the screen, so the
        // wait must end before the lookup below can return a value.
        waitFor("the code", () -> server.find("emailCodes", "email", "zihang@example.com") != null);
        JsonObject sent = server.find("emailCodes", "email", "zihang@example.com");
        waitFor("the tip", () -> Me.text(email, R.id.tv_send_tip).equals("验证码已发送至zihang@example.com"));
        ((EditText) email.findViewById(R.id.et_vcode)).setText(sent.get("code").getAsString());
        Me.tap(email.findViewById(R.id.btn_next));
        // The email screen closing is the sign that the binding request succeeded.
        waitFor("the binding", email::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // A new binding screen is started so that the bound email is read again, not carried over
        // from the first screen.
        AccountBinding_Activity again = start(AccountBinding_Activity.class);
        assertEquals("已绑定邮箱", Me.text(again, R.id.tv_emailText));
        assertEquals("zihang@example.com", Me.text(again, R.id.tv_email));
    }

}
