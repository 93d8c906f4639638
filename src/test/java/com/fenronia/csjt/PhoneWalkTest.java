/*
 * Drives a signed-in walk over the app's screens under Robolectric, touching every reachable
 * control by a real centre tap and recording a fault for each one that has no size, lies off the
 * screen or does not take the touch. The test walks the sign-in screen, signs in, passes the
 * splash, and then walks each main tab. walk finds controls through next and taps them through
 * touch. After each tap it compares the window roots and the started intents to find dialogs and
 * screens, and walks those one touch deeper. Faults collect in a list that is asserted empty at
 * the end, so one run reports every failing control.
 */
package com.fenronia.csjt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.activity.login.SplashActivity;
import com.fenronia.csjt.activity.login.Vcode_Actiivty;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user on a phone of 360 x 740 dp, from the start's skip button through each tab, taps
 * by touch every control within three touches. Each control that a screen, dialog or pop-up shows
 * must have a size, lie on the screen (or come into it by scrolling) and take the touch at its
 * centre. Each view's size and place is written to target/phone-walk.txt.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends AppTest {

    /**
     * Depth limit: a walk at depth 3 still touches its own controls but opens nothing further. The
     * sign-in walk starts at TOUCHES - 1, so only one level of what it opens is walked; a tab
     * touch counts as the first touch, so tab walks start at 1.
     */
    private static final int TOUCHES = 3;
    /**
     * Each tab is touched in this order; the same views form the skip set, so a tab walk never
     * re-taps the bar.
     */
    private static final int[] TABS = {R.id.ll_tabHome, R.id.ll_curri, R.id.ll_msg, R.id.rl_tab_notify, R.id.ll_Me};

    /**
     * Faults are gathered rather than thrown, so the walk runs to its end and the final assertion
     * lists them all.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Holds activity class names and the names of controls that opened a dialog, for the whole
     * run. A screen or a control's dialog is therefore walked once only, which also stops loops
     * between screens.
     */
    private final Set<String> walked = new HashSet<>();
    /**
     * Opened at the start of the test and closed in its finally block; touch writes every
     * placement here, so touch must not run before the writer exists.
     */
    private PrintWriter places;

    @Test
    public void everyControlWithinThreeTouchesIsShownAndTakesATouch() throws Exception {
        places = new PrintWriter(new File("target/phone-walk.txt"), "UTF-8");
        try {
            // The sign-in screen and what its controls open, then a signed-in later start.
            walk("SignIn_Activity", start(SignIn_Activity.class).getWindow().getDecorView(), TOUCHES - 1, new HashSet<>());
            SignInTest.signIn(SignInTest.PHONE, SignInTest.PASSWORD);
            waitFor("the sign-in", UserInfoManager.getInstance(RuntimeEnvironment.getApplication())::isLogin);
            SpUtil.setBoolean(RuntimeEnvironment.getApplication(), "firstInstall", false);
            SplashActivity splash = start(SplashActivity.class);
            waitFor("the splash ad", () -> splash.findViewById(R.id.layout_ad_view).isShown());
            touch("Splash skip_ll", splash.findViewById(R.id.skip_ll));
            // The main screen is built from the intent the splash started; marking it walked keeps
            // any touch from building a second one.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, nextIntent(splash, MainActivity.class)).setup().get();
            walked.add(MainActivity.class.getName());
            Set<View> bar = new HashSet<>();
            for (int tab : TABS) {
                bar.add(main.findViewById(tab));
            }
            for (int tab : TABS) {
                touch("Main " + key(main.findViewById(tab)), main.findViewById(tab));
                // Each walk has its own done set, so the controls of every tab are tapped afresh
                // after that tab's touch.
                walk("Main", main.getWindow().getDecorView(), 1, bar);
            }
        } finally {
            places.close();
        }
        // Comparing against the empty string puts every fault, one per line, into the failure
        // message.
        assertEquals("", String.join("\n", faults));
        // The touches did open screens: from the sign-in screen, the home tab and the Me tab.
        assertTrue(walked.containsAll(Arrays.asList(Vcode_Actiivty.class.getName(), DemandHallActivity.class.getName(),
                Setting_Activity.class.getName())));
    }

    /** Touches the window's shown controls; what a touch opens is walked while it is within three touches. */
    private void walk(String where, View window, int touches, Set<View> skip) throws Exception {
        // Keys of controls already tapped in this window. Keys are paths rather than view
        // identities, so a row rebuilt by a reload is not tapped again.
        Set<String> done = new HashSet<>();
        // Stops when no untapped control remains or when a touch closed this window.
        for (View control = next(window, done, skip); control != null && window.isAttachedToWindow(); control = next(window, done, skip)) {
            String name = where + " " + key(control);
            Set<View> before = windows();
            // Controls whose shown text contains this string are passed over untouched; a touch
            // that did not reach its control already has its fault recorded.
            if (shown(control).contains("退出") || !touch(name, control)) {
                continue;
            }
            // Drains every started intent so later touches see only their own. The last intent
            // with a component is kept; implicit intents are ignored.
            Intent started = null;
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                    i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                started = i.getComponent() != null ? i : started;
            }
            for (View opened : windows()) {
                // Identity comparison, since View keeps the default equals: any root absent before
                // the touch is new.
                if (!before.contains(opened)) {
                    // A dialog or pop-up: walked, then closed with the back key.
                    if (touches < TOUCHES && walked.add(name)) {
                        walk(name, opened, touches + 1, skip);
                    }
                    // A new window is closed with a back key whether or not it was walked, so the
                    // next control in the outer window is not covered by it.
                    opened.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    opened.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    settle();
                }
            }
            if (started != null && touches < TOUCHES && walked.add(started.getComponent().getClassName())) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                // Built from the started intent, so its extras reach the screen.
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, started).setup();
                settle();
                walk(type.getSimpleName(), screen.get().getWindow().getDecorView(), touches + 1, skip);
                // Any window the screen left open, such as a dialog, is removed at once; otherwise
                // later before/after comparisons would take it as new.
                screen.pause().stop().destroy();
                for (View opened : windows()) {
                    if (!before.contains(opened)) {
                        WindowManagerGlobal.getInstance().removeView(opened, true);
                    }
                }
            }
        }
    }

    /** The first shown control not yet tapped (a list's first row stands for its rows), noting each view's size and place. */
    private View next(View view, Set<String> done, Set<View> skip) {
        // A disabled control takes no touch by design; a number picker's field is its own.
        if (view.getVisibility() != View.VISIBLE || !view.isEnabled() || skip.contains(view) || view instanceof NumberPicker) {
            return null;
        }
        String key = key(view);
        // A clickable view already done falls through to its children, so a clickable card still
        // yields its clickable children. Edit texts are returned, but never searched inside.
        if ((view.hasOnClickListeners() || view instanceof EditText) && done.add(key)) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof EditText)) {
            // For a list of 10 rows, rows is 1, so only row 0 is searched; the min guards an empty
            // list, whose loop then never runs.
            int rows = view instanceof AdapterView || view instanceof android.support.v7.widget.RecyclerView ? 1 : ((ViewGroup) view).getChildCount();
            for (int i = 0; i < Math.min(rows, ((ViewGroup) view).getChildCount()); i++) {
                View found = next(((ViewGroup) view).getChildAt(i), done, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls the control into view and touches its centre; true when the touch reached it (it or
     * a view inside it was pressed). Controls on a pager's other pages are left to a swipe.
     */
    private boolean touch(String name, View control) throws Exception {
        return touch(name, control, true);
    }

    private boolean touch(String name, View control, boolean again) throws Exception {
        // A frame drawn, as the screen would, lets scrolls under way (a pager's turn) come to their end.
        View root = control.getRootView();
        // A zero-sized root would make Bitmap.createBitmap throw.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        for (View p = control; p.getParent() instanceof View; p = (View) p.getParent()) {
            // A page that is not the pager's visible one is skipped with no fault.
            if (p.getParent() instanceof ViewPager && !p.getGlobalVisibleRect(new Rect())) {
                return false;
            }
        }
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        settle();
        Rect shown = new Rect();
        control.getGlobalVisibleRect(shown);
        // Written before the checks, so zero-sized and off-screen controls appear in the file too.
        places.println(name + " " + control.getWidth() + "x" + control.getHeight() + " at " + shown);
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add(name + ": " + control.getWidth() + "x" + control.getHeight() + " px");
            return false;
        }
        // A control fails if nothing of it shows, or if less than half of it shows and it runs to
        // the root's right or bottom edge. At 360 dp xhdpi the root is 720 px wide: a 100 px
        // control showing 40 px with right edge 720 fails, because 80 < 100 and 720 >= 720. The
        // same control clipped by a parent to right edge 500 passes.
        if (!control.getGlobalVisibleRect(shown) || shown.width() * 2 < control.getWidth() && shown.right >= root.getWidth()
                || shown.height() * 2 < control.getHeight() && shown.bottom >= root.getHeight()) {
            faults.add(name + ": off the screen at " + shown + " in " + root.getWidth() + "x" + root.getHeight());
            return false;
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // The finger stays down 200 ms so that a press a scrolling parent delays has time to show
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A disabled view inside the control, which the code turned off, takes the touch by design.
        View landed = at(root, (int) shown.exactCenterX(), (int) shown.exactCenterY());
        boolean reached = pressed(control) || landed != null && !landed.isEnabled() && inside(landed, control);
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        // Lets the click's handlers and their requests run before the window is compared.
        settle();
        // A late reply that rebuilt or moved the control while the finger was down asks for one more touch.
        Rect after = new Rect();
        // The again flag limits this to one retry.
        if (!reached && control.isAttachedToWindow() && control.getGlobalVisibleRect(after) && !after.equals(shown) && again) {
            return touch(name, control, false);
        }
        // A control that left its window, for example because its screen closed, is not counted as
        // a fault.
        if (!reached && control.isAttachedToWindow()) {
            faults.add(name + ": a touch at its centre does not reach it");
        }
        return reached;
    }

    /** The view a touch at (x, y) in the window lands on first: the last drawn shown view there. */
    private static View at(View view, int x, int y) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        if (view.getVisibility() != View.VISIBLE || x < place[0] || y < place[1] || x >= place[0] + view.getWidth() || y >= place[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = at(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return view;
    }

    /**
     * True when group is the view itself or one of its ancestors.
     */
    private static boolean inside(View view, View group) {
        for (View p = view; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the view or any descendant is pressed, so a tap taken by an inner child counts.
     */
    private static boolean pressed(View view) {
        if (view.isPressed()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pressed(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One root per window the global window manager holds: the activity's decor, dialogs and
     * pop-ups.
     */
    private static Set<View> windows() {
        Set<View> out = new HashSet<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            out.add(WindowManagerGlobal.getInstance().getRootView(name));
        }
        return out;
    }

    /** Runs the main looper on for a second and lets background requests answer. */
    private static void settle() throws Exception {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    /** The view's place in its window by ids (or class and index), the same for a row rebuilt by a reload. */
    private static String key(View view) {
        StringBuilder key = new StringBuilder();
        for (View p = view; p.getParent() instanceof ViewGroup; p = (View) p.getParent()) {
            // Ids above 0xffffff carry a package byte in the top bits, as resource ids do, and are
            // written by entry name. Other ids, such as NO_ID (-1) or generated ones, fall back to
            // class and index. For example, a TextView with no id, third in a layout with the id
            // ll_a, gives /ll_a/TextView2.
            key.insert(0, "/" + (p.getId() > 0xffffff ? p.getResources().getResourceEntryName(p.getId())
                    : p.getClass().getSimpleName() + ((ViewGroup) p.getParent()).indexOfChild(p)));
        }
        return key.toString();
    }
}
