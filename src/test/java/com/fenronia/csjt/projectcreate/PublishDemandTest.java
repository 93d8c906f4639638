/*
 * Signs in, fills the demand form's title and description, adds one picture through the image
 * selector's result, and publishes. The test waits for the form to close, then checks the toast
 * and the saved demand: the signed-in company, the full description, status 0 and an uploaded
 * image path.
 */
package com.fenronia.csjt.projectcreate;

import android.app.Activity;
import android.widget.GridView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PublishDemand_Activity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A demand with a reference picture: the picture uploaded, then the demand published for review. */
public class PublishDemandTest extends Screens {

    @Test
    public void demandWithPictureIsPublished() throws Exception {
        signIn();
        PublishDemand_Activity form = start(PublishDemand_Activity.class);
        assertEquals("发布需求", text(form, R.id.tv_tiitle_text));
        type(form, R.id.et_title, "茶饮杯套插画");
        type(form, R.id.et_demand_desc, "夏季限定杯套三款，清新手绘风");
        // Worked example: the description has 14 characters (8, a comma, then 5), so the counter
        // reads 14 out of 300.
        assertEquals("14/300", text(form, R.id.tv_descCount));
        ((GridView) form.findViewById(R.id.gv_add)).performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(nextIntent(form, MultiImageSelectorActivity.class), Activity.RESULT_OK, pickedPicture());

        tap(form.findViewById(R.id.tv_publish));
        // The form closes only after the upload and the publish call have finished.
        waitFor("the publishing", form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject demand = server.find("demands", "taskTitle", "茶饮杯套插画");
        // The demand is filed under the id of the account that signIn uses.
        assertEquals(10001, demand.get("companyId").getAsInt());
        assertEquals("夏季限定杯套三款，清新手绘风", demand.get("taskDetailLong").getAsString());
        assertEquals(0, demand.get("taskStatus").getAsInt());
        assertTrue(demand.get("img").getAsString().startsWith("/img/upload-"));
    }
}
