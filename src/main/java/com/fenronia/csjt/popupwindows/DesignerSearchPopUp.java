package com.fenronia.csjt.popupwindows;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Wrapper around a focusable PopupWindow with show helpers for each side of an anchor and a
 * dismiss callback.
 */
public class DesignerSearchPopUp {
    private DesignerSearchPopUp mypPop;
    private int popupHeight;
    private int popupWidth;
    /**
     * 自定义PopupWindow的View
     */
    private View contenView;
    /**
     * 自定义PopupWindow
     */
    private PopupWindow  pop;

    private int popID;
    /**
     * 窗口被dismiss监听器
     */
    private MyOnDismissListener dismissListener;

    /**
     * 构造函数
     *
     * @param contentView
     *            View布局界面
     * @param w
     *            宽度
     * @param h
     *            高度
     */
    public DesignerSearchPopUp(View contentView, int w, int h) {
        // These sizes are read before measure(0, 0) runs, so they hold whatever the view had
        // measured earlier, possibly 0.
        this.popupWidth = contentView.getMeasuredWidth();

        this.popupHeight = contentView.getMeasuredHeight();
        this.contenView = contentView;
        mypPop=this;

        // Unspecified measure so the content view reports its natural size.
        this.contenView.measure(0, 0);

        // 设置PopupWindow的View
        this.pop = new PopupWindow(contentView, w, h,true); // 实例化

        pop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_OUTSIDE consumes outside touches so they do not reach
                // the window's default handling.
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
        // 设置SelectPicPopupWindow可触摸
        pop.setTouchable(true);
        // 设置SelectPicPopupWindow获得焦点
        pop.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体可点击
        pop.setOutsideTouchable(true);
        // 设置PopupWindow的背景，取消pop弹窗的默认黑色外框
        pop.setBackgroundDrawable(new BitmapDrawable());// 实例化一个BitmapDrawable即可
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if(dismissListener != null) {
                    // The wrapper, not the PopupWindow, is passed so listeners can tell which
                    // instance closed.
                    dismissListener.DismissListener(mypPop);
                }

            }

        });
    }
    /**
     * 设置窗口dismiss监听事件
     * @param listener
     */
    public void setPopDismissListener(MyOnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 在组件上方显示PopupWindow
     *
     * @param parent
     *            View组件
     */
    public void showPopTop(View parent,ListView lvView) {

        // Each show method dismisses first so the same window is never shown twice at once.
        Dismiss();

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        pop.getContentView().measure(0, 0);
        pop.getContentView().getMeasuredWidth();

        popupHeight = pop.getContentView().getMeasuredHeight();

        // Placed so its bottom edge meets the anchor's top: y is the anchor's screen y minus the
        // window height (the measured content height when the height is not a pixel value).
        // lvView is not used.
        pop.showAtLocation(parent, Gravity.NO_GRAVITY, location[0],
                location[1] - (pop.getHeight() < 0 ? popupHeight : pop.getHeight()));
    }


    /**
     * 显示PopupWindow
     *
     * @param parent
     */
    public void showPopBotton(View parent) {
        Dismiss();

        pop.showAsDropDown(parent);

    }


    /**
     * 显示PopupWindow
     *
     * @param parent
     */
    public void showPopLeft(View parent) {
        Dismiss();

        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Shifted left by the popup's width (its measured width when the width is not a pixel
        // value).
        pop.getContentView().measure(0, 0);
        pop.showAtLocation(parent, 0, location[0] - (pop.getWidth() < 0
                ? pop.getContentView().getMeasuredWidth() : pop.getWidth()), location[1]);
    }
    /**
     * 显示PopupWindow
     *
     * @param parent
     */
    public void showPopRight(View parent) {
        Dismiss();

        int[] location = new int[2];
        parent.getLocationOnScreen(location);

        pop.showAtLocation(parent, 0, location[0] +parent.getWidth(), location[1]);
    }


    /**
     *   菜单popup消失
     */
    public void Dismiss() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }
    /**
     自定义接口实现 Popupwindow dismiss事件
     */
    public interface  MyOnDismissListener{
        public void DismissListener(DesignerSearchPopUp pop);
    }
    /**
     设置popup的高
     */
    public void setPopupHeight(int popupHeight) {

        // -1 maps to WRAP_CONTENT; any other value is used as a pixel height.
        if(popupHeight==-1){
            pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }else {
            pop.setHeight(popupHeight);
        }

    }

    /**
     * Measures the content unconstrained each time, so the value is its natural height rather than
     * the window height.
     */
    public int getPopHeight(){
        pop.getContentView().measure(0, 0);
        int Height = pop.getContentView().getMeasuredHeight();

        return Height;
    }
}
