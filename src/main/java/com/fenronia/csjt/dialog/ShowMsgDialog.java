/*
 * Two static helpers that show a OneButtonDialog: one with content only and one that adds a title.
 * In both, the single button gets the caller's label and just dismisses the dialog.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.OneButtonDialog;

public class ShowMsgDialog {
    /**
     * No callback is offered, so callers aren't told when the button is pressed.
     */
    public static void showDialg(final Context context, String content, String textBtn) {
        final OneButtonDialog dialog = new OneButtonDialog(context, content);
        dialog.btn_custom_dialog_cancel.setText(textBtn);
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same as the two-text form, with the title passed to the three-argument constructor.
     */
    public static void showDialg(final Context context, String title, String content, String textBtn) {
        final OneButtonDialog dialog = new OneButtonDialog(context, title, content);
        dialog.btn_custom_dialog_cancel.setText(textBtn);
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
