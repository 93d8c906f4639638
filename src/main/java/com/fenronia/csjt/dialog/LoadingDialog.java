package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;

/**
 * Small spinner dialog shown while a request runs; the back key cannot close it. It only shows on
 * an Activity that is still alive, so a request started from another context runs without it.
 */
public class LoadingDialog {

    private final Context mContext;
    private Dialog mDialog;

    public LoadingDialog(Context context) {
        this.mContext = context;
    }

    public void showDialog() {
        // Nothing is shown for a non-Activity context or a finishing Activity, because a dialog
        // window needs a live Activity.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        // Built once and reused by later calls.
        if (mDialog == null) {
            View view = View.inflate(mContext, R.layout.dialog_loading, null);
            mDialog = new Dialog(mContext, R.style.MyDialog);
            mDialog.setContentView(view);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Repeat calls while it is showing do nothing. Calls are not counted, so one hideDialog
        // closes it for every caller.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        // The window may already be gone when the activity finished first.
        try {
            mDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // Dropped so the next showDialog builds a fresh dialog.
            mDialog = null;
        }
    }
}
