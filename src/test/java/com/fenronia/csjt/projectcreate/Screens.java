package com.fenronia.csjt.projectcreate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the project creation tests share: signing in, typing, picking, following the screens started. */
abstract class Screens extends AppTest {

    /** Signs in designer 10001 through the sign-in screen and waits for it. */
    static void signIn() throws Exception {
        // SignInTest.signIn can return before the login is stored, so the wait on isLogin follows.
        SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        waitFor("the sign-in", UserInfoManager.getInstance(RuntimeEnvironment.getApplication())::isLogin);
    }

    /** Taps the view once the clicks before it are done (ButterKnife lets one tap through per loop). */
    static void tap(View view) {
        // Idling the main looper runs the pending work of earlier clicks and frees ButterKnife's
        // one-tap guard. Without it, a second tap in a row is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * setText goes through any text watchers, so counters bound to the field update as with
     * typing.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the list's row that shows the text. */
    static void tapRow(ListView list, String text) {
        // Only rows that are laid out are children. A row scrolled off screen is not found, and
        // the call throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown(list.getChildAt(i)).contains(text)) {
                // The child index counts from the first visible row, so the adapter position adds
                // getFirstVisiblePosition.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the view showing exactly the text in the dialog shown last. */
    static void tapInDialog(String text) {
        // With no dialog shown, getLatestDialog gives null and the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows no " + text, view);
        view.performClick();
    }

    /** What the image selector hands back for one picture on the device. */
    static Intent pickedPicture() throws Exception {
        // A real 40 by 30 PNG in a temp file, so code that decodes or uploads the picture finds an
        // actual image.
        File picture = File.createTempFile("sketch", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // One path under "select_result", the extra the form reads the picked pictures from.
        return new Intent().putStringArrayListExtra("select_result", picked);
    }
}
