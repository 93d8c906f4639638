package com.fenronia.csjt.me;

import android.widget.EditText;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.EditInfo_Activity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.activity.me.WorkingStatus_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** My profile from the Me tab: shows the stand-in's profile, edits the intro and status, saves, and shows them again. */
public class ProfileTest extends AppTest {

    @Test
    public void introAndStatusAreEditedAndSaved() throws Exception {
        Me.signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额"));

        MyPersonInfoActivity profile = Me.follow(main, R.id.tv_modify_data);
        waitFor("the profile", () -> "包装设计,食品包装".equals(Me.text(profile, R.id.tv_design_scope)));
        assertEquals("自由设计师", Me.text(profile, R.id.tv_working_status));
        assertEquals("林晓雨", Me.text(profile, R.id.tv_user_name));

        EditInfo_Activity intro = Me.follow(profile, R.id.ll_person_introduce);
        ((EditText) intro.findViewById(R.id.et_text)).setText("  茶饮包装与品牌视觉  ");
        Me.tap(intro.findViewById(R.id.tv_right));
        Me.returnResult(profile, intro);
        WorkingStatus_Activity status = Me.follow(profile, R.id.ll_working_status);
        Me.tap(status.findViewById(R.id.rl6));
        Me.returnResult(profile, status);
        assertEquals("茶饮包装与品牌视觉", Me.text(profile, R.id.tv_person_introduce));

        Me.tap(profile.findViewById(R.id.ll_save));
        waitFor("the save", profile::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());

        MyPersonInfoActivity again = start(MyPersonInfoActivity.class);
        waitFor("the saved profile", () -> "设计公司".equals(Me.text(again, R.id.tv_working_status)));
        assertEquals("茶饮包装与品牌视觉", Me.text(again, R.id.tv_person_introduce));
    }
}
