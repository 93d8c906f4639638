/*
 * Shows one evaluation left for the user. The evaluation id arrives as the "pid" intent extra, and
 * initData requests that evaluation's details with the current user id. The success callback fills
 * in the reviewer name, star rating, tag labels, message and date. Every failure ends in the same
 * bottom toast: a network error, a flag-0 reply, or a reply without flag 1 and rs.
 */
package com.fenronia.csjt.activity.project;

import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommentDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CustomLableUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;
import com.google.gson.Gson;
import com.magic.cube.utils.TimeUtil;

/**
 * 评论的详情
 */
public class CommentDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_fromUserName)
    TextView tvFromUserName;
    @Bind(R.id.ratingBar)
    ErShuRatingBar ratingBar;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.tv_commentContent)
    TextView tvCommentContent;
    @Bind(R.id.tv_time)
    TextView tvTime;
    String pid;//评价的id

    @Override
    protected void initListerner() {
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("评价");
        // A missing extra leaves pid null, and that null is passed on to the request.
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    protected void initData() {
        evaluateDetail(UserInfoManager.getInstance(context).getUserId(), pid, true);
    }

    @Override
    protected int getView() {
        return R.layout.activity_comment_detail_;
    }


    /**
     * 获得评价的内容  名称，星级，标签,评价内容
     */
    private void evaluateDetail(String userId, String pid, boolean isLoading) {
        UserRequest.evaluateDetail(context, userId, pid, isLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommentDetail_Bean commentDetail_bean = new Gson().fromJson(json, CommentDetail_Bean.class);
                // flag must be 1 and rs present before any rs field is read.
                if (commentDetail_bean.getFlag() == 1 && commentDetail_bean.getRs() != null) {
                    CommentDetail_Bean.RsBean rs = commentDetail_bean.getRs();
                    tvFromUserName.setText(rs.getEvaluateName() + "对您的评价");
                    // The bar is zero-based while star is one-based, so star 5 sets rating 4. This
                    // mirrors the +1 that Comment_Activity adds when sending.
                    ratingBar.setRating(rs.getStar() - 1);
                    // Tags arrive as one comma-separated string, so "a,b" gives two labels added
                    // to flowLayout in order.
                    String tags[] = rs.getTags().split(",");
                    for (int i = 0; i < tags.length; i++) {
                        CustomLableUtils.addLable(context, flowLayout, tags[i], false, "false", "#FFAD1C");
                    }
                    tvCommentContent.setText(rs.getMessage());
                    // createTime is formatted as a date only, dropping the time of day.
                    tvTime.setText(TimeUtil.getStringByFormat(rs.getCreateTime(), "yyyy-MM-dd"));
                } else {
                    ToastUtils.showBottomToast("获取数据失败");
                }
            }

            @Override
            public void dataError(String resultStatus) {
                ToastUtils.showBottomToast("获取数据失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("获取数据失败");

            }
        });
    }
}
