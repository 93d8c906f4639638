package com.zxing.utils;

/**
 * The scanner views' name for the app's SizeUtil.
 */
public class SizeUtil extends com.fenronia.csjt.utils.SizeUtil {

    /**
     * Private so this alias class is never instantiated.
     */
    private SizeUtil() {
    }
}
