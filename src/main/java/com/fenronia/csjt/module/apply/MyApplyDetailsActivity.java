/*
 * Shows one job application: its current status and the full details of the job applied for, and
 * lets the user share the job, call the contact or open an invitation letter. Setup runs through
 * the base class hooks. initView reads the intent extras and starts the requests, and
 * initListerner attaches the presenter callbacks that fill the views. The apply-info request
 * always runs first. In push mode, the job ID it returns is what starts the job request. The
 * status-time text is shared by both replies: whichever reply writes it first decides what
 * setJobData does with it.
 */
package com.fenronia.csjt.module.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonResultMsg_Bean;
import com.fenronia.csjt.bean.JobDetails_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.InvitationLetterDialog;
import com.fenronia.csjt.module.jop.details.JobDetailsPresenter;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.ImageUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts only through newInstance, which puts the three extras that initView reads into the
 * intent.
 */
public class MyApplyDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_curstate_name)
    TextView tvCurstateName;
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    @Bind(R.id.tv_status_time)
    TextView tvStatusTime;
    @Bind(R.id.tv_msg1)
    TextView tvMsg1;
    @Bind(R.id.tv_contract_mobile)
    TextView tvContractMobile;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_work_city)
    TextView tvWorkCity;
    @Bind(R.id.tv_work_exp)
    TextView tvWorkExp;
    @Bind(R.id.tv_work_edu)
    TextView tvWorkEdu;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_comp_name)
    TextView tvCompName;
    @Bind(R.id.imv_license)
    ImageView imvLicense;
    @Bind(R.id.tv_is_vip_company)
    TextView tvIsVipCompany;
    @Bind(R.id.tv_property)
    TextView tvProperty;
    @Bind(R.id.tv_scale)
    TextView tvScale;
    @Bind(R.id.tv_work_address)
    TextView tvWorkAddress;
    @Bind(R.id.imv_stop_rec)
    ImageView imvStopRec;
    @Bind(R.id.tv_job_description)
    TextView tvJobDescription;
    @Bind(R.id.tv_superior)
    TextView tvSuperior;
    @Bind(R.id.tv_recruit_num)
    TextView tvRecruitNum;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_treatment)
    TextView tvTreatment;
    @Bind(R.id.flow)
    FluidLayout flow;

    /**
     * Job ID. It comes from the intent and is replaced by the apply-info reply, which then feeds
     * the job request, the retry action and the share link.
     */
    private String pid;
    /**
     * ID of the application record. It is passed to every apply-info request, including the retry.
     */
    private String upid;
    /**
     * When true, the job request waits until the apply-info reply has supplied the job ID. A
     * failed apply-info reply then shows the retry view.
     */
    private boolean isPush;
    /**
     * Base of the share link. It stays null unless the stored basic info holds the full config
     * chain.
     */
    private String h5SiteUrl;

    /**
     * These public keys are the only contract between newInstance and initView, so both sides must
     * use the same constants.
     */
    public static String PID = "PID";
    public static String UPID = "UPID";
    public static String ISPUSH = "ISPUSH";
    private JobDetailsPresenter jobDetailsPresenter;
    /**
     * Starts as "0". initView then overwrites it with the logged-in user's ID before any request
     * is sent.
     */
    private String userId = "0";
    /**
     * Starts the screen from any context. isPush decides when the job details get loaded.
     */
    public static void newInstance(Context context, String pid, String upid, boolean isPush) {
        Intent intent = new Intent(context, MyApplyDetailsActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(UPID, upid);
        intent.putExtra(ISPUSH, isPush);
        context.startActivity(intent);
    }

    /**
     * Layout that the base class inflates. It must hold every ID listed in the binder.
     */
    @Override
    protected int getView() {
        return R.layout.activity_my_apply_details;
    }

    /**
     * Must run before initListerner, which calls the presenter that is created here. The loading
     * view wraps the root layout, so retry and empty states cover the whole content.
     */
    @Override
    protected void initView() {
        tvTiitleText.setText("职位详情");
        mLoadHelpView = new LoadHelpView(llRoot);
        mLoadHelpView.showLoading("");
        Intent intent = getIntent();

        // Without an intent, pid and upid stay null and isPush stays false, and the requests are
        // still sent with those values.
        if (intent != null) {
            pid = intent.getStringExtra(PID);
            upid = intent.getStringExtra(UPID);
            isPush = intent.getBooleanExtra(ISPUSH, false);
        }
        // Reads the user ID from the inherited context after the extras. Both requests below send
        // it.
        userId = UserInfoManager.getInstance(context).getUserId();
        jobDetailsPresenter = new JobDetailsPresenter(this);
        // The loading view shown above is dismissed only by onSucceeded, the job reply, or
        // replaced by the retry view when a request fails. A successful apply-info reply alone
        // never clears it.
        jobDetailsPresenter.getApplyInfo(upid, userId);


        // Outside push mode, both requests run in parallel, so either reply may arrive first.
        if (!isPush) {
            jobDetailsPresenter.getPositionInfo(pid, userId);
        }



    }

    /**
     * Sets the title bar's right slot to show only the share icon, whose container is the rl_right
     * click target.
     */
    @Override
    protected void initData() {
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share3);
        tvRight.setVisibility(View.GONE);

        Gson gson = new Gson();
        BasicInfo_Bean basicInfo = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Each level is checked because the stored JSON may lack any part of the chain. If any
        // link is null, h5SiteUrl keeps its null value.
        if (basicInfo != null && basicInfo.getRs() != null && basicInfo.getRs().getBdConfig() != null) {

            h5SiteUrl = basicInfo.getRs().getBdConfig().getH5SiteUrl();
        }

    }

    @Override
    protected void initListerner() {
        // The listener object serves both requests: job detail callbacks and apply-info callbacks
        // come through the same interface.
        jobDetailsPresenter.setPresenterListener(new JobDetailsPresenter.PresenterListener() {
            // Fills the job views first and only then hides the loading view, so the user never
            // sees half-filled fields.
            @Override
            public void onSucceeded(JobDetails_Bean obj) {
                setJobData(obj.getRs());
                mLoadHelpView.dismiss();
            }

            // Replaces the loading view with a retry view that only repeats the job request, using
            // the pid current at that moment.
            @Override
            public void onFail(String msg) {
                ToastUtils.showBottomToast(msg);
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jobDetailsPresenter.getPositionInfo(pid, userId);
                    }
                });
            }

            @Override
            public void getApplyInfoSuccess(ApplyInfo_Bean obj) {

                // A null reply leaves the status views as they are, and in push mode no job
                // request is sent.
                if (obj == null) {
                    return;
                }

                ApplyInfo_Bean.RsBean rs = obj.getRs();
                // Taking pid from the reply makes the job request, the share link and the retry
                // use the job this application belongs to.
                pid = rs.getPid();
                // In push mode, this is the only place the job request starts. Outside push mode
                // it was already sent from initView.
                if (isPush) {
                    jobDetailsPresenter.getPositionInfo(pid, userId);
                }

                String state = "简历已投递";
                // The reply's time is in seconds and is scaled to milliseconds. For example,
                // 1500000000 becomes 1500000000000. The multiplier is long, so the product cannot
                // overflow int.
                String Stime = DateUtil.getDateToString(rs.getTime() * 1000L);

                int curstate = rs.getCurstate();
                // The status code picks the label. Any code not listed here, 3 included, keeps the
                // default label and the formatted time.
                switch (curstate) {
                    case 0:
                        state = "简历未反馈";

                        break;
                    case 2:
                        state = "不合适";
                        // In this state, the time line shows the rejection reason rather than a
                        // date.
                        Stime = rs.getReason();
                        break;
                    case 1:
                        state = "邀请中";
                        break;
                    case 4:
                        state = "邀约面试";
                        Stime = "面试时间： " +DateUtil.getDateToString(rs.getTime() * 1000L);
                        tvMsg1.setText("联系人： " + rs.getContact());
                        tvContractMobile.setText(rs.getContactTel());
                        tvMsg1.setVisibility(View.VISIBLE);
                        tvContractMobile.setVisibility(View.VISIBLE);
                        tvLetter.setVisibility(View.VISIBLE);
                        // Only this state creates the letter dialog, so tv_letter does something
                        // only after an interview invitation reply.
                        letterDialog = new InvitationLetterDialog(MyApplyDetailsActivity.this, rs);
                        break;
                    case 5:
                        state = "通过初选，需要沟通";
                        break;
                    case 99:
                        state = "简历被查看";
                        break;
                }
                // Writes the status time even when the job reply has already set it, so the
                // apply-info time wins over the delivery time.
                tvCurstateName.setText(state);
                tvStatusTime.setText(Stime);


            }

            @Override
            public void getApplyInfoFail(String msg) {
                // The retry view is shown only in push mode. Outside push mode the job reply still
                // controls the loading view.
                if (isPush) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jobDetailsPresenter.getApplyInfo(upid, userId);
                        }
                    });
                }
            }

            // Intentionally empty, like the two delivery callbacks below: this screen sends no
            // requests that trigger them.
            @Override
            public void setItems(List<JobRecruitList_Bean.RsBean> items) {

            }

            @Override
            public void deliverySucceedResult(CommonResultMsg_Bean bean) {

            }

            @Override
            public void deliveryFailResult(CommonResultMsg_Bean bean) {

            }
        });

    }

    /**
     * Fills the job and company views from the job reply. The reply's nested other object must be
     * present, because it is read without a check.
     */
    private void setJobData(JobDetails_Bean.RsBean rs) {

        long deliverTime = rs.getOther().getDeliverTime();
        // The delivery time is used only if the apply-info reply has not yet filled the field. An
        // empty string means it has not.
        if ("".equals(tvStatusTime.getText().toString())) {
            tvStatusTime.setText(DateUtil.getDateToString(deliverTime * 1000));
        }
        tvJobName.setText(rs.getPostName());
        tvSalary.setText(rs.getSalary());
        tvWorkCity.setText(rs.getArea());
        tvWorkCity.setText(rs.getArea());
        tvWorkExp.setText(rs.getWorkExp());
        tvWorkEdu.setText(rs.getEducation());

        // A null or empty logo falls back to the bundled default avatar. Otherwise the URL is
        // loaded as a circular image.
        String logowApply = rs.getOther().getLogo();
        if (logowApply == null || logowApply.equals("")) {
            ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
        } else {
            ImageUtil.loadGlideCircleImage(ivAvatar, rs.getOther().getLogo());
        }

        tvCompName.setText(rs.getOther().getCompany());
        tvProperty.setText(rs.getOther().getCompanyType());
        tvScale.setText(rs.getOther().getCompanyScale());
        // The VIP flag sets both the label and its colour, so both branches must set both, or a
        // reused view keeps the old colour.
        if (rs.isVip() == true) {
            tvIsVipCompany.setText("设计通会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#249fff"));
        }else {
            tvIsVipCompany.setText("非会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#999999"));
        }
        tvWorkAddress.setText(rs.getAddress());
        tvJobDescription.setText(rs.getDescription());
        tvSuperior.setText(rs.getSuperior());
        tvRecruitNum.setText(rs.getRecruitmentNum());
        tvSex.setText(rs.getSex());
        tvAge.setText(rs.getAge());
        tvTreatment.setText(rs.getTreatment());
        ArrayList<String> keyWords = rs.getKeyWords();
        showKeyWords(flow, keyWords);

        // State 3 on the job itself shows the stopped-recruiting badge. Nothing here hides the
        // badge again.
        if (rs.getCurstate() == 3) {
            imvStopRec.setVisibility(View.VISIBLE);
        }
    }

    // Fills the layout with one tag view per keyword
    private void showKeyWords(FluidLayout layout, ArrayList<String> keyWords) {
        // Clears the layout first, so calling this again replaces the tags rather than adding
        // more.
        layout.removeAllViews();
        for (int i = 0; i < keyWords.size(); i++) {
            TextView tv = new TextView(context);
            // A null or empty keyword still gets an empty tag view, so there is one tag per list
            // entry.
            if (keyWords.get(i) != null && !keyWords.get(i).equals("")) {
                tv.setText(keyWords.get(i));
            }
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_corners_gray_line);
            tv.setTextColor(Color.parseColor("#737373"));
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixel values, not density-scaled values, so the spacing
            // changes with screen density.
            params.setMargins(5, 3, 5, 3);
            layout.addView(tv, params);
        }
    }

    /**
     * Stays null unless the apply-info reply reported state 4.
     */
    private InvitationLetterDialog letterDialog;

    /**
     * Bound only through the binder's three debounced listeners. Any other ID falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.tv_contract_mobile, R.id.rl_right, R.id.tv_letter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                share(null);
                break;
            case R.id.tv_contract_mobile:
                // The call dialog opens only if the shown text passes the numeric check, so an
                // empty or formatted number does nothing.
                if (CommonUtil.isNumeric(tvContractMobile.getText().toString())) {
                    CallDialog.showDialg(this, "", tvContractMobile.getText().toString());
                }
                break;
            case R.id.tv_letter:
                // The null check covers taps before the apply-info reply arrives, and any state
                // other than 4.
                if (letterDialog != null) {
                    letterDialog.show();
                }
                break;
        }
    }

    /**
     * The share callback only shows a toast for success or failure. belongId is passed straight to
     * the share manager, and here it is always null.
     */
    private void share(String belongId) {

        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String shareId) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        // Builds the link from the site base, the current pid and the current user's ID, so
        // sharing before the config or the replies are loaded puts those unfilled values into the
        // URL.
        String shareUrl = h5SiteUrl + "Demand/RecruitDemandInfo/?pid=" + pid + "&share_puid=" +
                UserInfoManager.getInstance(context).getUserId();
        shareManager.showShare(context, belongId, false, shareUrl, "高薪诚招-《"+ tvJobName.getText().toString()+"》-"+tvWorkCity.getText().toString()+"，你值得更好的待遇！", "http://images.example/static/images/icon_share.jpg", "");
    }
}
