/*
 * A RecyclerView that claims mostly horizontal drags from its parent and reports through
 * isCanRefresh whether the current gesture may count as a pull-to-refresh. The state resets on
 * each down, up and cancel event. On up or cancel the linked PtrFrameLayout, if one is set, is
 * re-enabled.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TabHomeRecyclerView extends RecyclerView {

    public TabHomeRecyclerView(Context context) {
        super(context);
    }

    public TabHomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    int mDownX = 0;
    int mDownY = 0;
    PtrFrameLayout mPtrLayout;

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
                // Horizontal wins when twice the x distance from the down point beats the y
                // distance. For example, disX 20 and disY 30 give 40 > 30, so the parent may not
                // intercept and refresh is off.
                if (disX * 2 > disY) {
                    // 我需要这个动作
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isCanRefresh = false;
                } else {
                    // 我不需要这个动作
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
        // The event always goes on to normal RecyclerView handling, and the return value comes
        // from that handling.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isCanRefresh = true;

    public boolean isCanRefresh() {
        return isCanRefresh;
    }

    public void setPtrLayoutView(PtrFrameLayout mPtrLayout) {
        this.mPtrLayout = mPtrLayout;
    }
}
