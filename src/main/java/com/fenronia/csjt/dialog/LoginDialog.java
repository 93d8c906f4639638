package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.widget.TwoButtonDialog;

/**
 * Tells a signed-out user that the action needs an account and offers the sign-in screen, which
 * returns to the current screen afterwards.
 */
public class LoginDialog {

    private final Context mContext;

    public LoginDialog(Context context) {
        this.mContext = context;
    }

    public void show() {
        // Nothing here checks whether the user is signed in. Callers show this only when they know
        // the user is not.
        final TwoButtonDialog dialog = new TwoButtonDialog(mContext, "您还未登录", "登录后才能继续操作，是否去登录？");
        dialog.btn_custom_dialog_cancel.setText("取消");
        dialog.btn_custom_dialog_sure.setText("去登录");
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the dialog is gone when the user comes back from sign-in.
                dialog.dismiss();
                // false: after signing in, go back to this screen instead of the main one.
                SmsLoginActivity.newInstance(mContext, false);
            }
        });
        dialog.show();
    }
}
