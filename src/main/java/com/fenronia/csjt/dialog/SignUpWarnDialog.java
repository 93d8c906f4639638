/*
 * Shows a sign-up warning in one of two modes chosen by isManualClick. Manual mode can be closed
 * at once and hides the countdown and the row for not warning again. Otherwise the dialog is
 * locked for a five-second countdown, and its onEnd listener then unlocks it the same way.
 * Pressing the rl_i_know area may store the "signUpNoWarning" preference before dismissing.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.magic.cube.utils.SpUtil;

public class SignUpWarnDialog extends com.flyco.dialog.widget.base.BaseDialog<SignUpWarnDialog> {

    /**
     * Selects the mode in setUiBeforShow: true gives the form that closes at once, false gives the
     * counted form.
     */
    private boolean isManualClick;
    private TextView tvContent;
    private TextView tvIKnow;
    private RelativeLayout rlIKnow;
    private FrameLayout flCountDown;
    private CountdownView countdownTimer;
    private LinearLayout llNextNoWarn;
    private CheckBox checkbox;

    public SignUpWarnDialog(Context context, boolean isManualClick) {
        super(context);
        this.isManualClick = isManualClick;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_sign_up_warn, null);
        tvContent = inflate.findViewById(R.id.tv_content);
        rlIKnow = inflate.findViewById(R.id.rl_i_know);
        tvIKnow = inflate.findViewById(R.id.tv_i_know);
        flCountDown = inflate.findViewById(R.id.fl_countdown);
        countdownTimer = inflate.findViewById(R.id.countdown_timer);
        llNextNoWarn = inflate.findViewById(R.id.ll_next_no_warn);
        checkbox = inflate.findViewById(R.id.checkbox);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        tvContent.setText(R.string.dialog_sign_up_warn_content);
        if (isManualClick) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            rlIKnow.setEnabled(true);
            tvIKnow.setVisibility(View.VISIBLE);
            flCountDown.setVisibility(View.GONE);
            rlIKnow.setBackgroundResource(R.drawable.shape_corners_green1);
            llNextNoWarn.setVisibility(View.GONE);
        } else {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // Disabled until the countdown ends, so the press handler below can't fire before
            // then.
            rlIKnow.setEnabled(false);
            tvIKnow.setVisibility(View.GONE);
            flCountDown.setVisibility(View.VISIBLE);
            rlIKnow.setBackgroundResource(R.drawable.shape_corners_green3);
            llNextNoWarn.setVisibility(View.VISIBLE);
            // A 5000 ms countdown; the end listener attached just after start is what re-enables
            // closing.
            countdownTimer.start(5000);
            countdownTimer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    tvIKnow.setVisibility(View.VISIBLE);
                    flCountDown.setVisibility(View.GONE);
                    rlIKnow.setBackgroundResource(R.drawable.shape_corners_green1);
                    rlIKnow.setEnabled(true);
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                }
            });
        }
        // Set in both modes; in the counted mode the view stays disabled until onEnd enables it.
        rlIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is visible only in the counted mode, so the checkbox is read only there.
                if (llNextNoWarn.getVisibility() == View.VISIBLE) {
                    if (checkbox.isChecked()) {
                        // Only ever writes true; an unchecked box leaves any stored value
                        // untouched.
                        SpUtil.setBoolean(mContext, "signUpNoWarning", true);
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Plain wrapper around show().
     */
    public void onShowDialog() {
        show();
    }
}
