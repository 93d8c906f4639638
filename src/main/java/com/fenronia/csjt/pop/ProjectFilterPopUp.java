/*
 * Shows one shared popup menu of six project states and reports the tapped state back to a
 * listener supplied by the caller. getInstance lazily creates a single instance bound to the
 * application context. showPopup works as a toggle: a call while the window is showing dismisses
 * it, and otherwise it inflates the layout, wires the six rows to onClick and shows a new window.
 * onClick maps the tapped row to a state index from 0 to 5 plus its label, calls the listener,
 * then hides the window. setNull drops the shared instance so that the next getInstance builds a
 * new one.
 */
package com.fenronia.csjt.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.SizeUtil;

public class ProjectFilterPopUp implements View.OnClickListener {

    /**
     * Shared instance returned by getInstance; only setNull clears it.
     */
    static ProjectFilterPopUp projectFilterPopUp;
    Context context;
    public PopupWindow pw;
    StateSelectListner stateSelectListner;

    RelativeLayout rl_state0;
    RelativeLayout rl_state1;
    RelativeLayout rl_state2;
    RelativeLayout rl_state3;
    RelativeLayout rl_state4;
    RelativeLayout rl_state5;


    /**
     * Only the first call creates the object. Later calls ignore their context argument and return
     * the existing instance, which holds the application context rather than the caller's.
     */
    public static ProjectFilterPopUp getInstance(Context context) {
        if(projectFilterPopUp==null){
            projectFilterPopUp = new ProjectFilterPopUp(context.getApplicationContext());
            return projectFilterPopUp;
        }else {
            return projectFilterPopUp;
        }
    }

    private ProjectFilterPopUp(Context context) {
        this.context = context;
    }


    /**
     * The listener is stored before the toggle check, so even a call that only dismisses the
     * window replaces the listener that later clicks will use.
     */
    public void showPopup(View attachView,StateSelectListner stateSelectListner) {
        this.stateSelectListner =stateSelectListner;
        View layout;
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        } else {
            // Each show inflates a fresh layout, so the row fields are looked up and wired again
            // every time.
            layout = View.inflate(context, R.layout.pw_project_view, null);
            rl_state0 = layout.findViewById(R.id.rl_state0);
            rl_state0.setOnClickListener(this);
            rl_state1 = layout.findViewById(R.id.rl_state1);
            rl_state1.setOnClickListener(this);
            rl_state2 = layout.findViewById(R.id.rl_state2);
            rl_state2.setOnClickListener(this);
            rl_state3 = layout.findViewById(R.id.rl_state3);
            rl_state3.setOnClickListener(this);
            rl_state4 = layout.findViewById(R.id.rl_state4);
            rl_state4.setOnClickListener(this);
            rl_state5 = layout.findViewById(R.id.rl_state5);
            rl_state5.setOnClickListener(this);


            int[] intPos = new int[2];
            int w = SizeUtil.dip2px(context,180);
            // Width is fixed at 180 dp converted to pixels; height follows the content.
            pw = new PopupWindow(layout, w, LayoutParams.WRAP_CONTENT);
            // A transparent non-null background together with outside-touchable and focusable lets
            // taps outside the window dismiss it.
            pw.setBackgroundDrawable(new ColorDrawable(0));
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            attachView.getLocationInWindow(intPos);
            pw.setAnimationStyle(R.style.state_anim);
            // Placed from the top centre of the window, offset 10 dp right and 73 dp down, so the
            // position does not depend on where attachView sits.
            pw.showAtLocation(attachView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, SizeUtil.dip2px(context,10), SizeUtil.dip2px(context,73));
        }

    }


    /**
     * Clearing pw after dismissing makes the next showPopup build a new window instead of treating
     * the call as a close.
     */
    public void hidePopoup() {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        }
    }

    public boolean isShowing() {
        if(pw!=null&&pw.isShowing()){
            return true;
        }else {
            return false;
        }
    }


    public void setNull() {
        projectFilterPopUp=null;
    }

    /**
     * With no listener the click is ignored and the window stays open. Otherwise the row's index
     * and label go to the listener, and the window closes afterwards; for example, tapping
     * rl_state3 sends 3 with its label.
     */
    @Override
    public void onClick(View v) {
        if(stateSelectListner==null)
            return;
        switch (v.getId()) {
            case R.id.rl_state0:
                stateSelectListner.onStateItemClick(0,"全部");
                break;
            case R.id.rl_state1:
                stateSelectListner.onStateItemClick(1,"待支付");
                break;
            case R.id.rl_state2:
                stateSelectListner.onStateItemClick(2,"待确认");
                break;
            case R.id.rl_state3:
                stateSelectListner.onStateItemClick(3,"进行中");
                break;
            case R.id.rl_state4:
                stateSelectListner.onStateItemClick(4,"待评价");
                break;
            case R.id.rl_state5:
                stateSelectListner.onStateItemClick(5,"已完成");
                break;
        }
        hidePopoup();
    }

    /**
     * Receives the chosen state index, from 0 to 5, and the label shown for it.
     */
    public interface StateSelectListner{
        void onStateItemClick(int state,String stateName);
    }


}
