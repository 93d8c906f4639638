/*
 * Shows a resume, looked up by id, to the logged-in user so they can confirm it is theirs, report
 * wrong data, or give it up. initView reads the id from the intent, creates the presenter,
 * attaches four empty lists to their adapters, shows a loading overlay and requests the details.
 * getDetSuccess then fills the text views and hides every section that has no content. Each button
 * opens a confirm dialog whose submit sets claimType and isToEdit before calling claimResume.
 * claimResumeSuccess reads those two fields to choose between opening MyResumeActivity and showing
 * a toast, and finishes the screen in every branch it handles.
 */
package com.fenronia.csjt.module.resume.confirm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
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

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.resume.preview.ResumePreviewEduAdapter;
import com.fenronia.csjt.module.resume.preview.ResumePreviewProjectAdapter;
import com.fenronia.csjt.module.resume.preview.ResumePreviewTrainAdapter;
import com.fenronia.csjt.module.resume.preview.ResumePreviewWorkAdapter;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the contract's View so the presenter can report back through getDetSuccess/getDetFail
 * and claimResumeSuccess/claimResumeFail.
 */
public class ResumeConfirmActivity extends BaseActivity implements ResumeConfirmContract.View {

    /**
     * The view fields stay package-private and non-final because
     * ResumeConfirmActivity$$ViewBinder, in the same package, assigns them directly.
     */
    @Bind(R.id.imv_back)
    ImageView imvBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    @Bind(R.id.ll_self_introduction)
    LinearLayout llIntroduction;
    @Bind(R.id.flowLayout)
    FluidLayout mFlowLayout;
    @Bind(R.id.ll_design_scope)
    LinearLayout llDesignScope;
    @Bind(R.id.tv_good_design)
    TextView tvGoodDesign;
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
    @Bind(R.id.tv_work_age)
    TextView mTvWorkAge;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_marriage)
    TextView mTvMarriage;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    @Bind(R.id.layout_work)
    LinearLayout llWork;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_edu)
    LinearLayout llEdu;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_train)
    LinearLayout llTrain;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    @Bind(R.id.layout_project)
    LinearLayout llProject;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.cl_present)
    CoordinatorLayout clPresent;


    /**
     * These four lists back the four section adapters built in initView. getDetSuccess refreshes
     * them in place with clear plus addAll and then notifies the matching adapter.
     */
    private List<ResumePreviewBean.RsBean.WorkListBean> dataWork = new ArrayList<ResumePreviewBean.RsBean.WorkListBean>();
    private List<ResumePreviewBean.RsBean.EduListBean> dataEdu = new ArrayList<ResumePreviewBean.RsBean.EduListBean>();
    private List<ResumePreviewBean.RsBean.ProjectListBean> dataProject = new ArrayList<ResumePreviewBean.RsBean.ProjectListBean>();
    private List<ResumePreviewBean.RsBean.TrainListBean> dataTrain = new ArrayList<ResumePreviewBean.RsBean.TrainListBean>();

    ResumePreviewWorkAdapter myResumeWorkAdapter;
    ResumePreviewEduAdapter myResumeEduAdapter;
    ResumePreviewTrainAdapter myResumeTrainAdapter;
    ResumePreviewProjectAdapter myResumeProjectAdapter;

    /**
     * Replaced in initView by the "resumeId" extra. Android returns null if the extra is missing,
     * so the default is overwritten either way.
     */
    private String resumeId = "";
    /**
     * Overwritten in initView with the id from UserInfoManager before any request is made.
     */
    private String userId = "0";
    /**
     * Set inside each dialog's submit callback just before claimResume, so claimResumeSuccess can
     * tell which kind of request has finished.
     */
    private int claimType;  //0：放弃  1：认领
    private ResumeConfirmPresenter confirmPresenter;
    /**
     * Set to 1 only by the data-error path and to 0 by the is-me path; claimResumeSuccess reads it
     * only when claimType is 1.
     */
    private int isToEdit;

    /**
     * Callers pass the resume id under the "resumeId" key, which is the same key initView reads
     * back.
     */
    public static void newInstance(Context context, String resumeId) {
        Intent intent = new Intent(context, ResumeConfirmActivity.class);
        intent.putExtra("resumeId", resumeId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_resume_confirm;
    }

    /**
     * The bound fields are already available here (tvTitleText is used first). The order matters:
     * the presenter must exist before getDet is called, and the adapters must be attached before
     * data arrives so that getDetSuccess only has to refill and notify.
     */
    @Override
    protected void initView() {
        tvTitleText.setText("简历确认");
        resumeId = getIntent().getStringExtra("resumeId");
        userId = UserInfoManager.getInstance(this).getUserId();
        confirmPresenter = new ResumeConfirmPresenter(this);

        // Each list needs its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);

        mRvWorks.setHasFixedSize(true);
        // With nested scrolling off, each list lays out all its rows and scrolls along with the
        // enclosing scroll view instead of scrolling on its own.
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(layoutManager);
        // The divider thickness is 1dp, converted to pixels by DimenUtil.
        mRvWorks.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(layoutManager1);
        mRvEdu.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(layoutManager2);
        mRvTrain.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(layoutManager3);
        mRvProject.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        myResumeWorkAdapter = new ResumePreviewWorkAdapter(dataWork);
        mRvWorks.setAdapter(myResumeWorkAdapter);

        myResumeEduAdapter = new ResumePreviewEduAdapter(dataEdu);
        mRvEdu.setAdapter(myResumeEduAdapter);

        myResumeTrainAdapter = new ResumePreviewTrainAdapter(dataTrain);
        mRvTrain.setAdapter(myResumeTrainAdapter);

        myResumeProjectAdapter = new ResumePreviewProjectAdapter(dataProject);
        mRvProject.setAdapter(myResumeProjectAdapter);

        // The overlay covers clPresent with an empty message until either getDet callback
        // dismisses it.
        mLoadHelpView = new LoadHelpView(clPresent);
        mLoadHelpView.showLoading("");
        // The result arrives through getDetSuccess or getDetFail. Both dismiss the overlay, so the
        // screen is never left stuck on loading.
        confirmPresenter.getDet(resumeId, userId, 1);
    }

    @Override
    protected void initData() {
        title.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {

    }

    /**
     * One handler serves all four buttons. Every case only opens a dialog, and no request is sent
     * unless the dialog's submit listener runs. Pressing back is treated as giving the resume up
     * (claim 0) rather than as simply leaving the screen.
     */
    @OnClick({R.id.imv_back, R.id.imv_no_me, R.id.imv_data_error, R.id.imv_is_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                BaseDialog.showDialg(this, "您点了返回按钮，默认您放弃该简历", "放弃", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        claimType = 0;
                        confirmPresenter.claimResume(0, resumeId, userId);
                    }
                });

                break;
            case R.id.imv_no_me:
                BaseDialog.showDialg(this, "这份简历不是您的吗？", "不是我", "再想想", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        claimType = 0;
                        confirmPresenter.claimResume(0, resumeId, userId);
                    }
                });

                break;
            case R.id.imv_data_error:
                BaseDialog.showDialg(this, "即将前往您的简历页面进行简历编辑", "确认", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // Reporting wrong data still claims the resume (type 1). isToEdit = 1
                        // makes a successful claim open the resume editor instead of only showing
                        // a toast.
                        claimType = 1;
                        isToEdit = 1;
                        confirmPresenter.claimResume(1, resumeId, userId);
                    }
                });

                break;
            case R.id.imv_is_me:
                BaseDialog.showDialg(this, "这份简历就是我的简历", "确认是我", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        claimType = 1;
                        // Resets isToEdit explicitly because a failed data-error claim does not
                        // finish the screen and leaves isToEdit at 1. Without this reset, a later
                        // is-me confirm would wrongly open the editor.
                        isToEdit = 0;
                        confirmPresenter.claimResume(1, resumeId, userId);
                    }
                });

                break;
        }
    }


    /**
     * Dismisses the overlay first. If data or its rs is null, every view keeps its layout default
     * and no section is hidden. Each text view is set only when its value is non-empty. Optional
     * blocks (introduction, keywords, expertise, and the four lists) are hidden with GONE when
     * they are empty, and nothing here shows them again.
     */
    @Override
    public void getDetSuccess(ResumePreviewBean data) {
        mLoadHelpView.dismiss();
        if (data != null && data.getRs() != null) {
            if (!TextUtils.isEmpty(data.getRs().getRealImg())) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(data.getRs().getRealImg(),
                        mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }

            if (!TextUtils.isEmpty(data.getRs().getRealName())) {
                mTvName.setText(data.getRs().getRealName());
            }

            if (!TextUtils.isEmpty(data.getRs().getSex())) {
                mTvSex.setText(data.getRs().getSex());
            }

            if (!TextUtils.isEmpty(data.getRs().getBirthday())) {
                // The birthday is parsed with the pattern yyyy-MM-dd into a millisecond timestamp,
                // and DateUtil turns that into whole years. The number is then shown followed by
                // the age suffix.
                long date = DateUtil.getStrToDate(data.getRs().getBirthday(), "yyyy-MM-dd");
                int age = DateUtil.getAgeByBirthday(date);
                mTvAge.setText(age + "岁");
            }

            if (!TextUtils.isEmpty(data.getRs().getJobStatus())) {
                mTvStatus.setText(data.getRs().getJobStatus());
            }

            if (!TextUtils.isEmpty(data.getRs().getWantLocation())) {
                mTvCity.setText(data.getRs().getWantLocation());
            }

            if (!TextUtils.isEmpty(data.getRs().getWantPosition())) {
                mTvPosition.setText(data.getRs().getWantPosition());
            }

            // A non-empty salaryRange wins. Otherwise the label is built as min + "-" + max + "K",
            // so a minimum of 8 and a maximum of 12 shows as "8-12K".
            if (!TextUtils.isEmpty(data.getRs().getSalaryRange())) {
                mTvPay.setText(data.getRs().getSalaryRange());
            } else {
                mTvPay.setText(data.getRs().getWantMinSalary() + "-" + data.getRs().getWantMaxSalary() + "K");

            }

            if (!TextUtils.isEmpty(data.getRs().getEvaluation())) {
                tvSelfIntroduction.setText(data.getRs().getEvaluation());
            } else {
                llIntroduction.setVisibility(View.GONE);
            }

            // A null or empty keyword list hides the whole design-scope block instead of leaving
            // an empty flow layout.
            List<String> keywords = data.getRs().getKeywords();
            if (keywords != null && keywords.size() != 0) {
                showKeyWords(mFlowLayout, keywords);
            } else {
                llDesignScope.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getRs().getExpertise())) {
                tvGoodDesign.setText(data.getRs().getExpertise());
            } else {
                llGoodDesign.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getRs().getEducation())) {
                mTvEdu.setText(data.getRs().getEducation());
            }

            if (!TextUtils.isEmpty(data.getRs().getWorkAge())) {
                mTvWorkAge.setText(data.getRs().getWorkAge());
            }

            // The same birthday string that feeds the age above is also shown here unchanged.
            if (!TextUtils.isEmpty(data.getRs().getBirthday())) {
                mTvBirthday.setText(data.getRs().getBirthday());
            }

            if (!TextUtils.isEmpty(data.getRs().getMarry())) {
                mTvMarriage.setText(data.getRs().getMarry());
            }

            if (!TextUtils.isEmpty(data.getRs().getMobile())) {
                mTvMobile.setText(data.getRs().getMobile());
            }

            if (!TextUtils.isEmpty(data.getRs().getEmail())) {
                mTvEmail.setText(data.getRs().getEmail());
            }

            // Each list section follows the same pattern: copy the server list into the backing
            // list and notify the adapter, or hide the section's container when the server list is
            // null or empty.
            if (data.getRs().getWorkList() != null && data.getRs().getWorkList().size() != 0) {
                dataWork.clear();
                dataWork.addAll(data.getRs().getWorkList());
                myResumeWorkAdapter.notifyDataSetChanged();
            } else {
                llWork.setVisibility(View.GONE);
            }

            if (data.getRs().getEduList() != null && data.getRs().getEduList().size() != 0) {
                dataEdu.clear();
                dataEdu.addAll(data.getRs().getEduList());
                myResumeEduAdapter.notifyDataSetChanged();
            } else {
                llEdu.setVisibility(View.GONE);
            }

            if (data.getRs().getTrainList() != null && data.getRs().getTrainList().size() != 0) {
                dataTrain.clear();
                dataTrain.addAll(data.getRs().getTrainList());
                myResumeTrainAdapter.notifyDataSetChanged();
            } else {
                llTrain.setVisibility(View.GONE);
            }

            if (data.getRs().getProjectList() != null && data.getRs().getProjectList().size() != 0) {
                dataProject.clear();
                dataProject.addAll(data.getRs().getProjectList());
                myResumeProjectAdapter.notifyDataSetChanged();
            } else {
                llProject.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes any previous chips, then adds one styled TextView per keyword. The loop stops at the
     * first null or empty entry, so ["UI", "", "Logo"] produces only the "UI" chip.
     */
    private void showKeyWords(FluidLayout flow, List<String> titles) {
        flow.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView text = new TextView(this);
            if (titles.get(i) == null || titles.get(i).equals("")) {
                break;
            } else {
                text.setText(titles.get(i));
                text.setTextSize(14);
                text.setGravity(Gravity.CENTER);
                text.setBackgroundResource(R.drawable.shape_solid_corner_gray);
                text.setTextColor(Color.parseColor("#999999"));
                // setPadding and setMargins take raw pixels, so the chip spacing is not scaled by
                // screen density, unlike the 1dp dividers.
                text.setPadding(14, 8, 14, 8);
                FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(8, 8, 8, 8);
                flow.addView(text, lp);
            }

        }
    }

    /**
     * On failure the overlay is dismissed and the message is shown as a toast. The screen stays
     * with its layout defaults, and nothing here retries the request.
     */
    @Override
    public void getDetFail(String msg) {
        mLoadHelpView.dismiss();
        ToastUtils.showBottomToast(msg);
    }

    /**
     * Branches on the values set by the last confirmed dialog: claimType 1 with isToEdit 1 opens
     * MyResumeActivity and finishes without a toast. claimType 1 with isToEdit 0 shows the server
     * message and finishes. claimType 0 shows the message and finishes.
     */
    @Override
    public void claimResumeSuccess(CommonBean data) {
        if (claimType == 1) {
            if (isToEdit == 1) {
                startNewActicty(new Intent(context, MyResumeActivity.class));
                finish();
            } else {
                ToastUtils.showBottomToast(data.getMsg());
                finish();
            }


        } else if (claimType == 0) {
            ToastUtils.showBottomToast(data.getMsg());
            finish();
        }
    }

    /**
     * Only shows a toast. The screen stays open and claimType and isToEdit keep their values until
     * the next confirmed dialog overwrites them.
     */
    @Override
    public void claimResumeFail(String msg) {
        ToastUtils.showBottomToast(msg);
    }
}
