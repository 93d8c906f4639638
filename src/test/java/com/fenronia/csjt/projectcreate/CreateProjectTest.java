/*
 * Runs the project creation screen end to end: a price with its fee, a designer chosen from the
 * friend list, one reference picture and one stage, then checks what the server stored. Each
 * screen the form starts is built by hand from the intent it sent, and its result is fed back into
 * the form. The stage screen's publish button finishes both screens. The test then reads the saved
 * project back to check the designer, the amount, the stage flag, the uploaded image path and the
 * stage's fields.
 */
package com.fenronia.csjt.projectcreate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.CreateProject_Activity;
import com.fenronia.csjt.activity.project.ProjectDecompose_Activity;
import com.fenronia.csjt.activity.project.SelectDesigner_Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project made on the creation screen: a designer from the friends, a picture, one stage; uploaded, then published. */
public class CreateProjectTest extends Screens {

    @Test
    public void projectWithDesignerPictureAndStageIsPublished() throws Exception {
        signIn();
        CreateProject_Activity form = start(CreateProject_Activity.class);
        type(form, R.id.et_title, "春节茶礼盒包装");
        type(form, R.id.et_project_desc, "外盒、内托与手提袋各一款");
        // A lone dot is not a number, so the fee row must stay hidden until a real price is typed.
        type(form, R.id.et_price, ".");
        assertEquals(View.GONE, form.findViewById(R.id.ll_fee).getVisibility());
        type(form, R.id.et_price, "1000");
        // Worked example: a price of 1000 shows a platform fee of 100.0, a tenth of the price.
        assertEquals("￥100.0", text(form, R.id.tv_platformFee));

        tap(form.findViewById(R.id.rl_addDesigner));
        Intent toPicker = nextIntent(form, SelectDesigner_Activity.class);
        // The picker is built separately from the intent the form sent, so its result does not
        // reach the form by itself; the result is handed over below.
        SelectDesigner_Activity picker = Robolectric.buildActivity(SelectDesigner_Activity.class, toPicker).setup().get();
        // The friend list loads asynchronously, so the test polls until the name appears before
        // looking for the row.
        waitFor("the friends", () -> shown(picker.getWindow().getDecorView()).contains("子航"));
        tapRow((ListView) picker.findViewById(R.id.lv), "子航");
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the form's result handler, the same
        // way returning from the picker would deliver them.
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("周子航", text(form, R.id.tv_designerName));

        GridView images = form.findViewById(R.id.gv_add);
        images.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(nextIntent(form, MultiImageSelectorActivity.class), Activity.RESULT_OK, pickedPicture());
        // After one picture is returned the grid holds two entries: that picture plus one more
        // item.
        assertEquals(2, images.getAdapter().getCount());

        form.findViewById(R.id.sw_decompose).performClick();
        ((ViewGroup) form.findViewById(R.id.ll_stage)).getChildAt(0).performClick();
        ProjectDecompose_Activity stage = Robolectric.buildActivity(ProjectDecompose_Activity.class,
                nextIntent(form, ProjectDecompose_Activity.class)).setup().get();
        assertEquals("阶段一", text(stage, R.id.tv_tiitle_text));
        tap(stage.findViewById(R.id.rl_startTime));
        tapInDialog("确定");
        type(stage, R.id.et_title, "设计稿");
        type(stage, R.id.et_content, "三款外盒方案");
        type(stage, R.id.et_count, "3");
        type(stage, R.id.et_inspected, "可直接印刷");
        type(stage, R.id.et_ProPortion, "100");
        // With 100 percent of a 1000 price the stage screen is expected to show 950.
        assertEquals("￥950", text(stage, R.id.tv_price));
        assertEquals("发布项目", text(stage, R.id.btn_publish));
        tap(stage.findViewById(R.id.btn_publish));

        // Publishing is asynchronous, and it closes both the stage screen and the form, so the
        // test waits for both before reading the toast and the server.
        waitFor("the publishing", () -> stage.isFinishing() && form.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject project = server.find("projects", "title", "春节茶礼盒包装");
        assertEquals(10002, project.get("designerID").getAsInt());
        assertEquals(1000, project.get("itemAmount").getAsInt());
        assertEquals(1, project.get("isStages").getAsInt());
        assertTrue(project.getAsJsonArray("referImgs").get(0).getAsJsonObject().get("ImgUrl").getAsString().startsWith("/img/upload-"));
        JsonObject only = project.getAsJsonArray("stages").get(0).getAsJsonObject();
        assertEquals(100, only.get("payPercent").getAsInt());
        assertEquals("三款外盒方案", only.get("delivery").getAsString());
    }
}
