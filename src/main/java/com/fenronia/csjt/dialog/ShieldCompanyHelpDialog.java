/*
 * Shows a fixed help layout at width scale 0.85 with a bounce entrance from the top. Back and
 * outside touches are disabled, so in this class the only way out is the tv_i_know view, which
 * dismisses it.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;

//屏蔽商家时的帮助说明
public class ShieldCompanyHelpDialog extends com.flyco.dialog.widget.base.BaseDialog<ShieldCompanyHelpDialog> implements View.OnClickListener {

    public ShieldCompanyHelpDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_shield_company_help, null);
        // This class is the listener, and onClick reacts only to this view's id.
        inflate.findViewById(R.id.tv_i_know).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_i_know:
                dismiss();
                break;
            default:
                break;
        }
    }
}
