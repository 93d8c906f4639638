/*
 * ViewPager adapter that shows one zoomable image per page from a list of URLs or local paths.
 * instantiateItem inflates a page, sets a SubsamplingScaleImageView to zoom between 1x and 5x, and
 * has Glide fetch the image into a local file. When the file is ready, getInitImageScale gives the
 * starting scale that fits the whole image on the screen. Taps on any page go to the one
 * ClickListner that was registered.
 */
package com.fenronia.csjt.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenronia.csjt.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.util.ArrayList;

public class Pictureference_Adapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> imags;
    private ClickListner clickListner;

    public Pictureference_Adapter(Context context, ArrayList<String> imags) {
        this.context = context;
        this.imags = imags;

    }

    @Override
    public int getCount() {
        return imags.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = View.inflate(context, R.layout.item_picture_ference, null);
        final SubsamplingScaleImageView mIvPic = view.findViewById(R.id.image_view);
        mIvPic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
        mIvPic.setMinScale(1);
        mIvPic.setMaxScale(5);
        if (imags.get(position).substring(0, 4).equals("http")) {
            Glide.with(context)
                    .load(imags.get(position))
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            // downloadOnly returns a cached file rather than a bitmap, so the view
                            // can decode the image in tiles. The starting state uses the computed
                            // scale, centre point (0, 0) and EXIF orientation.
                            float scale = getInitImageScale(resource.getAbsolutePath());
                            mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_USE_EXIF));
                        }
                    });


        } else {
            Glide.with(context)
                    .load("file://" + imags.get(position))
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            float scale = getInitImageScale(resource.getAbsolutePath());
                            mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_USE_EXIF));
                        }
                    });
        }
        mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; if none is set, taps do nothing.
                if (clickListner != null) {
                    clickListner.click();
                }
            }
        });
        // The page view is both added to the container and returned as the page key. That is why
        // isViewFromObject can compare by identity and destroyItem can remove the key directly.
        container.addView(view);
        return view;


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    public interface ClickListner {
        public void click();
    }

    /**
     * Decodes only the image bounds, not the pixels, then picks a scale. Wider than the screen
     * only: fit the width. Taller only: fit the height. Within the screen both ways: 1. Larger
     * both ways: the smaller of the two ratios, so the whole image fits. For a 3240x2880 image on
     * a 1080x1920 screen the ratios are 0.333 and 0.667, so the result is 0.333.
     */
    public float getInitImageScale(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // The cast needs the context to be an Activity. getWidth and getHeight give the default
        // display size in pixels.
        WindowManager wm = ((Activity) context).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        float xScale = 1f;
        if (outWidth > width && outHeight <= height) {
            xScale = (float) width * 1.0f / (float) outWidth;
        }
        if (outWidth <= width && outHeight > height) {
            xScale = height * 1.0f / (float) outHeight;
        }
        // If the file cannot be decoded, BitmapFactory sets both bounds to -1, which lands in this
        // case and gives a scale of 1.
        if (outWidth <= width && outHeight <= height) {
            xScale = 1;
        }
        if (outWidth > width && outHeight > height) {
            float newxScale = width * 1.0f / (float) outWidth;
            float newyScale = height * 1.0f / (float) outHeight;
            xScale = newxScale > newyScale ? newyScale : newxScale;
        }
        return xScale;
    }
}
