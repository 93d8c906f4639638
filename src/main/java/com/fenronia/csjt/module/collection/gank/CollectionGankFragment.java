/*
 * Shows the user's collected design gank articles as a paged list with pull-to-refresh, load-more
 * and a scroll-to-top button. Every load goes through updateData into getMyCollectionList, which
 * moves the shared pageIndex before the request and steps it back when a load-more fails. The
 * response then replaces or appends mData, which the adapter renders directly, and sets the
 * footer, the empty view or the loader. Tapping a row first fetches the server time, then opens a
 * web page built from the stored H5 site URL and the row's news id.
 */
package com.fenronia.csjt.module.collection.gank;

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
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CollectionGankBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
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

/**
 * 收藏的设计干货
 */

public class CollectionGankFragment extends BaseFragment {


    /**
     * The view binder sets these fields and clears them to null on unbind, and the null checks in
     * the callbacks test for that.
     */
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;

    List<CollectionGankBean.RsBean> mData = new ArrayList<>();
    private CollectionGankAdapter gankAdapter;
    /**
     * Sent as the type argument of every collection-list request made here.
     */
    private String type = "4";
    /**
     * Number of the last page requested; it starts at 1, and each refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Used only to detect the last page; it is not sent with the request.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_collection_case;
    }

    @Override
    protected void initView() {

        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();

        gankAdapter = new CollectionGankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);

        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The loader covers the list until the first response arrives: dataSucceed dismisses it,
        // and a failure replaces it with the empty view.
        mLoadHelpView.showLoading("");
        updateData(true);

    }

    /**
     * When isRefresh is true the load restarts from page 1 and replaces the rows; when it is false
     * it asks for the next page and appends. The last argument is always false here.
     */
    private void updateData(boolean isRefresh) {
        getMyCollectionList(isRefresh,
                UserInfoManager.getInstance(context).getUserId(),
                type,
                false);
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
                // With no rows loaded the pull gesture is refused; otherwise
                // ViewUtil.booleanRefresh on the list decides.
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

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        gankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into mData, the same list the adapter displays.
                toGankDetail("" + mData.get(position).getNewsID());
            }
        });

    }

    @OnClick( R.id.iv_scrollTop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * Opens an article only after the server-time request succeeds; dataError and dataSucceedFlag0
     * do nothing, so no page opens.
     */
    public void toGankDetail(String newId){

        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Gson gson = new Gson();
                GetServiceTime_Bean timeBean = gson.fromJson(data, GetServiceTime_Bean.class);

                // A body without rs leaves the time stamp null, and the page still opens.
                String serviceTime = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;

                // The base URL comes from the basic-info JSON returned by AppUtils.getBasicInfo;
                // if any level of it is missing, a fixed default base is used.
                BasicInfo_Bean info_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                String url = "";
                if (info_bean != null && info_bean.getRs() != null && info_bean.getRs().getBdConfig() != null) {
                    url = info_bean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    url = "http://m.portal.example/";
                }

                // For news id 57 and base B the address is B + Article/57.html?type=app, passed
                // both as url and as suffix together with the server time stamp, which may be
                // null.
                context.startActivity(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "设计干货")
                        .putExtra("url", url + "Article/" + newId + ".html?type=app")
                        .putExtra("suffix", url + "Article/" + newId + ".html?type=app")
                        .putExtra("serviceTimeStamp", serviceTime));
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String errorMsg) {

            }
        });

    }

    /**
     * Acts only when scrolling stops: the button is shown if the last visible position is 15 or
     * more, for example when the 16th row is on screen, and hidden otherwise.
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            //RecyclerView已经停止滚动
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //屏幕中最后一个可见子项的position
                if (lastVisibleItem >= 15) {
                    // The listener can fire after onDestroyView has unbound the views and nulled
                    // this button.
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


    /**
     * Because pageIndex moves before the request, a load-more sent from page 2 asks for page 3,
     * and the failure callbacks step it back so the next try asks for page 3 again.
     */
    private void getMyCollectionList(final boolean isRefresh, String userId, String type, boolean isShow) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        UserRequest.MyCollectionList(context, userId, pageIndex, type, isShow, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // A null ptrLayout means the view was unbound while the request was running, so
                // the response is dropped without touching the views.
                if (ptrLayout == null) {
                    return;
                }
                stopLoadData();
                mLoadHelpView.dismiss();
                Gson gson = new Gson();
                CollectionGankBean bean = gson.fromJson(data, CollectionGankBean.class);
                List<CollectionGankBean.RsBean> list = bean.getRs();
                // An empty first page shows the no-collections message, while an empty later page
                // just ends the footer; in both cases pageIndex stays on the empty page.
                if (list == null || list.size() == 0) {
                    if (isRefresh) {
                        setEmptyHasMsg();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                } else {

                    // Both branches put the footer back into its loading state before the
                    // short-page check below may replace it with the end text.
                    if (isRefresh) {
                        setItems(list);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(list);
                    }

                    // A page shorter than pageSize is the last one.
                    boolean noMore = list.size() < pageSize;
                    // With pageSize 10, a page of 7 rows ends the list. A full page of 10 keeps
                    // load-more active, and if the next page comes back empty the branch above
                    // shows the end text.
                    if (noMore) setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String error) {
                if (!isRefresh){
                    // The pageIndex > 1 guard keeps the page number from dropping below 1.
                    if (pageIndex > 1){
                        pageIndex--;
                    }
                }
                // A failed refresh shows the tappable empty view, which reloads from page 1; a
                // failed load-more keeps the rows and re-arms the footer.
                stopLoadData();
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoading();
                }

            }

            @Override
            public void dataSucceedFlag0(String errorMsg) {
                if (!isRefresh){
                    if (pageIndex > 1){
                        pageIndex--;
                    }
                }
                stopLoadData();
                // A response flagged 0 on a refresh is handled like an error, but on a load-more
                // it shows the end of the list instead of restoring the loading footer.
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }
        });
    }

    /**
     * Replaces all rows in place, keeping the list instance the adapter holds, then hides the
     * loader.
     */
    private void setItems(List<CollectionGankBean.RsBean> list) {
        mData.clear();
        mData.addAll(list);
        gankAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    private void addItems(List<CollectionGankBean.RsBean> list) {
        mData.addAll(list);
        gankAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {

        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    /**
     * Tapping the empty view shows the loader again and reloads from page 1.
     */
    private void setEmpty(){
        mLoadHelpView.showEmpty(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });

    }

    private void setEmptyHasMsg() {

        // Passes no click listener, unlike setEmpty, which reloads on tap.
        mLoadHelpView.showEmpty("您还没有收藏设计干货", "", 0, null);
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * Called from every response callback; the null check covers the error callbacks, which do not
     * test ptrLayout before they get here.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which the ptrLayout and ivScrollTop null checks above
        // rely on.
        ButterKnife.unbind(this);
    }
}
