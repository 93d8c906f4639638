package com.fenronia.csjt.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.CompanyTypeSelect_Activity;
import com.fenronia.csjt.activity.me.DemandDetail_Activity;
import com.fenronia.csjt.activity.me.DesignerInfo_Activity;
import com.fenronia.csjt.activity.me.EditInfo_Activity;
import com.fenronia.csjt.activity.me.EnterpriseAuthen_Activity;
import com.fenronia.csjt.activity.me.ManegerCenter_Activity;
import com.fenronia.csjt.activity.me.MyAcount_Activity;
import com.fenronia.csjt.activity.me.MyDemand_Activity;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.activity.me.RechargePay_Activity;
import com.fenronia.csjt.activity.me.ServerMode_Activity;
import com.fenronia.csjt.activity.me.UserInfoDetail_Activity;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The older screens of the Me area that nothing launches, each started from its intent. */
public class OlderScreensTest extends AppTest {

    @Test
    public void eachOlderScreenStartsFromItsIntent() throws Exception {
        Me.signIn();
        assertEquals("我的账号", title(MyAcount_Activity.class));
        assertEquals("基本信息", title(UserInfoDetail_Activity.class));
        assertEquals("服务模式", title(ServerMode_Activity.class));
        assertEquals("身份认证", title(EnterpriseAuthen_Activity.class));
        assertEquals("我的需求", title(MyDemand_Activity.class));
        assertEquals("充值", title(RechargePay_Activity.class));
        assertEquals("设计通会员", title(OpenMember_Activity.class));
        assertEquals("管理中心", title(ManegerCenter_Activity.class));

        DesignerInfo_Activity designer = Robolectric.buildActivity(DesignerInfo_Activity.class).setup().get();
        assertEquals("设计信息", Me.text(designer, R.id.tv_tiitle_text));

        DemandDetail_Activity demand = Robolectric.buildActivity(DemandDetail_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandDetail_Activity.class).putExtra("did", "1")).setup().get();
        assertEquals("需求详情", Me.text(demand, R.id.tv_tiitle_text));
    }

    @Test
    public void companyDetailsAreSavedAndShownAgain() throws Exception {
        Me.signIn();
        UserInfoDetail_Activity details = start(UserInfoDetail_Activity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the details", () -> !loading.isShowing());
        CompanyTypeSelect_Activity types = Me.follow(details, R.id.rl_companyType);
        ((ListView) types.findViewById(R.id.lv)).performItemClick(null, 2, 2);
        Me.returnResult(details, types);
        EditInfo_Activity name = Me.follow(details, R.id.rl_company);
        ((EditText) name.findViewById(R.id.et_text)).setText("山禾设计");
        Me.tap(name.findViewById(R.id.tv_right));
        Me.returnResult(details, name);
        Me.tap(details.findViewById(R.id.tv_right));
        waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        UserInfoDetail_Activity again = start(UserInfoDetail_Activity.class);
        waitFor("the saved type and name", () -> "外企独资".equals(Me.text(again, R.id.tv_companyType))
                && "山禾设计".equals(Me.text(again, R.id.tv_company)));
    }

    @Test
    public void rechargeOrderStaysUnpaid() throws Exception {
        Me.signIn();
        RechargePay_Activity pay = start(RechargePay_Activity.class);
        ((EditText) pay.findViewById(R.id.et_price)).setText("300");
        Me.tap(pay.findViewById(R.id.btn_pay));
        assertUnpaid(pay, "recharge", "300");
    }

    @Test
    public void membershipOrderStaysUnpaid() throws Exception {
        Me.signIn();
        OpenMember_Activity pay = start(OpenMember_Activity.class);
        Me.tap(pay.findViewById(R.id.btn_pay));
        assertUnpaid(pay, "vip", "199");
    }

    /** Waits for WeChat's answer to the screen's pay request: the order is unpaid and the screen stays. */
    private static void assertUnpaid(Activity pay, String goodType, String amount) throws Exception {
        waitFor("WeChat's answer", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> ReceiverActionConfig.WinXinPayStatusReciver.equals(i.getAction())));
        JsonArray orders = server.table("payments");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(goodType + " " + amount + " 2 0", order.get("goodType").getAsString() + " " + order.get("amount").getAsString()
                + " " + order.get("payType").getAsString() + " " + order.get("state").getAsString());
        assertFalse(pay.isFinishing());
        assertEquals("1280.50", server.find("users", "id", "10001").get("balance").getAsString());
    }

    private static String title(Class<? extends Activity> screen) {
        return Me.text(Robolectric.buildActivity(screen).setup().get(), R.id.tv_tiitle_text);
    }
}
