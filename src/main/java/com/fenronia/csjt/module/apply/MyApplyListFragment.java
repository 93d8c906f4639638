/*
 * Shows one status-filtered list of the user's job applications and acts as the view side of the
 * apply contract. initView reads the user id and the status code passed through newInstance,
 * builds the presenter, the pull-to-refresh header and the recycler view, then requests the first
 * page. Pull-down refresh and footer load-more both go through updateData to the presenter, which
 * answers through setItems, addItems, setLoading, setLoadMoreIsLastPage, setEmpty or getItemsFail.
 * mData is the one list shared with the adapter, so those callbacks change it in place and then
 * notify the adapter.
 */
package com.fenronia.csjt.module.apply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.MyApplyList_Bean;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyApplyListFragment extends BaseFragment implements MyApplyContract.View {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    private MyApplyAdapter myApplyAdapter;
    List<MyApplyList_Bean.RsBean> mData = new ArrayList<>();
    private MyApplyPresenter myApplyPresenter;

    /**
     * Status filter read from the arguments in initView and sent unchanged with every list
     * request; it is -1 if the argument is missing.
     */
    private int mType;  //状态
    private String userId;

    public MyApplyListFragment() {
    }

    //传递fragment 信息过来
    public static Fragment newInstance(int type) {
        MyApplyListFragment fragment = new MyApplyListFragment();
        Bundle args = new Bundle();
        // The type travels in the arguments bundle, which the system keeps when it recreates the
        // fragment.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_apply_list;
    }

    @Override
    protected void initView() {
        userId = UserInfoManager.getInstance(context).getUserId();
        Bundle bundle = getArguments();
        // userId and mType have to be set before the updateData call at the end of this method,
        // because that first request sends both.
        mType = bundle.getInt("type", -1);
        myApplyPresenter = new MyApplyPresenter(this);
        mLoadHelpView = new LoadHelpView(ptrLayout); //加载助手
        //下拉刷新
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler so it receives the
        // pull and refresh events it animates.
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context)); //线性排布
        mRecyclerView.setEmpty(); //设置加载尾是空界面
        // The adapter is given mData itself, which is why later updates modify that list in place
        // instead of replacing it.
        myApplyAdapter = new MyApplyAdapter(mData, context);
        mRecyclerView.setAdapter(myApplyAdapter);
        //获取列表
        updateData(true);
    }

    @Override
    protected void initData() {

    }

    //获取应聘信息
    private void updateData(boolean refersh) {
        // Only a full refresh shows the loading overlay; load-more relies on the footer state the
        // presenter sets.
        if (refersh) {
            mLoadHelpView.showLoading("");
        }
        myApplyPresenter.getMyJobList(refersh, userId, mType);
    }


    @Override
    protected void initListerne() {
        //下拉刷新 控件
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is turned off while the list is empty; in that state the empty view's
                // click handler does the retry instead.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        // 加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        // 条目点击过程
        myApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mData directly, which lines up because the adapter
                // shows that same list; pid and upid are turned into strings for the details
                // screen.
                MyApplyList_Bean.RsBean bean = mData.get(position);
                MyApplyDetailsActivity.newInstance(context, "" + bean.getPid(), "" + bean.getUpid(), false);
            }
        });

    }


    //获取我的应聘信息成功
    @Override
    public void setItems(List<MyApplyList_Bean.RsBean> list) {
        // Clearing and refilling keeps the same list instance the adapter reads from.
        mData.clear();
        mData.addAll(list);
        myApplyAdapter.notifyDataSetChanged();
    }

    //添加应聘信息
    @Override
    public void addItems(List<MyApplyList_Bean.RsBean> list) {
        mData.addAll(list);
        myApplyAdapter.notifyDataSetChanged();
    }

    //正在加载
    @Override
    public void setLoading() {
        mRecyclerView.setLoading();//加载更多
    }

    //没有更多的数据
    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding(); //设置加载更多的提示 居中
    }

    @Override
    public void showSwipeLoading() {

    }


    //隐藏刷新界面
    @Override
    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        if (null != ptrLayout) {
            ptrLayout.refreshComplete();
        }
    }

    //没有数据
    @Override
    public void setEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    //请求失败
    @Override
    public void getItemsFail(String msg) {
        hideSwipeLoading();
        // After a failed load-more the rows already shown stay visible; the empty view appears
        // only when nothing has been loaded. The message argument is not used.
        if (mData.isEmpty()) {
            setEmpty();
        }
    }
}
