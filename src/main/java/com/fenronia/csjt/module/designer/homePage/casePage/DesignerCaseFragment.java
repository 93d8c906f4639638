/*
 * Shows one designer's case works in a two-column staggered grid inside a nested scroll view and
 * pages them in through DesignerCasePresenter. initView reads the designer id and builds the
 * presenter and adapter, and initListerne, which uses that adapter, wires item taps and the
 * bottom-of-scroll trigger. initData then asks for page one. The presenter answers through
 * setItems, addItems and the state methods. mData is the single list read by both the adapter and
 * the tap handler, and hasMore gates the scroll-triggered requests.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师主页列表fragment
 */
public class DesignerCaseFragment extends BaseFragment implements DesignerCaseContract.View, OnLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the designer id and initView reads it back.
     */
    private static String DESIGNERID = "designer_id";

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    DesignerCaseAdapter caseAdapter;
    List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    DesignerHomePageActivity activity;
    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    DesignerCaseContract.Presenter mPresenter;
    /**
     * Holds "0" only until initView overwrites it with the value from the arguments.
     */
    private String mDesignerId = "0";
    /**
     * Only setLoadMoreIsLastPage changes this, setting it to false; nothing in this class sets it
     * back to true.
     */
    private boolean hasMore = true;

    /**
     * The value passed in is stored under DESIGNERID in the arguments bundle, so it is restored
     * along with the fragment.
     */
    public static Fragment newInstance(final String type) {
        DesignerCaseFragment fragment = new DesignerCaseFragment();
        final Bundle args = new Bundle();
        args.putString(DESIGNERID, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mDesignerId =getArguments().getString(DESIGNERID);
        // The presenter takes its Context from this fragment when it is built, so it must be
        // created while the fragment is attached.
        mPresenter = new DesignerCasePresenter(this);
        // mLoadHelpView is inherited from the base class; wrapping the recycler view lets setEmpty
        // put an empty placeholder over it.
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        // Uses two vertical columns. Auto-measure lets the grid size itself to all of its rows
        // inside the scroll view.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // reaching the end is detected on it in initListerne.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The footer's load-more event comes back to onLoadMore below.
        mRecyclerView.setOnLoadMoreListener(this);
        caseAdapter = new DesignerCaseAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
    }

    @Override
    protected void initListerne() {
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                /** 进入列表大图页面*/
                CaseProductTypeBean mCaseProductBean = new CaseProductTypeBean();
                // The detail screen gets this designer, the "case" type and a page size of 15,
                // which matches PAGESIZE in DesignerCasePresenter.
                mCaseProductBean.duserId = mDesignerId;
                mCaseProductBean.type = "case";
                mCaseProductBean.pageSize = 15;
                // Collects the art id of every loaded item in order, so position points to the
                // same work in mCaseIds as in the grid. For example, tapping the third of 20
                // loaded cases passes 20 ids and position 2.
                List<Integer> mCaseIds = new ArrayList<>();
                for (WorksList_Bean.RsBean bean : mData) {
                    mCaseIds.add(bean.getArtId());
                }
                CaseProductDetActivity.newInstance(context, 1, mCaseIds, position, mCaseProductBean);
            }
        });
        /**监听滑动到底部，加载更多
         * - view.getMeasuredHeight() 为scrollview的高度
         * ***/
        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Fires only when scrollY equals exactly the child's height minus the viewport height,
            // which is the bottom edge. For a 3000px child in a 1200px view, that is scrollY 1800.
            // Each time that point is reached while hasMore is true, another page is requested.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // NestedScrollView滚动到底部时加载数据
                if ( scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (hasMore) {
                        mPresenter.getItems(false, mDesignerId);
                    } else {
                        // Covers a scroll callback that arrives after unbind has cleared the
                        // field.
                        if (mRecyclerView != null) {
                            mRecyclerView.setEnd("没有更多数据");
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Passing true makes the presenter reset to page 1, and its result replaces mData.
        mPresenter.getItems(true, mDesignerId);
    }

    @Override
    public void setItems(List<WorksList_Bean.RsBean> data) {
        // Clears and refills the same list object instead of assigning a new one, because the
        // adapter and the click handler both hold this reference.
        mData.clear();
        mData.addAll(data);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<WorksList_Bean.RsBean> listNearData) {
        // New items go after the existing ones, so the list follows the order in which replies
        // arrive.
        mData.addAll(listNearData);
        caseAdapter.notifyDataSetChanged();
    }


    @Override
    public void getItemsFail() {
        // A failure only returns the footer to its loading state and shows no message. For a
        // failed next page, the presenter has already stepped its page back.
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // Dismisses whatever the helper is showing before asking it for the top empty view.
        mLoadHelpView.dismiss();
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Stops scroll-triggered requests, then shows the end text with its padding in the footer.
        hasMore = false;
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();

    }

    /**
     * Requests the next page, and the presenter adds 1 to its page counter for each such call.
     */
    @Override
    public void onLoadMore() {
        mPresenter.getItems(false, mDesignerId);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_case;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity, so this fragment
        // can only be attached to DesignerHomePageActivity.
        activity = (DesignerHomePageActivity) context;
    }
}
