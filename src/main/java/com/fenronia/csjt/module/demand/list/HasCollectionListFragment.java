/*
 * Shows a paged list of CollectionDemandListBean rows for the user id from UserInfoManager, with
 * pull-to-refresh, load-more, a full-screen loading or empty view, and a scroll-to-top button.
 * Every load goes through updateData to getMyDemandCareList. That method sets pageIndex, resetting
 * it to 1 on refresh or raising it by one on load-more, then hands the reply to one of three
 * callbacks that choose the list, footer and empty-view state. mData is the same list the adapter
 * displays, so setItems and addItems change it in place and then notify the adapter.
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
import com.fenronia.csjt.bean.CollectionDemandListBean;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class HasCollectionListFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    private CollectionListAdapter collectionListAdapter;


    /**
     * Shared by reference with collectionListAdapter; the item click handler indexes it by adapter
     * position.
     */
    private List<CollectionDemandListBean.RsBean> mData = new ArrayList<>();
    /**
     * 1-based number of the last page requested.
     */
    private int pageIndex = 1;
    /**
     * Used only to detect the last page; it is not sent with the request.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_has_sign_up_list;
    }

    @Override
    protected void initView() {
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // Header
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        collectionListAdapter = new CollectionListAdapter(mData);
        mRecyclerView.setAdapter(collectionListAdapter);

        mLoadHelpView = new LoadHelpView(ptrLayout);
        // Shows the loading state before the first request; dataSucceed dismisses it.
        mLoadHelpView.showLoading("");
        // The first load is a refresh, so it starts from page 1.
        updateData(true);

    }

    /**
     * b is the isRefresh flag; the user id is read again on every call rather than cached.
     */
    private void updateData(boolean b) {
        getMyDemandCareList(b, UserInfoManager.getInstance(context).getUserId());
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_scrollTop})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_scrollTop) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void initListerne() {
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is off while the list is empty, so an empty list reloads only
                // through the empty view's button.
                if (mData.size() <= 0){
                    return false;
                }
                return mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page; getMyDemandCareList raises pageIndex before
                // the request and lowers it again if the request fails.
                updateData(false);
            }
        });

        collectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionDemandListBean.RsBean rsBean = mData.get(position);
                // The demand id is sent as a string extra by joining it with an empty string.
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                        .putExtra("did", "" + rsBean.getDemandId()).putExtra("status", rsBean.getTaskStatus()));
            }
        });
    }

    /**
     * Example: a refresh sets pageIndex to 1 and two load-mores take it to 3; if the third fails,
     * dataError sets it back to 2, so the next load-more asks for page 3 again.
     */
    public void getMyDemandCareList(final boolean isRefresh, String userId) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        UserRequest.MyDemandCareList(context, userId, pageIndex, false , new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {
                // ptrLayout is null once onDestroyView has unbound the views, so a reply arriving
                // after that does nothing.
                if (ptrLayout == null) {
                    return;
                }
                // The pull header is stopped and the loading view dismissed before the body is
                // read, so both end even when the parsed body is null.
                stopLoadData();
                mLoadHelpView.dismiss();
                CollectionDemandListBean collectionDemandListBean = new Gson().fromJson(content, CollectionDemandListBean.class);
                if (collectionDemandListBean != null) {
                    List<CollectionDemandListBean.RsBean> rs = collectionDemandListBean.getRs();
                    // An empty page on refresh means there are no rows, so the specific empty view
                    // is shown; on load-more it means the previous page was already the last.
                    if (rs == null || rs.size() == 0) {
                        if (isRefresh) {
                            setSpecificEmpty();
                        } else {
                            setLoadMoreIsLastPage();
                        }
                    } else {
                        if (isRefresh) {
                            // The list is replaced and the footer re-armed, since an earlier cycle
                            // may have marked it as ended.
                            setItems(rs);
                            setLoading();
                        } else {
                            setLoading();
                            addItems(rs);
                        }

                        // A page holding fewer than pageSize items is the last page.
                        boolean isLastPage = rs.size() < pageSize ? true : false;
                        // With pageSize 10, a page of 7 rows ends the list. A page of exactly 10
                        // leaves load-more on, and a later empty reply ends it instead.
                        if (isLastPage) {
                            setLoadMoreIsLastPage();
                        }
                    }
                }
            }

            @Override
            public void dataError(String content) {
                // Undoes the increment from a failed load-more so the same page is requested
                // again; the > 1 guard keeps the index at 1 or above.
                if (!isRefresh) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                // A failed refresh replaces the list with the empty view, whose button reloads from
                // page 1; a failed load-more keeps the rows and re-arms the footer.
                stopLoadData();
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String content) {

                // pageIndex is rolled back as in dataError, but a failed load-more here ends the
                // footer instead of re-arming it.
                if (!isRefresh) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                stopLoadData();
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }
        });
    }

    private void setItems(List<CollectionDemandListBean.RsBean> datas) {
        // The same list instance is cleared and refilled rather than replaced, because the adapter
        // holds this reference.
        mData.clear();
        mData.addAll(datas);
        collectionListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    private void addItems(List<CollectionDemandListBean.RsBean> datas) {
        mData.addAll(datas);
        collectionListAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    private void setSpecificEmpty() {
        // Shown when a refresh returns no rows; its button goes to DemandHallActivity instead of
        // reloading.
        mLoadHelpView.showSpecificEmpty(0, "暂无需求，去需求大厅免佣金接单赚钱", "前往需求大厅", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, DemandHallActivity.class));
            }
        });
    }
    private void setEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows loading again before the reload; the reply then dismisses it or brings
                // this empty view back.
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });

    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    public void stopLoadData() {
        // The null check lets this run from callbacks that arrive after onDestroyView cleared
        // ptrLayout.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }






    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the late-callback null checks in this class rely on.
        butterknife.ButterKnife.unbind(this);
    }

    /**
     * Shows the scroll-to-top button only when scrolling stops with the last visible row at
     * position 20 or beyond: at 19 it is hidden, at 20 it is shown. The cast relies on the
     * LinearLayoutManager set in initView.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // States other than idle leave the button's visibility unchanged, so it only updates
            // when scrolling stops.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (visibleItemPosition >= 20) {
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
}
