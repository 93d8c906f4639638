/*
 * Shows a 220dp-wide menu popup near the top right of the window, with three rows that each close
 * it on tap; only the scanner row reports out, through ScannerListner. The single instance keeps
 * the application context and the current PopupWindow, so showPopup works as a toggle, and setNull
 * lets the next getInstance build a fresh instance.
 */
package com.fenronia.csjt.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.SizeUtil;

public class AddContactPopUp implements View.OnClickListener {
    private static AddContactPopUp addContactPopUp;
    private Context context;
    public PopupWindow pw;
    private ScannerListner scannerListner;

    private AddContactPopUp(Context context) {
        this.context = context;
    }

    /**
     * Stores only the application context, so the instance does not hold on to whichever activity
     * first asked for it.
     */
    public static AddContactPopUp getInstance(Context mContext) {
        if (null == addContactPopUp) {
            addContactPopUp = new AddContactPopUp(mContext.getApplicationContext());
        }
        return addContactPopUp;
    }

    /**
     * Toggles: a call while the popup is showing closes it and clears pw, otherwise a new window
     * is built each time.
     */
    public void showPopup(View v) {
        // 判断弹窗存在和显示状态进行相应处理
        if (pw != null && pw.isShowing()) {
            // 记得关闭销毁
            pw.dismiss();
            pw = null;
        } else {
            // 自定义布局
            View pw_message_view = View.inflate(context, R.layout.pw_messge_view, null);
            RelativeLayout rl_addcontact = pw_message_view.findViewById(R.id.rl_addcontact);
            rl_addcontact.setOnClickListener(this);
            RelativeLayout rl_publishPriject = pw_message_view.findViewById(R.id.rl_publishPriject);
            rl_publishPriject.setOnClickListener(this);
            RelativeLayout rl_scanner= pw_message_view.findViewById(R.id.rl_scanner);
            rl_scanner.setOnClickListener(this);
            // 指定宽高
            int[] location = new int[2];
            int dp = 220;
            int w = SizeUtil.dip2px(context, dp);
            pw = new PopupWindow(pw_message_view, w, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 需要设置背景才能处理back事件
            pw.setBackgroundDrawable(new ColorDrawable(0x00000000));
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            // 设置位置
            v.getLocationInWindow(location);
            // 设置动画
            pw.setAnimationStyle(R.style.pop_top_right_out);
            // Offsets of -10dp on x and 73dp on y are measured from the window's top-right corner;
            // v supplies the window to attach to, not the position.
            pw.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, SizeUtil.dip2px(context, -10), SizeUtil.dip2px(context, 73));
        }
    }


    public void hidePopoup() {
        // 关闭销毁弹窗
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        }
    }

    public boolean isShowing() {
        if (pw != null && pw.isShowing()) {
            return true;
        }
        return false;
    }

    public void setNull() {
        addContactPopUp = null;
    }

    @Override
    public void onClick(View v) {
        // Every row dismisses first, so the popup closes even for a row with no action.
        hidePopoup();
        switch (v.getId()) {
            case R.id.rl_addcontact:

                break;
            case R.id.rl_publishPriject:

                break;
            case R.id.rl_scanner:
                if (scannerListner!=null){
                    scannerListner.scanner();
                }
                break;
        }
    }
    public void setScannerListner(ScannerListner listner) {
        this.scannerListner = listner;
    }

    public interface ScannerListner {
        void scanner();
    }
}
