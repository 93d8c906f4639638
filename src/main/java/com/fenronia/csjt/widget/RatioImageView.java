package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height follows its width at a width-to-height ratio of 1 (a square), so avatars
 * in a grid stay square whatever the column width.
 */
public class RatioImageView extends ImageView {

    private final float mRatio = 1f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (width > 0) {
            int height = (int) (width / mRatio + 0.5f);
            setMeasuredDimension(width, height);
        }
    }
}
