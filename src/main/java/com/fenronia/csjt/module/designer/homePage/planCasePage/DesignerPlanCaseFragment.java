/*
 * Shows a designer's case list in a RecyclerViewWithFooter nested inside a NestedScrollView and
 * loads it page by page through DesignerPlanCasePresenter. The designer id arrives in the
 * arguments bundle set by newInstance. initView reads it and builds the presenter and adapter,
 * initListerne wires item clicks and scrolling, and initData asks for the first page, so initView
 * must run before the other two. The presenter reports back through setItems, addItems, setEmpty
 * and setLoadMoreIsLastPage, which all work on the shared mData list that the adapter displays.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseListBean;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

public class DesignerPlanCaseFragment extends BaseFragment implements DesignerPlanCaseContract.View, OnLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the designer id and initView reads it back.
     */
    private static String DESIGNERID = "designer_id";

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;


    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;

    DesignerPlanCaseContract.Presenter mPresenter;

    /**
     * This list is shared with caseAdapter, which was built over this instance, so it is only
     * changed in place and never replaced, followed each time by notifyDataSetChanged.
     */
    List<CaseListBean.RsBean> mData = new ArrayList<>();
    DesignerPlanCaseAdapter caseAdapter;
    /**
     * The default "0" is overwritten in initView from the arguments bundle.
     */
    private String mDesignerId = "0";

    /**
     * Cleared by setLoadMoreIsLastPage. Once it is false, reaching the bottom of the scroll view
     * only shows the end footer and no longer requests pages.
     */
    private boolean hasMore = true;

    public static Fragment newInstance(String designerid) {
        DesignerPlanCaseFragment newFragment = new DesignerPlanCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerid);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected void initView() {

        // Relies on newInstance having set the arguments bundle with the designer id.
        mDesignerId = getArguments().getString(DESIGNERID);
        mPresenter = new DesignerPlanCasePresenter(this);
        // mLoadHelpView wraps the list; setEmpty uses it to show the empty state.
        mLoadHelpView = new LoadHelpView(mRecyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView scrolls the list as one piece.
        // Paging is then triggered from that scroll view's listener below as well as from
        // onLoadMore.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setOnLoadMoreListener(this);
        caseAdapter = new DesignerPlanCaseAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
    }

    @Override
    protected void initListerne() {

        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users who are not logged in are sent to SMS login instead of the case detail.
                if (!UserInfoManager.getInstance(view.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {

                    // The theme id is turned into a string by concatenating it with "". The case's
                    // public flag and this fragment's designer id are passed along with it.
                    CasesDetActivity.newInstance(view.getContext(), "" + mData.get(position).getThemeId(),
                            mData.get(position).isIsPublic(), mDesignerId);
                }
            }
        });

        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's height minus the scroll
                // view's own height. For example, content 2000 tall inside a view 800 tall hits
                // the end at scrollY 1200. Only exact equality triggers a request.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Every scroll event that lands on the bottom requests another page, and each
                    // call advances the presenter's page counter.
                    if (hasMore)
                        mPresenter.getItems(false, mDesignerId);
                    else {
                        if (mRecyclerView != null)
                            mRecyclerView.setEnd("没有更多数据");
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.getItems(true, mDesignerId);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_case;
    }


    @Override
    public void setItems(List<CaseListBean.RsBean> list) {
        mData.clear();
        // Replaces the whole content for a refresh.
        mData.addAll(list);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<CaseListBean.RsBean> list) {
        mData.addAll(list);
        caseAdapter.notifyDataSetChanged();
    }


    @Override
    public void getItemsFail(String info) {
        // A failed fetch puts the footer back into its loading state instead of showing the error
        // text. For load-more failures, the presenter has already stepped its page back.
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        mLoadHelpView.dismiss();
        // The current load state is dismissed before the empty view is shown.
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // With hasMore false, the scroll listener stops requesting pages and only shows the end
        // text.
        hasMore = false;
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }


    @Override
    public void onLoadMore() {
        // Footer-triggered paging, which sends the same request as the bottom-of-scroll path in
        // initListerne.
        mPresenter.getItems(false, mDesignerId);
    }

}
