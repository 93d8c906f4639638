/*
 * A square frame that stacks a center-cropped picture with a delete icon pinned to its top-right
 * corner, and lets callers attach separate click listeners to each. The two child image views are
 * built only in onFinishInflate, so they exist once the view has been inflated from XML; when it
 * is constructed in code the getters return null and the setters do nothing. The gallery adapter
 * reaches the children through the getters to swap images and listeners while binding.
 */
package com.fenronia.csjt.widget.dragpictures.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenronia.csjt.R;

public class ActionImageView extends FrameLayout {
    private ImageView mContentView;
    private ImageView mActionView;

    public ActionImageView(Context context) {
        this(context, null);
    }

    public ActionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent pass runs first so the children get measured; the size set on the next line
        // then replaces the frame's own result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);//强制宽和高一样
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * The picture is added before the icon, so the icon is drawn on top of it.
     */
    private void initView() {
        mContentView = new ImageView(getContext());
        mContentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mActionView = new ImageView(getContext());
        Drawable deleteDrawable = getContext().getResources().getDrawable(R.mipmap.ic_delete_pic);
        mActionView.setImageDrawable(deleteDrawable);
        int deleteWidth = deleteDrawable.getIntrinsicWidth();
        LayoutParams childLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Insets the picture from the top by half the icon width and from the right by half plus
        // 10px, so the top-right icon hangs over the picture's corner; a 48px icon gives a 24px
        // top and a 34px right margin.
        childLayoutParams.setMargins(0, deleteWidth / 2, 0 + deleteWidth / 2 + 10, 0);
        addView(mContentView, childLayoutParams);
        LayoutParams deleteLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;

        addView(mActionView, deleteLayoutParams);
    }

    public void setOnContentClickListener(View.OnClickListener onClickListener) {
        if (mContentView != null) {
            mContentView.setOnClickListener(onClickListener);
        }
    }

    public void setOnActionClickListener(View.OnClickListener onClickListener) {
        if (mActionView != null) {
            mActionView.setOnClickListener(onClickListener);
        }
    }

    public ImageView getContentView() {
        return mContentView;
    }

    public ImageView getActionView() {
        return mActionView;
    }

    public void setContentImageView(Bitmap bitmap) {
        if (mContentView != null)
            mContentView.setImageBitmap(bitmap);
    }

    public void setContentImageView(int resId) {
        if (mContentView != null)
            mContentView.setImageResource(resId);
    }
}
