package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.CustomDialog2;

public class RemoteLoginDialog {
    /**
     * Two-button dialog: cancel is labelled to exit the app and sure to log in again; listner may
     * be null, and the dialog is then only dismissed.
     */
    public static void showDialg(final Context context, String content,final ClickListner listner) {
        final CustomDialog2 localDialog3 = new CustomDialog2(context, content);
        localDialog3.btn_custom_dialog_cancel.setText("退出App");
        localDialog3.btn_custom_dialog_sure.setText("重新登录");
        localDialog3.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDialog3.dismiss();
                // setNull is called after dismiss on both buttons, so the dialog instance is not
                // reused after either choice.
                localDialog3.setNull();
                if(listner != null){
                    listner.cancel();
                }
            }
        });
        localDialog3.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDialog3.dismiss();
                localDialog3.setNull();
                if(listner != null){
                    listner.confirm();
                }
            }
        });
        localDialog3.show();
    }

    public interface ClickListner{
       void confirm();
       void cancel();
    }
}
