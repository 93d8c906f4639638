/*
 * Walks a designer with no industries through setting up services, checking each step both on
 * ServiceManageListActivity and in the server's records for user 10401. Signing in and starting
 * MainActivity leads straight to the manage screen, which next follows from the started intent.
 * From there the industry is picked on NumberPicker wheels that collect gathers from the dialog's
 * view tree. A service is then added over two screens, its price edited in a third, and the offer
 * switch turned on. Each child screen is reached through next from the screen that started it.
 * Each save is confirmed by waitShown on text the manage screen renders after reloading.
 */
package com.fenronia.csjt.service;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.myService.AddServicePriceActivity;
import com.fenronia.csjt.module.myService.second.AddServiceOneActivity;
import com.fenronia.csjt.module.myService.second.AddServiceTwoActivity;
import com.fenronia.csjt.module.myService.second.ServiceManageListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A designer with no industries yet: MainActivity opens the industries and services screen, where an
 * industry is picked, a service added with its price in two steps, the price edited, and the service
 * switched on.
 */
public class IndustryServiceTest extends ServiceScreens {

    @Test
    public void newDesignerSetsIndustryServicePriceAndSwitchesOn() throws Exception {
        signIn("13800138401", "service2024");
        MainActivity main = start(MainActivity.class);
        // No tap precedes this: for a designer without industries MainActivity itself starts the
        // manage screen.
        ServiceManageListActivity manage = next(main, ServiceManageListActivity.class);

        // Industry: 食品饮料 / 休闲零食 from the picker.
        manage.findViewById(R.id.tv_add_business).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Depth-first walk of the dialog's views, so wheels are listed in layout order and index 1
        // is the second wheel.
        collect(picker.getWindow().getDecorView(), wheels);
        // Only the second wheel moves; with the first left as it opens, the pick is 休闲零食, saved as
        // industryIds [101].
        wheels.get(1).setValue(1);
        tapText(picker.getWindow().getDecorView(), "确定");
        waitShown(manage, "休闲零食 ×");
        JsonObject profile = server.find("designerProfiles", "userId", "10401");
        waitFor("the saved industry", () -> profile.get("industryIds").toString().equals("[101]"));
        // Saving an industry also sets industryService on the user's record.
        assertTrue(server.find("users", "id", "10401").get("industryService").getAsBoolean());

        // A service in two steps: LOGO设计 picked, then its price (its only unit is filled in).
        manage.findViewById(R.id.tv_add_service).performClick();
        AddServiceOneActivity one = next(manage, AddServiceOneActivity.class);
        waitShown(one, "LOGO设计");
        tapText(one.findViewById(R.id.rv_service), "LOGO设计");
        one.findViewById(R.id.tv_next).performClick();
        AddServiceTwoActivity two = next(one, AddServiceTwoActivity.class);
        // The unit is filled in without a tap because LOGO设计 has one unit only.
        assertEquals("套", ((android.widget.TextView) two.findViewById(R.id.tv_unit)).getText().toString());
        ((EditText) two.findViewById(R.id.et_min_price)).setText("1500");
        ((EditText) two.findViewById(R.id.et_remark)).setText("两套方案");
        two.findViewById(R.id.tv_save).performClick();
        // The row text has two spaces before 起, exactly as the list renders it.
        waitShown(manage, "1500元/套  起");
        assertTrue(two.isFinishing());
        // Saving on the second step closes both steps, not only the screen that saved.
        assertTrue(one.isFinishing());

        // The price edited in the price form.
        tapText(manage.findViewById(R.id.rv_service), "编辑");
        AddServicePriceActivity price = next(manage, AddServicePriceActivity.class);
        assertEquals("1500", ((EditText) price.findViewById(R.id.et_service_price)).getText().toString());
        ((EditText) price.findViewById(R.id.et_service_price)).setText("1800");
        price.findViewById(R.id.tv_save).performClick();
        waitShown(manage, "1800元/套  起");
        assertTrue(price.isFinishing());

        // Switched on: the designer now offers services.
        manage.findViewById(R.id.imv_is_offer_service).performClick();
        // The switch is checked only in the server's record, polled until isOrder turns true.
        waitFor("the switch on", () -> server.find("users", "id", "10401").get("isOrder").getAsBoolean());
    }

    /**
     * NumberPickers are added but not descended into, so their inner views are never collected.
     */
    private static void collect(android.view.View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
