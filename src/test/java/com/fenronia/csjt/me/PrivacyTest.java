package com.fenronia.csjt.me;

import android.app.Dialog;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.privacySet.PrivacySettingActivity;
import com.fenronia.csjt.module.shield.ShieldCompanyAndAreaActivity;
import com.fenronia.csjt.module.shield.add.AddShieldCompanyActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Privacy from the Me tab: the stand-in's settings, do-not-disturb changed (the job state kept), shielding opened. */
public class PrivacyTest extends AppTest {

    @Test
    public void doNotDisturbIsSavedAndTheJobStateKept() throws Exception {
        Me.signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额"));
        PrivacySettingActivity privacy = Me.follow(main, R.id.rl_privacy);
        waitFor("the settings", () -> "在职，考虑机会".equals(Me.text(privacy, R.id.tv_qz)));
        assertEquals("可接单", Me.text(privacy, R.id.tv_jd));
        assertEquals("工作时间免打扰", Me.text(privacy, R.id.tv_mdr));

        Me.tap(privacy.findViewById(R.id.layout_mdr));
        Dialog disturb = ShadowDialog.getLatestDialog();
        Me.tap(disturb.findViewById(R.id.layout_three));
        Me.tap(disturb.findViewById(R.id.tv_check));
        waitFor("the saved setting", () -> "工作时间和夜间免打扰".equals(Me.text(privacy, R.id.tv_mdr)));
        assertEquals(3, server.find("users", "id", "10001").get("telSetting").getAsInt());
        assertEquals(2, UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).getJobState());

        ShieldCompanyAndAreaActivity shield = Me.follow(privacy, R.id.layout_shield_comp);
        assertEquals(AddShieldCompanyActivity.class, Me.follow(shield, R.id.tv_add_shield_comp).getClass());
    }
}
