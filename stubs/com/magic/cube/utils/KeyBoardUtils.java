/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    /** Hides the keyboard from the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        IBinder token = focus != null ? focus.getWindowToken()
                : activity.getWindow().getDecorView().getWindowToken();
        hide(activity, token);
    }

    /** Hides the keyboard that serves the given EditText. */
    public static void closeKeybord(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        hide(context, editText.getWindowToken());
    }

    /** Focuses the EditText and shows the keyboard for it. */
    public static void openKeybord(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static void hide(Context context, IBinder token) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }
}
