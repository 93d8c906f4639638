/*
 * Hides the soft keyboard by passing the window token of the focused view to the
 * InputMethodManager.
 */
package com.fenronia.csjt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtil {

    private InputMethodUtil() {
    }

    /** Closes the soft keyboard if the activity's focused view has it open. */
    public static void hideInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's token is used, so the call still targets this
        // activity's window.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
