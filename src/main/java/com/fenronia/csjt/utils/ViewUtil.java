package com.fenronia.csjt.utils;

import android.view.View;

public class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Pull-to-refresh may start only while the list shows its top, i.e. cannot scroll further up.
     */
    public static boolean booleanRefresh(View list) {
        // -1 checks upward scrolling; a null list never allows a refresh.
        return list != null && !list.canScrollVertically(-1);
    }
}
