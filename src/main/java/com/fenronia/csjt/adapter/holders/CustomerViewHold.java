/*
 * Extends the quick-adapter view holder with chainable helpers for child views found by ID. Images
 * load through Glide, either centre-cropped or cropped to a circle, and other helpers set text or
 * visibility. Each helper returns the holder, so an adapter's convert method can string several
 * calls together.
 */
package com.fenronia.csjt.adapter.holders;

import android.graphics.Bitmap;
import android.support.annotation.IdRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerViewHold extends BaseViewHolder {


    public CustomerViewHold(View view) {
        super(view);
    }

    public CustomerViewHold setGlideImage(@IdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        // A null or empty URL is replaced by an empty string before loading, so Glide is never
        // handed null from here.
        String imgUrl= TextUtils.isEmpty(url)?"":url;
        Glide.with(imageView.getContext()).load(imgUrl).asBitmap().centerCrop().into(imageView);
        return this;
    }
    /**
     * 加载本地图片
     * @param viewId
     * @param imageRes
     * @return
     */
    public CustomerViewHold setLocalImage(@IdRes int viewId, int imageRes) {
        ImageView imageView = getView(viewId);
        // Unlike setGlideImage, this wraps the bitmap in a circular rounded drawable before
        // showing it. Here view is the target's ImageView.
        Glide.with(imageView.getContext()).load(imageRes).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                view.setImageDrawable(circularBitmapDrawable);

            }
        });
        return this;
    }

    public CustomerViewHold setGlideCircleImage(@IdRes int viewId, String url) {
        ImageView imageView = getView(viewId);
        String imgUrl= TextUtils.isEmpty(url)?"":url;
        Glide.with(imageView.getContext()).load(imgUrl).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                view.setImageDrawable(circularBitmapDrawable);
            }
        });
        return this;
    }

    /**
     * Null or empty text is skipped, so the view keeps whatever text it already shows.
     */
    public CustomerViewHold setText(@IdRes int viewId, String text){
        TextView tv = getView(viewId);
        if(!TextUtils.isEmpty(text))
            tv.setText(text);
        return this;
    }

    /**
     * Passing false hides the view with GONE, which also gives up its layout space.
     */
    public CustomerViewHold setVisiable(int ID, boolean isVisiable) {
        getView(ID).setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        return this;
    }


    /**
     * Passing false uses INVISIBLE, which keeps the view's space in the layout.
     */
    public CustomerViewHold setInVisiable(int ID, boolean isVisiable) {
        getView(ID).setVisibility(isVisiable ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
