/*
 * Signs in as a partner, opens the Me tab, follows the partner row and checks the commission and
 * client rows. It then switches to the second tab to check the signed-client page, and opens the
 * rules dialog. All page text is read through the Me helpers. The signed-client page is found
 * among the activity's fragments by its argument.
 */
package com.fenronia.csjt.me;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Partners from the Me tab of a partner: total commission, all clients, the signed ones, the rules. */
@Config(qualifiers = "h3000dp")
public class PartnerTest extends AppTest {

    @Test
    public void clientsAndCommissionAreShown() throws Exception {
        Me.signIn("13900139002", "Zhou123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额"));
        MyPartnerListActivity partners = Me.follow(main, R.id.ll_my_partner);
        // The client list is read only after a masked client phone appears. It is then read once
        // into all, so every assertion checks the same snapshot and prints it as its failure
        // message.
        waitFor("the clients", () -> Me.shown(partners).contains("137****7003"));
        String all = Me.shown(partners);
        assertTrue(all, all.contains("89.55"));
        assertTrue(all, all.contains("杭州青禾文化创意有限公司"));
        assertTrue(all, all.contains("136****6001"));
        assertTrue(all, all.contains("59.70元"));

        // Child 1 of the tab layout is the second tab. The condition needs a signed company
        // present and an unsigned client's masked phone absent, so it proves the page filters
        // rather than repeats the full list.
        Me.tap(((ViewGroup) partners.findViewById(R.id.tabLayout)).getChildAt(1));
        waitFor("the signed clients", () -> signed(partners).contains("深圳木棉包装科技有限公司")
                && !signed(partners).contains("137****7003"));

        Me.tap(partners.findViewById(R.id.tv_rule));
        // Tapping the rule link must open a dialog, and the page must not fall back to its
        // empty-data text.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(Me.shown(partners).contains("暂无数据"));
    }

    /** What the page of the signed clients shows. */
    private static String signed(MyPartnerListActivity partners) {
        // A fragment is taken only when it has both arguments and a view, so pages whose views are
        // not yet created are skipped. The match reads whichever key the Bundle yields first and
        // compares its value with Integer 1. This relies on each page holding a single argument; a
        // page with an empty Bundle would make next() throw.
        for (Fragment page : partners.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getView() != null
                    && Integer.valueOf(1).equals(page.getArguments().get(page.getArguments().keySet().iterator().next()))) {
                StringBuilder out = new StringBuilder();
                Me.texts(page.getView(), out);
                return out.toString();
            }
        }
        // When no page matches yet, the empty string keeps the caller's condition false.
        return "";
    }
}
