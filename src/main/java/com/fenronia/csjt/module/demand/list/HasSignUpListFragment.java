/*
 * Shows the current user's paged list of demands they signed up for, in a pull-to-refresh recycler
 * list. initView sets up the header, adapter and loading view, then fetches page 1.
 * Pull-to-refresh, matching EventBus events and the error view's retry all reload page 1, while
 * the footer's load-more fetches the next page. getMySignUpDemandList owns pageIndex: it moves the
 * page before the request and moves it back on failure. Its callback then replaces or appends rows
 * in mData, the list the adapter shows, and switches between the list, the footer end marker and
 * the empty views. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView.
 */
package com.fenronia.csjt.module.demand.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报名列表
 */
public class HasSignUpListFragment extends BaseFragment {

    /**
     * Set by the view binder and set to null by ButterKnife.unbind in onDestroyView, so late
     * network and scroll callbacks check ptrLayout and ivScrollTop for null before using them.
     */
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    /**
     * The adapter is built from this list and the item click handler reads it by position, so
     * setItems and addItems change it in place and then notify the adapter.
     */
    private List<DemandList_Bean.RsBean.DemandInfoListBean> mData = new ArrayList<>();
    private SignUpListAdapter signUpListAdapter;

    /**
     * 1-based number of the page last requested; getMySignUpDemandList moves it before each
     * request and the failure callbacks move it back.
     */
    private int pageIndex = 1;
    private int pageSize = 15;//每页15条

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_has_sign_up_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // The material header serves both as the visible header and as a UI handler, and it needs
        // the handler registration to receive pull and refresh progress.
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        signUpListAdapter = new SignUpListAdapter(mData);
        mRecyclerView.setAdapter(signUpListAdapter);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The loading view covers the list until the first response either dismisses it or
        // replaces it with an empty view.
        mLoadHelpView.showLoading("");

        // clear=true makes getMySignUpDemandList reset pageIndex to 1 before requesting.
        updateData(true);
    }

    private void updateData(boolean clear) {
        // The user id is read from UserInfoManager on every call rather than cached in the
        // fragment.
        getMySignUpDemandList(clear, UserInfoManager.getInstance(context).getUserId());
    }

    /**
     * EventBus events 16 and 17 reload the list from page 1.
     */
    public void onEventMainThread(EventObject liveEvent) {
        if (liveEvent.what == TagConfig.EventWhat.ACCEPT_INVITE ||
                liveEvent.what == TagConfig.EventWhat.REFURSE_INVITE) {
            pageIndex = 1;//刷新下拉列表
            updateData(true);
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerne() {
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // An empty list cannot be pulled to refresh; the empty views offer their own
                // buttons instead. Otherwise the decision is left to ViewUtil.booleanRefresh on
                // the recycler.
                if (mData.size() <= 0) {
                    return false;
                }
                return mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });

        //底部加载更多 监听
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // clear=false advances pageIndex by one before the request, e.g. from page 2 to
                // page 3.
                updateData(false);
            }
        });

        signUpListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, so the adapter's positions must line up with
                // this list.
                DemandList_Bean.RsBean.DemandInfoListBean goodsBean = mData.get(position);
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class).putExtra("did", "" + goodsBean.getId()).putExtra("status", goodsBean.getTaskStatus()));
            }
        });
    }

    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager installed in initView.
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            // Visibility changes only once scrolling settles, e.g. resting with position 30 as the
            // last visible item shows the button, while position 10 hides it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (lastVisibleItem >= 25) {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @OnClick({R.id.iv_scrollTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    //我报名的需求列表
    public void getMySignUpDemandList(final boolean clear, String userId) {
        // pageIndex changes before the request. For example, with pageIndex 2 a load-more requests
        // page 3, and a failure steps it back to 2 so the next load-more asks for page 3 again.
        if (clear) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Page number and size are sent as decimal strings, e.g. "3" and "15".
        UserRequest.getDemandList(context, userId, "" + pageIndex, "" + pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // A null ptrLayout means the views were unbound while the request was running, so
                // the callback returns without touching the screen.
                if (ptrLayout == null) {
                    return;
                }
                // Ends any running pull-to-refresh animation and removes the loading overlay
                // before the result is applied.
                stopLoadData();
                mLoadHelpView.dismiss();
                DemandList_Bean list_bean = new Gson().fromJson(data, DemandList_Bean.class);
                if (list_bean != null) {
                    if (list_bean.getRs() != null) {
                        List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList_bean = list_bean.getRs().getDemandInfoList();
                        // A null or empty page is treated as no data. On page 1 it shows the
                        // demand-hall prompt; on a later page it only sets the footer's end text.
                        if (demandInfoList_bean != null && demandInfoList_bean.size() != 0) {
                            if (clear) {//下拉刷新
                                setItems(demandInfoList_bean);
                                // The footer goes back to its loading state before the size check
                                // below may mark the last page.
                                setLoading();
                            } else {
                                //上拉加载更多
                                setLoading();
                                addItems(demandInfoList_bean);
                            }

                            // A page holding fewer than 15 items is the last page.
                            boolean lastPage = demandInfoList_bean.size() < pageSize;
                            if (lastPage) {
                                setLoadMoreIsLastPage();
                            }
                        } else {
                            //没有数据
                            if (clear) {
                                setSpecificEmpty();
                            } else {
                                setLoadMoreIsLastPage();
                            }
                        }
                    }
                }
            }

            @Override
            public void dataError(String msg) {
                // Undoes this load-more's increment so the failed page is requested again; the
                // pageIndex > 1 guard keeps the value from dropping below 1.
                if (!clear && pageIndex > 1) {
                    pageIndex--;
                }
                // The empty view replaces the list even when a load-more fails, and the refresh
                // header is completed on this path too.
                stopLoadData();
                setEmpty();
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                // Rolls the page back the same way as dataError. A first-page request shows the
                // retry view, while a load-more only sets the footer's end text.
                if (!clear && pageIndex > 1) {
                    pageIndex--;
                }
                stopLoadData();
                if (clear) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }
        });
    }

    /**
     * Used for page-1 results: replaces every row and removes the loading overlay.
     */
    private void setItems(List<DemandList_Bean.RsBean.DemandInfoListBean> list) {
        mData.clear();
        mData.addAll(list);
        signUpListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    /**
     * Appends a later page after the rows already shown, in the order received.
     */
    private void addItems(List<DemandList_Bean.RsBean.DemandInfoListBean> list) {
        mData.addAll(list);
        signUpListAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    private void setSpecificEmpty() {
        // Empty state for a first page with no rows; its button opens the demand hall instead of
        // retrying.
        mLoadHelpView.showSpecificEmpty(0, "暂无需求，去需求大厅免佣金接单赚钱", "前往需求大厅", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNewActicty(new Intent(context, DemandHallActivity.class));
            }
        });
    }

    private void setEmpty() {
        // Empty state for failures; tapping it shows the loading view again and reloads from page
        // 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * 停止刷新
     */
    public void stopLoadData() {
        // The null check is needed because request callbacks can arrive after the views are
        // unbound.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the callbacks' null checks rely on. Unregistering
        // pairs with the register in initView, so events stop reaching a fragment without views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
