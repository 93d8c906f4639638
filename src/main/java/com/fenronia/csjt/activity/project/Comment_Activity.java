/*
 * Lets the user rate a project and post the rating, using a star bar, tag labels that depend on
 * the chosen star, an anonymity toggle, free text and a project receipt fetched from the server.
 * Tag groups come from a local cache, or from the server when the cache is empty, and the server
 * reply is then cached. changeEvaluateTag redraws the labels for the group matching the star
 * index. Posting joins the flagged tag ids, turns the zero-based rating into a one-based star
 * count and sends everything. On success it broadcasts a project-list refresh and closes, first
 * opening the evaluation detail when an evaluateId was passed in.
 */
package com.fenronia.csjt.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetEvaluateTag_Bean;
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CustomLableUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;
import com.google.gson.Gson;

import java.util.List;

/**
 * 项目评价
 */
public class Comment_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ratingBar)
    ErShuRatingBar ratingBar;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.iv_chebox)
    ImageView ivChebox;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_pCode)
    TextView tvPCode;
    @Bind(R.id.tv_pTitle)
    TextView tvPTitle;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    String pid;//项目id
    String evaluateId;//评价id
    /**
     * Set by projectDetail's success callback, and null until the receipt has loaded.
     */
    ProjectDetail_Bean.RsBean rsBean;
    /**
     * Parsed tag groups. Null until initEvaluateTag runs, and until then changeEvaluateTag does
     * nothing.
     */
    GetEvaluateTag_Bean getEvaluateTag_bean;

    @Override
    protected void initListerner() {
        // Each star tap swaps in that star's tag group and discards the current labels, so any
        // earlier toggles on them are lost.
        ratingBar.setItemClicListner(new ErShuRatingBar.RatingBarItemClicListner() {
            @Override
            public void click(int index) {
                changeEvaluateTag(index);
            }
        });
    }

    @Override
    protected void initView() {
        // The load helper wraps llParent, so the loading, error and empty states replace the
        // content area. projectDetail needs this set before it runs.
        mLoadHelpView = new LoadHelpView(llParent);
        pid = getIntent().getStringExtra("pid");
        evaluateId = getIntent().getStringExtra("evaluateId");

        tvTiitleText.setText("评价");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        tvRight.setText("发布");
        // The checkbox state lives in the view tag as a Boolean that starts true, and onClick
        // casts it back, so it must never be left unset.
        ivChebox.setTag(true);
        // Rating 0 is the first star, which is sent as star count 1 and matches tag group 0.
        ratingBar.setRating(0);
    }

    @Override
    protected void initData() {
        //先从本地获取，若为空请求接口获取。
        if (AppUtils.getEvaluateTag(context) == null || AppUtils.getEvaluateTag(context).equals("")) {
            // Only a null or empty cache reaches the server, and a cached JSON string skips this
            // request.
            getEvaluateTag(UserInfoManager.getInstance(context).getUserId());
        } else {
            initEvaluateTag(AppUtils.getEvaluateTag(context));
        }
        // This request runs no matter how the tags were obtained.
        projectDetail(UserInfoManager.getInstance(context).getUserId(), pid);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getView() {
        return R.layout.activity_comment_;
    }

    public void getEvaluateTag(String userId) {
        UserRequest.getEvaluateTag(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetEvaluateTag_Bean myUnorderProject_bean = new Gson().fromJson(json, GetEvaluateTag_Bean.class);
                // The reply is cached only when rs is present, so a reply without tag groups
                // leaves the cache empty and the next visit asks again.
                if (myUnorderProject_bean.getRs() != null) {
                    // Stores the raw JSON, which initData later parses the same way through
                    // initEvaluateTag.
                    AppUtils.setEvaluateTag(context, json);
                    initEvaluateTag(json);
                }
            }

            @Override
            public void dataError(String resultStatus) {
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }
        });
    }

    public void initEvaluateTag(String json) {
        getEvaluateTag_bean = new Gson().fromJson(json, GetEvaluateTag_Bean.class);
        // Group 0 matches the initial rating of 0 set in initView.
        changeEvaluateTag(0);
    }

    /**
     * index selects a tag group by star position; rs must hold a list for every rating index, or
     * get(index) throws; a rating click before the tags have loaded is ignored.
     */
    public void changeEvaluateTag(int index) {
        if (getEvaluateTag_bean == null) {
            return;
        }
        // Clearing first stops labels from a previous group piling up.
        flowLayout.removeAllViews();
        List<GetEvaluateTag_Bean.RsBean> list = getEvaluateTag_bean.getRs().get(index);
        for (int j = 0; j < list.size(); j++) {
            GetEvaluateTag_Bean.RsBean item_tag = list.get(j);
            // Each label's id is passed as a string, and rl_right later collects ids from the
            // labels' Hold tags.
            CustomLableUtils.addLable(context, flowLayout, item_tag.getTitle(), false, item_tag.getId() + "");

        }
    }

    @OnClick({R.id.rl_right, R.id.iv_chebox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chebox:
                //匿名
                if ((boolean) ivChebox.getTag()) {
                    // A true tag becomes false with the check_normal image, and a false tag
                    // becomes true with check_pressed. The tag value is what sendEvaluate receives
                    // as isAnonymous.
                    ivChebox.setTag(false);
                    ivChebox.setBackgroundResource(R.mipmap.check_normal);
                } else {
                    ivChebox.setTag(true);
                    ivChebox.setBackgroundResource(R.mipmap.check_pressed);
                }

                break;
            case R.id.rl_right:
                String tagIds = "";
                // Every child must be a TextView tagged with a Hold. Children whose hold.tag is
                // true add their tabId, so ids 3 and 7 give "3,7" and none gives an empty string.
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    CustomLableUtils.Hold hold = (CustomLableUtils.Hold) ((TextView) flowLayout.getChildAt(i)).getTag();
                    if (hold.tag) {
                        if (tagIds.equals("")) {
                            tagIds = tagIds + hold.tabId;
                        } else {
                            tagIds = tagIds + "," + hold.tabId;
                        }
                    }
                }
                // getRating() is zero-based, so the third star (rating 2) is sent as "3". The text
                // is sent as typed, possibly empty.
                sendEvaluate(UserInfoManager.getInstance(context).getUserId(),
                        pid, (ratingBar.getRating() + 1) + "", tagIds, etContent.getText().toString(), (boolean) ivChebox.getTag());

                break;
        }
    }


    /**
     * 发送评价  用户id,项目id,评价星数, tag,内容
     */
    public void sendEvaluate(String userId, String pid, String star, String tags, String message, boolean isAnonymous) {
        UserRequest.projectEvaluate(context, userId, pid, star, tags, message, isAnonymous, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ToastUtils.showBottomToast("发送成功");
                // The detail screen reads its "pid" extra as an evaluation id, so evaluateId goes
                // there, not the project id.
                if (evaluateId != null && !evaluateId.equals("")) {
                    //跳到查看评价详情
                    startNewActicty(new Intent(context, CommentDetail_Activity.class).putExtra("pid", evaluateId));
                }
                // Sent before finish, so any receiver registered for this action can reload its
                // project list.
                sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
                finish();
            }

            @Override
            public void dataError(String resultStatus) {
                ToastUtils.showBottomToast("发送失败");
            }

            @Override
            public void dataSucceedFlag0(String json) {
                ToastUtils.showBottomToast("发送失败");
            }
        });
    }

    /**
     * 获得详情数据，展示评论小票
     */
    public void projectDetail(final String userId, final String pID) {
        // The loading view covers llParent until a callback dismisses it on success or swaps in
        // the error or empty view.
        mLoadHelpView.showLoading("");
        UserRequest.projectDetail(context, userId, pID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ProjectDetail_Bean projectDetail_bean = new Gson().fromJson(json, ProjectDetail_Bean.class);

                rsBean = projectDetail_bean.getRs();
                tvPCode.setText("项目单号:" + rsBean.getPCode());
                tvCompanyName.setText(rsBean.getCompanyName());
                // The amount is shown as returned, prefixed with the ￥ sign and not formatted.
                tvPrice.setText("￥" + rsBean.getItemAmount());
                tvPTitle.setText(rsBean.getTitle());
                mLoadHelpView.dismiss();
            }

            @Override
            public void dataError(String resultStatus) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reads the user id again but keeps the same project id.
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String json) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);
                    }
                });

            }
        });
    }
}
