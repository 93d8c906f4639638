/*
 * Converts dp to pixels and reads the screen size in pixels. Every public method reads display
 * metrics through one helper, which uses the given Context or, when it is null, the system
 * resources.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to px and screen size. The forms without a Context read the system display metrics.
 */
public class SizeUtil {

    protected SizeUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: at density 2.75, 10dp is 27.5 and returns 28.
        return Math.round(dpValue * metrics(context).density);
    }

    public static int dip2px(float dpValue) {
        return dip2px(null, dpValue);
    }

    public static int getScreenWidth(Context context) {
        // Width and height follow the current orientation, so they swap when the screen rotates.
        return metrics(context).widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(null);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(null);
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }
}
