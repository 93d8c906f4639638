/*
 * Drives the screens a designer reaches from a demand. openFromHome signs in, opens the home tab
 * and taps a demand by title into DemandDetailForDesiner_Activity. Four tests start there: the
 * detail's fields, image viewer, collect and chat; a sign-up with price, text and a picked
 * picture; refusing an invitation with a chosen reason; and the full grid of signed-up designers.
 * The fifth builds DemandDetail_Activity straight from its intent, and clickFirstClickable walks a
 * view tree to reach the view that holds a click listener.
 */
package com.fenronia.csjt.demand;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.DemandDetail_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.demand.moresigndesigner.MoreSignDesignerActivity;
import com.fenronia.csjt.module.demand.refuseDemand.RefuseDemandActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpDemandActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpSuccessActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A demand as a designer sees it, opened from the home tab's list, and what it leads to. */
public class DemandDetailTest extends ScreenTest {

    /** Signs in, opens the home tab and taps the demand with this title. */
    static DemandDetailForDesiner_Activity openFromHome(String title) throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        // The home tab is tapped explicitly before waiting for the title in its list.
        main.findViewById(R.id.ll_tabHome).performClick();
        waitShown(main, title);
        // This tapRow takes a list view and a row's title, unlike the position-based one in the
        // course tests.
        tapRow(main.findViewById(R.id.lv), title);
        DemandDetailForDesiner_Activity detail = next(main, DemandDetailForDesiner_Activity.class);
        waitShown(detail, title);
        return detail;
    }

    @Test
    public void detailShowsTheDemandItsImagesWhoSignedUpAndLeadsToChat() throws Exception {
        DemandDetailForDesiner_Activity detail = openFromHome("中式茶点礼盒包装设计");
        waitShown(detail, "报名待审核");
        assertEquals("5000-8000元", text(detail, R.id.tv_price));
        assertEquals("礼盒包装", text(detail, R.id.tv_designeCategory));
        assertEquals("11", text(detail, R.id.tv_partCount));
        assertTrue(detail.findViewById(R.id.tv_more).isShown());

        GridView images = detail.findViewById(R.id.gv);
        // A null view at position 0 with id 0 is enough to fire the grid's item listener for the
        // first image.
        images.performItemClick(null, 0, 0);
        Intent viewer = nextIntent(detail, PictureReference_Activity.class);
        // Only the end of the path is checked, so the host part of the address does not matter.
        assertTrue(viewer.getStringArrayListExtra("pictureReference").get(0).endsWith("/img/demand-1.png"));

        detail.findViewById(R.id.imv_collection).performClick();
        // The toast follows the server's reply, so the test waits for it.
        waitFor("the collect reply", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.iv_chat).performClick();
        Intent chat = nextIntent(detail, ChatActivity.class);
        assertEquals("20001", chat.getStringExtra("userId"));
        assertEquals("青禾文创", chat.getStringExtra("nickName"));
    }

    @Test
    public void signUpWithQuoteTextAndPictureLeadsToTheSuccessPageAndItsAds() throws Exception {
        DemandDetailForDesiner_Activity detail = openFromHome("有机米礼盒包装设计");
        assertEquals("立即报名", text(detail, R.id.btn_signUp));
        detail.findViewById(R.id.layout_bottom).performClick();
        SignUpDemandActivity form = next(detail, SignUpDemandActivity.class);
        assertEquals("元/款", text(form, R.id.tv_unit));

        // Storage and camera are granted before the add cell is tapped, since the picker path may
        // ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView gallery = form.findViewById(R.id.rv_gallery);
        waitFor("the gallery's add cell", () -> gallery.getChildCount() > 0);
        // The add cell's listener may sit on a nested view, so the tree is searched for it.
        clickFirstClickable(gallery.getChildAt(0));
        Intent pick = nextIntent(form, MultiImageSelectorActivity.class);
        File picture = File.createTempFile("sketch", ".png");
        // A real 40 by 30 PNG is written, so the picked file decodes as an image when it goes up.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", picture);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // Hands the form the selector's result, a list of picked paths under select_result, as if
        // the picker had returned.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));

        ((EditText) form.findViewById(R.id.et_price)).setText("4800");
        ((EditText) form.findViewById(R.id.et_desc)).setText("做过三款米面礼盒，两周交稿");
        form.findViewById(R.id.tv_Sign_up).performClick();
        // The form closes on success, and the success page is the activity it started.
        waitFor("the sign-up", form::isFinishing);
        SignUpSuccessActivity done = next(form, SignUpSuccessActivity.class);
        waitShown(done, "报名后完善作品集，中标率提升一倍");
        assertTrue(shown(done).contains(done.getString(R.string.demand_tip_show_works)));

        // The detail page reloads on the sign-up's event and shows the quote sent.
        waitShown(detail, "报名待审核");
        assertEquals("4800", text(detail, R.id.tv_design_price));
        assertEquals("元/款", text(detail, R.id.tv_price_unit));
        assertEquals("做过三款米面礼盒，两周交稿", text(detail, R.id.tv_signUpInfo));
        // The picture went up first and its address came with the sign-up.
        assertTrue(server.find("demandSignups", "demandId", "11").toString().contains("/img/upload-"));

        // The course ad opens its lesson.
        RecyclerView ads = done.findViewById(R.id.ad_recycler_view);
        // Both ads must be laid out before the first is clicked.
        waitFor("the ads", () -> ads.getChildCount() == 2);
        ads.getChildAt(0).performClick();
        // Peeking leaves the intent in place for nextIntent to take and check.
        waitFor("the lesson", () -> shadowOf(done).peekNextStartedActivity() != null);
        Intent lesson = nextIntent(done, CurriPlay_Activity.class);
        // Lesson and course ids travel as strings.
        assertEquals("2", lesson.getStringExtra("lessonId"));
        assertEquals("1", lesson.getStringExtra("courseId"));
    }

    @Test
    public void refusingAnInvitationWithAPickedReasonShowsItOnTheDemand() throws Exception {
        DemandDetailForDesiner_Activity detail = openFromHome("茶饮品牌VI升级");
        waitShown(detail, "待接受邀请");
        detail.findViewById(R.id.tv_refuse).performClick();
        RefuseDemandActivity refuse = next(detail, RefuseDemandActivity.class);
        RadioGroup reasons = refuse.findViewById(R.id.rg);
        // Four reasons are offered; the loop clicks the one whose text matches, using
        // contentEquals because getText returns a CharSequence.
        assertEquals(4, reasons.getChildCount());
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if ("预算与报价差距较大".contentEquals(((RadioButton) reasons.getChildAt(i)).getText())) {
                reasons.getChildAt(i).performClick();
            }
        }
        refuse.findViewById(R.id.btn_refuse).performClick();
        // Waits for the refusal screen to close before checking its toast.
        waitFor("the refusal", refuse::isFinishing);
        assertEquals("已拒绝邀请", ShadowToast.getTextOfLatestToast());
        waitShown(detail, "已拒绝邀请");
        // The chosen reason is what the detail shows as the status message.
        assertEquals("预算与报价差距较大", text(detail, R.id.tv_status_msg));
    }

    @Test
    public void allSignedUpDesignersLeadToTheirHomePages() throws Exception {
        DemandDetailForDesiner_Activity detail = openFromHome("中式茶点礼盒包装设计");
        waitFor("the more link", () -> detail.findViewById(R.id.tv_more).isShown());
        detail.findViewById(R.id.tv_more).performClick();
        MoreSignDesignerActivity more = next(detail, MoreSignDesignerActivity.class);
        RecyclerView grid = more.findViewById(R.id.rv_designer);
        // Eleven avatars, the same count the detail's tv_partCount showed; child 10 is the last.
        waitFor("the avatars", () -> grid.getChildCount() == 11);
        assertEquals("报名设计师", text(more, R.id.tv_tiitle_text));
        assertTrue(shown(more).contains("林晓雨\n许嘉禾\n"));
        assertTrue(shown(more).contains("沈可心"));
        grid.getChildAt(10).performClick();
        Intent page = nextIntent(more, DesignerHomePageActivity.class);
        assertEquals("10110", page.getStringExtra("designer_id"));
    }

    /** Nothing opens the older detail screen; it runs here from its intent. */
    @Test
    public void olderDetailShowsTheDemandWhoPublishedItAndWhoSignedUp() throws Exception {
        signIn();
        // did carries the demand id as a string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemandDetail_Activity.class).putExtra("did", "1");
        DemandDetail_Activity detail = Robolectric.buildActivity(DemandDetail_Activity.class, intent).setup().get();
        waitShown(detail, "发布:青禾文创");
        assertEquals("中式茶点礼盒包装设计", text(detail, R.id.tv_title));
        assertEquals("发布时间:2026-12-12", text(detail, R.id.tv_time));
        // Only a positive count with no leading zero is required, since each opening may raise it.
        assertTrue(text(detail, R.id.tv_browseCount).matches("浏览:[1-9]\\d*"));
        assertEquals("11", text(detail, R.id.tv_designerCount));
        assertTrue(shown(detail).contains("林晓雨\n许嘉禾\n"));
    }

    /**
     * A view with click listeners is clicked and its children are skipped; otherwise each child is
     * searched in turn, so several sibling subtrees can each get a click.
     */
    static void clickFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickFirstClickable(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
