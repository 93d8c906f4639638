/*
 * Lists the current user's saved cases in a two-column staggered grid, with pull-to-refresh and
 * load-more paging. initView builds the grid, shows a loading view and starts the first refresh.
 * The pull handler and the footer's load-more callback both go through updateData to
 * getMyCollectionList, which moves pageIndex and requests one page. The response handlers replace
 * or extend mData, end the refresh animation and switch the footer or the empty view. Tapping an
 * item opens the detail screen with the ids of that item's page and the page before it.
 */
package com.fenronia.csjt.module.collection.cases;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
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

public class CollectionCaseFragment extends BaseFragment {

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    /**
     * type is sent with every request. pageIndex holds the last page asked for, and pageSize is
     * the page length that the click handler and the last-page check both assume.
     */
    private String type = "1";
    /**
     * These are the rows the adapter shows: a refresh replaces them and a load-more appends to
     * them.
     */
    List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    private CollectionCaseAdapter caseAdapter;
    private int pageIndex=1,pageSize=10;
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_collection_case;
    }

    @Override
    protected void initView() {
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        // The grid has two spans, and the scroll listener reads the first visible positions into
        // an array of that same size.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        caseAdapter = new CollectionCaseAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The loading view covers the frame until the first response either dismisses it or
        // switches it to an empty view.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh){
        // flag is always false on this path.
        getMyCollectionList(isRefresh, UserInfoManager.getInstance(context).getUserId(),type,false);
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
                // An empty list refuses the pull gesture, so a retry has to come from the empty
                // view. Otherwise ViewUtil.booleanRefresh decides.
                if (mData.size() <= 0) return false;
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
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Integer> list = new ArrayList<>();
                // Example with pageSize 10: position 23 gives page 3, so start = 10 and end =
                // min(size, 30). With 35 rows, ids 10 to 29 are sent.
                int page = position/pageSize+1;
                int start = 0;
                int end = 0;
                if (page==1){
                    end  =mData.size()<=pageSize*page?mData.size():pageSize*page;//作品列表长度
                    start = 0;
                }else {
                    // Pages after the first also include the page before them, so up to two pages
                    // of ids are sent.
                    start = (page-2)*pageSize;
                    end  =mData.size()<=pageSize*page?mData.size():pageSize*page;//作品列表长度
                }
                for (int i = start; i < end; i++) {
                    list.add(mData.get(i).getArtId());
                }
                int index=0;
                // Because start <= position < end, the clicked item is always in the list. With
                // position 23 and start 10, index becomes 13. If ids repeat, the last match wins.
                for (int i = 0; i < list.size(); i++) {
                    if (mData.get(position).getArtId() == list.get(i)){
                        index = i;
                    }
                }
                CaseProductTypeBean bean = new CaseProductTypeBean();
                bean.type = "case";
                // The bean tells the detail screen which page the ids came from and the page
                // length.
                bean.pageIndex = page;
                bean.pageSize = pageSize;
                CaseProductDetActivity.newInstance(context,3,list,index,bean);
            }
        });
    }

    @OnClick(R.id.iv_scrollTop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }
    private void getMyCollectionList(final boolean isRefresh, String userId, String type, boolean flag){
        // pageIndex changes before the request is sent, and the failure handlers undo a load-more
        // increment.
        if(isRefresh){
            pageIndex = 1;
        }else{
            pageIndex++;
        }
        UserRequest.MyCollectionList(context,userId,pageIndex, type, flag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // unbind sets ptrLayout to null, so a response that arrives after the view is
                // destroyed is dropped here.
                if (ptrLayout == null) return;
                stopLoadData();
                mLoadHelpView.dismiss();
                WorksList_Bean worksList_bean = new Gson().fromJson(result,WorksList_Bean.class);
                List<WorksList_Bean.RsBean> rs = worksList_bean.getRs();
                // With no rows, a refresh shows the empty message and a load-more marks the footer
                // as finished.
                if(rs == null || rs.size() == 0){
                    if(isRefresh){
                        setEmptyHasMsg();
                    }else{
                        setLoadMoreIsLastPage();
                    }
                }else{
                    // A refresh replaces the rows and then re-arms the footer. A load-more re-arms
                    // the footer and then appends.
                    if(isRefresh){
                        setItems(rs);
                        setLoading();
                    }else{
                        setLoading();
                        addItems(rs);
                    }
                    // With 7 rows out of 10 the footer shows its end text. With exactly 10 rows
                    // another load-more runs, and if that returns nothing it ends through the
                    // empty branch above.
                    boolean isLastPage = rs.size() < pageSize;
                    if(isLastPage){
                        setLoadMoreIsLastPage();
                    }
                }
            }
            @Override
            public void dataError(String result) {
                // This rolls back the increment from the failed load-more so the next try asks for
                // the same page. It never goes below 1.
                if(!isRefresh){
                    if(pageIndex > 1){
                        --pageIndex;
                    }
                }
                // A failed refresh shows the retryable empty view; a failed load-more keeps the
                // rows and re-arms the footer.
                stopLoadData();
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Same rollback as dataError, but a load-more here marks the footer as finished
                // instead of re-arming it.
                if(!isRefresh){
                    if(pageIndex > 1){
                        --pageIndex;
                    }
                }
                stopLoadData();
                if(isRefresh){
                    setEmpty();
                }else{
                    setLoadMoreIsLastPage();
                }
            }
        });
    }


    /**
     * Besides replacing the rows, this also dismisses the loading view.
     */
    private void setItems(List<WorksList_Bean.RsBean> items) {
        mData.clear();
        mData.addAll(items);
        caseAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    /**
     * Appends after the existing rows, so the adapter positions of earlier items stay the same.
     */
    private void addItems(List<WorksList_Bean.RsBean> items) {
        mData.addAll(items);
        caseAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage(){
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }
    private void setEmpty(){
        // Tapping the empty view shows the loading view again and starts a fresh refresh from page
        // 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }
    private void setEmptyHasMsg() {
        // No click handler is passed, so this empty state offers no retry tap.
        mLoadHelpView.showEmpty("您还没有收藏案例", "", 0, null);
    }
    private void setLoading(){
        mRecyclerView.setLoading();
    }
    public void stopLoadData(){
        // The null check covers calls made after unbind has cleared the field.
        if(ptrLayout != null){
            ptrLayout.refreshComplete();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the callbacks and the scroll listener check
        // them for null.
        ButterKnife.unbind(this);
    }
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the staggered layout manager that initView set.
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            int[] firstPositions = new int[2];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // firstPositions[1] is the second column's first visible item. The button shows
                // once that reaches 15 and hides below it. Visibility changes only when scrolling
                // stops.
                if(firstPositions[1]>=15){
                    if(ivScrollTop != null) ivScrollTop.setVisibility(View.VISIBLE);
                }else{
                    if(ivScrollTop != null) ivScrollTop.setVisibility(View.GONE);
                }
            }
        }
    }
}
