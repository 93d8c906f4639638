package com.fenronia.csjt.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * ViewPager for a banner inside a pull-to-refresh layout. While a drag is mostly sideways it keeps
 * the gesture from its parents and reports through isCanRefresh that no refresh may start.
 */
public class MyViewPager extends ViewPager {

    private int mDownX = 0;
    private int mDownY = 0;
    private PtrFrameLayout mPtrLayout;
    /** False while the current gesture is treated as horizontal. */
    private boolean isCanRefresh = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                isCanRefresh = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int disX = Math.abs(x - mDownX);
                int disY = Math.abs(y - mDownY);
                // Sideways when dx is more than half of dy: the pager keeps the gesture.
                if (disX * 2 > disY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isCanRefresh = false;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isCanRefresh = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                isCanRefresh = true;
                if (mPtrLayout != null) {
                    mPtrLayout.setEnabled(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isCanRefresh() {
        return isCanRefresh;
    }

    public void setPtrLayoutView(PtrFrameLayout ptrLayout) {
        this.mPtrLayout = ptrLayout;
    }
}
