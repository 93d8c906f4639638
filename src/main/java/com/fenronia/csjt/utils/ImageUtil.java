/*
 * Loads an image URL through Glide as a centre-cropped bitmap, then wraps the bitmap in a circular
 * RoundedBitmapDrawable and sets that on the ImageView.
 */
package com.fenronia.csjt.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageUtil {

    private ImageUtil() {
    }

    /** Loads the image with Glide and shows it cropped to a circle. */
    public static void loadGlideCircleImage(final ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    // Overriding setResource is what makes each delivered bitmap round; the
                    // default target would set the bitmap as it is.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory
                                .create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }
}
