/*
 * Wraps a platform Dialog that shows a menu of actions, where the visible rows depend on a status
 * code fixed at construction. showDialog inflates the menu, shows or hides each row for that
 * status, wires the row texts to onClick and shows the dialog. onClick forwards each tap, together
 * with the dialog, to the matching MoreItemClickListner method. The dialog never closes itself on
 * an action tap, so the listener or a hideDialog call has to dismiss it.
 */
package com.fenronia.csjt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class MoreDialog implements View.OnClickListener {
    Context context;
    Dialog dialog;
    static MoreDialog moreDialog;
    MoreItemClickListner moreItemClickListner;
    /**
     * Status code chosen by the caller. Only the values handled in showDialog's switch change
     * which rows are visible.
     */
    int status=0;

    /**
     * Creates the dialog once with the MyDialog style. Later showDialog calls reuse it and only
     * replace its content.
     */
    public MoreDialog(Context context,int status){
        this.context = context;
        dialog = new Dialog(context,R.style.MyDialog);
        this.status = status;
    }

    /**
     * 显示更多功能的弹框
     */
    public void showDialog(MoreItemClickListner clickListner){
        // Each call inflates a fresh view and replaces the listener, so taps reach the listener
        // passed most recently.
        moreItemClickListner = clickListner;
        View view = View.inflate(context, R.layout.dialog_more,null);
        TextView tvChange = view.findViewById(R.id.tv_change);//变更

        TextView tvStop = view.findViewById(R.id.tv_stop);//暂停
        TextView tvTermination = view.findViewById(R.id.tv_termination);//终止

        TextView tvOpenMember = view.findViewById(R.id.tv_openMember);//开通会员
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);//确认

        TextView tvComment = view.findViewById(R.id.tv_comment);//评论
        TextView tvSubmitResult = view.findViewById(R.id.tv_submitResult);//提交结果

        TextView tvReStart = view.findViewById(R.id.tv_reStart);//重新开启

        TextView tvCancel = view.findViewById(R.id.tv_cancel);//取消



        RelativeLayout rlChange = view.findViewById(R.id.rl_change);//变更
        RelativeLayout rlStop = view.findViewById(R.id.rl_stop);//暂停
        RelativeLayout rlTermination = view.findViewById(R.id.rl_termination);//终止
        RelativeLayout rlOpenMember = view.findViewById(R.id.rl_openMember);//开通会员
        RelativeLayout rlConfirm = view.findViewById(R.id.rl_confirm);//确认
        RelativeLayout rlComment = view.findViewById(R.id.rl_comment);//评论
        RelativeLayout rlSubmitResult = view.findViewById(R.id.rl_submitResult);//提交结果
        RelativeLayout rlReStart = view.findViewById(R.id.rl_reStart);//重新开始
        RelativeLayout rlCancel = view.findViewById(R.id.rl_cancel);//取消

        // Only the text views get this click listener. The enclosing RelativeLayouts are used only
        // to show or hide whole rows.
        tvChange.setOnClickListener(this);
        tvStop.setOnClickListener(this);
        tvTermination.setOnClickListener(this);
        tvOpenMember.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSubmitResult.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvReStart.setOnClickListener(this);

        // Rows per status: 1 and 3 show confirm and cancel; 2 and 5 show only cancel; 6 shows
        // stop, termination, submit result and cancel; 7 shows restart and cancel; 9, 10 and 12
        // show comment and cancel. The change and open-member rows are hidden in every one of
        // these cases.
        switch (status){
            case 1:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlSubmitResult.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.VISIBLE);
                rlComment.setVisibility(View.GONE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlSubmitResult.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.GONE);
                rlComment.setVisibility(View.GONE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlSubmitResult.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.VISIBLE);
                rlComment.setVisibility(View.GONE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 5:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlSubmitResult.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.GONE);
                rlComment.setVisibility(View.GONE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 6:
                rlStop.setVisibility(View.VISIBLE);
                rlTermination.setVisibility(View.VISIBLE);
                rlSubmitResult.setVisibility(View.VISIBLE);
                rlConfirm.setVisibility(View.GONE);
                rlComment.setVisibility(View.GONE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 7:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.GONE);
                rlComment.setVisibility(View.GONE);
                rlReStart.setVisibility(View.VISIBLE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 9:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlSubmitResult.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.GONE);
                rlComment.setVisibility(View.VISIBLE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 10:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlSubmitResult.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.GONE);
                rlComment.setVisibility(View.VISIBLE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            case 12:
                rlStop.setVisibility(View.GONE);
                rlTermination.setVisibility(View.GONE);
                rlSubmitResult.setVisibility(View.GONE);
                rlConfirm.setVisibility(View.GONE);
                rlComment.setVisibility(View.VISIBLE);
                rlReStart.setVisibility(View.GONE);
                rlChange.setVisibility(View.GONE);
                rlOpenMember.setVisibility(View.GONE);
                rlCancel.setVisibility(View.VISIBLE);
                break;
            // Any other status, such as 0 or 4, leaves every row as the layout declares it.
            default:
                break;
        }
        // setContentView replaces any view set by an earlier showDialog call before the dialog is
        // shown.
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Dismisses only while the dialog is showing, so calling this on a hidden dialog does nothing.
     */
    public void hideDialog(){
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }


    /**
     * moreDialog is static, so clearing it affects every instance of this class.
     */
    public void setNull(){
        moreDialog = null;
    }
    /**
     * 弹框的点击事件
     */
    @Override
    public void onClick(View v) {
        // With no listener (showDialog not yet called, or called with null), taps are ignored.
        if (moreItemClickListner==null){
            return;
        }
        // Each text id maps to one listener method. The dialog is passed along so that the handler
        // can dismiss it.
        switch (v.getId()){
            case  R.id.tv_change: {//变更
                moreItemClickListner.change(dialog);
                break;
            }
            case R.id.tv_stop://暂停
                moreItemClickListner.stop(dialog);
                break;
            case R.id.tv_openMember://开通会员
                moreItemClickListner.openMember(dialog);
                break;
            case R.id.tv_confirm://确认
                moreItemClickListner.confirm(dialog);
                break;
            case R.id.tv_comment://评论
                moreItemClickListner.comment(dialog);
                break;
            case R.id.tv_submitResult://提交结果
                moreItemClickListner.submitResult(dialog);
                break;
            case R.id.tv_reStart://重新开始
                moreItemClickListner.reStart(dialog);
                break;
            case R.id.tv_cancel://取消
                moreItemClickListner.cancel(dialog);
                break;
            case R.id.tv_termination://终止
                moreItemClickListner.termination(dialog);
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks for the action rows. An implementer must supply all nine methods, even for actions
     * its status never shows.
     */
    public interface MoreItemClickListner{
        public void change(Dialog dialog);
        public void stop(Dialog dialog);
        public void openMember(Dialog dialog);
        public void confirm(Dialog dialog);
        public void comment(Dialog dialog);
        public void reStart(Dialog dialog);
        public void cancel(Dialog dialog);
        public void termination(Dialog dialog);
        public void submitResult(Dialog dialog);
    }
}
