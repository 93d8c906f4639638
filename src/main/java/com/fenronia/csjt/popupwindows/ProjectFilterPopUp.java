/*
 * Lazily created singleton that shows a status filter menu of six rows and reports the chosen
 * status to a caller-supplied StateSelectListner. Each showPopup call replaces the listener and
 * toggles the window. A row tap sends that row's status code, 0 to 5, together with its label,
 * then closes the window. The first Context given is kept until setNull() clears the static
 * instance, so a new context only takes effect after that reset.
 */
package com.fenronia.csjt.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenronia.csjt.R;
import com.magic.cube.utils.SizeUtil;

public class ProjectFilterPopUp implements View.OnClickListener {
    public PopupWindow pw;
    RelativeLayout rl_state0,rl_state1,rl_state2,rl_state3,rl_state4,rl_state5;
    Context context;
    static ProjectFilterPopUp projectFilterPopUp;

    private ProjectFilterPopUp(Context context) {
        this.context=context;
    }

    /**
     * Later calls ignore their context argument and return the existing instance until setNull()
     * is called.
     */
    public static ProjectFilterPopUp getInstance(Context context){
        if(projectFilterPopUp==null){
            projectFilterPopUp=new ProjectFilterPopUp(context);
            return projectFilterPopUp;
        }else {
            return projectFilterPopUp;
        }
    }
    StateSelectListner stateSelectListner;
    /**
     * The listener is stored before the toggle check, so even a call that only closes an open
     * window replaces the listener used by later taps.
     */
    public void showPopup(View rootView,final StateSelectListner stateSelectListner){
        this.stateSelectListner=stateSelectListner;
        // When the window is already showing, this call closes it and shows nothing; otherwise a
        // fresh view and PopupWindow are built.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw=null;
        } else { // 显示窗口
            View view = View.inflate(context, R.layout.pw_project_view, null); // 加载视图

            rl_state0 = view.findViewById(R.id.rl_state0);
            rl_state0.setOnClickListener(this); // ! 设置点击事件

            rl_state1 = view.findViewById(R.id.rl_state1);
            rl_state1.setOnClickListener(this); // ! 设置点击事件

            rl_state2 = view.findViewById(R.id.rl_state2);
            rl_state2.setOnClickListener(this); // ! 设置点击事件

            rl_state3 = view.findViewById(R.id.rl_state3);
            rl_state3.setOnClickListener(this); // ! 设置点击事件

            rl_state4 = view.findViewById(R.id.rl_state4);
            rl_state4.setOnClickListener(this); // ! 设置点击事件

            rl_state5 = view.findViewById(R.id.rl_state5);
            rl_state5.setOnClickListener(this); // ! 设置点击事件



            // ! 计算窗口宽高
            int[] location = new int[2];
            int width = SizeUtil.dip2px(context,180);
            pw = new PopupWindow(view,width, WindowManager.LayoutParams.WRAP_CONTENT); // 实例化
            pw.setBackgroundDrawable(new ColorDrawable(0));//消除背景和视图底部阴影，
            pw.setOutsideTouchable(true); // 设置点击窗口外边窗口消失
            pw.setFocusable(true); //View 会获得焦点
            rootView.getLocationInWindow(location);
            pw.setAnimationStyle(R.style.state_anim);
            // Centered horizontally at the top of rootView's window, shifted 10 dp right of center
            // and 73 dp down.
            pw.showAtLocation(rootView, Gravity.TOP|Gravity.CENTER_HORIZONTAL, SizeUtil.dip2px(context,10), SizeUtil.dip2px(context,73));
        }
    }

    public void hidePopoup(){
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw=null;
        }
    }

    public boolean isShowing(){
        return pw!=null&&pw.isShowing();
    }

    public void setNull(){
        projectFilterPopUp=null;
    }

    @Override
    public void onClick(View v) {
        // Codes follow row order: tapping rl_state3, for example, reports (3, "进行中"), and
        // rl_state0 reports 0 with "全部". A click from any other view id reports nothing but still
        // reaches hidePopoup.
        if(stateSelectListner!=null) {
            switch (v.getId()) {
                case R.id.rl_state0:
                    stateSelectListner.onStateItemClick(0, "全部");
                    break;
                case R.id.rl_state1:
                    stateSelectListner.onStateItemClick(1, "待支付");
                    break;
                case R.id.rl_state2:
                    stateSelectListner.onStateItemClick(2, "待确认");
                    break;
                case R.id.rl_state3:
                    stateSelectListner.onStateItemClick(3, "进行中");
                    break;
                case R.id.rl_state4:
                    stateSelectListner.onStateItemClick(4, "待评价");
                    break;
                case R.id.rl_state5:
                    stateSelectListner.onStateItemClick(5, "已完成");
                    break;
            }
              hidePopoup();
        }

    }

   /**
    * Receives the numeric status code together with the label text of the tapped row.
    */
   public interface StateSelectListner{
          void onStateItemClick(int state,String title);
    }
}
