/*
 * Shows one job posting, identified by the pid passed in the starting Intent, together with a list
 * of similar jobs. initView reads pid and userId, shows a loading overlay, attaches the list
 * adapter and fires two presenter requests. initListerner then registers the callbacks that fill
 * the views and list and report the apply result, so it relies on the presenter and adapter that
 * initView created. initData shows the share icon and reads the H5 site address from stored basic
 * info. A tap on share builds a link from that address, pid and the current user id. A tap on
 * apply passes through login, verification, job-state and confirmation checks before asking the
 * presenter to submit the resume.
 */
package com.fenronia.csjt.module.jop.details;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonResultMsg_Bean;
import com.fenronia.csjt.bean.JobDetails_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.module.jop.page.JobRecruitAdapter;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.ImageUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class JobDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_work_city)
    TextView tvWorkCity;
    @Bind(R.id.tv_work_exp)
    TextView tvWorkExp;//工作经验
    @Bind(R.id.tv_work_edu)
    TextView tvWorkEdu;//学历
    @Bind(R.id.tv_salary)
    TextView tvSalary;//月薪范围
    @Bind(R.id.tv_work_address)
    TextView tvWorkAddress;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_comp_name)
    TextView tvCompName;
    @Bind(R.id.imv_license)
    ImageView imvLicense;
    @Bind(R.id.tv_is_vip_company)
    TextView tvIsVipCompany;
    @Bind(R.id.tv_property)
    TextView tvProperty;//公司性质
    @Bind(R.id.tv_scale)
    TextView tvScale;//员工规模
    @Bind(R.id.imv_stop_rec)
    ImageView imvStopRec;//停止招聘标记
    @Bind(R.id.tv_job_description)
    TextView tvJobDescription;//职位描述
    @Bind(R.id.tv_superior)
    TextView tvSuperior;//上级;
    @Bind(R.id.tv_recruit_num)
    TextView tvRecruitNum;//招聘人数
    @Bind(R.id.tv_sex)
    TextView tvSex;//性别男女
    @Bind(R.id.tv_age)
    TextView tvAge;//年龄限制
    @Bind(R.id.tv_treatment)
    TextView tvTreatment;
    @Bind(R.id.flow)
    FluidLayout flow;//职位标签
    @Bind(R.id.rv_common)
    RecyclerView rvCommon;//相似职位
    @Bind(R.id.tv_end_recruit)
    TextView tvEndRecruit;
    @Bind(R.id.ll_recruit_status)
    LinearLayout llRecruitStatus;
    /**
     * This list is shared with jobRecruitAdapter. setItems mutates it in place and the item click
     * indexes into it, so it must never be replaced by a new list object.
     */
    private List<JobRecruitList_Bean.RsBean> data = new ArrayList<>();
    private JobRecruitAdapter jobRecruitAdapter;
    private JobDetailsPresenter jobDetailsPresenter;
    /**
     * The "0" default survives only when there is no Intent. Any Intent replaces it with whatever
     * the "pid" extra holds.
     */
    private String pid = "0";
    private String userId = "0";
    /**
     * This is set only in initData, and only when every level of the stored config is present.
     */
    private String h5SiteUrl;
    /**
     * Filled from the company logo in setJobData. share substitutes a default image URL while it
     * is still empty.
     */
    private String avator = "";//分享用，企业头像

    @Override
    protected void initView() {
        tvTiitleText.setText("职位详情");
        Intent intent = getIntent();
        if (intent != null) {
            pid = intent.getStringExtra("pid");
        }
        // This user id goes into the position-info request and its retry. Applying and sharing
        // read the id again at click time.
        userId = UserInfoManager.getInstance(context).getUserId();
        // The overlay covers llPresent until onSucceeded dismisses it or onFail swaps it for an
        // empty view with a retry action.
        mLoadHelpView = new LoadHelpView(llPresent);//屏蔽初始化对应的父容器文件布局
        mLoadHelpView.showLoading("");//开始调用网络加载数据的方法的时候，首先开始显示加载中的界面
        rvCommon.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the same data list that setItems refills, which is why
        // notifyDataSetChanged alone is enough there.
        jobRecruitAdapter = new JobRecruitAdapter(data, this);
        rvCommon.setAdapter(jobRecruitAdapter);
        jobDetailsPresenter = new JobDetailsPresenter(this);
        // The two requests run independently. Their results reach this screen only through the
        // listener registered in initListerner.
        jobDetailsPresenter.getPositionInfo(pid, userId);//获取职位信息
        jobDetailsPresenter.getSimilarJobs(pid);  //获取相似招聘岗位信息
    }

    @Override
    protected void initData() {
        // The right-hand title slot is switched to an icon-only share button, with the text view
        // hidden.
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share3);
        tvRight.setVisibility(View.GONE);
        //获取h5SiteUrl站点url
        String basicInfo = AppUtils.getBasicInfo(context);
        // Gson returns null when the stored string is null, hence the check on basic_bean before
        // the nested lookups.
        BasicInfo_Bean basic_bean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        if (basic_bean != null && basic_bean.getRs() != null
                && basic_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basic_bean.getRs().getBdConfig().getH5SiteUrl();  //站点url
        }
    }

    @Override
    protected void initListerner() {
        //presenter监听
        jobDetailsPresenter.setPresenterListener(new JobDetailsPresenter.PresenterListener() {
            @Override
            public void onSucceeded(JobDetails_Bean bean) {
                // The views are filled before the overlay is dismissed, so the content is already
                // populated when it is revealed.
                setJobData(bean.getRs());
                mLoadHelpView.dismiss();
            }

            @Override
            public void onFail(String result) {
                ToastUtils.showBottomToast(result);
                // The retry action repeats only the position request, with the pid and userId
                // captured earlier. The similar-jobs list is not requested again.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jobDetailsPresenter.getPositionInfo(pid, userId);
                    }
                });
            }

            @Override
            public void setItems(List<JobRecruitList_Bean.RsBean> list) {
                // Clearing first makes each delivery replace the list rather than append to it.
                data.clear();
                data.addAll(list);
                jobRecruitAdapter.notifyDataSetChanged();
            }

            @Override
            public void deliverySucceedResult(CommonResultMsg_Bean bean) {
                showDeliResult(bean);
            }

            @Override
            public void deliveryFailResult(CommonResultMsg_Bean bean) {
                // A null failure result is ignored without any message.
                if (bean == null) {
                    return;
                }
                ToastUtils.showBottomToast(bean.getMsg());
            }

            //无关
            @Override
            public void getApplyInfoFail(String result) {

            }

            @Override
            public void getApplyInfoSuccess(ApplyInfo_Bean bean) {

            }
        });
        //查看相似职位
        jobRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the shared data list. The tap opens another instance of this
                // same activity for the chosen pid, stacked on top of the current one.
                JobRecruitList_Bean.RsBean rsBean = data.get(position);
                Intent intent = new Intent(JobDetailsActivity.this, JobDetailsActivity.class);
                intent.putExtra("pid", rsBean.getPid());
                startNewActicty(intent);
            }
        });
    }

    //投递结果
    private void showDeliResult(CommonResultMsg_Bean bean) {
        // The apply result is chosen by rs. Above 0 shows success and closes the screen. 0 offers
        // the resume editor, -1 offers verification, and -2 shows a rejection toast. A value such
        // as -3 falls through every branch and gives no feedback.
        if (bean == null) {
            return;
        }
        if (bean.getRs() > 0) {
            ToastUtils.showBottomToast("投递成功");
            finish();
        } else if (bean.getRs() == 0) {
            BaseDialog.showDialg(context, "您的简历还未完善，请先完善简历",
                    "完善简历", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, MyResumeActivity.class));
                        }
                    });
        } else if (bean.getRs() == -1) {
            BaseDialog.showDialg(context, "请先完成实名认证后再投递简历",
                    "去认证", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, AuthPicActivity.class));
                        }
                    });
        } else if (bean.getRs() == -2) {
            ToastUtils.showBottomToast("简历审核未通过，无法投递简历");
        }
    }


    //设置职位数据
    private void setJobData(JobDetails_Bean.RsBean bean) {
        //由presenter回调的方法中调用此法（岗位信息已经获取并返回到此方法）
        tvJobName.setText(bean.getPostName()); //岗位名称
        tvSalary.setText(bean.getSalary()); //岗位薪资
        tvWorkCity.setText(bean.getArea()); //工作地区
        tvWorkCity.setText(bean.getArea()); //工作地区
        tvWorkExp.setText(bean.getWorkExp()); //工作经验
        tvWorkEdu.setText(bean.getEducation()); //学历要求
        //加载公司头像
        String logo = bean.getOther().getLogo();
        if (logo != null && !logo.equals("")) {
            // The logo URL is kept so that share can use it as the thumbnail.
            avator = logo;
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(logo, ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
            ImageUtil.loadGlideCircleImage(ivAvatar, bean.getOther().getLogo());
        } else {
            // With no logo, the bundled default company image is shown.
            ivAvatar.setImageResource(R.mipmap.ic_qy_default);
        }
        tvCompName.setText(bean.getOther().getCompany()); //公司名称

        tvProperty.setText(bean.getOther().getCompanyType()); //公司性质
        tvScale.setText(bean.getOther().getCompanyScale()); //公司规模

        // vip公司的标记
        if (bean.isVip()) {
            tvIsVipCompany.setText("设计通会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#249fff"));
        } else {
            tvIsVipCompany.setText("非会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#999999"));
        }
        //工作地址
        tvWorkAddress.setText(bean.getAddress()); //工作地址
        //工作描述
        tvJobDescription.setText(bean.getDescription());
        //上级
        tvSuperior.setText(bean.getSuperior());
        //招聘人数
        tvRecruitNum.setText(bean.getRecruitmentNum());
        //性别
        tvSex.setText(bean.getSex());
        //年龄
        tvAge.setText(bean.getAge());
        //福利待遇
        tvTreatment.setText(bean.getTreatment());
        //标签云集合
        ArrayList<String> keyWords = bean.getKeyWords();
        // The tag area is rebuilt from keyWords on every call. A null list leaves it empty.
        showKeyWords(flow, keyWords);
        // Only state 3 changes these two views. There is no else branch, so any other state leaves
        // them as the layout defines.
        if (bean.getCurstate() == 3) {
            imvStopRec.setVisibility(View.VISIBLE);
            llRecruitStatus.setVisibility(View.GONE);
        }
        //已经投递此职位
        if (bean.getOther().isDeliver()) {
            tvEndRecruit.setEnabled(false);
            tvEndRecruit.setText("已投过该职位");
            tvEndRecruit.setBackgroundColor(Color.parseColor("#909090"));
        }
    }

    //显示标签
    private void showKeyWords(FluidLayout fl, ArrayList<String> keypoints) {
        // Existing tags are removed first so that a repeated call does not add a second set.
        fl.removeAllViews();
        // A null keyword list adds no tags. Null or empty entries still add an empty, bordered tag.
        for (int index = 0; keypoints != null && index < keypoints.size(); index++) {
            TextView tv = new TextView(context);
            if (keypoints.get(index) != null && !keypoints.get(index).equals("")) {
                tv.setText(keypoints.get(index));
            }
            // setTextSize with a bare number is in sp, so tags scale with the user's font setting.
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_corners_gray_line);

            tv.setTextColor(Color.parseColor("#737373"));
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup
                    .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so this 5 by 3 px spacing looks tighter on dense
            // screens.
            params.setMargins(5, 3, 5, 3);
            fl.addView(tv, params);
        }
    }

    @Override
    protected int getView() {
        // This layout must contain every id bound above, or binding fails when the screen opens.
        return R.layout.activity_job_details;
    }

    @OnClick({R.id.rl_right, R.id.tv_end_recruit})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the binder, so the switch decides between share and
        // apply.
        switch (view.getId()) {
            case R.id.rl_right://分享
                share(null);
                break;
            case R.id.tv_end_recruit://投递简历
                //检查是否登录
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    // After logging in the user has to tap apply again, because nothing resumes
                    // the application here.
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }

                //是否实名认证
                if (!CommonUtil.isVerify(context)) {
                    BaseDialog.showDialg(context, "请先完成实名认证后再投递简历",
                            "去认证", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    startNewActicty(new Intent(context, AuthPicActivity.class));
                                }
                            });
                    return;
                }
                //求职状态为在职时，提醒修改状态
                if (UserInfoManager.getInstance(context).getJobState() == 1) {
                    BaseDialog.showDialg(context, "您当前求职状态：在职，暂不考虑\n建议您修改求职后再投递简历",
                            "修改状态", "仍然投递", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    //修改求职状态
                                    startNewActicty(new Intent(context, MyResumeActivity.class));
                                }
                            }, new BaseDialog.CancelClickListener() {
                                @Override
                                public void cancelClick() {
                                    deliResume();
                                }
                            });
                    return;
                }
                deliResume();
                break;
        }
    }

    /**
     *投递简历
     */
    private void deliResume() {
        // Only the confirm button sends the resume. Dismissing the dialog or choosing "再想想" sends
        // nothing.
        BaseDialog.showDialg(context, "确认投递简历", "确认投递", "再想想",
                new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // pid is the value captured in initView. userId is read again here, so a
                        // login on another screen is picked up.
                        userId = UserInfoManager.getInstance(context).getUserId();
                        jobDetailsPresenter.deliveryResume(pid, userId);
                    }
                });
    }


    //分享
    private void share(String platform) {
        // Success and failure of sharing are reported only as toasts. Nothing on this screen
        // changes.
        ShareManager.ShareCallback shareCallback = new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String s) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        };

        ShareManager shareManager = new ShareManager(shareCallback);
        // The title is built from the text currently shown, so a share tapped before the job data
        // loads gets empty job and city parts.
        String shareTitleOfPn = "高薪诚招-《" + tvJobName.getText().toString() + "》-"
                + tvWorkCity.getText().toString() + "，你值得更好";  //   标题

        // Without a company logo, the share card falls back to this fixed image URL.
        if (TextUtils.isEmpty(avator))
            avator = "http://static-cdn.example/static/images/icon_share.jpg"; //默认分享图片

        // Example: with pid "123" and current user "45", the link is h5SiteUrl followed by
        // "Demand/RecruitDemandInfo/?pid=123&share_puid=45". The user id is read again here, not
        // taken from the field.
        String strShareUrl = h5SiteUrl + "Demand/RecruitDemandInfo/?pid=" + pid
                + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();//分享的id

        String shareSubTitle = "10万+极具实力的企业，在这里高薪诚聘设计师！";  //子标题
        shareManager.showShare(context, platform, false, strShareUrl,
                shareTitleOfPn, avator, shareSubTitle);
    }
}
