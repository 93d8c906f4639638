/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers.
 */
public class SystemBarUtils {

    private SystemBarUtils() {
    }

    /**
     * Switches the status bar to light mode (dark icons and text), which Android offers from
     * Marshmallow on. Returns whether it was applied.
     */
    public static boolean StatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
