/*
 * Shows a TwoButtonDialog with the given text, labelling the cancel button to exit the app and the
 * confirm button to log in again. Each button dismisses the dialog, calls setNull on it, and then
 * reports to the optional listener.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.TwoButtonDialog;

public class RemoteLoginDialog {
    public static void showDialg(final Context context, String content,final ClickListner listner) {
        final TwoButtonDialog dialog = new TwoButtonDialog(context, content);
        dialog.btn_custom_dialog_cancel.setText("退出App");
        dialog.btn_custom_dialog_sure.setText("重新登录");
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.setNull();
                // The listener may be null; the dialog still closes, just with no callback.
                if(listner != null){
                    listner.cancel();
                }
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.setNull();
                if(listner != null){
                    listner.confirm();
                }
            }
        });
        dialog.show();
    }

    public interface ClickListner{
       void confirm();
       void cancel();
    }
}
