/*
 * Popup showing the pavilion application conditions at 85% of the screen width with a bounce-in
 * from the top. Its close icon dismisses it.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * 合作馆申请条件弹出框
 */

public class PavilionApplyConditionDialog extends BaseDialog<PavilionApplyConditionDialog> {


    public PavilionApplyConditionDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View view = View.inflate(mContext, R.layout.dialog_pavilion_apply_condition, null);
        view.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Nothing is set here, so cancelling by the back key or an outside touch follows the base
     * dialog's defaults.
     */
    @Override
    public void setUiBeforShow() {

    }
}
