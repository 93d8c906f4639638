/*
 * Shows a designer's orders as a paged list under a header of summary figures. newInstance stores
 * the designer id and four header values as arguments; initView reads them, creates the presenter,
 * inflates the header and fills it through setData, then initData asks the presenter for the first
 * page. The presenter calls back through the contract methods to replace, append, empty or end the
 * list, and reaching the footer triggers onLoadMore for the next page. initView must run before
 * initData because the presenter is created there.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.DesignerOrderBean;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

public class DesignerTaskFragment extends BaseFragment implements DesignerTaskContract.View, OnLoadMoreListener {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    DesignerTaskAdapter caseAdapter;
    List<DesignerOrderBean.RsBean> mData = new ArrayList<>();
    DesignerTaskContract.Presenter mPresenter;

    private static String DESIGNERID = "designer_id";
    /**
     * Kept only when the fragment has no arguments, in which case the request goes out for
     * designer "0".
     */
    private String mDesignerId = "0";
    private String joinOrderNum; //参与订单数
    private String successStr;   //中标率
    private String allSuccess;   //成交率
    /**
     * Shown in the header's income field with a yuan sign in front.
     */
    private String earnOrder;

    TextView mTvIncome;  //头部 赚工资
    TextView mTvSuccess;  //头部 中标订单
    TextView mTvJoin;   //头部 参与订单
    TextView mTvAllSuccess;   //头部 成交率

    /**
     * The argument keys other than the designer id are literals and must match the ones read back
     * in initView.
     */
    public static Fragment newInstance(String designerId, String joinOrderNum,
                                       String successItem, String allSuccess, String earnOrder) {
        Fragment fragment = new DesignerTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        bundle.putString("joinOrderNum", joinOrderNum);
        bundle.putString("successStr", successItem);
        bundle.putString("allSuccess", allSuccess);
        bundle.putString("earnOrder", earnOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_task;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            this.mDesignerId = getArguments().getString(DESIGNERID);
            this.joinOrderNum = getArguments().getString("joinOrderNum");
            this.successStr = getArguments().getString("successStr");
            this.allSuccess = getArguments().getString("allSuccess");
            this.earnOrder = getArguments().getString("earnOrder");
        }
        mPresenter = new DesignerTaskPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A divider 1dp thick, converted to pixels for the screen density.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setLayoutManager(manager);
        //添加头部
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_designer_task, null, false);
        mTvIncome = headerView.findViewById(R.id.tv_income);
        mTvSuccess = headerView.findViewById(R.id.tv_success);
        mTvJoin = headerView.findViewById(R.id.tv_join);
        mTvAllSuccess = headerView.findViewById(R.id.tv_all_success);

        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this);
        // The adapter is built on mData, so setItems and addItems change that list in place rather
        // than replacing it.
        caseAdapter = new DesignerTaskAdapter(mData);
        caseAdapter.addHeaderView(headerView);

        mRecyclerView.setAdapter(caseAdapter);
        // The header views exist by now, so setData's null checks pass and each non-empty value is
        // shown.
        setData(joinOrderNum, successStr, allSuccess, earnOrder);
    }

    @Override
    protected void initData() {
        // mPresenter is created in initView, which must have run first or this call throws a
        // NullPointerException.
        mPresenter.getItems(true, mDesignerId);
    }

    @Override
    protected void initListerne() {

    }

    @Override
    public void setItems(List<DesignerOrderBean.RsBean> items) {
        mData.clear();
        mData.addAll(items);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<DesignerOrderBean.RsBean> item) {
        mData.addAll(item);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String msg) {
        // Any failed page shows the view's no-argument empty state instead of the no-data text and
        // image used by setEmpty.
        mRecyclerView.setEmpty();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        mRecyclerView.setEmpty("暂无数据", R.drawable.load_no_data);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; the presenter increments its page counter before sending the
        // request.
        mPresenter.getItems(false, mDesignerId);
    }

    /**
     * Each value is applied only when it is non-empty and its header view exists, so null
     * arguments leave the layout's default text in place; earnings get a yuan sign, e.g. "350"
     * becomes "¥350".
     */
    public void setData(String joinOrderNum, String successStr, String allSuccess, String earnOrder) {
        if (!TextUtils.isEmpty(joinOrderNum)) {
            if (mTvJoin != null) {
                mTvJoin.setText(joinOrderNum);
            }
        }
        if (!TextUtils.isEmpty(successStr)) {
            if (mTvSuccess != null) {
                mTvSuccess.setText(successStr);
            }
        }
        if (!TextUtils.isEmpty(earnOrder)) {
            if (mTvIncome != null) {
                mTvIncome.setText("¥" + earnOrder);
            }
        }
        if (!TextUtils.isEmpty(allSuccess)) {
            if (mTvAllSuccess != null) {
                mTvAllSuccess.setText(allSuccess);
            }
        }
    }
}
