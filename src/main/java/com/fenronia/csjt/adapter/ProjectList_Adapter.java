/*
 * Binds project rows in a list. getView inflates item_project_list only when no recycled row is
 * passed in, keeps its child views in a Hold stored as the row's tag, and then fills them from the
 * RsBean at that position: avatar, texts, a hosted-payment label and a progress bar based on
 * elapsed time. The bean's state chooses which buttons, status text, seal and progress area are
 * shown. The more and result buttons pass their clicks to a ButtonClickLister set by the caller.
 * Clicking the hosted label opens a message built by showDialog.
 */
package com.fenronia.csjt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ProjectList_Bean;
import com.fenronia.csjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.magic.cube.utils.TimeUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class ProjectList_Adapter extends BaseAdapter {
    /**
     * Holds the list that getCount, getView and the last-row check all read. It is the same
     * reference the caller passed to the constructor or to setData, so it must not be null.
     */
    List<ProjectList_Bean.RsBean> rsBeanList;
    Context context;
    public ProjectList_Adapter(Context context,List<ProjectList_Bean.RsBean> rsBeanList){
        this.rsBeanList=rsBeanList;
        this.context=context;
    }
    @Override
    public int getCount() {
        // The row count is the size of the current list, so a null list throws here.
        return rsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index, not the bean, so callers look up the RsBean in their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=null;
        final Hold holdForListener;
        int offectDay=0;
        final int progress;
        final boolean isComplete;
        // When no recycled row is passed in, the layout is inflated and its children are looked up
        // once. Otherwise the cached Hold comes back from the tag. Because rows are reused, every
        // visibility and text below must be set again on each bind.
        if (convertView==null){
            holdForListener=new Hold();
            view = View.inflate(context, R.layout.item_project_list, null);
            holdForListener.iv_designerAvatar= view.findViewById(R.id.iv_designerAvatar);
            holdForListener.tv_title= view.findViewById(R.id.tv_title);
            holdForListener.tv_companyName= view.findViewById(R.id.tv_companyName);
            holdForListener.tv_desc= view.findViewById(R.id.tv_desc);
            holdForListener.tv_designerName= view.findViewById(R.id.tv_designerName);
            holdForListener.tv_time= view.findViewById(R.id.tv_time);
            holdForListener.tv_progress= view.findViewById(R.id.tv_progress);
            holdForListener.tv_duration= view.findViewById(R.id.tv_duration);
            holdForListener.tv_price= view.findViewById(R.id.tv_price);
            holdForListener.tv_isHost= view.findViewById(R.id.tv_isHost);
            holdForListener.tv_status= view.findViewById(R.id.tv_status);
            holdForListener.view_progress=  view.findViewById(R.id.view_progress);
            holdForListener.view_bottomView=  view.findViewById(R.id.view_bottomView);
            holdForListener.view_line=  view.findViewById(R.id.view_line);
            holdForListener.iv_seal=  view.findViewById(R.id.iv_seal);
            holdForListener.rl_progressParent= view.findViewById(R.id.rl_progressParent);
            holdForListener.view_tempProgress=view.findViewById(R.id.view_tempProgress);
            holdForListener.ll_price= view.findViewById(R.id.ll_price);
            holdForListener.ll_btns= view.findViewById(R.id.ll_btns);
            holdForListener.tv_more= view.findViewById(R.id.tv_more);
            holdForListener.tv_seeResult= view.findViewById(R.id.tv_seeResult);
            view.setTag(holdForListener);
        }else {
            view=convertView;
            holdForListener= (Hold) view.getTag();
        }
        // The bottom spacer and divider are hidden only on the last row. Both branches set them,
        // so a recycled former last row shows them again.
        if (position==rsBeanList.size()-1){
            holdForListener.view_bottomView.setVisibility(View.GONE);
            holdForListener.view_line.setVisibility(View.GONE);
        }else {
            holdForListener.view_bottomView.setVisibility(View.VISIBLE);
            holdForListener.view_line.setVisibility(View.VISIBLE);
        }
        final ProjectList_Bean.RsBean rsBean=rsBeanList.get(position);
        // Loads the avatar through the application-wide image loader with a circular displayer. If
        // loading fails, a fixed drawable URI is shown in the same ImageView with the same
        // circular options.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getDesignerImg(), holdForListener.iv_designerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623943", holdForListener.iv_designerAvatar,SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        holdForListener.tv_title.setText(rsBean.getTitle());
        holdForListener.tv_desc.setText(rsBean.getIntro());
        // Shows the creation date string with a fixed suffix. The same string is parsed below as a
        // date.
        holdForListener.tv_time.setText(rsBean.getCreateTime()+"创建");
        holdForListener.tv_companyName.setText(rsBean.getCompanyName()
        );
        holdForListener.tv_designerName.setText(rsBean.getDesignerName());
        // The duration label is rebuilt on every bind. This also replaces the fixed labels that
        // states 10 and 12 write into tv_duration when the row is reused.
        holdForListener.tv_duration.setText("工期"+rsBean.getDuration()+"天");
        holdForListener.tv_price.setText("￥"+rsBean.getItemAmount());
        // An isHost of 0 shows the non-hosted label. A value of 1 and every other value show the
        // hosted label.
        if (rsBean.getIsHost()==0){
            holdForListener.tv_isHost.setText("￥不托管");
        }else if (rsBean.getIsHost()==1){
            holdForListener.tv_isHost.setText("￥托管");
        }else {
            holdForListener.tv_isHost.setText("￥托管");
        }
        // The click reads the label's displayed text, not the bean, to choose the message. The
        // compared string must match the text set above character for character. Mode 1 gives the
        // dialog a single acknowledge button.
        holdForListener.tv_isHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holdForListener.tv_isHost.getText().toString().equals("￥托管")){
                    showDialog("项目期间买家支付金额到平台，企业确定验收后，平台会将金额打给设计师","托管",1);
                }else {
                    showDialog("项目期间买家不支付金额到平台，需双方线下交易，平台不进行担保","不托管",1);
                }
            }
        });
        // The creation date is parsed with the pattern yyyy-MM-dd, and offectDay is the day offset
        // that TimeUtil computes between now and that date.
        long createTime= TimeUtil.convert2long(rsBean.getCreateTime(),"yyyy-MM-dd");
        long currentTime=System.currentTimeMillis();
        offectDay=TimeUtil.getOffectDay(currentTime,createTime);

        // Worked example with a duration of 10: an offectDay of 11 marks the row complete at 100.
        // An offectDay of 3 gives 3*100/10 = 30. Integer division truncates, so 1 day of 3 gives
        // 33.
        if (offectDay>rsBean.getDuration()){
            isComplete=true;
            progress=100;
        }else {
            isComplete=false;
            // A duration of 0 reaches this branch only when offectDay is 0 or less, and the
            // bar is then shown full.
            progress=rsBean.getDuration()==0?100:TimeUtil.getOffectDay(currentTime,createTime)*100/rsBean.getDuration();
        }

        //设置工期进度
        holdForListener.view_tempProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each one added by a bind runs once.
                holdForListener.view_tempProgress.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Worked example: a track 300 px wide with progress 30 gives a bar 300*30/100 = 90
                // px wide. The height of -1 is MATCH_PARENT. The new LayoutParams carry no
                // RelativeLayout rules from the XML.
                int parentWidth=holdForListener.view_tempProgress.getWidth();
                int x=parentWidth*progress/100;
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(x,-1);
                holdForListener.view_progress.setLayoutParams(layoutParams);
            }
        });
        // States with no case below change no visibility, and neither do evaluateState values
        // other than 0 or 1. In those cases a recycled row keeps whatever the previous row set.
        switch (rsBean.getState()){
            // States 1 and 3 show the more button and the button row. They hide the seal, status,
            // progress area and duration. The result button gets its text but stays hidden.
            case 1:
                holdForListener.tv_seeResult.setText("确认");
                holdForListener.tv_seeResult.setVisibility(View.GONE);
                holdForListener.tv_more.setVisibility(View.VISIBLE);
                holdForListener.iv_seal.setVisibility(View.GONE);
                holdForListener.rl_progressParent.setVisibility(View.GONE);
                holdForListener.tv_duration.setVisibility(View.GONE);
                holdForListener.tv_status.setVisibility(View.GONE);
                holdForListener.ll_btns.setVisibility(View.VISIBLE);


                break;
            // State 2 hides both buttons and shows a status text waiting for the other party's
            // confirmation. The progress area stays hidden.
            case 2:
                holdForListener.tv_seeResult.setText("确认");
                holdForListener.tv_seeResult.setVisibility(View.GONE);
                holdForListener.tv_more.setVisibility(View.GONE);
                holdForListener.iv_seal.setVisibility(View.GONE);
                holdForListener.tv_status.setVisibility(View.VISIBLE);
                holdForListener.tv_status.setText("等待对方确认");
                holdForListener.ll_btns.setVisibility(View.VISIBLE);

                holdForListener.rl_progressParent.setVisibility(View.GONE);
                holdForListener.tv_duration.setVisibility(View.GONE);
                break;
            case 3:
                holdForListener.tv_seeResult.setText("确认");
                holdForListener.tv_seeResult.setVisibility(View.GONE);
                holdForListener.tv_more.setVisibility(View.VISIBLE);
                holdForListener.iv_seal.setVisibility(View.GONE);
                holdForListener.tv_status.setVisibility(View.GONE);
                holdForListener.ll_btns.setVisibility(View.VISIBLE);

                holdForListener.rl_progressParent.setVisibility(View.GONE);
                holdForListener.tv_duration.setVisibility(View.GONE);
                break;
            //待评价
            case 9:
                //未评价
                if (rsBean.getEvaluateState()==0){
                    holdForListener.tv_seeResult.setText("评价");
                    holdForListener.ll_btns.setVisibility(View.VISIBLE);
                    holdForListener.tv_seeResult.setVisibility(View.VISIBLE);
                    holdForListener.tv_more.setVisibility(View.GONE);
                    holdForListener.iv_seal.setVisibility(View.GONE);
                    holdForListener.tv_status.setVisibility(View.GONE);

                    holdForListener.rl_progressParent.setVisibility(View.VISIBLE);
                    holdForListener.tv_duration.setVisibility(View.VISIBLE);
                    if (isComplete){
                        holdForListener.view_progress.setVisibility(View.GONE);
                        holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                        holdForListener.tv_progress.setText("100%");
                    }else {
                        holdForListener.view_progress.setVisibility(View.VISIBLE);
                        holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                        holdForListener.tv_progress.setText(progress+"%");
                    }
                    //已评价
                }else if (rsBean.getEvaluateState()==1){
                    holdForListener.tv_seeResult.setVisibility(View.GONE);
                    holdForListener.tv_more.setVisibility(View.GONE);
                    holdForListener.iv_seal.setVisibility(View.VISIBLE);
                    holdForListener.tv_status.setVisibility(View.GONE);
                    holdForListener.tv_status.setText("已评价");

                }
                break;
            // State 6 shows the labeled more button and the progress area. It uses the same
            // complete or in-progress display as states 9 and 7.
            case 6:
                holdForListener.tv_seeResult.setText("查看成果");
                holdForListener.tv_seeResult.setVisibility(View.GONE);
                holdForListener.tv_more.setText("更多");
                holdForListener.tv_more.setVisibility(View.VISIBLE);
                holdForListener.iv_seal.setVisibility(View.GONE);
                holdForListener.tv_status.setVisibility(View.GONE);
                holdForListener.ll_btns.setVisibility(View.VISIBLE);

                holdForListener.rl_progressParent.setVisibility(View.VISIBLE);
                holdForListener.tv_duration.setVisibility(View.VISIBLE);
                if (isComplete){
                    holdForListener.view_progress.setVisibility(View.GONE);
                    holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                    holdForListener.tv_progress.setText("100%");
                }else {
                    holdForListener.view_progress.setVisibility(View.VISIBLE);
                    holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                    holdForListener.tv_progress.setText(progress+"%");
                }
                break;
            // State 7 shows a start button in tv_seeResult together with the progress area. The
            // paused status text is set while tv_status stays hidden.
            case 7:
                holdForListener.tv_seeResult.setText("启动");
                holdForListener.tv_seeResult.setVisibility(View.VISIBLE);
                holdForListener.tv_more.setVisibility(View.GONE);
                holdForListener.iv_seal.setVisibility(View.GONE);
                holdForListener.tv_status.setVisibility(View.GONE);
                holdForListener.tv_status.setText("暂停中");
                holdForListener.ll_btns.setVisibility(View.VISIBLE);

                holdForListener.rl_progressParent.setVisibility(View.VISIBLE);
                holdForListener.tv_duration.setVisibility(View.VISIBLE);
                if (isComplete){
                    holdForListener.view_progress.setVisibility(View.GONE);
                    holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                    holdForListener.tv_progress.setText("100%");
                }else {
                    holdForListener.view_progress.setVisibility(View.VISIBLE);
                    holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#A3D9FF"));
                    holdForListener.tv_progress.setText(progress+"%");
                }
                break;
            // State 5 is the only case that hides the whole button row. It shows a status waiting
            // for the other party's payment and hides the progress area.
            case 5:
                holdForListener.tv_seeResult.setText("支付");
                holdForListener.tv_seeResult.setVisibility(View.GONE);
                holdForListener.tv_more.setVisibility(View.GONE);
                holdForListener.iv_seal.setVisibility(View.GONE);
                holdForListener.tv_status.setVisibility(View.VISIBLE);
                holdForListener.tv_status.setText("等待对方支付");
                holdForListener.ll_btns.setVisibility(View.GONE);

                holdForListener.rl_progressParent.setVisibility(View.GONE);
                holdForListener.tv_duration.setVisibility(View.GONE);
                break;
            //已完成
            case 10:
                // State 10 always draws a full track at "100%" with the bar hidden, whatever
                // progress was computed. It replaces the duration text with an ended label.
                holdForListener.view_progress.setVisibility(View.GONE);
                holdForListener.rl_progressParent.setVisibility(View.VISIBLE);
                holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                holdForListener.tv_progress.setText("100%");
                holdForListener.tv_duration.setText("已结束");

                //未评价
                if (rsBean.getEvaluateState()==0){
                    holdForListener.tv_seeResult.setText("评价");
                    holdForListener.ll_btns.setVisibility(View.VISIBLE);
                    holdForListener.tv_seeResult.setVisibility(View.VISIBLE);
                    holdForListener.tv_more.setVisibility(View.GONE);
                    holdForListener.iv_seal.setVisibility(View.GONE);
                    holdForListener.tv_status.setVisibility(View.GONE);

                    holdForListener.rl_progressParent.setVisibility(View.VISIBLE);
                    holdForListener.tv_duration.setVisibility(View.VISIBLE);

                    //已评价
                }else if (rsBean.getEvaluateState()==1){
                    holdForListener.tv_seeResult.setVisibility(View.GONE);
                    holdForListener.tv_more.setVisibility(View.GONE);
                    holdForListener.iv_seal.setVisibility(View.VISIBLE);
                    holdForListener.tv_status.setVisibility(View.GONE);
                    holdForListener.tv_status.setText("已评价");

                }
                break;
            // State 12 follows state 10 exactly, except that the duration label reads as
            // terminated.
            case 12:
                holdForListener.view_progress.setVisibility(View.GONE);
                holdForListener.rl_progressParent.setVisibility(View.VISIBLE);
                holdForListener.rl_progressParent.setBackgroundColor(Color.parseColor("#ecdaea"));
                holdForListener.tv_progress.setText("100%");
                holdForListener.tv_duration.setText("已终止");


                //未评价
                if (rsBean.getEvaluateState()==0){
                    holdForListener.tv_seeResult.setText("评价");
                    holdForListener.ll_btns.setVisibility(View.VISIBLE);
                    holdForListener.tv_seeResult.setVisibility(View.VISIBLE);
                    holdForListener.tv_more.setVisibility(View.GONE);
                    holdForListener.iv_seal.setVisibility(View.GONE);
                    holdForListener.tv_status.setVisibility(View.GONE);

                    holdForListener.rl_progressParent.setVisibility(View.VISIBLE);
                    holdForListener.tv_duration.setVisibility(View.VISIBLE);

                    //已评价
                }else if (rsBean.getEvaluateState()==1){
                    holdForListener.tv_seeResult.setVisibility(View.GONE);
                    holdForListener.tv_more.setVisibility(View.GONE);
                    holdForListener.iv_seal.setVisibility(View.VISIBLE);
                    holdForListener.tv_status.setVisibility(View.GONE);
                    holdForListener.tv_status.setText("已评价");

                }

                break;

        }
        // Click listeners are reattached on every bind, so the captured position always matches
        // the row now shown. The null check lets rows work before setButtonClickListner is called.
        holdForListener.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickLister!=null){
                    buttonClickLister.more(holdForListener.tv_more,position);
                }
            }
        });
        holdForListener.tv_seeResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickLister!=null){
                    buttonClickLister.seeResult(holdForListener.tv_seeResult,position);
                }
            }
        });

        return view;
    }
    /**
     * View holder stored as each inflated row's tag. Its fields are filled once in getView and
     * reused on every later bind of that row.
     */
    class Hold{
        ImageView iv_designerAvatar;
        TextView tv_title;
        TextView tv_companyName;
        TextView tv_desc;
        TextView tv_designerName;
        TextView tv_time;
        TextView tv_progress;
        TextView tv_duration;
        TextView tv_price;
        TextView tv_isHost;
        TextView tv_status;
        TextView tv_more;
        TextView tv_seeResult;
        View view_progress,view_bottomView,view_line,view_tempProgress;
        ImageView iv_seal;
        LinearLayout ll_btns;
        LinearLayout ll_price;
        RelativeLayout rl_progressParent;
    }
    /**
     * Only swaps the list reference. The caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setData(List<ProjectList_Bean.RsBean> rsBeanList){
        this.rsBeanList=rsBeanList;
    }
    ButtonClickLister buttonClickLister;
    public void setButtonClickListner(ButtonClickLister buttonClickLister){
        this.buttonClickLister=buttonClickLister;
    }
    /**
     * Callbacks receive the clicked TextView and the row position, so the caller can read the bean
     * from its own list.
     */
    public interface ButtonClickLister{
        void more(TextView textView, int position);
        void seeResult(TextView textView, int position);
    }
    /**
     * Builds a new Dialog with the MyDialog style on every call, using the version-check layout.
     * The title goes into tv_version and the message into tv_content.
     */
    public void showDialog(String msg,String title,int mode) {
        final Dialog dialog=new Dialog(context,R.style.MyDialog);
        View view=View.inflate(context,R.layout.dialog_version_checked,null);
        TextView tv_version= view.findViewById(R.id.tv_version);
        TextView tv_content= view.findViewById(R.id.tv_content);
        Button btn_cancel= view.findViewById(R.id.btn_cancel);
        Button btn_update= view.findViewById(R.id.btn_update);
        Button btn_forcing= view.findViewById(R.id.btn_forcing);
        btn_forcing.setText("知道了");
        LinearLayout ll_cancelAndComfirm= view.findViewById(R.id.ll_cancelAndComfirm);
        // Mode 1 shows the single acknowledge button. Any other mode hides it and shows the cancel
        // and confirm pair.
        if (mode==1){
            btn_forcing.setVisibility(View.VISIBLE);
            ll_cancelAndComfirm.setVisibility(View.GONE);
        }else {
            btn_forcing.setVisibility(View.GONE);
            ll_cancelAndComfirm.setVisibility(View.VISIBLE);
        }
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_forcing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_version.setText(title);
        tv_content.setText(msg);
        dialog.setContentView(view);
        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        // In mode 1 it closes through btn_forcing, which dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
