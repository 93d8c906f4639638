package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every change of its scroll position to a listener, on all API levels.
 */
public class CustomScrollView extends ScrollView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Overloads View.setOnScrollChangeListener, which exists from API 23 and takes another
     * listener type; the two are separate, and only this one is there below API 23.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the view's scroll state is current when the listener is called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null) {
            // Fires for touch scrolls, flings and scrollTo alike, with l and t as the new x and y.
            mOnScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /** Told the new and old scroll positions, in pixels. */
    public interface OnScrollChangeListener {
        void onScrollChanged(CustomScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
