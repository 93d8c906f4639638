/*
 * Shows a two-button prompt; cancel only closes it, and the confirm button closes it and then
 * hands the context to CommonUtil.showInstalledAppDetails to open the app's settings page.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.widget.TwoButtonDialog;

/**
 * Asks the user to turn on the app's notifications and opens the app's settings page when they
 * agree.
 */
public class OpenNotifySetDialog {

    private final Context mContext;

    public OpenNotifySetDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new dialog on each call, so calling it twice stacks two dialogs.
     */
    public void show() {
        final TwoButtonDialog dialog = new TwoButtonDialog(mContext, "开启通知",
                "开启通知后，报名、录用和消息提醒会第一时间送达");
        dialog.btn_custom_dialog_cancel.setText("暂不开启");
        dialog.btn_custom_dialog_sure.setText("去开启");
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt closes before the settings page opens, so it is gone when the user
                // comes back.
                dialog.dismiss();
                CommonUtil.showInstalledAppDetails(mContext);
            }
        });
        dialog.show();
    }
}
