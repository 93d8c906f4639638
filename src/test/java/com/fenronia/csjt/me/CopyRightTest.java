package com.fenronia.csjt.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.module.copyright.CopyRightActivity;
import com.fenronia.csjt.widget.dragpictures.gallery.ActionImageView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A copyright complaint on a work, with an evidence picture: uploaded, then the complaint filed with its address. */
public class CopyRightTest extends AppTest {

    @Test
    public void complaintIsFiledWithItsEvidence() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Me.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CopyRightActivity.class)
                .putExtra("ARTID", 504).putExtra("DESIGNERNAME", "周子航").putExtra("NAME", "萌宠零食袋系列插画");
        CopyRightActivity complaint = Robolectric.buildActivity(CopyRightActivity.class, intent).setup().get();

        RecyclerView gallery = (RecyclerView) complaint.findViewById(R.id.rv_gallery);
        gallery.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        gallery.layout(0, 0, 1080, gallery.getMeasuredHeight());
        while (shadowOf(complaint).getNextStartedActivity() != null) {
            // drop what was started before
        }
        Me.tap(((ActionImageView) gallery.getChildAt(0).findViewById(R.id.aiv_pic)).getContentView());
        Intent picker = shadowOf(complaint).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File evidence = new File(complaint.getCacheDir(), "evidence.png");
        try (FileOutputStream out = new FileOutputStream(evidence)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(evidence.getPath());
        shadowOf(complaint).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));

        ((EditText) complaint.findViewById(R.id.et_content)).setText("该作品与我2025年发表的作品构图一致");
        ((EditText) complaint.findViewById(R.id.et_name)).setText("林晓雨");
        ((EditText) complaint.findViewById(R.id.et_mobie)).setText("13800138001");
        Me.tap(complaint.findViewById(R.id.btn_t));
        waitFor("the complaint", complaint::isFinishing);
        assertEquals("申诉成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject filed = server.table("complains").get(0).getAsJsonObject();
        assertEquals(504, filed.get("artId").getAsInt());
        assertTrue(filed.get("photos").toString().contains("/img/upload-"));
    }
}
