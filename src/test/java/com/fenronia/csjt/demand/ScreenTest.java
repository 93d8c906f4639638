package com.fenronia.csjt.demand;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the demand and designer tests share: signing in, reading a screen, following the screens it starts. */
public abstract class ScreenTest extends AppTest {


    /** The texts the screen shows now, one a line. */
    static String shown(Activity screen) {
        StringBuilder out = new StringBuilder();
        texts(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows the text. */
    static void waitShown(Activity screen, String text) throws Exception {
        try {
            waitFor("\"" + text + "\"", () -> shown(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + shown(screen).replace('\n', '|'));
        }
    }

    /** The intent of the last screen of the type that the given one started (the others are dropped). */
    static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent = null;
        StringBuilder seen = new StringBuilder();
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            seen.append(i).append(' ');
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                intent = i;
            }
        }
        assertNotNull(type.getSimpleName() + " not started from " + from.getClass().getSimpleName() + "; started: " + seen, intent);
        return intent;
    }

    /** The screen the given one started last, started from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /** Taps the row of the list (a ListView's item, any other list's child view) that shows the text. */
    static void tapRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            if (row.toString().contains(text)) {
                if (list instanceof ListView) {
                    int position = ((ListView) list).getFirstVisiblePosition() + i;
                    ((ListView) list).performItemClick(list.getChildAt(i), position, ((ListView) list).getItemIdAtPosition(position));
                } else {
                    list.getChildAt(i).performClick();
                }
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The view under root showing exactly the text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text under root: the view showing it, or its nearest ancestor that takes taps. */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && view != root) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Signs in designer 10001 (13800138001 / design2024) through the sign-in screen. */
    static void signIn() throws Exception {
        SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
        waitFor("the sign-in", UserInfoManager.getInstance(RuntimeEnvironment.getApplication())::isLogin);
    }
}
