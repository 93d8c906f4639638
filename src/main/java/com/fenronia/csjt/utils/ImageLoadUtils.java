package com.fenronia.csjt.utils;

/**
 * Displayers for the Universal Image Loader options.
 */
public class ImageLoadUtils {

    /**
     * Only a holder for nested displayers; never instantiated.
     */
    private ImageLoadUtils() {
    }

    /** Shows the image cropped to a circle. */
    public static class CircleBitmapDisplayer
            extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
    }
}
