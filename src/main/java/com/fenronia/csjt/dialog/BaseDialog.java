/*
 * Static helpers that build a TwoButtonDialog, label its buttons, wire them and show it at once.
 * In every overload, each button dismisses the dialog first, and the confirm button then calls its
 * SubmitClickListner if one was given. The overloads differ only in a cancel callback, a second
 * text passed to the two-text constructor, or keeping the default button texts.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.TwoButtonDialog;

/**
 * 说明：自定义dialog
 */
public class BaseDialog {
    /**
     * The cancel button here only dismisses; no cancel callback is taken.
     */
    public static void showDialg(final Context context , String contentLeft, String enterString, String cancleString, final SubmitClickListner l){
        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context, contentLeft);
        twoButtonDialog.btn_custom_dialog_cancel.setText(cancleString);
        twoButtonDialog.btn_custom_dialog_sure.setText(enterString);
        twoButtonDialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonDialog.dismiss();
            }
        });
        twoButtonDialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback means the dialog is already closed when click()
                // runs, even if click() throws.
                twoButtonDialog.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        twoButtonDialog.show();

    }
    /**
     * Same as the first overload, but the cancel button also calls cancelListener after
     * dismissing, when it is non-null.
     */
    public static void showDialg(final Context context , String contentLeft, String enterString, String cancleString, final SubmitClickListner l, final CancelClickListener cancelListener){
        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context, contentLeft);
        twoButtonDialog.btn_custom_dialog_cancel.setText(cancleString);
        twoButtonDialog.btn_custom_dialog_sure.setText(enterString);
        twoButtonDialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonDialog.dismiss();
                if (cancelListener != null){
                    cancelListener.cancelClick();
                }
            }
        });
        twoButtonDialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonDialog.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        twoButtonDialog.show();

    }

    public static void showDialg(final Context context , String contentTop,String contentLeft, String enterString, String cancleString, final SubmitClickListner l){
        // This constructor takes contentTop as well as contentLeft.
        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context, contentTop,contentLeft);
        twoButtonDialog.btn_custom_dialog_cancel.setText(cancleString);
        twoButtonDialog.btn_custom_dialog_sure.setText(enterString);
        twoButtonDialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonDialog.dismiss();
            }
        });
        twoButtonDialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonDialog.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        twoButtonDialog.show();
    }

    /**
     * 使用默认按钮文字
     */
    public static void showDialg(final Context context , String contentLeft,final SubmitClickListner l){
        // Keeps the button texts TwoButtonDialog sets by default.
        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context, contentLeft);
        twoButtonDialog.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonDialog.dismiss();
            }
        });
        twoButtonDialog.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButtonDialog.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        twoButtonDialog.show();
    }

    /**
     * 确定按钮点击回调
     */
    public interface SubmitClickListner {
        /**
         * Called only from the confirm button, after the dialog has been dismissed.
         */
        void click();
    }
    /**
     * 取消按钮点击回调
     */
    public interface CancelClickListener {
        /**
         * Called only from the cancel button of the overload that accepts it, after dismissal.
         */
        void cancelClick();
    }
}
