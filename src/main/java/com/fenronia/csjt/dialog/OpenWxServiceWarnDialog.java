/*
 * Centered prompt recommending that the user open the wx service. Every button dismisses it and
 * reports a flag to an optional listener, and the open button also starts OpenWxServiceActivity.
 * It cannot be cancelled by the back key or an outside touch, so its three buttons are the only
 * way to close it. delayShow shows it half a second later on the main thread.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fenronia.csjt.R;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 弹出框提示：推荐开通微服务
 */

public class OpenWxServiceWarnDialog extends BaseDialog<OpenWxServiceWarnDialog> implements View.OnClickListener {

    private OnDismissListener onDismissListener;
    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread calls
     * delayShow.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public OpenWxServiceWarnDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // 85% of the screen width, entering with a bounce from the top.
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View view = View.inflate(mContext, R.layout.dialog_open_wx_service_warn, null);
        view.findViewById(R.id.tv_no_remind).setOnClickListener(this);
        view.findViewById(R.id.tv_now_open).setOnClickListener(this);
        view.findViewById(R.id.imv_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no_remind:
            case R.id.imv_close: {
                // Flag 1 is sent for the no-remind and open buttons and 0 for the close icon.
                // dismiss runs before the listener in every case.
                if (v.getId() == R.id.tv_no_remind) {
                    dismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(1);
                    }
                } else {
                    dismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(0);
                    }
                }
                break;
            }

            case R.id.tv_now_open: {
                dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(1);
                }
                // Started with the dialog's context after the dialog is dismissed.
                OpenWxServiceActivity.newInstance(mContext);
                break;
            }

        }
    }

    /**
     * Requires mContext to be an Activity, because the posted runnable casts it. The isFinishing
     * check skips showing if the activity began finishing during the 500 ms delay.
     */
    public void delayShow() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!((Activity) mContext).isFinishing()) {
                    OpenWxServiceWarnDialog.this.show();
                }
            }
        }, 500);

    }

    /**
     * Optional; with no listener set, the buttons only dismiss the dialog.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(int dismissFlag);
    }
}
