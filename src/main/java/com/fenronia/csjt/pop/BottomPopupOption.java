/*
 * Shows a full-width view as a popup at the bottom of the screen and dims the host activity's
 * window while it is open. Both showPopupWindow variants build a new PopupWindow, configure it and
 * call show, which fades the window alpha to 0.5; the dismiss listener fades it back to 1.0, so
 * each way of closing restores brightness. The context passed in must be an Activity, because
 * setWindowAlpa casts it.
 */
package com.fenronia.csjt.pop;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.fenronia.csjt.R;

public class BottomPopupOption {
    private PopupWindow mPopupWindow;
    private Context mContext;

    public BottomPopupOption(Context context){
        this.mContext = context;
    }

    /**
     * 设置弹出框内容的宽度和高度
     * @param contentView
     */
    public void showPopupWindow(View contentView){
        // Height follows the content; the soft input mode set below resizes the popup when a
        // keyboard appears, which the fixed-height variant does not set.
        mPopupWindow = new PopupWindow(contentView ,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        //setOutsideTouchable(true)并且setBackgroundDrawable不为null的情况下，触摸屏幕，窗体会消失，并且 onDismiss()方法会被回调；
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //弹出输入法时调整弹出框大小
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置可以触摸弹出框以外的区域
        //设置外部是否可触摸，默认false, 如果设置为true那么点击PopupWindow以外的部分，PopupWindow会自动消失。
        //而且并不会影响外部的view事件。比如点击PopupWindow以外的按钮，PopupWindow会直接消失，并且按钮的点击事件也会被触发。
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(contentView);
    }

    /**
     * 以指定高度显示弹出框
     * @param contentView
     */
    public void showPopupWindow(View contentView, int contentHight){
        // Same setup as the one-argument form, except that contentHight in pixels replaces the
        // wrap-content height and no soft input mode is set.
        mPopupWindow = new PopupWindow(contentView ,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        //setOutsideTouchable(true)并且setBackgroundDrawable不为null的情况下，触摸屏幕，窗体会消失，并且 onDismiss()方法会被回调；
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setHeight(contentHight);
        //设置可以触摸弹出框以外的区域
        //设置外部是否可触摸，默认false, 如果设置为true那么点击PopupWindow以外的部分，PopupWindow会自动消失。
        //而且并不会影响外部的view事件。比如点击PopupWindow以外的按钮，PopupWindow会直接消失，并且按钮的点击事件也会被触发。
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(contentView);
    }



    /**
     * The popup is shown only if it is not already visible, but the dimming animation starts in
     * either case.
     */
    private void show(View rootview){
        if(mPopupWindow!=null && !mPopupWindow.isShowing()){
            //PopupWindow.showAtLocation()，这个方法的作用代表弹窗相对于根视图来言，可以向上下左右移动宽高，
            //在这里就是相对于rootView来说，分别再向右方法移动0px，向下方向移动0px的宽高
            mPopupWindow.showAtLocation(rootview , Gravity.BOTTOM,0,0);
        }
        setWindowAlpa(true);
    }

    /**
     * 关闭弹出框
     **/
    public void dismiss() {
        // Acts only on the most recently built window, since each showPopupWindow call replaces
        // mPopupWindow.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置窗口透明度
     * @param show，boolean值
     */
    public void setWindowAlpa(boolean show) {
        // ValueAnimator needs API 11, so older devices skip the fade and keep full brightness.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }

        // Throws ClassCastException if mContext is not an Activity.
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        // 设置windwo为半透明
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator animator;
        if (show) {
            animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        } else {
            animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        }
        // The same lp object is changed and reapplied on each frame; halfway through the 400 ms
        // dimming, alpha is 0.75 with the default interpolator.
        animator.setDuration(400);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                lp.alpha = value;
                window.setAttributes(lp);
            }
        });
        animator.start();
    }

    /**
     * Drops the window reference, so dismiss has nothing to close until showPopupWindow builds a
     * new window.
     */
    public void setNull(){
        mPopupWindow = null;
    }
}
