/*
 * Two-button dialog built on BaseDialog that reports the user's choice to a listener supplied by
 * the caller. onCreateView inflates R.layout.dialog_custom_base and keeps the cancel and confirm
 * views in fields. setUiBeforShow then wires their clicks, so it needs onCreateView to have run
 * first. Either click dismisses the dialog before calling the matching listener method.
 */
package com.fenronia.csjt.iosdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.iosdialog.dialog.widget.base.BaseDialog;
import com.fenronia.csjt.iosdialog.dialog.widget.base.ViewFindUtils;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {
    private TextView tv_cancel;
    private TextView tv_submit;
    SubmitClickListner submitClickListner;

    /**
     * The listener is stored as given and is only dereferenced on a click, so a null listener
     * fails at that point rather than here.
     */
    public CustomBaseDialog(Context context, SubmitClickListner submitClickListner) {
        super(context);
        this.submitClickListner = submitClickListner;
    }

    @Override
    public View onCreateView() {

        View inflate = View.inflate(context, R.layout.dialog_custom_base, null);
        tv_cancel = ViewFindUtils.find(inflate, R.id.btn_custom_dialog_cancel);
        tv_submit = ViewFindUtils.find(inflate, R.id.btn_custom_dialog_sure);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomBaseDialog.this.dismiss();
                submitClickListner.cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomBaseDialog.this.dismiss();
                submitClickListner.submit();
            }
        });
    }

    public interface SubmitClickListner {
        public void cancel();

        public void submit();
    }
}
