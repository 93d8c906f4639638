/*
 * Shows a designer's profile details in a fragment: five text rows and three lists for education,
 * training and work. newInstance stores the designer id in the arguments; initView reads it,
 * builds the presenter and wires each RecyclerView to an adapter over a field-level list; initData
 * asks the presenter for the data. getInstSuccess then shows each text row only when its text is
 * non-empty and each list section only when its list is non-empty, filling the backing lists and
 * notifying the adapters.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view side of DesignerInstContract; the presenter reports back through
 * getInstSuccess and geInstfFail.
 */
public class DesignerInstFragment extends BaseFragment implements DesignerInstContract.View {

    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_good_design)
    TextView mTvGoodDesign;
    @Bind(R.id.ll_company)
    LinearLayout llCompany;
    @Bind(R.id.tv_company)
    TextView mTvCompany;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.tv_service)
    TextView mTvService;
    @Bind(R.id.ll_big_data)
    LinearLayout llBigData;
    @Bind(R.id.tv_big_data)
    TextView mTvBigData;
    @Bind(R.id.ll_inst)
    LinearLayout llInst;
    @Bind(R.id.tv_inst)
    TextView mTvInst;
    @Bind(R.id.layout_edu)
    LinearLayout mLayoutEdu;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_train)
    LinearLayout mLayoutTrain;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_work)
    LinearLayout mLayoutWork;
    @Bind(R.id.rv_work)
    RecyclerView mRvWork;
    /**
     * Created in initView and used in initData, so initView must run first.
     */
    DesignerInstContract.Presenter mPresenter;
    /**
     * Argument key shared by newInstance and initView.
     */
    private static String DESIGNERID = "designer_id";
    /**
     * Replaced in initView by the id passed to newInstance.
     */
    private String mDesignerId = "0";

    public static Fragment newInstance(String designerId) {
        DesignerInstFragment fragment = new DesignerInstFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_inst;
    }

    @Override
    protected void initView() {
        // Requires creation through newInstance; without arguments getArguments() returns null.
        mDesignerId = getArguments().getString(DESIGNERID);
        mPresenter = new DesignerInstPresenter(this);
        // Each RecyclerView gets its own LinearLayoutManager because one manager can be attached
        // to only one RecyclerView. Auto-measure lets the list size itself to its rows, and with
        // nested scrolling off it does not scroll on its own.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRvEdu.setLayoutManager(mLinearLayoutManager);
        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);

        LinearLayoutManager mTrainLayoutManager = new LinearLayoutManager(getActivity());
        mTrainLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mTrainLayoutManager.setAutoMeasureEnabled(true);
        mRvTrain.setLayoutManager(mTrainLayoutManager);
        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);

        LinearLayoutManager mWorkLayoutManager = new LinearLayoutManager(getActivity());
        mWorkLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mWorkLayoutManager.setAutoMeasureEnabled(true);
        mRvWork.setLayoutManager(mWorkLayoutManager);
        mRvWork.setHasFixedSize(true);
        mRvWork.setNestedScrollingEnabled(false);

        // The adapters hold the list fields themselves, so getInstSuccess updates the rows by
        // adding to those lists and calling notifyDataSetChanged; the lists already exist from
        // their field initializers when initView runs.
        eduAdapter = new DesignerInstEduAdapter(mDataEdu);
        mRvEdu.setAdapter(eduAdapter);
        trainAdapter = new DesignerInstTrainAdapter(mDataTrain);
        mRvTrain.setAdapter(trainAdapter);
        workAdapter = new DesignerInstWorkAdapter(mDataWork);
        mRvWork.setAdapter(workAdapter);
    }

    DesignerInstEduAdapter eduAdapter;
    DesignerInstTrainAdapter trainAdapter;
    DesignerInstWorkAdapter workAdapter;
    /**
     * Backing lists for the three adapters; they are never replaced, only appended to.
     */
    List<DesignerInstBean.RsBean.WorkExpBean> mDataWork = new ArrayList<>();
    List<DesignerInstBean.RsBean.TrainExpBean> mDataTrain = new ArrayList<>();
    List<DesignerInstBean.RsBean.EducationExpBean> mDataEdu = new ArrayList<>();

    @Override
    protected void initListerne() {

    }

    @Override
    protected void initData() {
        // Loads the data once the views and presenter from initView exist.
        mPresenter.getItems(mDesignerId);
    }

    @Override
    public void getInstSuccess(DesignerInstBean designerInstBeanbean) {
        //擅长领域
        if (!TextUtils.isEmpty(designerInstBeanbean.getRs().getMostFields())) {
            // Text is written only when non-empty; an empty value hides the whole row instead.
            mTvGoodDesign.setText(designerInstBeanbean.getRs().getMostFields());
            llGoodDesign.setVisibility(View.VISIBLE);
        } else {
            llGoodDesign.setVisibility(View.GONE);
        }

        //服务客户
        if (!TextUtils.isEmpty(designerInstBeanbean.getRs().getServiceClient())) {
            mTvService.setText(designerInstBeanbean.getRs().getServiceClient());
            llService.setVisibility(View.VISIBLE);
        } else {
            llService.setVisibility(View.GONE);
        }

        //所在企业
        if (!TextUtils.isEmpty(designerInstBeanbean.getRs().getServiceCompany())) {
            mTvCompany.setText(designerInstBeanbean.getRs().getServiceCompany());
            llCompany.setVisibility(View.VISIBLE);
        } else {
            llCompany.setVisibility(View.GONE);
        }

        //行业大数据
        if (!TextUtils.isEmpty(designerInstBeanbean.getRs().getTradeTag())) {
            mTvBigData.setText(designerInstBeanbean.getRs().getTradeTag());
            llBigData.setVisibility(View.VISIBLE);
        } else {
            llBigData.setVisibility(View.GONE);
        }

        //个人介绍
        if (!TextUtils.isEmpty(designerInstBeanbean.getRs().getIntro())) {
            mTvInst.setText(designerInstBeanbean.getRs().getIntro());
            llInst.setVisibility(View.VISIBLE);
        } else {
            llInst.setVisibility(View.GONE);
        }

        //教育经历
        if (designerInstBeanbean.getRs().getEducationExp() == null || designerInstBeanbean.getRs().getEducationExp().size() == 0) {
            // A null or empty list hides the section; otherwise the items are appended to the
            // adapter's list, after any added by an earlier success call, and the adapter redraws.
            mLayoutEdu.setVisibility(View.GONE);
        } else {
            mLayoutEdu.setVisibility(View.VISIBLE);
            mDataEdu.addAll(designerInstBeanbean.getRs().getEducationExp());
            eduAdapter.notifyDataSetChanged();
        }
        //培训经历
        if (designerInstBeanbean.getRs().getTrainExp() == null || designerInstBeanbean.getRs().getTrainExp().size() == 0) {
            mLayoutTrain.setVisibility(View.GONE);
        } else {
            mLayoutTrain.setVisibility(View.VISIBLE);
            mDataTrain.addAll(designerInstBeanbean.getRs().getTrainExp());
            trainAdapter.notifyDataSetChanged();
        }

        //工作经历
        if (designerInstBeanbean.getRs().getWorkExp() == null || designerInstBeanbean.getRs().getWorkExp().size() == 0) {
            // Work entries follow the same rule as education and training.
            mLayoutWork.setVisibility(View.GONE);
        } else {
            mLayoutWork.setVisibility(View.VISIBLE);
            mDataWork.addAll(designerInstBeanbean.getRs().getWorkExp());
            workAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A failed load changes nothing on screen.
     */
    @Override
    public void geInstfFail() {

    }
}
