/*
 * Shows the signed-in user's resume and routes each section to its editor screen. initView wires
 * the four experience lists to adapters that share the activity's own lists, then asks the
 * presenter for the privacy settings and the resume details. The presenter answers through the
 * contract callbacks: getDetSuccess fills text views and refills the shared lists,
 * getPrivacyDetSuccess and setPrivacyDetSuccess map the job-seeking state 0–3 to a label. Edits
 * made in other screens come back as EventBus events that trigger a fresh detail request, so the
 * screen stays registered from initView to onDestroy.
 */
package com.fenronia.csjt.module.resume;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.module.resume.baseinfo.ResumeBaseInfoActivity;
import com.fenronia.csjt.module.resume.eduExperience.EduExperienceActivity;
import com.fenronia.csjt.module.resume.expectedPosition.ExpectedPositionActivity;
import com.fenronia.csjt.module.resume.preview.ResumePreviewActivity;
import com.fenronia.csjt.module.resume.projectExperience.ProjectExperienceActivity;
import com.fenronia.csjt.module.resume.trainExperience.TrainExperienceActivity;
import com.fenronia.csjt.module.resume.workExperience.WorkExperienceActivity;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of MyResumeContract; every network result arrives through the overridden
 * contract methods rather than through return values.
 */
public class MyResumeActivity extends BaseActivity implements MyResumeContract.View {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.layout_qz)
    LinearLayout layoutQz;
    @Bind(R.id.tv_qz)
    TextView mTvQz;
    @Bind(R.id.tv_userName)
    TextView mTvUserName;
    @Bind(R.id.iv_avatar)
    ImageView mIvavatar;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
    @Bind(R.id.tv_work_age)
    TextView mTvWorkAge;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_marriage)
    TextView mTvMarrage;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    @Bind(R.id.tv_jop_position)
    TextView mTvJop;
    @Bind(R.id.tv_want_city)
    TextView mTvWantCity;
    @Bind(R.id.tv_want_pay)
    TextView mTvPayPay;
    @Bind(R.id.layout_add_expected_position)
    LinearLayout mLayoutAddExpectedPosition;
    @Bind(R.id.layout_position)
    LinearLayout mLayoutExpectedPosition;
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    /**
     * Each adapter is created in initView around the matching list field below, so the list
     * objects must be mutated in place and never replaced.
     */
    MyResumeWorkAdapter myResumeWorkAdapter;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    MyResumeEduAdapter myResumeEduAdapter;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    MyResumeTrainAdapter myResumeTrainAdapter;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    MyResumeProjectAdapter myResumeProjectAdapter;

    @Bind(R.id.scrollView)
    NestedScrollView mScrollView;


    /**
     * These four lists are the adapters' backing data and the lookup source for item clicks;
     * getDetSuccess clears and refills them instead of assigning new lists.
     */
    private List<ResumeBaseBean.RsBean.ProjectListBean> projectData = new ArrayList<>();
    private List<ResumeBaseBean.RsBean.WorkListBean> workData = new ArrayList<>();
    private List<ResumeBaseBean.RsBean.EduListBean> eduData = new ArrayList<>();
    private List<ResumeBaseBean.RsBean.TrainListBean> trainData = new ArrayList<>();
    MyResumeContract.Presenter mPresenter;
    /**
     * Stays "" until the first successful detail load, so add actions taken before that pass an
     * empty resume id to the editor screens.
     */
    private String resumeId = "";
    /**
     * Null until getDetSuccess runs; several click cases return early while it is null.
     */
    ResumeBaseBean mBean;

    @Override
    public void getDetSuccess(ResumeBaseBean mBean) {
        this.mBean = mBean;
        if (mBean.getRs().getBaseInfo() != null) {
            // Appending "" turns urid into the String that every editor screen and the preview
            // take as the resume id.
            resumeId = mBean.getRs().getBaseInfo().getUrid() + "";
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getRealName())) {
                mTvUserName.setText(mBean.getRs().getBaseInfo().getRealName());
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getRealImg())) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(mBean.getRs().getBaseInfo().getRealImg(), mIvavatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getBirthday())) {
                mTvBirthday.setText(mBean.getRs().getBaseInfo().getBirthday());
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getEdu())) {
                mTvEdu.setText(mBean.getRs().getBaseInfo().getEdu());
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getEmail())) {
                mTvEmail.setText(mBean.getRs().getBaseInfo().getEmail());
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getMarry())) {
                mTvMarrage.setText(mBean.getRs().getBaseInfo().getMarry());
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getMobile())) {
                mTvMobile.setText(mBean.getRs().getBaseInfo().getMobile());
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getSex())) {
                mTvSex.setText(mBean.getRs().getBaseInfo().getSex());
            }
            if (!TextUtils.isEmpty(mBean.getRs().getBaseInfo().getEvaluation())) {
                tvSelfIntroduction.setText(mBean.getRs().getBaseInfo().getEvaluation());
            }
            // Unlike the fields above, work age has no emptiness guard and is always written.
            mTvWorkAge.setText(mBean.getRs().getBaseInfo().getWorkAge());
        }
        if (mBean.getRs().getWantInfo() != null) {
            // Exactly one of the two layouts is visible: the add prompt when no wanted position is
            // set, otherwise the filled position block with its details.
            if (TextUtils.isEmpty(mBean.getRs().getWantInfo().getWantPosition())) {
                mLayoutAddExpectedPosition.setVisibility(View.VISIBLE);
                mLayoutExpectedPosition.setVisibility(View.GONE);
            } else {
                mLayoutAddExpectedPosition.setVisibility(View.GONE);
                mLayoutExpectedPosition.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(mBean.getRs().getWantInfo().getWantPosition())) {
                    mTvJop.setText(mBean.getRs().getWantInfo().getWantPosition());
                }
                if (!TextUtils.isEmpty(mBean.getRs().getWantInfo().getWantArea())) {
                    mTvWantCity.setText(mBean.getRs().getWantInfo().getWantArea());
                }
                // Salary is shown as a range with a K suffix, for example min 8 and max 15 give
                // "8-15K".
                mTvPayPay.setText(this.mBean.getRs().getWantInfo().getWantMinSalary() + "-" + this.mBean.getRs().getWantInfo().getWantMaxSalary() + "K");
            }
        }
        // Clearing and refilling the shared list, then notifying, lets the existing adapter show
        // the new rows without being rebuilt; the same pattern repeats for the other three
        // sections.
        if (mBean.getRs().getWorkList() != null) {
            workData.clear();
            workData.addAll(mBean.getRs().getWorkList());
            myResumeWorkAdapter.notifyDataSetChanged();
        }
        if (mBean.getRs().getEduList() != null) {
            eduData.clear();
            eduData.addAll(mBean.getRs().getEduList());
            myResumeEduAdapter.notifyDataSetChanged();
        }
        if (mBean.getRs().getTrainList() != null) {
            trainData.clear();
            trainData.addAll(mBean.getRs().getTrainList());
            myResumeTrainAdapter.notifyDataSetChanged();
        }
        if (mBean.getRs().getProjectList() != null) {
            projectData.clear();
            projectData.addAll(mBean.getRs().getProjectList());
            myResumeProjectAdapter.notifyDataSetChanged();
        }
        mLoadHelpView.dismiss();
    }

    @Override
    public void getDetFailure() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(UserInfoManager.getInstance(MyResumeActivity.this).getUserId());
            }
        });
    }

    @Override
    protected int getView() {
        return R.layout.activity_my_resume;
    }

    @Override
    protected void initView() {
        // Sets the fixed title and the right-side preview label; the label's click arrives as
        // rl_right in onCliclView.
        tvTiitleText.setText("我的简历");
        mTvRight.setText("预览");
        mTvRight.setTextColor(getResources().getColor(R.color.theme_color));
        // Registration here pairs with the unregister in onDestroy; between the two,
        // onEventMainThread receives the refresh events.
        EventBus.getDefault().register(this);
        mPresenter = new MyResumePresenter(this);
        // The overlay wraps the scroll view, so loading, empty and content states cover the whole
        // resume body.
        mLoadHelpView = new LoadHelpView(mScrollView);
        LinearLayoutManager worksLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager eduLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager trainLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager projectLayoutManager = new LinearLayoutManager(this);
        mRvWorks.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page and
        // each list simply lays out all of its rows; the same setup repeats for the other three
        // lists.
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(worksLayoutManager);
        // A one-pixel divider is drawn between rows; the same divider is used on all four lists.
        mRvWorks.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));

        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(eduLayoutManager);
        mRvEdu.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));

        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(trainLayoutManager);
        mRvTrain.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));

        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(projectLayoutManager);
        mRvProject.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));

        // The adapters receive the field lists themselves, which is why getDetSuccess edits those
        // lists in place.
        myResumeWorkAdapter = new MyResumeWorkAdapter(workData);
        mRvWorks.setAdapter(myResumeWorkAdapter);

        myResumeEduAdapter = new MyResumeEduAdapter(eduData);
        mRvEdu.setAdapter(myResumeEduAdapter);

        myResumeTrainAdapter = new MyResumeTrainAdapter(trainData);
        mRvTrain.setAdapter(myResumeTrainAdapter);

        myResumeProjectAdapter = new MyResumeProjectAdapter(projectData);
        mRvProject.setAdapter(myResumeProjectAdapter);

        // Loading is shown before both requests go out, but only the detail callbacks dismiss it;
        // the privacy result updates the job-state label on its own.
        mLoadHelpView.showLoading("");
        mPresenter.getPrivacyDet(UserInfoManager.getInstance(this).getUserId());
        mPresenter.getDet(UserInfoManager.getInstance(this).getUserId());
    }


    @Override
    protected void initListerner() {
        myResumeWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter shows, and true plus the item id
                // opens the editor in edit mode for that entry; the other three sections follow
                // the same pattern.
                WorkExperienceActivity.newInstance(view.getContext(), true, resumeId, workData.get(position).getId() + "");
            }
        });
        myResumeEduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EduExperienceActivity.newInstance(view.getContext(), true, resumeId, eduData.get(position).getId() + "");

            }
        });
        myResumeTrainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainExperienceActivity.newInstance(view.getContext(), true, resumeId, trainData.get(position).getId() + "");
            }
        });
        myResumeProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectExperienceActivity.newInstance(view.getContext(), true, resumeId, projectData.get(position).getId() + "");

            }
        });
    }

    @OnClick(value = {R.id.rl_right, R.id.layout_info, R.id.layout_add_work, R.id.layout_add_edu, R.id.layout_add_train, R.id.layout_add_project, R.id.layout_qz, R.id.layout_add_expected_position, R.id.layout_position})
    public void onCliclView(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // Preview needs a loaded resume; without one, the tap does nothing.
                if (mBean == null) return;
                ResumePreviewActivity.newInstance(view.getContext(), resumeId);
                break;
            case R.id.layout_info:
                if (mBean == null || mBean.getRs() == null || mBean.getRs().getBaseInfo() == null) {
                    return;
                }
                ResumeBaseInfoActivity.newInstance(view.getContext(), mBean.getRs().getBaseInfo());
                break;
            case R.id.layout_add_work:
                // false with an empty item id opens the work editor for a new entry under the
                // current resumeId.
                WorkExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
            case R.id.layout_add_edu:

                EduExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
            case R.id.layout_add_train:
                TrainExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
            case R.id.layout_add_project:
                ProjectExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
            case R.id.layout_qz:
                // The bottom dialog lists the options returned by CommonUtil.getQz(); the picked
                // index i is sent as the new job-seeking state.
                final BottomItemDialog dialog = new BottomItemDialog(this, CommonUtil.getQz());
                dialog.show();
                dialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemm(int i, String content) {
                        jopState = i;
                        // The first argument 2 is the same value setPrivacyDetSuccess checks
                        // before it updates the job-state label.
                        mPresenter.setPrivacyDet(2, true, i, 0);
                    }
                });
                break;
            case R.id.layout_add_expected_position:
                // Both expected-position cases check base info rather than want info before
                // opening the editor; false opens it to add a position, and the next case passes
                // true to edit one.
                if (mBean == null || mBean.getRs() == null || mBean.getRs().getBaseInfo() == null) {
                    return;
                }
                ExpectedPositionActivity.newInstance(view.getContext(), false, resumeId, mBean.getRs().getWantInfo());
                break;
            case R.id.layout_position:
                if (mBean == null || mBean.getRs() == null || mBean.getRs().getBaseInfo() == null) {
                    return;
                }
                ExpectedPositionActivity.newInstance(view.getContext(), true, resumeId, mBean.getRs().getWantInfo());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Holds the last job-seeking state, set either from the server or from a dialog choice.
     */
    private int jopState = 0;

    @Override
    public void getPrivacyDetSuccess(PrivacyDetBean bean) {
        if (bean == null || bean.getRs() == null) {
            return;
        }
        UserInfoManager.getInstance(context).setJobState(bean.getRs().getJobState());
        switch (bean.getRs().getJobState()) {
            case 0:
                mTvQz.setText("离职，随时到岗");
                break;
            case 1:
                mTvQz.setText("在职，暂不考虑");
                break;
            case 2:
                mTvQz.setText("在职，考虑机会");
                break;
            case 3:
                mTvQz.setText("在职，月内到岗");
                break;
        }
        jopState = bean.getRs().getJobState();
    }

    @Override
    public void getPrivacyDetFail() {

    }

    @Override
    public void setPrivacyDetSuccess(int what, boolean isSee, int state, int isHidePhone) {
        ToastUtils.showBottomToast("设置成功");
        UserInfoManager.getInstance(context).setJobState(state);
        if (what == 2) {
            switch (state) {
                case 0:
                    mTvQz.setText("离职，随时到岗");
                    break;
                case 1:
                    mTvQz.setText("在职，暂不考虑");
                    break;
                case 2:
                    mTvQz.setText("在职，考虑机会");
                    break;
                case 3:
                    mTvQz.setText("在职，月内到岗");
                    break;
            }
        }
        Bundle data = new Bundle();
        // The bundle carries isShowJobState set to false for receivers of the HAS_SHOW_JOB_STATE
        // event.
        data.putBoolean("isShowJobState",false);

        // notify other screens that the job-seeking state changed
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.HAS_SHOW_JOB_STATE,data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread under EventBus's naming rule, so it may touch views. The seven
     * refresh tags listed here each trigger one detail reload, and any other tag, including the
     * HAS_SHOW_JOB_STATE event this screen posts itself, is ignored.
     */
    public void onEventMainThread(EventObject event) {
        // a resume section was added or saved: reload the details
        switch (event.what) {
            case TagConfig.EventWhat.REFRESH_RESUME_WORK:
            case TagConfig.EventWhat.REFRESH_RESUME_EDU:
            case TagConfig.EventWhat.REFRESH_RESUME_WANT_POSITION:
            case TagConfig.EventWhat.REFRESH_RESUME_TRAIN:
            case TagConfig.EventWhat.REFRESH_RESUME_PROJECT:
            case TagConfig.EventWhat.REFRESH_RESUME_DELETE:
            case TagConfig.EventWhat.REFRESH_RESUME_BASEINFO:
                // No loading overlay is shown here, so the reload updates the visible content in
                // place when getDetSuccess runs.
                mPresenter.getDet(UserInfoManager.getInstance(MyResumeActivity.this).getUserId());
                break;
        }

    }
}
