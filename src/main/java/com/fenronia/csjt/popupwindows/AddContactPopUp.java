/*
 * Lazily created singleton that shows a fixed-width menu with four rows: scanner, add contact,
 * create project and publish demand. showPopup toggles the window. Tapping a row closes the
 * window, then either calls the registered ScannerListner or starts the matching activity with the
 * stored context. The instance keeps the first Context it was given until setNull() clears the
 * static reference, so callers should reset it when that context goes away.
 */
package com.fenronia.csjt.popupwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.contact.AddContact_Activity;
import com.fenronia.csjt.activity.project.CreateProject_Activity;
import com.fenronia.csjt.activity.project.PublishDemand_Activity;
import com.magic.cube.utils.SizeUtil;

public class AddContactPopUp implements View.OnClickListener {
    public PopupWindow pw;
    RelativeLayout rl_addcontact,rl_publish,rl_publishPriject,rl_scanner;
    Context context;
    static AddContactPopUp addContactPopUp;
    ScannerListner scannerListner;

    private AddContactPopUp(Context context) {
        this.context=context;
    }

    /**
     * The context argument only matters on the first call, or on the first call after setNull();
     * every later call returns the existing instance unchanged.
     */
    public static AddContactPopUp getInstance(Context context){
        if(addContactPopUp==null){
            addContactPopUp=new AddContactPopUp(context);
            return addContactPopUp;
        }else {
            return addContactPopUp;
        }
    }

    public void showPopup(View rootView){
        // Acts as a toggle: calling it while the window is showing just closes it and shows
        // nothing. A new view and PopupWindow are built on each open.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw=null;
        } else { // 显示窗口
            View view = View.inflate(context, R.layout.pw_messge_view, null); // 加载视图

            rl_addcontact = view.findViewById(R.id.rl_addcontact);
            rl_addcontact.setOnClickListener(this); // ! 设置点击事件

            rl_publish = view.findViewById(R.id.rl_publish);
            rl_publish.setOnClickListener(this); // ! 设置点击事件

            rl_publishPriject = view.findViewById(R.id.rl_publishPriject);
            rl_publishPriject.setOnClickListener(this); // ! 设置点击事件

            rl_scanner = view.findViewById(R.id.rl_scanner);
            rl_scanner.setOnClickListener(this); // ! 设置点击事件


            // ! 计算窗口宽高
            int[] location = new int[2];
            int width = SizeUtil.dip2px(context,220);
            pw = new PopupWindow(view,width, WindowManager.LayoutParams.WRAP_CONTENT); // 实例化
            pw.setBackgroundDrawable(new ColorDrawable(0));//消除背景和视图底部阴影，
            pw.setOutsideTouchable(true); // 设置点击窗口外边窗口消失
            pw.setFocusable(true); //View 会获得焦点
            rootView.getLocationInWindow(location);
            pw.setAnimationStyle(R.style.pop_top_right_out);
            // Anchored to the top-right of rootView's window. With RIGHT gravity the x offset
            // counts from the right edge, so -10 dp moves the window outward toward that edge, and
            // the y offset places it 73 dp below the top.
            pw.showAtLocation(rootView, Gravity.TOP|Gravity.RIGHT, SizeUtil.dip2px(context,-10), SizeUtil.dip2px(context,73));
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
        addContactPopUp=null;
    }

    @Override
    public void onClick(View v) {
       // The window is closed before dispatch, so it disappears even when the scanner row is
       // tapped with no listener set.
       hidePopoup();
        switch (v.getId()) {
            case R.id.rl_scanner:
                if(scannerListner!=null){
                    scannerListner.scanner();
                }
                break;
            case R.id.rl_addcontact:
                context.startActivity(new Intent(context,AddContact_Activity.class));
                break;
            case R.id.rl_publishPriject:
                context.startActivity(new Intent(context,CreateProject_Activity.class));
                break;
            case R.id.rl_publish:
                context.startActivity(new Intent(context,PublishDemand_Activity.class));
                break;

        }

    }

    public interface ScannerListner{
        void scanner();
    }

    /**
     * The listener lives on the singleton, so it stays in effect across showPopup calls until it
     * is replaced.
     */
    public void setScannerListner(ScannerListner scannerListner) {
        this.scannerListner = scannerListner;
    }
}
