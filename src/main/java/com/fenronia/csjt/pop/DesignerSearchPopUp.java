/*
 * Wraps a focusable PopupWindow around a given view and shows it above, below, left or right of an
 * anchor view, closing any earlier display first. Dismissal is reported through
 * MyOnDismissListener with this wrapper as the argument. Outside touches are consumed by the touch
 * interceptor instead of reaching the window's default handling.
 */
package com.fenronia.csjt.pop;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

public class DesignerSearchPopUp {

    private PopupWindow pop = null;
    private View contenView;
    private MyOnDismissListener dismissListener;
    private DesignerSearchPopUp mypPop;
    private int popID, popupWidth, popupHeight;


    public DesignerSearchPopUp(View contenView, int wight, int height) {
        popupWidth = contenView.getMeasuredWidth();
        popupHeight = contenView.getMeasuredHeight();
        this.contenView = contenView;
        this.mypPop = this;
        this.contenView.measure(0, 0);
        // The final true makes the window focusable; wight and height may be pixel sizes or layout
        // constants such as WRAP_CONTENT.
        this.pop = new PopupWindow(contenView,
                wight, height, true);

        this.pop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes ACTION_OUTSIDE, so the window's own outside-touch
                // handling does not run; all other events pass through normally.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }

                return false;
            }
        });

        this.pop.setTouchable(true);
        this.pop.setFocusable(true);
        this.pop.setOutsideTouchable(true);
        this.pop.setBackgroundDrawable(new BitmapDrawable());

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.DismissListener(mypPop);
                }
            }
        });


    }

    public void setPopDismissListener(MyOnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface MyOnDismissListener {
        void DismissListener(DesignerSearchPopUp popUp);
    }

    public void showPopTop(View v, ListView listView) {

        // Closing first is needed because a PopupWindow that is already showing ignores a new show
        // call, so each show method can move the popup.
        Dismiss();

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        pop.getContentView().measure(0, 0);
        int width = pop.getContentView().getMeasuredWidth();
        int height = pop.getContentView().getMeasuredHeight();

        // Uses the window height when it is a pixel value, else the measured content height, so
        // the offset is a pixel height even with WRAP_CONTENT.
        pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0],
                location[1] - (pop.getHeight() < 0 ? height : pop.getHeight()));

    }

    public void showPopBotton(View v) {
        Dismiss();
        pop.showAsDropDown(v);
    }


    public void showPopLeft(View v) {
        Dismiss();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Moves left by the popup's width (its measured width when the width is not a pixel value).
        pop.getContentView().measure(0, 0);
        pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0]
                - (pop.getWidth() < 0 ? pop.getContentView().getMeasuredWidth() : pop.getWidth()), location[1]);
    }

    public void showPopRight(View v) {
        Dismiss();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Starts at the anchor's right edge and shares its top, e.g. an anchor at x 100 with width
        // 80 puts the popup at x 180.
        pop.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth(),
                location[1]);
    }


    public void Dismiss() {
        if (pop != null && pop.isShowing())
            pop.dismiss();
    }

    public void setPopupHeight(int popupHeight) {

        // Here -1 is turned into WRAP_CONTENT rather than MATCH_PARENT; any other value is passed
        // through as pixels or a layout constant.
        if (popupHeight == -1) {
            this.pop.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            this.pop.setHeight(popupHeight);

        }
    }

    /**
     * Measures the content unconstrained, so it returns the natural content height, not the height
     * set on the window.
     */
    public int getPopHeight() {
        pop.getContentView().measure(0, 0);
        return pop.getContentView().getMeasuredHeight();
    }

}
