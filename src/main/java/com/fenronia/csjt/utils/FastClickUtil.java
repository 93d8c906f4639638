package com.fenronia.csjt.utils;

/**
 * Guards against double taps across the whole app. The time is shared by every caller.
 */
public class FastClickUtil {

    /** Taps closer together than this count as one. */
    private static final long MIN_INTERVAL_MS = 1000;

    /**
     * 0 at first, so the very first tap is always accepted.
     */
    private static long lastClickTime;

    private FastClickUtil() {
    }

    /** True when this tap follows the last accepted one too quickly and should be ignored. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only accepted taps reset the time. Taps at 0, 600 and 1100 ms give false, true and
        // false.
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
