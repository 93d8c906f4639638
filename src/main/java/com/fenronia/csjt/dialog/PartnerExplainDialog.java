/*
 * Centered explanation popup at 85% of the screen width that bounces in from the top. It closes
 * from its close icon, the back key or a touch outside it.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class PartnerExplainDialog extends BaseDialog<PartnerExplainDialog> implements View.OnClickListener {

    public PartnerExplainDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View view = View.inflate(mContext, R.layout.dialog_partner_explain, null);
        view.findViewById(R.id.imv_close).setOnClickListener(this);
        return view;
    }

    /**
     * Unlike the wx service prompt, this dialog lets the back key and outside touches close it.
     */
    @Override
    public void setUiBeforShow() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close: {
                dismiss();
                break;
            }
        }
    }


}
