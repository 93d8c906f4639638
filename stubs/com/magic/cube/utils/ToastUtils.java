/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.magic.cube.app.GlobalContext;

/**
 * Short toasts near the bottom of the screen, shown with the application Context held by
 * {@link GlobalContext}. A new toast replaces the one still showing.
 */
public class ToastUtils {

    private static final String TAG = "ToastUtils";
    /** Distance from the bottom edge, in dp. */
    private static final int BOTTOM_OFFSET_DP = 64;

    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showBottomToast(final String text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showBottomToast(text);
                }
            });
            return;
        }
        Context context = GlobalContext.getContext();
        if (context == null) {
            Log.w(TAG, "No application context set; toast not shown: " + text);
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        int offset = (int) (BOTTOM_OFFSET_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset);
        toast.show();
        sToast = toast;
    }
}
