package com.fenronia.csjt.demand;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the demand and designer tests share: signing in, reading a screen, following the screens it starts. */
public abstract class ScreenTest extends AppTest {

    /** The screen the given one started last, started from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The started screen is built from its intent and set up (created, started, resumed) here.
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /** Taps the row of the list (a ListView's item, any other list's child view) that shows the text. */
    static void tapRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            if (row.toString().contains(text)) {
                if (list instanceof ListView) {
                    // A ListView's child index counts from the first visible item. For example,
                    // first visible 4 and child 1 give position 5.
                    int position = ((ListView) list).getFirstVisiblePosition() + i;
                    ((ListView) list).performItemClick(list.getChildAt(i), position, ((ListView) list).getItemIdAtPosition(position));
                } else {
                    list.getChildAt(i).performClick();
                }
                // Only the first row that matches is tapped.
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the text under root: the view showing it, or its nearest ancestor that takes taps. */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // The climb stops at root so the tap never lands outside it. If nothing takes taps, the
        // last view reached is clicked anyway.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Signs in designer 10001 (13800138001 / design2024) through the sign-in screen. */
    static void signIn() throws Exception {
        SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        // Sign-in finishes asynchronously, so the test waits until the user manager reports a
        // login.
        waitFor("the sign-in", UserInfoManager.getInstance(RuntimeEnvironment.getApplication())::isLogin);
    }
}
