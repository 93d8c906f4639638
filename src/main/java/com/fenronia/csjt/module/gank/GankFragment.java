/*
 * Shows one article category as a pull-to-refresh, load-more list. newInstance stores the category
 * type in the arguments. initView reads it, creates the presenter and wraps the list in a
 * loading-state helper. initListerne routes pull-down, load-more and item taps to the presenter,
 * and initData shows the loading state and asks for the first page. The presenter answers through
 * the GankContract.View methods, which replace or append to mData, the same list the adapter
 * displays. initListerne and initData use objects made in initView, so initView must run first.
 */
package com.fenronia.csjt.module.gank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class GankFragment extends BaseFragment implements GankContract.View {

    @Bind(R.id.recycler_view)  RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)    PtrFrameLayout ptrLayout;
    GankPresenter mPresenter;
    /**
     * Shared by reference with gankAdapter, so changes here appear after a notify call.
     */
    List<GankBean.RsBean> mData = new ArrayList<>();
    GankAdapter gankAdapter;
    private static String TYPE = "type";
    private int mType = 1;


    @Override
    protected int getLayoudID() {
        return R.layout.fragmeny_gank_pager;
    }

    public static Fragment newInstance(int i) {
        GankFragment fragment = new GankFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, i);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {

        // Falls back to type 1 when the argument is missing.
        mType=getArguments().getInt(TYPE, 1);
        mPresenter=new GankPresenter(this);
        mLoadHelpView =new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        gankAdapter=new GankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);

    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.getItems(true,"0",mType);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty; otherwise
                // ViewUtil.booleanRefresh decides. An empty list is reloaded through the empty
                // view's tap instead.
                if (mData.size() <= 0) {
                    return false;
                }
                return mRecyclerView != null&& ViewUtil.booleanRefresh(mRecyclerView) ? true : false;
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false,"0",mType);
            }
        });

        gankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly, and the news id is turned into a
                // string for toGankDetail.
                mPresenter.toGankDetail(""+mData.get(position).getNewsId());
            }
        });
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true,"0",mType);
    }

    @Override
    public void setItems(List<GankBean.RsBean> list) {
        // Clearing before adding makes this a full replace; it also dismisses the first-load
        // indicator shown in initData.
        mData.clear();
        mData.addAll(list);
        gankAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<GankBean.RsBean> list) {
        // Appends without clearing, so rows passed twice would show twice.
        mData.addAll(list);
        gankAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String message) {

    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();

    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();

    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // ptrLayout is null once the view binder has unbound the fragment, so a late callback then
        // does nothing.
        if (ptrLayout!=null){
            ptrLayout.refreshComplete();
        }

    }

    @Override
    public void setEmpty() {
        // Tapping the empty view shows loading again and repeats the first-page request, the same
        // call as initData.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView .showLoading("");
                mPresenter.getItems(true,"0",mType);
            }
        });

    }
}
