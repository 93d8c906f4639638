package com.fenronia.csjt.utils;

/**
 * The app's name for the base library's bottom toast.
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void showBottomToast(String text) {
        // Fully qualified because this class has the same simple name as the one it delegates to.
        com.magic.cube.utils.ToastUtils.showBottomToast(text);
    }
}
