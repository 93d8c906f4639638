/*
 * Shows the offer in a two-button dialog. Cancel only closes it. The share button closes it and
 * then calls the listener's share method, so the listener decides what sharing does and what
 * unlocking means.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.TwoButtonDialog;

/**
 * Offers to unlock a course by sharing it to WeChat Moments; the share itself is the listener's
 * job.
 */
public class WechatMomentsDialog {

    private final Context mContext;
    private final OnShareClickListener mListener;

    public WechatMomentsDialog(Context context, OnShareClickListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Builds a new dialog on each call; nothing here stops two from being shown at once.
     */
    public void show() {
        final TwoButtonDialog dialog = new TwoButtonDialog(mContext, "分享后免费学习",
                "分享课程到微信朋友圈，即可免费观看本课程");
        dialog.btn_custom_dialog_cancel.setText("取消");
        dialog.btn_custom_dialog_sure.setText("分享到朋友圈");
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With a null listener the share button just closes the dialog.
                if (mListener != null) {
                    mListener.share();
                }
            }
        });
        dialog.show();
    }

    /**
     * Called once per tap on the share button, after the dialog has closed.
     */
    public interface OnShareClickListener {
        void share();
    }
}
