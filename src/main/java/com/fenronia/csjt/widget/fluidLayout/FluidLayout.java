/*
 * Lays out children through FlowLayout while making every child carry this class's own
 * MarginLayoutParams subtype, so margins set in code or XML are kept. checkLayoutParams accepts
 * only that subtype. ViewGroup converts any other params passed to addView through
 * generateLayoutParams(ViewGroup.LayoutParams), and that converter copies margins when the source
 * already has them. Children added without params get WRAP_CONTENT in both directions.
 */
package com.fenronia.csjt.widget.fluidLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.fenronia.csjt.widget.FlowLayout;

/**
 * Tag container that wraps its children onto as many lines as needed (see FlowLayout), with its
 * own LayoutParams type so callers can set per-tag margins.
 */
public class FluidLayout extends FlowLayout {

    public FluidLayout(Context context) {
        super(context);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used when children are inflated from XML, so layout_margin attributes are read into the
        // params.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /** Size and margins of one child. */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            // The argument is typed ViewGroup.LayoutParams, so this super call copies only width
            // and height; the margins of a margin-aware source are copied by hand below, and other
            // sources keep zero margins.
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin,
                        margins.bottomMargin);
            }
        }
    }
}
