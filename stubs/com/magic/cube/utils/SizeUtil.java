/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import android.content.Context;

/**
 * Unit conversion with the display density.
 */
public class SizeUtil {

    private SizeUtil() {
    }

    /** Converts dp to whole pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }
}
