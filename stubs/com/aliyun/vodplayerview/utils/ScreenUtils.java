/* Stand-in for the Aliyun player view's ScreenUtils (not served on Maven Central): only the member this app calls. */
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {

    /** The screen width in pixels. */
    public static int getWight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
