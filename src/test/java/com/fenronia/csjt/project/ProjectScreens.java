package com.fenronia.csjt.project;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.fenronia.csjt.AppTest;
import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.csjt.utils.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the project tests share: signing in, the project notices, reading screens and following the screens they start. */
public abstract class ProjectScreens extends AppTest {

    /**
     * This holds the controllers of screens built by next and waitNext. resume only works on those
     * screens.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    static final String DESIGNER = "13800138001";
    static final String DESIGNER_PASSWORD = "design2024";
    static final String DESIGNER2 = "13900139002";
    static final String DESIGNER2_PASSWORD = "Zhou123456";
    static final String COMPANY = "13600136001";
    static final String COMPANY_PASSWORD = "company888";

    /** Signs the user in through the sign-in screen. */
    static void signIn(String phone, String password) throws Exception {
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        SignInTest.signIn(phone, password);
        // The phone check keeps a user still signed in from an earlier sign-in from passing the
        // wait at once. String.valueOf turns a null mobile into "null".
        waitFor("the sign-in of " + phone, () -> user.isLogin() && String.valueOf(user.getMobile()).contains(phone));
    }

    /** The project notices (conversation "23"), once they show the text. */
    static ProjectMsg_Activity notices(String text) throws Exception {
        ProjectMsg_Activity notices = start(ProjectMsg_Activity.class);
        waitFor("the notice " + text, () -> row(notices, text) >= 0);
        return notices;
    }

    /** Taps the notice showing the text and starts the screen it opens. */
    static <T extends Activity> T openNotice(ProjectMsg_Activity notices, String text, Class<T> type) throws Exception {
        // The list is out of the window while the notices load.
        waitFor("the notice " + text, () -> row(notices, text) >= 0);
        ListView list = (ListView) notices.findViewById(R.id.lv);
        int i = row(notices, text);
        // The position's adapter id is passed, as a real tap would do.
        list.performItemClick(null, i, list.getItemIdAtPosition(i));
        return waitNext(notices, type);
    }

    /** The position of the first notice that shows the text, or -1. */
    static int row(ProjectMsg_Activity notices, String text) {
        ListView list = (ListView) notices.findViewById(R.id.lv);
        // Before loading ends, the list or its adapter may be missing. That position then reads as
        // "not found" rather than failing.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so this works before the list has been
            // laid out.
            if (shown(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** A field of the stand-in's row whose key has the value. */
    static String field(String table, String key, String value, String name) {
        // This locks server.db because the server thread writes its tables.
        synchronized (server.db) {
            return server.find(table, key, value).get(name).getAsString();
        }
    }

    static void waitToast(String text) throws Exception {
        try {
            waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // The failure names the toast actually shown last.
            throw new AssertionError(e.getMessage() + "; the latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The rows the dialog shown last offers, one a line. */
    static Dialog menu() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    static String rows(Dialog dialog) {
        return shown(dialog.getWindow().getDecorView());
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // setup() runs create, start and resume, and the intent the screen started carries its
        // extras.
        ActivityController<T> controller = Robolectric.buildActivity(type, nextIntent(from, type)).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen of the type that the given one starts once a reply came, started from its intent. */
    static <T extends Activity> T waitNext(Activity from, Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            // Every started intent is drained and the last one of the type is kept. The start
            // happens only after a server reply, so this polls.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, found[0]).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Brings a screen started by next back to the front, as after the screen above it closed. */
    static void resume(Activity screen) {
        // Going through pause to resume runs the screen's resume handling, as it would after the
        // screen above it closed.
        CONTROLLERS.get(screen).pause().resume();
    }
}
