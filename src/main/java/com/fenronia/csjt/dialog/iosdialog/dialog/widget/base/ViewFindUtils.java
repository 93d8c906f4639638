package com.fenronia.csjt.dialog.iosdialog.dialog.widget.base;

import android.view.View;

/**
 * Typed findViewById for the iOS-style dialogs.
 */
public class ViewFindUtils {

    /** The view with the given id inside view, cast to the type the caller assigns it to. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        // A wrong target type fails with ClassCastException where the caller assigns the result. A
        // missing id gives null.
        return (T) view.findViewById(id);
    }
}
