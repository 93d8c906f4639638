/*
 * Wraps a Dialog built from the dialog_custom3 layout. It shows a message in dark grey and, in the
 * three-argument form, a visible description line. The dialog starts non-cancelable by back press
 * or outside touch, and this class sets no click handler on the public button, so callers attach
 * one and close the dialog through dismiss. show, dismiss, isShowing and setCanccelable all act on
 * mDialog, so none of them may run after setNull.
 */
package com.fenronia.csjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class OneButtonDialog {

	private Dialog mDialog;
	public TextView dialog_message;
	public TextView tv_dialog_custom_desc;
	public Button btn_custom_dialog_cancel;
	public EditText et_message;

	/** 带提示内容 */
	public OneButtonDialog(Context context, String message) {
		super();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_custom3, null);
		mDialog = new Dialog(context, R.style.MyDialog);
		mDialog.setContentView(view);
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		dialog_message = view
				.findViewById(R.id.tv_dialog_custom_message);
		tv_dialog_custom_desc = view
				.findViewById(R.id.tv_dialog_custom_desc);
		dialog_message.setText(message);
		dialog_message.setTextColor(Color.parseColor("#333333"));
		btn_custom_dialog_cancel = view
				.findViewById(R.id.btn_custom_dialog_cancel);
	}

	/** 带提示内容 */
	public OneButtonDialog(Context context, String message, String desc) {
		super();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_custom3, null);
		mDialog = new Dialog(context, R.style.MyDialog);
		mDialog.setContentView(view);
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		dialog_message = view
				.findViewById(R.id.tv_dialog_custom_message);
		tv_dialog_custom_desc = view
				.findViewById(R.id.tv_dialog_custom_desc);
		dialog_message.setText(message);
		// The description view is made visible only here; the two-argument constructor leaves it
		// as the layout defines it.
		tv_dialog_custom_desc.setText(desc);
		tv_dialog_custom_desc.setVisibility(View.VISIBLE);
		dialog_message.setTextColor(Color.parseColor("#333333"));
		btn_custom_dialog_cancel = view
				.findViewById(R.id.btn_custom_dialog_cancel);
	}

	public void setNull() {
		mDialog = null;
	}

	public void setCanccelable(boolean flag) {
		mDialog.setCancelable(flag);
	}

	public boolean isShowing() {
		return mDialog.isShowing();
	}

	public void show() {
		mDialog.show();
	}

	public void dismiss() {
		mDialog.dismiss();
	}

}
