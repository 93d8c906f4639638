/*
 * Follows a stage's result from hand-in to acceptance. A designer opens the project, goes through
 * its menu and stage list to the result form, and feeds the image picker's reply with two
 * temporary PNG files. The project's giver then opens the result notice, views the second picture
 * in the viewer, and accepts the result, which the server records. A second test builds the result
 * list directly from a stage JSON extra and checks which stage id its row passes on. Two private
 * picture helpers write the temporary images and find the page the viewer currently shows.
 */
package com.fenronia.csjt.project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.activity.project.SeeResultList_Activity;
import com.fenronia.csjt.activity.project.SeeResult_Activity;
import com.fenronia.csjt.activity.project.SubmitResultList_Activity;
import com.fenronia.csjt.activity.project.SubmitResult_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A stage's result: handed in with pictures and text by the designer, seen (its pictures in the viewer) and accepted by the project's giver. */
public class ResultsTest extends ProjectScreens {

    @Test
    public void aResultHandedInIsSeenInTheViewerAndAccepted() throws Exception {
        // Storage and camera permissions are granted on the application before any screen checks
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        signIn(DESIGNER2, DESIGNER2_PASSWORD);
        // notices waits for a row showing the project title, and openNotice taps that same row.
        ProjectDetail_Activity detail = openNotice(notices("晓雨工作室画册"), "晓雨工作室画册", ProjectDetail_Activity.class);
        waitShown(detail, "进行中");
        detail.findViewById(R.id.iv_right).performClick();
        menu().findViewById(R.id.tv_submitResult).performClick();
        SubmitResultList_Activity stages = next(detail, SubmitResultList_Activity.class);
        LinearLayout list = (LinearLayout) stages.findViewById(R.id.ll_list);
        assertEquals("第一阶段\n第二阶段\n", shown(list));
        // Child 0 of the stage list is the first stage, whose result form opens next.
        list.getChildAt(0).performClick();

        SubmitResult_Activity submit = next(stages, SubmitResult_Activity.class);
        GridView grid = (GridView) submit.findViewById(R.id.gv_add);
        // While the grid holds no pictures, position 0 is the add cell, and tapping it starts the
        // image selector.
        grid.performItemClick(null, 0, 0);
        Intent pick = nextIntent(submit, MultiImageSelectorActivity.class);
        ArrayList<String> picked = new ArrayList<>();
        // Two PNGs of 60×40 and 40×60 are written to temporary files, and their paths form the
        // selection.
        picked.add(picture(60, 40));
        picked.add(picture(40, 60));
        // The selector's reply is delivered straight to the form as RESULT_OK, with the paths
        // under "select_result".
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(3, grid.getAdapter().getCount()); // the two pictures and the add cell
        ((EditText) submit.findViewById(R.id.et_project_desc)).setText("两款封面：山水与留白");
        // The counter counts characters: the ten characters of "两款封面：山水与留白" give "10/300".
        assertEquals("10/300", text(submit, R.id.tv_descCount));
        submit.findViewById(R.id.tv_publish).performClick();
        waitToast("发布成功");
        assertTrue(submit.isFinishing());

        // The project's giver gets a notice that opens the result.
        signIn(DESIGNER, DESIGNER_PASSWORD);
        SeeResult_Activity result = openNotice(notices("成果待验收"), "晓雨工作室画册", SeeResult_Activity.class);
        waitShown(result, "两款封面：山水与留白");
        assertEquals("周子航", text(result, R.id.tv_userName));
        assertTrue(result.findViewById(R.id.tv_accept).isShown());
        assertTrue(result.findViewById(R.id.tv_refuse).isShown());
        // While the result awaits a decision, accept and refuse are visible and the tip is hidden.
        assertFalse(result.findViewById(R.id.tv_tip).isShown());
        GridView images = (GridView) result.findViewById(R.id.gv_imags);
        assertEquals(2, images.getAdapter().getCount());

        // Position 1 is the second picture, so the viewer opens on it and counts "2/2".
        images.performItemClick(null, 1, 1);
        PictureReference_Activity viewer = next(result, PictureReference_Activity.class);
        assertEquals("2/2", text(viewer, R.id.tv_table));
        // The viewer loads the picture asynchronously, so the test polls until the pager exists
        // and the current page has an image.
        waitFor("the picture", () -> viewer.findViewById(R.id.vp_picture) != null && picture(viewer) != null && picture(viewer).hasImage());
        // Tapping the picture closes the viewer.
        picture(viewer).performClick();
        assertTrue(viewer.isFinishing());

        result.findViewById(R.id.tv_accept).performClick();
        waitToast("提交成功");
        assertTrue(result.isFinishing());
        // Accepting sets curstate to "1" on the result row for phase 50.
        assertEquals("1", field("projectResults", "phaseId", "50", "curstate"));
    }

    @Test
    public void theResultListOpensAStagesResult() throws Exception {
        // Nothing in the program starts the list (the project list that did is not reached): its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeeResultList_Activity.class)
                .putExtra("stageJson", "[{\"stageID\":50,\"stageNO\":1},{\"stageID\":51,\"stageNO\":2}]");
        // The activity is built straight from an intent whose stageJson lists stages 50 and 51.
        SeeResultList_Activity stages = Robolectric.buildActivity(SeeResultList_Activity.class, intent).setup().get();
        LinearLayout list = (LinearLayout) stages.findViewById(R.id.ll_list);
        assertEquals("第一阶段\n第二阶段\n", shown(list));
        list.getChildAt(1).performClick();
        // The row passes its stageID on as the string extra stagesId, so row 1 gives "51".
        assertEquals("51", nextIntent(stages, SeeResult_Activity.class).getStringExtra("stagesId"));
    }

    private static String picture(int width, int height) throws Exception {
        File file = File.createTempFile("result", ".png");
        // Writes an all-black RGB image of the given size as PNG and returns the temporary file's
        // path.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    /** The picture the viewer shows now. */
    private static SubsamplingScaleImageView picture(PictureReference_Activity viewer) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) viewer.findViewById(R.id.vp_picture);
        for (int i = 0; i < pager.getChildCount(); i++) {
            SubsamplingScaleImageView page = (SubsamplingScaleImageView) pager.getChildAt(i).findViewById(R.id.image_view);
            // The page that shows now is the child whose left edge equals the pager's scroll
            // offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        // Null means no page has been laid out at the scroll offset yet, so the caller's wait
        // checks for it.
        return null;
    }
}
