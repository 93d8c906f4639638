/*
 * Walks the start chain in two cases, chosen by the firstInstall preference. Left unset,
 * SplashActivity leads to Guide_Activity, whose last page's enter button starts MainActivity and
 * writes the flag. Set false, the splash shows its ad with a countdown, and its skip button starts
 * MainActivity. leaveSplash grants the splash permission prompt and waits for the first started
 * intent that has a component; show saves every screen reached.
 */
package com.fenronia.csjt;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.Guide_Activity;
import com.fenronia.csjt.activity.login.SplashActivity;
import com.magic.cube.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain: splash, guide on a first start, the splash ad on later starts, MainActivity. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /** Answers the splash screen's permission prompt as a user would: allow all. */
    static Intent leaveSplash(SplashActivity splash) throws Exception {
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        for (int i = 0; i < granted.length; i++) {
            granted[i] = PackageManager.PERMISSION_GRANTED;
        }
        // Delivers the result under request code 1, with each entry of granted matching the
        // permission at the same index in asked.
        splash.onRequestPermissionsResult(1, asked, granted);
        // A one-element array lets the lambda hand back the intent it found, since a lambda may
        // only capture effectively final locals.
        final Intent[] next = new Intent[1];
        // The permission prompt itself is started as an intent with no component: skip it.
        waitFor("the splash screen to move on", () -> {
            next[0] = shadowOf(splash).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    @Test
    public void firstStartShowsGuideAndEnterOpensMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        show(splash);
        Intent next = leaveSplash(splash);
        assertEquals(Guide_Activity.class.getName(), next.getComponent().getClassName());

        Guide_Activity guide = Robolectric.buildActivity(Guide_Activity.class, next).setup().get();
        show(guide);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps to the last page, index count minus one (3 for four pages), then idles the looper
        // so the pager lays that page out before its views are searched.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View enter = null;
        // The pager can hold neighbouring pages as children too, so the enter view is taken from
        // the first child where it is visible; the loop stops once one is found.
        for (int i = 0; i < pager.getChildCount() && enter == null; i++) {
            View e = pager.getChildAt(i).findViewById(R.id.tv_enter);
            if (e != null && e.getVisibility() == View.VISIBLE) {
                enter = e;
            }
        }
        enter.performClick();
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        // Reading false despite a default of true shows the guide wrote the flag.
        assertFalse(SpUtil.getBoolean(RuntimeEnvironment.getApplication(), "firstInstall", true));
    }

    @Test
    public void laterStartShowsTheAdAndSkipOpensMain() throws Exception {
        // Writing firstInstall false before the splash starts sends it down the ad branch instead
        // of to the guide.
        SpUtil.setBoolean(RuntimeEnvironment.getApplication(), "firstInstall", false);
        SplashActivity splash = start(SplashActivity.class);
        View ad = splash.findViewById(R.id.layout_ad_view);
        // The ad view turns visible only later, so the test waits for it before saving the screen.
        waitFor("the splash ad", () -> ad.getVisibility() == View.VISIBLE);
        show(splash);
        // A non-empty countdown text shows the countdown is running.
        assertTrue(((TextView) splash.findViewById(R.id.countdownView)).getText().length() > 0);
        splash.findViewById(R.id.skip_ll).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        show(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }
}
