/*
 * Lists a video's chapters, showing each one's title, its duration as mm:ss and a study-status
 * label. The currently playing row gets a green background and green text, and every other row
 * stays grey. The highlighted row is held in currentPosition, and setCurrentPosition updates it
 * and redraws every row.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;

import java.util.List;

/**
 * 视频章节列表adapter
 */

public class VideoSectionAdapter extends BaseQuickAdapter<CurriPlayDeatil_Bean.RsBean.VideoListBean, CustomerViewHold> {
    public VideoSectionAdapter(List<CurriPlayDeatil_Bean.RsBean.VideoListBean> data) {
        super(R.layout.item_video_section, data);
    }

    /**
     * Adapter position of the highlighted row, which starts at the first row.
     */
    private int currentPosition=0;

    @Override
    protected void convert(CustomerViewHold helper, CurriPlayDeatil_Bean.RsBean.VideoListBean item) {

        LinearLayout rl_item = helper.getView(R.id.layout_item);

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_status = helper.getView(R.id.tv_status);

        // Both branches set all three colours because row views are recycled, so a reused row that
        // was highlighted must be reset to grey.
        if (currentPosition==helper.getAdapterPosition()){
            rl_item.setBackgroundColor(Color.parseColor("#dcf5e8"));
            tv_title.setTextColor(Color.parseColor("#01b064"));
            tv_status.setTextColor(Color.parseColor("#01b064"));
        }else {
            rl_item.setBackgroundColor(Color.parseColor("#f0f0f0"));
            tv_title.setTextColor(Color.parseColor("#545454"));
            tv_status.setTextColor(Color.parseColor("#545454"));
        }

        helper.setText(R.id.tv_title, item.getVideoTitle());
        helper.setText(R.id.tv_duration, translate((int) item.getDuration()));
        int studyStatus = item.getStudyStatus();

        // A status code other than 0, 1 or 2 leaves the label's current text untouched.
        if (studyStatus == 0) {
            tv_status.setText("未学习");
        } else if (studyStatus == 1) {
            tv_status.setText("学习中");
        } else if (studyStatus == 2) {
            tv_status.setText("已学习");
        }


    }


    /**
     * 设置当前播放的位置
     * @param position
     */
    public void setCurrentPosition(int position) {
        currentPosition=position;
        notifyDataSetChanged();
    }

    /**
     * Formats a count of seconds as two-digit minutes and seconds within the hour. For example,
     * 3725 gives 3725 % 3600 = 125 and 125 / 60 = 2 minutes, and 3725 % 60 = 5 seconds, so the
     * result is "02:05".
     */
    public String translate(int time) {

        int minute = time % 3600 / 60;
        int second = time % 60;


        String minuteString;
        String secondString;

        if (minute < 10) {
            minuteString = "0" + minute;
        } else {
            minuteString = "" + minute;
        }


        if (second < 10) {
            secondString = "0" + second;
        } else {
            secondString = "" + second;
        }


        return minuteString + ":" + secondString;
    }


}
