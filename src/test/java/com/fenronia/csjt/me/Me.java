package com.fenronia.csjt.me;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.SignInTest;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.wheel.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the Me tests share: signing in the seed designer, reading what a screen shows. */
final class Me {

    static final String PHONE = "13800138001";
    static final String PASSWORD = "design2024";

    private Me() {
    }

    /** Signs in designer 10001 through the sign-in screen and waits until the app holds the sign-in. */
    static void signIn() throws Exception {
        signIn(PHONE, PASSWORD);
    }

    /** Signs in the account through the sign-in screen and waits until the app holds the sign-in. */
    static void signIn(String phone, String password) throws Exception {
        SignInTest.signIn(phone, password);
        UserInfoManager user = UserInfoManager.getInstance(RuntimeEnvironment.getApplication());
        // The user of an earlier test stays signed in until this sign-in's reply is stored.
        for (int i = 0; i < 200 && !(user.isLogin() && String.valueOf(user.getMobile()).contains(phone)); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** Taps the view, first letting the last tap's debounce (ButterKnife's click listener) end. */
    static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the view and returns the class name of the screen the tap started. */
    static String opened(Activity screen, int id) {
        return opened(screen, screen.findViewById(id));
    }

    /** Taps the view (of the screen or of one of its lists) and returns the class name of the screen the tap started. */
    static String opened(Activity screen, View view) {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drop what was started before
        }
        tap(view);
        android.content.Intent started = shadowOf(screen).getNextStartedActivity();
        return started == null || started.getComponent() == null ? String.valueOf(started)
                : started.getComponent().getClassName();
    }

    /** Taps the view and starts the screen the tap asked for, as the system would. */
    static <T extends Activity> T follow(Activity screen, int id) throws Exception {
        return follow(screen, screen.findViewById(id));
    }

    /** Taps the view (of the screen or of its dialog) and starts the screen the tap asked for. */
    static <T extends Activity> T follow(Activity screen, View view) throws Exception {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // drop what was started before
        }
        tap(view);
        return next(screen);
    }

    /** Starts the screen last asked for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity screen) throws Exception {
        android.content.Intent started = shadowOf(screen).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Hands the result the callee set back to the caller that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
    }

    /** The text of a TextView of the screen, or "" while it is out of the window (a loading screen's content is). */
    static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts the screen shows now. */
    static String shown(Activity screen) {
        StringBuilder out = new StringBuilder();
        texts(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Scrolls the wheel to the item that shows the text. */
    static void choose(WheelView wheel, String text) {
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            StringBuilder item = new StringBuilder();
            texts(wheel.getViewAdapter().getItem(i, null, new FrameLayout(wheel.getContext())), item);
            if (item.toString().trim().equals(text)) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        throw new AssertionError(text + " not offered");
    }
}
