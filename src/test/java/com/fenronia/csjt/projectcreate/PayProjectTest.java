/*
 * Drives the pay page for project 9001 with the extras a project waiting for payment gets, first
 * by WeChat and then by Alipay. After each pay tap the test polls the server's payments table
 * until that service's order has been checked and no loading dialog is left showing. Neither order
 * leaves the page closed, shows the success toast or moves the project from state 5. A second test
 * opens the bill detail for the signed-in user and counts its records.
 */
package com.fenronia.csjt.projectcreate;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PayPage_Activity;
import com.fenronia.csjt.activity.project.PayoutDetail_Activity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Paying for a project waiting for payment, by WeChat and by Alipay (both unpaid here); the older bill detail. */
public class PayProjectTest extends Screens {

    @Test
    public void weChatAndAlipayOrdersStayUnpaid() throws Exception {
        // The extras the older project list gives a project waiting for payment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayPage_Activity.class).putExtra("pid", "9001")
                .putExtra("designerAvatar", "").putExtra("designerName", "许嘉禾").putExtra("designerId", "10101")
                .putExtra("pTitile", "木棉纸巾盒外观设计").putExtra("pDesc", "抽纸盒与手帕纸外包装各一款")
                .putExtra("pTime", "2026-12-01 10:20").putExtra("companyName", "深圳木棉包装科技有限公司")
                .putExtra("pOrder", "项目编号:XM202612019001").putExtra("payPrice", "3000").putExtra("duration", "14");
        // Every field the page shows comes from these extras, so no sign-in is needed for this
        // test.
        PayPage_Activity pay = Robolectric.buildActivity(PayPage_Activity.class, intent).setup().get();
        assertEquals("3000", text(pay, R.id.tv_price));

        tap(pay.findViewById(R.id.rl_wechatPay));
        tap(pay.findViewById(R.id.btn_pay));
        // WeChat's return to the app (the stand-in's result broadcast): the pay screen asks for the order's state.
        waitFor("the WeChat result", () -> order(2) != null && order(2).has("checkTime") && !loading());

        tap(pay.findViewById(R.id.rl_aliPay));
        tap(pay.findViewById(R.id.btn_pay));
        // The same wait as for WeChat, but for the order with pay service 1.
        waitFor("the Alipay result", () -> order(1) != null && order(1).has("checkTime") && !loading());

        assertFalse(pay.isFinishing());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3000", order(1).get("amount").getAsString());
        // The project record still holds state 5 after both attempts.
        assertEquals(5, server.find("projects", "pID", "9001").get("state").getAsInt());
    }

    @Test
    public void billDetailListsTheRecords() throws Exception {
        signIn();
        PayoutDetail_Activity bills = start(PayoutDetail_Activity.class);
        waitFor("the records", () -> shown(bills.getWindow().getDecorView()).contains("任务赏金"));
        assertEquals("明细", text(bills, R.id.tv_tiitle_text));
        ListView list = bills.findViewById(R.id.lv);
        // Headers and footers are subtracted so that only the records themselves are counted: five
        // are expected.
        assertEquals(5, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("3000.00", text(bills, R.id.tv_price));
    }

    /** Project 9001's order by the pay service (1 Alipay, 2 WeChat), or null. */
    private static JsonObject order(int service) {
        for (JsonElement e : server.table("payments")) {
            JsonObject o = e.getAsJsonObject();
            // A payment without a pID is compared as an empty string, which never matches, so such
            // rows are skipped rather than failing.
            if ("9001".equals(o.has("pID") ? o.get("pID").getAsString() : "") && o.get("payType").getAsInt() == service) {
                return o;
            }
        }
        return null;
    }

    /**
     * A dialog still showing means a request is in progress; the waits above need it gone so that
     * the order check has finished.
     */
    private static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
