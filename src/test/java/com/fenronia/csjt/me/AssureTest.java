package com.fenronia.csjt.me;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.assure.JoinServiceAssureActivity;
import com.fenronia.csjt.module.assure.PayAssureMoneyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service guarantee from the Me tab: too little balance to pay by it; the Alipay order stays
 * unpaid, and so does the WeChat order, whose result WeChat's broadcast makes the screen ask for.
 */
public class AssureTest extends AppTest {

    @Test
    public void alipayAndWeChatOrdersStayUnpaid() throws Exception {
        // Only Alipay is installed for the first order; WeChat is added later.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        Me.signIn("13900139002", "Zhou123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额0.00元"));
        JoinServiceAssureActivity join = Me.follow(main, R.id.rl_service_assure);
        PayAssureMoneyActivity pay = Me.follow(join, R.id.tv_join);
        // With a zero balance, the balance option must be disabled.
        waitFor("the balance", () -> "余额：0.0元，余额不足".equals(Me.text(pay, R.id.tv_balance_msg)));
        assertFalse(pay.findViewById(R.id.ll_balance_pay).isEnabled());

        Me.tap(pay.findViewById(R.id.ll_aliPay));
        Me.tap(pay.findViewById(R.id.tv_pay));
        waitFor("the payment result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed Alipay order still leaves one payment record, and the user's ensure flag
        // stays false.
        assertEquals(1, server.table("payments").size());
        assertFalse(pay.isFinishing());
        assertFalse(server.find("users", "id", "10002").get("ensure").getAsBoolean());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The latest toast already reads "支付失败" from the Alipay order. Only a rise in the count
        // shows a new one.
        int toasts = ShadowToast.shownToastCount();
        Me.tap(pay.findViewById(R.id.ll_weChat_pay));
        Me.tap(pay.findViewById(R.id.tv_pay));
        waitFor("the WeChat payment result", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        List<String> sent = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent.add(intent.getAction());
        }
        // WeChat's result, then the refresh the screen asks for once the order proved unpaid.
        int result = sent.indexOf(ReceiverActionConfig.WinXinPayStatusReciver);
        assertTrue(sent.toString(), result >= 0 && sent.subList(result, sent.size()).contains(ReceiverActionConfig.RefreshUserInfo));
        assertEquals(2, server.table("payments").size());
        // The second record is the WeChat order, with payType 2.
        assertEquals(2, server.table("payments").get(1).getAsJsonObject().get("payType").getAsInt());
        assertFalse(pay.isFinishing());
        assertFalse(server.find("users", "id", "10002").get("ensure").getAsBoolean());
    }
}
