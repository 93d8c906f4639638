package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.CustomDialog2;

/**
 * 说明：自定义dialog
 */
public class BaseDialog {
    /**
     * Confirm dialog with custom button texts; cancel only closes it, confirm closes it and then
     * calls l if not null.
     */
    public static void showDialg(final Context context , String contentLeft, String enterString, String cancleString, final SubmitClickListner l){
        final CustomDialog2 customDialog2 = new CustomDialog2(context, contentLeft);
        customDialog2.btn_custom_dialog_cancel.setText(cancleString);
        customDialog2.btn_custom_dialog_sure.setText(enterString);
        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
            }
        });
        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so a callback that opens another
                // dialog is not covered by this one.
                customDialog2.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        customDialog2.show();

    }
    /**
     * Same as above, but the cancel button also calls cancelListener after closing, if not null.
     */
    public static void showDialg(final Context context , String contentLeft, String enterString, String cancleString, final SubmitClickListner l, final CancelClickListener cancelListener){
        final CustomDialog2 customDialog2 = new CustomDialog2(context, contentLeft);
        customDialog2.btn_custom_dialog_cancel.setText(cancleString);
        customDialog2.btn_custom_dialog_sure.setText(enterString);
        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
                if (cancelListener != null){
                    cancelListener.cancelClick();
                }
            }
        });
        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        customDialog2.show();

    }

    /**
     * Variant with a top content line above the main text; cancel only closes the dialog.
     */
    public static void showDialg(final Context context , String contentTop,String contentLeft, String enterString, String cancleString, final SubmitClickListner l){
        final CustomDialog2 customDialog2 = new CustomDialog2(context, contentTop,contentLeft);
        customDialog2.btn_custom_dialog_cancel.setText(cancleString);
        customDialog2.btn_custom_dialog_sure.setText(enterString);
        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
            }
        });
        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        customDialog2.show();
    }

    /**
     * 使用默认按钮文字
     */
    public static void showDialg(final Context context , String contentLeft,final SubmitClickListner l){
        // Keeps the button texts CustomDialog2 sets by default.
        final CustomDialog2 customDialog2 = new CustomDialog2(context, contentLeft);
        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
            }
        });
        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog2.dismiss();
                if (l != null){
                    l.click();
                }
            }
        });
        customDialog2.show();
    }

    /**
     * 确定按钮点击回调
     */
    public interface SubmitClickListner {
        void click();
    }
    /**
     * 取消按钮点击回调
     */
    public interface CancelClickListener {
        void cancelClick();
    }
}
