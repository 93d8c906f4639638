/*
 * Shows one resume in read-only form: it reads a resume id from its launch intent, asks the
 * presenter for the details, and fills header text, keyword chips and four experience lists from
 * the returned bean. initView builds the four RecyclerViews on list objects kept as fields, shows
 * a loading view over the scroll view and starts the request. The presenter later calls
 * getDetSuccess or getDetFail, and both dismiss that loading view. Sections with empty data are
 * hidden by setting their container to GONE, while single text views with empty values keep
 * whatever the layout gave them.
 */
package com.fenronia.csjt.module.resume.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ResumePreviewActivity extends BaseActivity implements ResumePreviewContract.View {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.layout_work)
    LinearLayout llWork;
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    @Bind(R.id.layout_edu)
    LinearLayout llEdu;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_train)
    LinearLayout llTrain;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_project)
    LinearLayout llProject;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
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
    @Bind(R.id.ll_self_introduction)
    LinearLayout llIntroduction;
    @Bind(R.id.ll_design_scope)
    LinearLayout llDesignScope;
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    @Bind(R.id.flowLayout)
    FluidLayout mFlowLayout;
    @Bind(R.id.tv_good_design)
    TextView tvGoodDesign;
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

    /**
     * Intent extra key that newInstance writes and initView reads back.
     */
    private static String RESUME_ID = "RESUME_ID";

    ResumePreviewContract.Presenter mPresenter;

    /**
     * Backing lists handed to the adapters in initView. getDetSuccess refills these same objects
     * in place, so the adapters show the new rows after notifyDataSetChanged without being
     * recreated.
     */
    private List<ResumePreviewBean.RsBean.WorkListBean> dataWork = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.EduListBean> dataEdu = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.ProjectListBean> dataProject = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.TrainListBean> dataTrain = new ArrayList<>();
    ResumePreviewWorkAdapter myResumeWorkAdapter;
    ResumePreviewEduAdapter myResumeEduAdapter;
    ResumePreviewTrainAdapter myResumeTrainAdapter;
    ResumePreviewProjectAdapter myResumeProjectAdapter;
    /**
     * Both start as "0" but initView overwrites them. resumeId becomes null when the intent
     * carries no RESUME_ID extra, since getStringExtra returns null for a missing key.
     */
    private String resumeId = "0";
    private String userId = "0";

    /**
     * Opens the preview for the given resume id, passed as a string extra under RESUME_ID. The
     * context should be an Activity, since FLAG_ACTIVITY_NEW_TASK is not added.
     */
    public static void newInstance(Context context,String resumeId) {
        Intent intent = new Intent(context, ResumePreviewActivity.class);
        intent.putExtra(RESUME_ID, resumeId);
        context.startActivity(intent);
    }



    @Override
    protected int getView() {
        return R.layout.activity_resume_preview;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("简历预览");
        resumeId = getIntent().getStringExtra(RESUME_ID);
        userId = UserInfoManager.getInstance(this).getUserId();
        mPresenter = new ResumePreviewPresenter(this);
        LinearLayoutManager workManager = new LinearLayoutManager(this);
        LinearLayoutManager eduManager = new LinearLayoutManager(this);
        LinearLayoutManager trainManager = new LinearLayoutManager(this);
        LinearLayoutManager projectManager = new LinearLayoutManager(this);

        //工作经历
        mRvWorks.setHasFixedSize(true);
        // Disabling nested scrolling leaves all scrolling to the outer NestedScrollView, so the
        // four lists move with the rest of the page instead of scrolling on their own.
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(workManager);
        // Each list gets one divider decoration sized by DimenUtil.dip2px(1). It is added only
        // here because repeated addItemDecoration calls stack decorations.
        mRvWorks.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        //教育经历
        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(eduManager);
        mRvEdu.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        //培训经历
        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(trainManager);
        mRvTrain.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        //项目经历
        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(projectManager);
        mRvProject.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        myResumeWorkAdapter = new ResumePreviewWorkAdapter(dataWork);
        mRvWorks.setAdapter(myResumeWorkAdapter);
        myResumeEduAdapter = new ResumePreviewEduAdapter(dataEdu);
        mRvEdu.setAdapter(myResumeEduAdapter);
        myResumeTrainAdapter = new ResumePreviewTrainAdapter(dataTrain);
        mRvTrain.setAdapter(myResumeTrainAdapter);
        myResumeProjectAdapter = new ResumePreviewProjectAdapter(dataProject);
        mRvProject.setAdapter(myResumeProjectAdapter);

        // The loading view wraps the scroll view and stays until one of the two callbacks
        // dismisses it. The last argument, 0, is passed to the presenter unchanged as the request
        // type.
        mLoadHelpView = new LoadHelpView(scrollView);
        mLoadHelpView.showLoading("");
        mPresenter.getDet(resumeId,userId,0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }


    @Override
    public void getDetSuccess(ResumePreviewBean bean) {
        mLoadHelpView.dismiss();
        if (null != bean && null != bean.getRs() ){
            if (!TextUtils.isEmpty(bean.getRs().getRealImg())) {
                //加载图片
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getRs().getRealImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty( bean.getRs().getRealName())) {
                mTvName.setText(bean.getRs().getRealName());
            }
            if (!TextUtils.isEmpty(bean.getRs().getSex())) {
                mTvSex.setText(bean.getRs().getSex());
            }
            if (!TextUtils.isEmpty( bean.getRs().getBirthday())) {
                // The birthday string is parsed with the pattern yyyy-MM-dd, and the computed age
                // is shown with the 岁 suffix; an age of 30 gives "30岁".
                int age = DateUtil.getAgeByBirthday(DateUtil.getStrToDate(bean.getRs().getBirthday(),"yyyy-MM-dd"));
                mTvAge.setText(age+"岁");
            }
            if (!TextUtils.isEmpty(bean.getRs().getJobStatus())) {
                mTvStatus.setText(bean.getRs().getJobStatus());
            }
            if (!TextUtils.isEmpty(bean.getRs().getWantLocation())) {
                mTvCity.setText(bean.getRs().getWantLocation());
            }
            if (!TextUtils.isEmpty( bean.getRs().getWantPosition())) {
                mTvPosition.setText( bean.getRs().getWantPosition());
            }
            // A ready-made salary range takes priority. Otherwise the min and max are joined, so
            // min 8 and max 15 give "8-15K".
            if (!TextUtils.isEmpty(bean.getRs().getSalaryRange())) {
                mTvPay.setText(bean.getRs().getSalaryRange());
            }else{
                mTvPay.setText(bean.getRs().getWantMinSalary()+"-"+bean.getRs().getWantMaxSalary()+"K");
            }

            // For the introduction, keyword and expertise blocks, an empty value hides the whole
            // container. The single text views above instead keep their default text.
            if (!TextUtils.isEmpty(  bean.getRs().getEvaluation())) {
                tvSelfIntroduction.setText(bean.getRs().getEvaluation());
            } else {
                llIntroduction.setVisibility(android.view.View.GONE);
            }

            // Keywords become chips only when the list is non-null and non-empty; otherwise the
            // design scope section is removed.
            List<String> listWork = bean.getRs().getKeywords();
            if (listWork != null && listWork.size() != 0) {
                showKeyWords(mFlowLayout, listWork);
            } else {
                llDesignScope.setVisibility(android.view.View.GONE);
            }
            if (!TextUtils.isEmpty(  bean.getRs().getExpertise())) {
                tvGoodDesign.setText(bean.getRs().getExpertise());
            } else {
                llGoodDesign.setVisibility(android.view.View.GONE);
            }

            if (!TextUtils.isEmpty(  bean.getRs().getEducation())) {
                mTvEdu.setText(bean.getRs().getEducation());
            }
            if (!TextUtils.isEmpty(  bean.getRs().getWorkAge())) {
                mTvWorkAge.setText(bean.getRs().getWorkAge());
            }
            // The raw birthday string is shown as it is here, while the age above is derived from
            // the same value.
            if (!TextUtils.isEmpty(  bean.getRs().getBirthday())) {
                mTvBirthday.setText(bean.getRs().getBirthday());
            }
            if (!TextUtils.isEmpty(  bean.getRs().getMarry())) {
                mTvMarriage.setText(bean.getRs().getMarry());
            }
            if (!TextUtils.isEmpty(  bean.getRs().getMobile())) {
                mTvMobile.setText(bean.getRs().getMobile());
            }
            if (!TextUtils.isEmpty(  bean.getRs().getEmail())) {
                mTvEmail.setText(bean.getRs().getEmail());
            }

            // All four lists follow the same rule. A non-empty source list replaces the backing
            // list's contents and notifies its adapter, while a null or empty one hides the
            // section container. Nothing here makes a hidden section visible again.
            if (bean.getRs().getWorkList() != null && bean.getRs().getWorkList().size() != 0) {
                dataWork.clear();
                dataWork.addAll(bean.getRs().getWorkList());
                myResumeWorkAdapter.notifyDataSetChanged();
            } else {
                llWork.setVisibility(android.view.View.GONE);
            }

            if (bean.getRs().getEduList() != null && bean.getRs().getEduList().size() != 0) {
                dataEdu.clear();
                dataEdu.addAll(bean.getRs().getEduList());
                myResumeEduAdapter.notifyDataSetChanged();
            } else {
                llEdu.setVisibility(android.view.View.GONE);
            }

            if (bean.getRs().getTrainList() != null && bean.getRs().getTrainList().size() != 0) {
                dataTrain.clear();
                dataTrain.addAll(bean.getRs().getTrainList());
                myResumeTrainAdapter.notifyDataSetChanged();
            } else {
                llTrain.setVisibility(android.view.View.GONE);
            }

            if (bean.getRs().getProjectList() != null && bean.getRs().getProjectList().size() != 0) {
                dataProject.clear();
                dataProject.addAll(bean.getRs().getProjectList());
                myResumeProjectAdapter.notifyDataSetChanged();
            } else {
                llProject.setVisibility(android.view.View.GONE);
            }
        }

    }

    /**
     * Rebuilds the keyword chips; removeAllViews clears earlier chips first, so a second call does
     * not duplicate them. A null or empty entry ends the loop and only the entries before it
     * appear, so ["A", "", "B"] yields a single chip for "A".
     */
    private void showKeyWords(FluidLayout fluidLayout, List<String> listCenter) {
        int minViewMarginTop = 8;
        int minViewMarginLeft = 8;
        int minPadding = 14;
        fluidLayout.removeAllViews();

        for (int i = 0; i < listCenter.size(); i++) {
            final TextView tv = new TextView(this);
            if (listCenter.get(i) == null || listCenter.get(i).equals("")) {
                break;
            }
            tv.setText(listCenter.get(i));
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            tv.setTextColor(Color.parseColor("#999999"));

            // setPadding and setMargins take raw pixels. Each chip therefore gets 14px side
            // padding and 8px vertical padding, and the 8px margins on every side put 16px between
            // neighbouring chips. setTextSize(14) is in sp.
            tv.setPadding(minPadding, minViewMarginTop, minPadding, minViewMarginTop);
            FluidLayout.LayoutParams viewParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams
                    .WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            viewParams.setMargins(minViewMarginLeft, minViewMarginTop, minViewMarginLeft, minViewMarginTop);
            fluidLayout.addView(tv, viewParams);
        }

    }
    @Override
    public void getDetFail(String msg) {
        mLoadHelpView.dismiss();
        ToastUtils.showBottomToast(msg);
    }
}
