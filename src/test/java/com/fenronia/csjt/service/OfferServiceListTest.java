package com.fenronia.csjt.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.module.myService.AddServicePriceActivity;
import com.fenronia.csjt.module.myService.MyOfferServiceListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The older "services I offer" list, which nothing in the app opens, run from its intent: a closed
 * service gets its first price and is switched on; the only price of another is deleted, which
 * closes it.
 */
public class OfferServiceListTest extends ServiceScreens {

    @Test
    public void closedServiceGetsAPriceAndOpensDeletingTheOnlyPriceClosesOne() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        MyOfferServiceListActivity list = start(MyOfferServiceListActivity.class);
        waitShown(list, "VI系统设计");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // LOGO设计 starts with a single 2000元/套 price, which the last part of the test deletes.
        assertTrue(shown(row(rows, "LOGO设计")).contains("2000元/套"));

        // VI系统设计 has no price: switching it on asks for one first.
        row(rows, "VI系统设计").findViewById(R.id.imv_service_state).performClick();
        // An unpriced service can't be switched on directly; the dialog's 添加报价 opens the price
        // form instead.
        tapDialog("添加报价");
        AddServicePriceActivity add = next(list, AddServicePriceActivity.class);
        add.findViewById(R.id.tv_unit).performClick();
        RecyclerView units = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // The unit list fills in after the dialog shows; its two rows are 件 and 套.
        waitFor("the units", () -> units.getChildCount() == 2);
        tapText(units, "件");
        tapDialog("确定");
        assertEquals("件", ((android.widget.TextView) add.findViewById(R.id.tv_unit)).getText().toString());
        ((EditText) add.findViewById(R.id.et_service_price)).setText("5000");
        ((EditText) add.findViewById(R.id.et_service_explain)).setText("含标准色与辅助图形");
        add.findViewById(R.id.tv_save).performClick();
        // Saved and switched on; one unit (套) is left, so it offers another price; back to the list.
        tapDialog("返回");
        assertTrue(add.isFinishing());
        waitFor("VI系统设计 priced", () -> shown(row(rows, "VI系统设计")).contains("5000元/件"));
        // The test reads kwid 12 as VI系统设计's record and kwid 11 as LOGO设计's.
        JsonObject vi = service(12);
        assertTrue(vi.get("status").getAsBoolean());

        // LOGO设计's only price deleted: the service is closed.
        row(rows, "LOGO设计").findViewById(R.id.imv_edit).performClick();
        AddServicePriceActivity edit = next(list, AddServicePriceActivity.class);
        assertEquals("2000", ((EditText) edit.findViewById(R.id.et_service_price)).getText().toString());
        edit.findViewById(R.id.tv_delete_price).performClick();
        tapDialog("删除报价");
        // A closed service's row is folded.
        waitFor("LOGO设计 closed", () -> row(rows, "LOGO设计").findViewById(R.id.ll_expand_or_not).getVisibility() == View.GONE);
        assertTrue(edit.isFinishing());
        // Deleting the only price closes the service and leaves its serviceOffer array empty.
        assertFalse(service(11).get("status").getAsBoolean());
        assertEquals(0, service(11).getAsJsonArray("serviceOffer").size());
    }

    /**
     * Looks the service up in user 10001's profile. An unknown kwid fails with its number instead
     * of returning null.
     */
    private static JsonObject service(int kwid) {
        for (com.google.gson.JsonElement e : server.find("designerProfiles", "userId", "10001").getAsJsonArray("services")) {
            if (e.getAsJsonObject().get("kwid").getAsInt() == kwid) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no service " + kwid);
    }
}
