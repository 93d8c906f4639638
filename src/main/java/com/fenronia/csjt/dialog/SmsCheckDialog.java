/*
 * Briefly shows a phone number in a pop-up that closes itself two seconds after setUiBeforShow
 * runs.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class SmsCheckDialog extends com.flyco.dialog.widget.base.BaseDialog<SmsCheckDialog> {
    TextView mTvMobile;

    public SmsCheckDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_sms_login, null);
        mTvMobile = inflate.findViewById(R.id.tv_mobile);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Posted on the text view so the dismiss runs on the UI thread; no back or outside-touch
        // lock is set here.
        mTvMobile.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    /**
     * 展示免密登录验证码弹窗
     *
     * @param mobile 手机号码
     */
    public void showDialog(String mobile) {
        // show() comes first because mTvMobile is only assigned in onCreateView.
        show();
        // A null or empty number is shown as an empty string.
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        mTvMobile.setText(mobile);
    }
}
