/*
 * Binds one row of the user's course list: update time, title, comment and like counts, periods, a
 * cover image loaded through Glide, a study-status label and a free badge.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.NewCurriList_Bean;

import java.util.List;

/**
 * 我的课程
 */
public class CurrListAdapter extends BaseQuickAdapter<NewCurriList_Bean.RsBean, CustomerViewHold> {

    public CurrListAdapter( List<NewCurriList_Bean.RsBean> data) {
        super(R.layout.item_newcurri_list, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, NewCurriList_Bean.RsBean item) {
        helper.setText(R.id.tv_time, item.getUpdTime())
                .setText(R.id.tv_desc, item.getLessonTitle())
                .setText(R.id.tv_comment_num, "评论 " + item.getCommentNum())
                .setText(R.id.tv_zan,"点赞 "+item.getLikeNum())
                .setText(R.id.tv_periods,item.getPeriods());
        ImageView ivPhoto=helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getLessonImg()).into(ivPhoto);
        TextView tvStutas=helper.getView(R.id.tv_stutas);
        // Status 0 shows 未学习 in green, 1 shows 学习中 in dark grey, and 2 shows 已学习 in light grey.
        if (item.getStudyStatus()==0){
            helper.setText(R.id.tv_stutas,"未学习");
            tvStutas.setTextColor(Color.parseColor("#00b060"));
        }else if (item.getStudyStatus()==1){
            helper.setText(R.id.tv_stutas,"学习中");
            tvStutas.setTextColor(Color.parseColor("#333333"));
        }else if (item.getStudyStatus()==2){
            helper.setText(R.id.tv_stutas,"已学习");
            tvStutas.setTextColor(Color.parseColor("#999999"));
        }
        ImageView ivCurriMian=helper.getView(R.id.iv_curri_mian);
        /**
         * 0不是免费课程 1免费课程
         */
        if (item.getIsFree()==1){
            ivCurriMian.setVisibility(View.VISIBLE);
        }else {
            ivCurriMian.setVisibility(View.GONE);
        }

    }
}
