/*
 * Two profile tests on different users. The first edits the intro and working status through child
 * screens whose results return to the profile, saves, and checks a freshly started profile. The
 * second feeds the avatar flow a generated picture and a hand-made crop result, then picks an area
 * from the city wheels and a design scope from a number-picker dialog, and checks the server's
 * stored records. turn() and wheels() drive the scope dialog's NumberPickers, which have no ids to
 * look up.
 */
package com.fenronia.csjt.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.DesignerScopeSelect_Activity;
import com.fenronia.csjt.activity.me.EditInfo_Activity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.activity.me.WorkingStatus_Activity;
import com.google.gson.JsonObject;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile from the Me tab: shows the stand-in's profile, edits the intro and status, saves, and
 * shows them again; a picked and cropped avatar is uploaded, and the area and the design scope
 * picked are saved (another designer, so the two tests don't meet).
 */
public class ProfileTest extends AppTest {

    @Test
    public void introAndStatusAreEditedAndSaved() throws Exception {
        Me.signIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_Me).performClick();
        waitFor("the Me tab", () -> Me.shown(main).contains("余额"));

        MyPersonInfoActivity profile = Me.follow(main, R.id.tv_modify_data);
        // The design scope row filled in marks the profile as loaded; the status and name rows are
        // checked after it.
        waitFor("the profile", () -> "包装设计,食品包装".equals(Me.text(profile, R.id.tv_design_scope)));
        assertEquals("自由设计师", Me.text(profile, R.id.tv_working_status));
        assertEquals("林晓雨", Me.text(profile, R.id.tv_user_name));

        // The intro is typed with spaces around it, saved with tv_right, and the result is handed
        // back to the profile screen.
        EditInfo_Activity intro = Me.follow(profile, R.id.ll_person_introduce);
        ((EditText) intro.findViewById(R.id.et_text)).setText("  茶饮包装与品牌视觉  ");
        Me.tap(intro.findViewById(R.id.tv_right));
        Me.returnResult(profile, intro);
        WorkingStatus_Activity status = Me.follow(profile, R.id.ll_working_status);
        // The rl6 row picks the working status that the saved profile later shows.
        Me.tap(status.findViewById(R.id.rl6));
        Me.returnResult(profile, status);
        // The surrounding spaces are gone: "  茶饮包装与品牌视觉  " comes back as "茶饮包装与品牌视觉", so the intro
        // is trimmed before it is shown.
        assertEquals("茶饮包装与品牌视觉", Me.text(profile, R.id.tv_person_introduce));

        Me.tap(profile.findViewById(R.id.ll_save));
        // Saving finishes the profile screen, and the success toast is shown.
        waitFor("the save", profile::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());

        // A new profile screen reloads the data. The status shows the rl6 choice, the intro is
        // kept, and the scope is unchanged.
        MyPersonInfoActivity again = start(MyPersonInfoActivity.class);
        waitFor("the saved profile", () -> "设计公司".equals(Me.text(again, R.id.tv_working_status)));
        assertEquals("茶饮包装与品牌视觉", Me.text(again, R.id.tv_person_introduce));
        assertEquals("包装设计,食品包装", Me.text(again, R.id.tv_design_scope));
    }

    /** The screen shows the cropped file as it is uploaded: decoding it needs native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarAreaAndScopeAreSaved() throws Exception {
        // A second user, 10002, is used, so this test's saves never touch the record the first
        // test edits.
        Me.signIn("13900139002", "Zhou123456");
        MyPersonInfoActivity profile = start(MyPersonInfoActivity.class);
        waitFor("the profile", () -> "周子航".equals(Me.text(profile, R.id.tv_user_name)));

        // The avatar: a picture picked, and android-crop's screen writes its square to the file asked for.
        Me.tap(profile.findViewById(R.id.ll_avatar));
        ShadowActivity screen = shadowOf(profile);
        // Tapping the avatar starts a picker for a result, which is taken here to be answered by
        // hand.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        File picture = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 32×32 ARGB_8888 bitmap is written as PNG, standing as the picked picture.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the picker with the file's Uri makes the profile start the crop screen next.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is never run, so its job is done here: the picture is moved to the
        // output Uri the profile asked for. renameTo returns false on failure, which the assertion
        // catches.
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(picture.renameTo(new File(cropped.getPath())));
        // The crop result carries the same output Uri as EXTRA_OUTPUT.
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        waitFor("the avatar upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload the cropped file no longer exists, and the user's headerImg points at
        // an uploaded image path.
        assertFalse(new File(cropped.getPath()).exists());
        assertTrue(server.find("users", "id", "10002").get("headerImg").getAsString().contains("/img/upload-"));

        // The area: the city of the province chosen.
        Me.tap(profile.findViewById(R.id.ll_person_area));
        // The province wheel is set before the city, and tv_ok puts the city on the area row.
        Dialog cityDialog = ShadowDialog.getLatestDialog();
        Me.choose(cityDialog.findViewById(R.id.wheelProvince), "浙江省");
        Me.choose(cityDialog.findViewById(R.id.wheelCity), "宁波市");
        Me.tap(cityDialog.findViewById(R.id.tv_ok));
        assertEquals("宁波市", Me.text(profile, R.id.tv_person_area));

        // The scope: LOGO design added under brand design.
        DesignerScopeSelect_Activity scope = Me.follow(profile, R.id.ll_design_scope);
        Me.tap(scope.findViewById(R.id.tv_addalble));
        // The scope dialog's NumberPickers are gathered from its decor view in layout order, so
        // index 0 is the first wheel and index 1 the second. The first wheel is turned before the
        // second.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        turn(wheels.get(0), "品牌设计");
        turn(wheels.get(1), "LOGO设计");
        Me.tap(withText(picker, "确定"));
        Me.tap(scope.findViewById(R.id.tv_right));
        Me.returnResult(profile, scope);
        // The row shows only the new scope.
        assertEquals("LOGO设计", Me.text(profile, R.id.tv_design_scope));

        Me.tap(profile.findViewById(R.id.ll_save));
        waitFor("the save", profile::isFinishing);
        assertEquals("修改资料成功", ShadowToast.getTextOfLatestToast());
        // The designer record for user 10002 holds the chosen city and the range code 201 for the
        // picked scope.
        JsonObject saved = server.find("designerInfos", "userId", "10002");
        assertEquals("宁波市", saved.get("area").getAsString());
        assertEquals("201", saved.get("designRange").getAsString());
    }

    /** Turns the picker's wheel to the value that shows the text, telling its listener as a scroll does. */
    private static void turn(NumberPicker wheel, String text) {
        // The old value is read before setValue, so the listener receives both values. The
        // displayed-value index is used as the value, which assumes the wheel's minimum is 0. For
        // example, values {"A","B","C"} and text "C" give index 2, so setValue(2).
        int old = wheel.getValue();
        int value = Arrays.asList(wheel.getDisplayedValues()).indexOf(text);
        // indexOf gives -1 for text the wheel does not offer, and the assertion names that text.
        assertTrue(text + " not offered", value >= 0);
        wheel.setValue(value);
        // NumberPicker.setValue does not notify the change listener, so the listener is called by
        // hand, and skipped when none is set.
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    /**
     * Walks the view tree depth-first, adding each NumberPicker without descending into it, so
     * only the outer pickers are collected.
     */
    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
