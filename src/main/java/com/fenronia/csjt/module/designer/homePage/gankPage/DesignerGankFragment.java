/*
 * Lists one designer's design articles in a vertical list with dividers inside a nested scroll
 * view, loading them in pages through DesignerGankPresenter. initView reads the designer id and
 * sets up the list. initListerne, which needs the adapter from initView, opens an article on tap
 * and requests more at the scroll bottom, and initData fetches page one. Every request passes the
 * category value 1. mData is the list the adapter shows and the tap handler indexes.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计干货
 */
public class DesignerGankFragment extends BaseFragment implements DesignerGankContract.View, OnLoadMoreListener {
    /**
     * Key for the designer id in the arguments bundle built by newInstance.
     */
    private static String DESIGNERID = "designer_id";
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    DesignerGankAdapter caseAdapter;
    List<GankBean.RsBean> mData = new ArrayList<>();
    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    DesignerGankContract.Presenter mPresenter;
    private String mDesignerId = "0";
    /**
     * Set to false once the presenter reports the last page. While false, reaching the scroll
     * bottom only shows the end text again.
     */
    private boolean hasMore = true;

    public static Fragment newInstance(final String type) {
        DesignerGankFragment fragment = new DesignerGankFragment();
        final Bundle args = new Bundle();
        args.putString(DESIGNERID, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // The presenter takes its Context from this fragment when built, so this must run while
        // the fragment is attached.
        mPresenter = new DesignerGankPresenter(this);
        mDesignerId = getArguments().getString(DESIGNERID);
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Adds a 1dp divider between rows, converted to pixels by DimenUtil.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DimenUtil.dip2px(1)));
        // Auto-measure lets the list take the full height of its rows inside the scroll view.
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // The outer scroll view does the scrolling, so the bottom is detected on it in
        // initListerne.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setOnLoadMoreListener(this);
        caseAdapter = new DesignerGankAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
    }

    @Override
    protected void initListerne() {
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, so this depends on the adapter showing the same
                // list in the same order. The numeric news id is turned into a string.
                mPresenter.toGankDetail(mData.get(position).getNewsId() + "");
            }
        });

        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Uses an exact-equality bottom test: for a 2400px child in an 800px view, it fires
            // only at scrollY 1600.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // NestedScrollView滚动到底部时加载数据
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (hasMore) {
                        mPresenter.getItems(false, mDesignerId, 1);
                    } else {
                        // Covers a callback that arrives after the bound view has been cleared.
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
        // The 1 is the category value handed to the request, not a page; the presenter starts its
        // own page count at 1.
        mPresenter.getItems(true, mDesignerId, 1);
    }

    @Override
    public void setItems(List<GankBean.RsBean> data) {
        // Refills the shared list in place so the adapter and the tap handler keep reading the
        // same object.
        mData.clear();
        mData.addAll(data);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<GankBean.RsBean> listNearData) {
        mData.addAll(listNearData);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String msg) {
        // The message is not shown. The footer just goes back to loading, so the next scroll to
        // the bottom can try again.
        mRecyclerView.setLoading();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // Dismisses the helper's current state before showing its top empty view.
        mLoadHelpView.dismiss();
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // From here on, scroll-bottom events no longer request pages.
        hasMore = false;
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onLoadMore() {
        // Footer-triggered next page, with the same category value 1 as the other requests.
        mPresenter.getItems(false, mDesignerId, 1);
    }

    @Override
    protected int getLayoudID() {
        // Shares fragment_designer_case with the case page, so that layout must contain
        // recycler_view and net_speedScrollView, which the binder requires.
        return R.layout.fragment_designer_case;
    }
}
