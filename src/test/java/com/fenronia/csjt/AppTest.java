package com.fenronia.csjt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: runs the API stand-in on a free localhost port and points the app's requests
 * at it (the csjt.api setting read by UrlConfig.toServer).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("csjt.api", server.address());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("csjt.api");
    }

    /**
     * Runs the main looper, moving its clock on by 100 ms a step for up to 20 s (delayed messages
     * run too), and lets background requests finish, for up to 30 s of real time, until the
     * condition holds.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        for (int i = 0; System.currentTimeMillis() < end; i++) {
            if (i < 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Prints the screen's class and the texts it shows, and saves a picture of it as
     * target/screens/<n>-<class>.png, so a person can look at what the start reached.
     */
    protected static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, (dir.list().length + 1) + "-" + screen.getClass().getSimpleName() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + screen.getClass().getName() + " (" + png + ")\n" + texts);
    }

    /** The texts of the visible views under view, one a line. */
    protected static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts under the view, one a line. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** The texts the screen shows now, one a line. */
    protected static String shown(Activity screen) {
        return shown(screen.getWindow().getDecorView());
    }

    /** The text of the screen's view, or "" while the view is out of the window (a loading screen's content is). */
    protected static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Waits until the screen shows the text. */
    protected static void waitShown(Activity screen, String text) throws Exception {
        try {
            waitFor("\"" + text + "\"", () -> shown(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + shown(screen).replace('\n', '|'));
        }
    }

    /** The intent of the last screen of the type that the given one started (the others are dropped). */
    protected static Intent nextIntent(Activity from, Class<?> type) {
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

    /** The visible view under root showing exactly the text, or null. */
    protected static View withText(View root, String text) {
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

    protected static <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }
}
