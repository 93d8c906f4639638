/*
 * Shows a chat warning in one of two modes. In countdown mode the dialog cannot be dismissed until
 * a five-second countdown ends, and a checkbox offers to stop the warning. In the other mode the
 * close button shows at once. The button saves SHOW_CHAT_WARN as false through SpUtil only when
 * the checkbox row is visible and checked, then dismisses.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.BounceTopRightOut;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.magic.cube.utils.SpUtil;

public class ChatWarnDialog extends com.flyco.dialog.widget.base.BaseDialog<ChatWarnDialog> {
    FrameLayout mLayoutCountDown, flNextNoWarning;
    CountdownView mCountDownView;
    TextView mBtnState;
    CheckBox mCheckBox;
    /**
     * Set by the constructor; true selects the locked countdown mode.
     */
    private boolean showCount = true;

    public ChatWarnDialog(Context context, boolean show) {
        super(context);
        showCount = show;
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());

        View inflate = View.inflate(mContext, R.layout.dialog_chat_warn, null);
        mLayoutCountDown = inflate.findViewById(R.id.layout_countdown);
        mCountDownView = inflate.findViewById(R.id.countdownView);
        mBtnState = inflate.findViewById(R.id.tv_btn);
        flNextNoWarning = inflate.findViewById(R.id.fl_next_no_warning);
        mCheckBox = inflate.findViewById(R.id.checkbox);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        if (showCount) {
            // Back press and outside taps stay blocked until onEnd below turns them back on.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            flNextNoWarning.setVisibility(View.VISIBLE);

            // 5000L is in milliseconds, a five-second countdown.
            mCountDownView.start(5000L);
            mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    mLayoutCountDown.setVisibility(View.GONE);
                    mBtnState.setVisibility(View.VISIBLE);
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                }
            });
        } else {
            mLayoutCountDown.setVisibility(View.GONE);
            mBtnState.setVisibility(View.VISIBLE);
            // With the checkbox row hidden, the button's check never saves the preference in this
            // mode.
            flNextNoWarning.setVisibility(View.GONE);
        }

        mBtnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flNextNoWarning.getVisibility() == View.VISIBLE
                        && mCheckBox.isChecked()) {
                    SpUtil.setBoolean(mContext, "SHOW_CHAT_WARN", false);
                }
                dismiss();
            }
        });


    }

    /**
     * Only calls show(); the mode was fixed by the constructor.
     */
    public void onShowDialog() {
        show();
    }
}
