package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.CustomDialog3;

/**
 * One-button message dialogs whose single button only dismisses them.
 */
public class ShowMsgDialog {
    public static void showDialg(final Context context, String content, String textBtn) {
        final CustomDialog3 localDialog3 = new CustomDialog3(context, content);
        localDialog3.btn_custom_dialog_cancel.setText(textBtn);
        localDialog3.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDialog3.dismiss();
            }
        });
        localDialog3.show();
    }

    /**
     * Same as the two-argument form but with a title shown above the content.
     */
    public static void showDialg(final Context context, String title, String content, String textBtn) {
        final CustomDialog3 localDialog3 = new CustomDialog3(context, title, content);
        localDialog3.btn_custom_dialog_cancel.setText(textBtn);
        localDialog3.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDialog3.dismiss();
            }
        });
        localDialog3.show();
    }
}
