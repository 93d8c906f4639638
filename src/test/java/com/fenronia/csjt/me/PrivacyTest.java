/*
 * Opens privacy settings from the Me tab and checks the three status rows. It changes the
 * do-not-disturb choice and checks the stored value on the server and the job state kept locally.
 * It then shields a company and an area from their two tabbed pages, and reopens the shield screen
 * to see both entries again. page() finds each tab's fragment by its shield_type argument, and
 * list() collects that page's text.
 */
package com.fenronia.csjt.me;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.privacySet.PrivacySettingActivity;
import com.fenronia.csjt.module.shield.ShieldCompanyAndAreaActivity;
import com.fenronia.csjt.module.shield.add.AddShieldAreaActivity;
import com.fenronia.csjt.module.shield.add.AddShieldCompanyActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Privacy from the Me tab: the stand-in's settings, do-not-disturb changed (the job state kept);
 * a company and an area shielded, each back in its list, which keeps them.
 */
public class PrivacyTest extends AppTest {

    @Test
    public void doNotDisturbIsSavedAndTheJobStateKept() throws Exception {
        Me.signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额"));
        PrivacySettingActivity privacy = Me.follow(main, R.id.rl_privacy);
        // The three rows show the signed-in user's stored settings, so the first row's text marks
        // that loading has finished.
        waitFor("the settings", () -> "在职，考虑机会".equals(Me.text(privacy, R.id.tv_qz)));
        assertEquals("可接单", Me.text(privacy, R.id.tv_jd));
        assertEquals("工作时间免打扰", Me.text(privacy, R.id.tv_mdr));

        // In the dialog the third option is picked, then tv_check confirms it. The row's label
        // changes only once the save has come back.
        Me.tap(privacy.findViewById(R.id.layout_mdr));
        Dialog disturb = ShadowDialog.getLatestDialog();
        Me.tap(disturb.findViewById(R.id.layout_three));
        Me.tap(disturb.findViewById(R.id.tv_check));
        waitFor("the saved setting", () -> "工作时间和夜间免打扰".equals(Me.text(privacy, R.id.tv_mdr)));
        // The third option is stored as telSetting 3 on user 10001.
        assertEquals(3, server.find("users", "id", "10001").get("telSetting").getAsInt());
        // The job state held by UserInfoManager stays 2, so saving the disturb setting leaves it
        // unchanged.
        assertEquals(2, UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getJobState());

        ShieldCompanyAndAreaActivity shield = Me.follow(privacy, R.id.layout_shield_comp);
        // Both pages start with their empty-state text: type 1 is companies and type 2 is areas,
        // as page() matches them.
        waitFor("the empty lists", () -> list(shield, 1).contains("您当前还没有屏蔽企业")
                && list(shield, 2).contains("您当前还没有屏蔽地区"));
        // The add link sits inside the company page's view, not the activity's own layout, so it
        // is found through page().
        AddShieldCompanyActivity company = Me.follow(shield, page(shield, 1).findViewById(R.id.tv_add_shield_comp));
        ((EditText) company.findViewById(R.id.et_search)).setText("深圳木棉包装科技有限公司");
        Me.tap(company.findViewById(R.id.tv_search));
        // The result panel must be shown before tv_shield is tapped, since the shield button
        // belongs to the found company.
        waitFor("the company found", () -> company.findViewById(R.id.ll_result).isShown());
        Me.tap(company.findViewById(R.id.tv_shield));
        // Shielding a company asks for confirmation; the add screen closes only after the sure
        // button.
        Me.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_custom_dialog_sure));
        assertTrue(company.isFinishing());
        // The expected text puts the company name and its one-way shield label on consecutive
        // lines of the collected page text.
        waitFor("the shielded company", () -> list(shield, 1).contains("深圳木棉包装科技有限公司\n单向屏蔽"));

        Me.tap(((ViewGroup) shield.findViewById(R.id.tabLayout)).getChildAt(1));
        // The area page is read after switching to its tab, and its add link shares the id used on
        // the company page.
        AddShieldAreaActivity area = Me.follow(shield, page(shield, 2).findViewById(R.id.tv_add_shield_comp));
        Me.tap(area.findViewById(R.id.rl_area));
        Dialog cities = ShadowDialog.getLatestDialog();
        // The province wheel is set before the city wheel, and tv_ok then writes the choice back
        // to the add screen.
        Me.choose(cities.findViewById(R.id.wheelProvince), "广东省");
        Me.choose(cities.findViewById(R.id.wheelCity), "深圳市");
        Me.tap(cities.findViewById(R.id.tv_ok));
        // Unlike companies, shielding an area needs no confirmation, so the screen is finishing
        // right after the tap.
        Me.tap(area.findViewById(R.id.tv_shield));
        assertTrue(area.isFinishing());
        waitFor("the shielded area", () -> list(shield, 2).contains("广东省 深圳市\n单向屏蔽"));
        // The new area must not appear in the company list.
        assertFalse(list(shield, 1).contains("深圳市"));

        // A second shield screen, opened afresh from privacy, must still list both entries, so
        // they come from stored data rather than the first screen's state.
        ShieldCompanyAndAreaActivity again = Me.follow(privacy, R.id.layout_shield_comp);
        waitFor("the kept lists", () -> list(again, 1).contains("深圳木棉包装科技有限公司")
                && list(again, 2).contains("广东省 深圳市"));
    }

    /** The shield page of the type (1: companies, 2: areas). */
    private static View page(ShieldCompanyAndAreaActivity shield, int type) {
        // The first fragment whose shield_type argument equals type wins. getInt gives 0 for a
        // missing key, so fragments without it never match 1 or 2. The result is null when nothing
        // matches.
        for (Fragment page : shield.getSupportFragmentManager().getFragments()) {
            if (page.getArguments() != null && page.getArguments().getInt("shield_type") == type) {
                return page.getView();
            }
        }
        return null;
    }

    /**
     * Gives an empty string while the page is absent, so conditions built on it simply stay false.
     */
    private static String list(ShieldCompanyAndAreaActivity shield, int type) {
        StringBuilder out = new StringBuilder();
        View page = page(shield, type);
        if (page != null) {
            Me.texts(page, out);
        }
        return out.toString();
    }
}
