package com.fenronia.csjt.utils;

/**
 * The same conversions as SizeUtil, under the name part of the code uses.
 */
public class DimenUtil extends SizeUtil {

    /**
     * Only the static conversions inherited from SizeUtil are meant to be used.
     */
    private DimenUtil() {
    }
}
