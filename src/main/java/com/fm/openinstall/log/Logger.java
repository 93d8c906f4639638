/*
 * Writes debug and error messages under one fixed tag to the Android log. Setting the public
 * enabled flag to false silences both.
 */
package com.fm.openinstall.log;

import android.util.Log;

public final class Logger {

    private static String tag = "OpenInstall";
    public static boolean enabled = true;

    public final static void debug(String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public final static void error(String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
