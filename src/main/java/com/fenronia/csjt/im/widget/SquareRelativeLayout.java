/*
 * Provides a RelativeLayout whose height always follows its width, making it square.
 */
package com.fenronia.csjt.im.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 正方体的RelativeLayout
 *
 */

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so height is measured under the width's
        // constraint and the real height spec is ignored. For example, an exact 300px width yields
        // a 300x300 layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
