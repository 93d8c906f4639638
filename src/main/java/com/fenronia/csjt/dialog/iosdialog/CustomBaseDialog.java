/*
 * A modal dialog with cancel and confirm buttons. The dialog closes before either button reports
 * to the SubmitClickListner given to the constructor. onCreateView inflates the layout and finds
 * the two buttons, and setUiBeforShow then attaches their click handlers.
 */
package com.fenronia.csjt.dialog.iosdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.dialog.iosdialog.dialog.widget.base.BaseDialog;
import com.fenronia.csjt.dialog.iosdialog.dialog.widget.base.ViewFindUtils;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    private TextView tv_cancel;
    private TextView tv_submit;
    /**
     * Called with no null check on every button click, so the constructor must receive a non-null
     * listener.
     */
    SubmitClickListner submitClickListner;
    public CustomBaseDialog(Context context,SubmitClickListner submitListner) {
        super(context);
        this.submitClickListner=submitListner;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_custom_base, null);
        tv_cancel=ViewFindUtils.find(inflate,R.id.btn_custom_dialog_cancel);
        tv_submit=ViewFindUtils.find(inflate,R.id.btn_custom_dialog_sure);

        return inflate;
    }

    /**
     * Relies on onCreateView having already set tv_cancel and tv_submit; if either were still
     * null, attaching a listener would throw.
     */
    @Override
    public void setUiBeforShow() {
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the listener runs with the dialog already closed and can
                // open another dialog without stacking.
                dismiss();
                submitClickListner.cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                submitClickListner.submit();
            }
        });
    }
    /**
     * Receives exactly one callback per button press: submit for the confirm button, cancel for
     * the cancel button.
     */
    public interface  SubmitClickListner{
        void submit();
        void cancel();
    }
}
