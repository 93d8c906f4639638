/* Stand-in for FlycoDialog's BaseDialog (com.flyco, not served on Maven Central): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog whose content comes from onCreateView(); it is centred, widthScale of the screen wide,
 * on a transparent window. setUiBeforShow() runs each time the dialog is about to show, after the
 * content exists. The show animation plays on the content when it appears, and the dismiss
 * animation (if any) plays before the window goes away.
 */
public abstract class BaseDialog<T> extends Dialog {

    protected Context mContext;
    protected LinearLayout mLlTop;
    protected View mOnCreateView;
    protected float mWidthScale = 0.88f;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissAnimating;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds the dialog's content. */
    public abstract View onCreateView();

    /** Binds data and listeners to the content before each show. */
    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnCreateView = onCreateView();
        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(gravity());
        mLlTop.addView(mOnCreateView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mLlTop, new ViewGroup.LayoutParams(contentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(contentWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(gravity());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        if (mShowAnim != null && mOnCreateView != null) {
            mShowAnim.endAction(null).playOn(mOnCreateView);
        }
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mOnCreateView == null || !isShowing()) {
            superDismiss();
            return;
        }
        if (mIsDismissAnimating) {
            return;
        }
        mIsDismissAnimating = true;
        mDismissAnim.endAction(new Runnable() {
            @Override
            public void run() {
                mIsDismissAnimating = false;
                superDismiss();
            }
        }).playOn(mOnCreateView);
    }

    /** Closes the window at once, without the dismiss animation. */
    public void superDismiss() {
        super.dismiss();
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.mDismissAnim = dismissAnim;
        return (T) this;
    }

    /** Width of the dialog as a share of the screen width (0 to 1). */
    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.mWidthScale = widthScale;
        Window window = getWindow();
        if (window != null && mLlTop != null) {
            window.setLayout(contentWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return (T) this;
    }

    /** Where the window sits on the screen. */
    protected int gravity() {
        return Gravity.CENTER;
    }

    protected int contentWidth() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        return (int) (dm.widthPixels * mWidthScale);
    }
}
