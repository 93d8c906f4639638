/*
 * Files a private shop application as designer 11401 and checks the screen, the toast and the
 * stored row. Shop helpers run the steps: signIn does not wait, so the test waits for isLogin.
 * next consumes started intents and returns null until the wanted screen appears, which is why it
 * sits inside waitFor. open builds the screen from that intent. The cover is chosen by writing a
 * real PNG and handing it back as the image picker's result. Submitting finishes the form and
 * starts ApplyStateActivity, whose texts are checked last.
 */
package com.fenronia.csjt.shop;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.dialog.PavilionApplyConditionDialog;
import com.fenronia.csjt.module.whiteList.open.ApplyOpenPavilionActivity;
import com.fenronia.csjt.module.whiteList.open.ApplyStateActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A designer without a shop asks for one from the messages tab: cover, title, intro and reason; then sees the application under review. */
public class ApplyShopTest extends AppTest {

    @Test
    public void applicationIsFiledAndShownUnderReview() throws Exception {
        // Permissions are granted before any screen opens, so tapping the cover is not met by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoManager user = Shop.signIn("13800138141", "shop2026a");
        waitFor("the sign-in", user::isLogin);
        MainActivity main = start(MainActivity.class);
        Shop.openMsgTab(main);
        waitFor("the white list row", () -> main.findViewById(R.id.ll_white_list_apply) != null
                && main.findViewById(R.id.ll_white_list_apply).isShown());
        Shop.tap(main.findViewById(R.id.ll_white_list_apply));
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found; each poll consumes
        // intents, so other screens started in between are dropped.
        waitFor("the apply screen", () -> (next[0] = Shop.next(main, ApplyOpenPavilionActivity.class)) != null);
        ApplyOpenPavilionActivity apply = Shop.open(ApplyOpenPavilionActivity.class, next[0]);
        EditText intro = (EditText) apply.findViewById(R.id.et_pavilion_explain);
        // The intro comes from the designer's profile.
        waitFor("the intro", () -> intro.getText().length() > 0);
        assertEquals("十年品牌与包装设计经验，擅长国潮风格礼盒。", intro.getText().toString());
        Shop.tap(apply.findViewById(R.id.tv_accord_condition));
        // The condition dialog is closed only after it is found shown, so the form is uncovered
        // for the next taps.
        Dialog condition = Shop.dialog(PavilionApplyConditionDialog.class);
        condition.dismiss();

        Shop.tap(apply.findViewById(R.id.imv_logo));
        Intent picker = Shop.next(apply, MultiImageSelectorActivity.class);
        File cover = new File(apply.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            // An 800x480 PNG is written to the cache dir, so the picked path is a file that can be
            // decoded and uploaded.
            Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(cover.getPath());
        // Delivers the picker's reply as the system would: RESULT_OK with the path list under
        // EXTRA_RESULT.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.imv_bg).getVisibility());
        ((EditText) apply.findViewById(R.id.et_pavilion_title)).setText("顾言国潮礼盒馆");
        ((EditText) apply.findViewById(R.id.et_apply_reason)).setText("礼盒方案需要对合作企业保密。");
        // The counter shows title length over the limit: 顾言国潮礼盒馆 is 7 characters, out of 20.
        assertEquals("7/20", ((TextView) apply.findViewById(R.id.tv_title_num)).getText().toString());
        // layout_bottom submits the application.
        Shop.tap(apply.findViewById(R.id.layout_bottom));

        waitFor("the application state", () -> (next[0] = Shop.next(apply, ApplyStateActivity.class)) != null);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
        JsonObject filed = server.find("privateShops", "userId", "11401");
        assertEquals("顾言国潮礼盒馆", filed.get("title").getAsString());
        // The logo stored is the path of the uploaded cover, so it must contain /img/upload-.
        assertTrue(filed.get("logo").getAsString().contains("/img/upload-"));
        ApplyStateActivity state = Shop.open(ApplyStateActivity.class, next[0]);
        assertEquals("顾言国潮礼盒馆", ((TextView) state.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("您的私馆申请正在审核中，请耐心等待", ((TextView) state.findViewById(R.id.content_tv)).getText().toString());
        show(state);
    }
}
