package com.fenronia.csjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenronia.csjt.R;

/**
 * Two-button version of OneButtonDialog: a message (optionally with a title line above it) and a
 * cancel and a sure button, built from dialog_custom2. Neither the back key nor a touch outside
 * closes it; the callers' button listeners do.
 */
public class TwoButtonDialog {

	private Dialog mDialog;
	public TextView tv_dialog_custom_title;
	public TextView dialog_message;
	public Button btn_custom_dialog_cancel;
	public Button btn_custom_dialog_sure;

	/** 带提示内容 */
	public TwoButtonDialog(Context context, String message) {
		// A null title hides the title line.
		this(context, null, message);
	}

	/** 带标题和提示内容; a null or empty title leaves the title line hidden. */
	public TwoButtonDialog(Context context, String title, String message) {
		super();
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom2, null);
		mDialog = new Dialog(context, R.style.MyDialog);
		mDialog.setContentView(view);
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		tv_dialog_custom_title = view.findViewById(R.id.tv_dialog_custom_title);
		dialog_message = view.findViewById(R.id.tv_dialog_custom_message);
		// Neither button gets a listener here. The callers' listeners are the only way to close
		// the dialog.
		btn_custom_dialog_cancel = view.findViewById(R.id.btn_custom_dialog_cancel);
		btn_custom_dialog_sure = view.findViewById(R.id.btn_custom_dialog_sure);
		if (title != null && title.length() > 0) {
			tv_dialog_custom_title.setText(title);
			tv_dialog_custom_title.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so a missing title takes no space above the message.
			tv_dialog_custom_title.setVisibility(View.GONE);
		}
		dialog_message.setText(message);
		dialog_message.setTextColor(Color.parseColor("#333333"));
		// Default texts; callers may replace them.
		btn_custom_dialog_cancel.setText("取消");
		btn_custom_dialog_sure.setText("确定");
	}

	/**
	 * After this call, isShowing, show and dismiss throw NullPointerException because they use
	 * mDialog without a check.
	 */
	public void setNull() {
		mDialog = null;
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
