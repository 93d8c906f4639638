/*
 * Shows a popup menu of five search categories at a fixed spot near the top left of the window and
 * reports the tapped category as an index from 0 to 4. Each instance owns its own window and
 * context. showPopup toggles: it dismisses an open window, or else it inflates the layout, wires
 * the five entries to onClick and shows a new window. onClick closes the window first, then passes
 * the index to the listener registered through setOnItemSelectedListener, if one is set.
 */
package com.fenronia.csjt.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.SizeUtil;

public class SearchPopUp implements View.OnClickListener {

    private Context context;
    private PopupWindow pw;
    private OnItemSelectedListener itemSelectedListener;

    public SearchPopUp(Context context) {
        this.context = context;
    }


    /**
     * A call while the window is showing only dismisses it, so calling this twice from the same
     * trigger opens the menu and then closes it.
     */
    public void showPopup(View attachView) {
        View layout;
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        } else {
            layout = View.inflate(context, R.layout.pw_search_view, null);
            layout.findViewById(R.id.tv_demand).setOnClickListener(this);
            layout.findViewById(R.id.tv_zp).setOnClickListener(this);
            layout.findViewById(R.id.tv_case).setOnClickListener(this);
            layout.findViewById(R.id.tv_gank).setOnClickListener(this);
            layout.findViewById(R.id.tv_designer).setOnClickListener(this);

            int[] intPos = new int[2];
            int w = SizeUtil.dip2px(context,220);
            // Width is fixed at 220 dp in pixels; height follows the content.
            pw = new PopupWindow(layout, w, LayoutParams.WRAP_CONTENT);
            pw.setBackgroundDrawable(new ColorDrawable(0));
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            attachView.getLocationInWindow(intPos);
            // Offset 15 dp from the left and 73 dp from the top of the window, whatever the layout
            // position of attachView.
            pw.showAtLocation(attachView, Gravity.TOP | Gravity.LEFT, SizeUtil.dip2px(context,15), SizeUtil.dip2px(context,73));
        }

    }


    /**
     * pw is nulled after dismissal so that isShowing and the next showPopup both see no window.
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


    /**
     * Receives the category index, in the order documented on onClick.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int which);
    }

    /**
     * 0：雇主需求
     * 1：ZP需求
     * 2：作品案例
     * 3：干货资料
     * 4：找设计师
     */
    @Override
    public void onClick(View v) {
        // Hiding comes before dispatch. The menu therefore closes even when no listener is set,
        // and if a listener reopens the menu it is not closed again afterwards.
        hidePopoup();
        switch (v.getId()) {
            // 雇主需求
            case R.id.tv_demand:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(0);
                }
                break;

            // ZP需求
            case R.id.tv_zp:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(1);
                }
                break;

            // 作品案例
            case R.id.tv_case:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(2);
                }
                break;

            // 干货资料
            case R.id.tv_gank:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(3);
                }
                break;

            // 找设计师
            case R.id.tv_designer:
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(4);
                }
                break;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

}
