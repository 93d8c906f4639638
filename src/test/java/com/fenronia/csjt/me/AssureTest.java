package com.fenronia.csjt.me;

import android.content.pm.PackageInfo;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.assure.JoinServiceAssureActivity;
import com.fenronia.csjt.module.assure.PayAssureMoneyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The service guarantee from the Me tab: too little balance to pay by it; the Alipay order stays unpaid. */
public class AssureTest extends AppTest {

    @Test
    public void alipayOrderStaysUnpaid() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        Me.signIn("13900139002", "Zhou123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额0.00元"));
        JoinServiceAssureActivity join = Me.follow(main, R.id.rl_service_assure);
        PayAssureMoneyActivity pay = Me.follow(join, R.id.tv_join);
        waitFor("the balance", () -> "余额：0.0元，余额不足".equals(Me.text(pay, R.id.tv_balance_msg)));
        assertFalse(pay.findViewById(R.id.ll_balance_pay).isEnabled());

        Me.tap(pay.findViewById(R.id.ll_aliPay));
        Me.tap(pay.findViewById(R.id.tv_pay));
        waitFor("the payment result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.table("payments").size());
        assertFalse(pay.isFinishing());
        assertFalse(server.find("users", "id", "10002").get("ensure").getAsBoolean());
    }
}
