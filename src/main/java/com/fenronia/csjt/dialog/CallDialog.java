package com.fenronia.csjt.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fenronia.csjt.widget.TwoButtonDialog;

/**
 * Asks before calling a phone number: shows the number (with an optional note above it) and opens
 * the dialer with it when the user taps call. The dialer lets the user confirm the call, so no
 * call permission is needed.
 */
public class CallDialog {

    /** title may be empty; the number is shown as the message. */
    public static void showDialg(Context context, String title, String phone) {
        // An empty label shows the number alone.
        showDialg(context, title, "", phone);
    }

    /** label is put in front of the number, for example "客服电话". */
    public static void showDialg(final Context context, String title, String label, final String phone) {
        // For example, label "客服电话" and phone "12345" show as "客服电话 12345".
        String message = TextUtils.isEmpty(label) ? phone : label + " " + phone;
        final TwoButtonDialog dialog = new TwoButtonDialog(context, title, message);
        dialog.btn_custom_dialog_cancel.setText("取消");
        dialog.btn_custom_dialog_sure.setText("呼叫");
        dialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the dialog is already gone when the dialer opens.
                dialog.dismiss();
                dial(context, phone);
            }
        });
        dialog.show();
    }

    private static void dial(Context context, String phone) {
        // trim keeps surrounding spaces out of the tel: URI. phone must not be null here.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        // NEW_TASK lets the start work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device without a dialer has nothing to open.
        }
    }
}
