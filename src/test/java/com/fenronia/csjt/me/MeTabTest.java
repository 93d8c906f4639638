package com.fenronia.csjt.me;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.Balance_Activity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The Me tab: signed out its rows open sign-in; signed in it shows the balance and coupons and opens each row's screen. */
public class MeTabTest extends AppTest {

    @Test
    public void signedOutRowsOpenSignInSignedInShowBalanceAndCoupons() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> main.findViewById(R.id.rl_banlance) != null);
        assertEquals(SmsLoginActivity.class.getName(), Me.opened(main, R.id.rl_banlance));

        Me.signIn();
        MainActivity signedIn = start(MainActivity.class);
        signedIn.findViewById(R.id.ll_Me).performClick();
        waitFor("the balance and coupons", () -> Me.shown(signedIn).contains("余额1280.50元")
                && Me.shown(signedIn).contains("4张可用"));
        assertEquals(Balance_Activity.class.getName(), Me.opened(signedIn, R.id.rl_banlance));
        assertEquals(MyCouponListActivity.class.getName(), Me.opened(signedIn, R.id.ll_my_coupon));
    }
}
