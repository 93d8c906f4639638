/*
 * Builds the state list in code instead of the layout: each entry from CommonUtil.getQz() becomes
 * a centred text row in ll_job_state, with a thin divider between rows. The row whose id equals
 * the id given at construction is drawn green with a check mark. Tapping any row closes the
 * dialog, then passes that row's id to the listener. Cancel and a touch outside only close it,
 * with no callback.
 */
package com.fenronia.csjt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.utils.CommonUtil;

import java.util.List;

/**
 * Lets the user pick a job-seeking state from CommonUtil.getQz(). The state with the given id is
 * marked as the current one; tapping a state closes the dialog and reports its id.
 */
public class JobStateChoiseDialog extends Dialog {

    private static final int SELECTED_COLOR = Color.parseColor("#00B062");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * Compared with each state's id; when no state matches, no row is marked.
     */
    private final int mSelectedId;
    private final OnDialogClick mOnDialogClick;

    public JobStateChoiseDialog(Context context, int selectedId, OnDialogClick onDialogClick) {
        super(context, R.style.MyDialog);
        this.mSelectedId = selectedId;
        this.mOnDialogClick = onDialogClick;
        // Inflated with no parent, so the layout's root size is set by the window width applied
        // below.
        View view = View.inflate(context, R.layout.dialog_job_state_choise, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        LinearLayout llStates = view.findViewById(R.id.ll_job_state);
        List<BottomItemBean> states = CommonUtil.getQz();
        // The divider comes before every row but the first, so n states give n rows and n-1
        // dividers; with 3 states the children are row, divider, row, divider, row.
        for (int i = 0; i < states.size(); i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
                // One pixel high whatever the screen density.
                llStates.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Row height of 48dp in pixels; at density 2.0 that is 96.
            llStates.addView(createRow(context, states.get(i)), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // getWindow can return null, so the size is set only when a window exists.
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // 85% of the screen width, truncated; a 1080-pixel-wide screen gives 918.
            window.setLayout((int) (dm.widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View createRow(Context context, final BottomItemBean state) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Sets both the check mark and the colour, so a selected row always shows the two
        // together.
        boolean selected = state.getId() == mSelectedId;
        row.setText(selected ? state.getKey() + "  ✓" : state.getKey());
        row.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so it closes even when no listener was given.
                dismiss();
                if (mOnDialogClick != null) {
                    mOnDialogClick.dialogClick(state.getId());
                }
            }
        });
        return row;
    }

    /**
     * Converts dp to pixels for this screen, dropping the fraction: 48dp at density 2.625 is
     * 126.0, giving 126.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** Told the id of the state the user tapped. */
    public interface OnDialogClick {
        void dialogClick(int id);
    }
}
