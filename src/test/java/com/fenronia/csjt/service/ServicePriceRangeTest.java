/*
 * Edits a service's range price and checks that both ends are saved. The test signs in, opens the
 * Me tab, follows the started intent to the manage screen, and opens the price form from the 编辑 of
 * the row showing the range. The h3000dp qualifier gives a very tall screen, so every list row is
 * laid out and row can find it among the list's children.
 */
package com.fenronia.csjt.service;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.myService.AddServicePriceActivity;
import com.fenronia.csjt.module.myService.second.ServiceManageListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The service list's range price (3000-6000元/款) edited in the price form keeps both ends. */
@Config(qualifiers = "h3000dp")
public class ServicePriceRangeTest extends ServiceScreens {

    @Test
    public void rangePriceEditedFromTheServiceListKeepsItsMaximum() throws Exception {
        signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        // Views of the Me tab appear only after the tab switch, so rl_service is waited for before
        // tapping it.
        waitFor("the Me tab", () -> main.findViewById(R.id.rl_service) != null);
        main.findViewById(R.id.rl_service).performClick();
        ServiceManageListActivity manage = next(main, ServiceManageListActivity.class);
        waitShown(manage, "3000-6000元/款");

        // Scoping tapText to the range row makes sure the 编辑 tapped belongs to this service and
        // not another.
        tapText(row((RecyclerView) manage.findViewById(R.id.rv_service), "3000-6000元/款"), "编辑");
        AddServicePriceActivity price = next(manage, AddServicePriceActivity.class);
        // The form fills the maximum from the range, 6000 from 3000-6000.
        assertEquals("6000", ((EditText) price.findViewById(R.id.et_max_price)).getText().toString());
        ((EditText) price.findViewById(R.id.et_service_price)).setText("3200");
        ((EditText) price.findViewById(R.id.et_max_price)).setText("6800");
        price.findViewById(R.id.tv_save).performClick();
        waitShown(manage, "3200-6800元/款");
    }
}
