package com.fenronia.csjt.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the service tests share: signing in, reading a screen, tapping what it shows, following the screens it starts. */
abstract class ServiceScreens extends AppTest {

    static void signIn(String phone, String password) throws Exception {
        SignInTest.signIn(phone, password);
        // The login state may not be set when SignInTest.signIn returns, so wait until the user
        // manager reports it.
        waitFor("the sign-in", UserInfoManager.getInstance(RuntimeEnvironment.getApplication())::isLogin);
    }

    /** Taps the text under root: the view showing it, or its nearest ancestor that takes taps. */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + "; shown: " + shown(root).replace('\n', '|'));
        }
        // Climbs to the nearest ancestor with a click listener but never above root. If none has
        // one, root itself is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The child of the list (a row) that shows the text. */
    static View row(ViewGroup list, String text) {
        // Only attached children are searched, so a row outside a RecyclerView's laid-out area is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the button of the dialog shown last. */
    static void tapDialog(String text) throws Exception {
        // Waits until the latest dialog is showing and contains the text. An earlier dialog that
        // is still open is ignored.
        waitFor("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapText(dialog.getWindow().getDecorView(), text);
    }

    /** The screen of the type that the given one started last, started from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = null;
        // Drains every started intent and keeps the last one of this type. The rest are discarded,
        // so a later call won't see them.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " not started from " + from.getClass().getSimpleName(), intent);
        // Builds a fresh activity from the intent; nothing is returned to the starting activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
