/*
 * Binds each message record into an item_sub_msg row for a BaseQuickAdapter list. convert runs for
 * every row shown, and rows are recycled, so any view it leaves unset keeps the text or visibility
 * from the record it showed before. It formats the timestamp, fills the title and body, and
 * toggles an unread marker from the state field. It then chooses a type label and one of two
 * hints: the short details hint with the arrow shown, or the longer website text with the arrow
 * hidden. The choice depends on the url flag, the message type and the content type.
 */
package com.fenronia.csjt.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.MsgListBean;
import com.magic.cube.utils.TimeUtil;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<MsgListBean.RsBean, CustomerViewHold> {

    public MsgListAdapter(List<MsgListBean.RsBean> datas) {
        super(R.layout.item_sub_msg, datas);
    }

    @Override
    protected void convert(CustomerViewHold helper, MsgListBean.RsBean item) {




        // addTime holds a count of seconds as a string and is multiplied by 1000 for milliseconds,
        // so "1600000000" becomes 1600000000000. When it is empty, the time view keeps the text of
        // the recycled row. Long.valueOf throws NumberFormatException on non-numeric text.
        if(!TextUtils.isEmpty(item.getAddTime())){
            helper.setText(R.id.tv_time, TimeUtil.getStringByFormat(Long.valueOf(item.getAddTime())*1000,"yyyy-MM-dd HH:mm:ss"));
        }

        TextView tvMsgType = helper.getView(R.id.tv_msg_type);

        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        ImageView ivDetailArrow = helper.getView(R.id.imageView8);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_desc,item.getMsg());

        View redView = helper.getView(R.id.redview);



        // 1 is the only state that hides the red marker; every other value shows it.
        if (item.getState() == 1){
            redView.setVisibility(View.GONE);
        }else {
            redView.setVisibility(View.VISIBLE);
        }

        // The url flag is checked before any message type and overrides them all. This branch does
        // not set the type label, so the row keeps whatever label it already had.
        if (item.getIsUrl()==1){

            tvSubTitle.setText("查看详情");
            ivDetailArrow.setVisibility(View.VISIBLE);

        }else if (item.getMessageType() == 17 ){
            tvMsgType.setText("招聘通知");
            // For message type 17, only content types 53, 36, 58 and 46 get the details hint and
            // arrow. Every other content type gets the website text.
            if (item.getContentType() == 53 ||item.getContentType() == 36 ||item.getContentType() == 58 ||item.getContentType() == 46){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else {
                tvSubTitle.setText("请前往星河工坊官网查看详情");
                ivDetailArrow.setVisibility(View.GONE);
            }


        }else if (item.getMessageType() == 15){
            tvMsgType.setText("项目通知");
            // For message type 15, content types 49, 55, 62, 63, 53 and 60 all get the same
            // details hint. Any other content type falls through to the website text.
            if (item.getContentType() == 49){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else if(item.getContentType() == 55){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else if(item.getContentType() == 62){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else if(item.getContentType() == 63){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else if(item.getContentType() == 53){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else if (item.getContentType() == 60){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else {
                tvSubTitle.setText("请前往星河工坊官网查看详情");
                ivDetailArrow.setVisibility(View.GONE);
            }


        }else if (item.getMessageType() == 10){
            // Message type 10 always gets the website text and no arrow, whatever its content
            // type.
            tvMsgType.setText("项目消息");
            tvSubTitle.setText("请前往星河工坊官网查看详情");
            ivDetailArrow.setVisibility(View.GONE);
        }else if (item.getMessageType() == 16){
            tvMsgType.setText("订阅通知");
            if (item.getContentType() == 24){
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }else {
                tvSubTitle.setText("请前往星河工坊官网查看详情");
                ivDetailArrow.setVisibility(View.GONE);
            }
        }else if (item.getMessageType() == 0){
            tvMsgType.setText("系统通知");
          // For message type 0 the rule is reversed: content types 71, 72 and 44 get the website
          // text, and every other content type gets the details hint.
          if (item.getContentType() == 71 ||item.getContentType() == 72){
                tvSubTitle.setText("请前往星河工坊官网查看详情");
                ivDetailArrow.setVisibility(View.GONE);
            }else if(item.getContentType() == 44){
              tvSubTitle.setText("请前往星河工坊官网查看详情");
              ivDetailArrow.setVisibility(View.GONE);
          } else {
                tvSubTitle.setText("查看详情");
                ivDetailArrow.setVisibility(View.VISIBLE);
            }

        }else {
            // Any message type not matched above gets the same label as type 0 and always shows
            // the details hint and arrow.
            tvMsgType.setText("系统通知");
            tvSubTitle.setText("查看详情");
            ivDetailArrow.setVisibility(View.VISIBLE);
        }

    }

}
