/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the activity's status bar. From Lollipop on this is done with the Window's own status
 * bar colour (the translucent-status flag is cleared so the colour shows); on KitKat the status
 * bar keeps whatever the window flags give it.
 */
public class SystemBarTintManager {

    /** White from Marshmallow on (dark icons are possible there), else a light grey. */
    private static final int DEFAULT_TINT = Build.VERSION.SDK_INT >= 23 ? Color.WHITE : 0xFFBDBDBD;

    private final Activity activity;
    private boolean enabled;
    private int tintColor = DEFAULT_TINT;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            apply();
        }
    }

    /** Tints the status bar with a colour resource, or a drawable resource that is a plain colour. */
    public void setStatusBarTintResource(int res) {
        Integer color = null;
        try {
            color = ContextCompat.getColor(activity, res);
        } catch (Resources.NotFoundException e) {
            try {
                Drawable drawable = ContextCompat.getDrawable(activity, res);
                if (drawable instanceof ColorDrawable) {
                    color = ((ColorDrawable) drawable).getColor();
                }
            } catch (Resources.NotFoundException ignored) {
                // not a usable resource
            }
        }
        if (color != null) {
            tintColor = color;
            if (enabled) {
                apply();
            }
        }
    }

    private void apply() {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(tintColor);
    }
}
