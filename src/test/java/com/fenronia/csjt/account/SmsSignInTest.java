package com.fenronia.csjt.account;

import android.content.Intent;

import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.module.perfectinfo.PerfectInformationActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the code sent by SMS signs a new phone up and leads on to completing the profile; a frozen
 * account gets the server's answer.
 */
public class SmsSignInTest extends AccountScreens {

    @Test
    public void codeSignsUpANewPhoneAndOpensTheProfile() throws Exception {
        SmsLoginActivity sms = smsSignIn("13312345678");
        Intent next = nextStarted(sms);
        assertEquals(PerfectInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Login_Bean bean = next.getParcelableExtra("bean");
        // The bean passed on to the profile screen carries the server's code 2 and the phone just
        // used.
        assertEquals(2, bean.getCode());
        assertEquals("13312345678", bean.getRs().getMobile());
        // The account is stored only once the profile is complete.
        assertFalse(UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).isLogin());

        // A frozen account is answered with the server's reason and the offer to call support.
        smsSignIn("13500135004");
        // The dialog can exist before the reply fills it, so wait for the support offer before
        // reading the reason.
        waitFor("the frozen account's answer", () -> ShadowDialog.getLatestDialog() != null
                && shown(ShadowDialog.getLatestDialog()).contains("联系客服"));
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("您的账号因违规接单被冻结至2027年01月15日"));
        // A frozen account leaves nothing stored.
        assertFalse(UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).isLogin());
    }
}
