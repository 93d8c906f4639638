/*
 * Signs a user in, opens the third lesson of the course list in the player and follows its buy bar
 * to BuyCurriPay_Activity. An Alipay payment only records an order and leaves the pay screen open.
 * A balance payment goes through a confirm dialog, closes the pay screen, lowers the stored
 * balance and removes the still-open player's buy bar. The dialog helper is also used by
 * ShareGateTest.
 */
package com.fenronia.csjt.course;

import android.app.Dialog;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.BuyCurriPay_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fenronia.csjt.course.LessonPlayerTest.next;
import static com.fenronia.csjt.course.LessonPlayerTest.openListedLesson;
import static com.fenronia.csjt.course.LessonPlayerTest.signIn;
import static com.fenronia.csjt.course.LessonPlayerTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Buying a lesson from the player's buy bar: Alipay stays unpaid, the balance pays. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyLessonTest extends AppTest {

    /** The shown dialog with the text (a request's loading dialog may come after it). */
    static Dialog dialog(String text) throws Exception {
        // A one-element array lets the lambda hand its match back, since a lambda cannot assign a
        // local.
        Dialog[] found = new Dialog[1];
        waitFor("a dialog with \"" + text + "\"", () -> {
            // Every shown dialog is scanned, not just the latest, because a loading dialog can
            // open on top; the last still-showing match wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && LessonPlayerTest.shown(d).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void alipayStaysUnpaidAndTheBalancePays() throws Exception {
        signIn("13800138012", "course2026");
        CurriPlay_Activity player = openListedLesson(2);

        // Not bought, on discount: the bar offers the discount price.
        waitShown(player, "购买课程");
        assertTrue(shown(player).contains("¥149.0"));
        tap(player.findViewById(R.id.tv_buyCurri));
        BuyCurriPay_Activity pay = next(player, BuyCurriPay_Activity.class);
        waitShown(pay, "余额:300.00元");

        tap(pay.findViewById(R.id.ll_aliPay));
        tap(pay.findViewById(R.id.btn_pay));
        waitFor("the Alipay order", () -> server.table("courseOrders").size() == 1);
        // The order exists but no payment completes, so the screen stays open.
        assertFalse(pay.isFinishing());

        tap(pay.findViewById(R.id.rl_blance));
        tap(pay.findViewById(R.id.btn_pay));
        Dialog confirm = dialog("使用余额支付 ¥149.0");
        tap(confirm.findViewById(R.id.btn_custom_dialog_sure));
        waitFor("the payment", pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The balance was 300.00; less the 149.0 paid, it leaves 151.00.
        assertEquals("151.00", server.find("users", "id", "10012").get("balance").getAsString());
        // The open player hears of the purchase and drops its buy bar.
        waitFor("the buy bar gone", () -> !player.findViewById(R.id.rl_bottom).isShown());
    }
}
