/*
 * Lists the current user's money records of one type in pages, kept in the records list the
 * adapter shows. The first load and a pull-to-refresh reset pageIndex to 1 and replace the list,
 * and the list's load-more callback raises pageIndex and appends. getRecordList is the only
 * request path. Each of its three outcomes first stops the refresh and load-more indicators
 * through stopLoadData, then chooses between the list, the empty view and the error view in
 * mLoadHelpView.
 */
package com.fenronia.csjt.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.loadmorelistview.EListView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.BillDetailList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BillDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.peldedor.loadhelplib.LoadHelpView;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * The designer's money records of one type (extra "type", e.g. "1" for withdrawals) under the title
 * given in "title": pull to refresh, scroll to load pages of 15.
 */
public class BillDetail_Activity extends BaseActivity {

    /**
     * Kept as text because the request takes text; it is parsed back to an int to tell whether a
     * page came back full.
     */
    private static final String PAGE_SIZE = "15";

    private PtrFrameLayout ptrLayout;
    private EListView lv;
    private BillDetailList_Adapter adapter;
    /**
     * Handed to the adapter once, so it is only cleared and refilled in place and each change is
     * followed by notifyDataSetChanged.
     */
    private final List<BillDetail_Bean.RsBean.CapitalRecordListBean> records = new ArrayList<>();
    private String type;
    /**
     * 1-based page number. It is raised before a load-more request and stepped back if that
     * request fails.
     */
    private int pageIndex = 1;

    @Override
    protected int getView() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // Without a type extra, the request asks for type "0".
        if (type == null) {
            type = "0";
        }
        ((TextView) findViewById(R.id.tv_tiitle_text)).setText(TextUtils.isEmpty(title) ? "账单明细" : title);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        ptrLayout = findViewById(R.id.ptr_layout);
        lv = findViewById(R.id.lv);
        // The loading, empty and error states are drawn over the pull-to-refresh layout.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        adapter = new BillDetailList_Adapter(context, records);
        lv.setAdapter(adapter);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty, where the empty or error view offers
                // its own retry.
                if (records.isEmpty()) {
                    return false;
                }
                // A refresh starts only when the list is scrolled fully to the top, meaning the
                // first item is visible and its top edge is at 0.
                return lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0) != null && lv.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                getRecordList(false, false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // Raised before the request so getRecordList sends the next page; dataError undoes
                // this.
                pageIndex++;
                getRecordList(false, true);
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        getRecordList(true, false);
    }

    private void getRecordList(final boolean showLoading, final boolean isLoadMore) {
        // Only the first load and the retry buttons show the full loading view; refresh and
        // load-more rely on their own indicators.
        if (showLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDesignerRecordList(context, UserInfoManager.getInstance(context).getUserId(), type,
                pageIndex + "", PAGE_SIZE, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        stopLoadData();
                        BillDetail_Bean bean = new Gson().fromJson(result, BillDetail_Bean.class);
                        List<BillDetail_Bean.RsBean.CapitalRecordListBean> page =
                                bean == null || bean.getRs() == null ? null : bean.getRs().getCapitalRecordList();
                        // A refresh or first load replaces the list, and a load-more appends to
                        // it.
                        if (!isLoadMore) {
                            records.clear();
                        }
                        if (page != null) {
                            records.addAll(page);
                        }
                        adapter.notifyDataSetChanged();
                        // A missing page or one shorter than 15 is treated as the last page. For
                        // example, 15 records keep load-more on and 7 turn it off. A full last
                        // page costs one more request, which then comes back short or empty.
                        if (page == null || page.size() < Integer.parseInt(PAGE_SIZE)) {
                            lv.noMoreData();
                        } else {
                            lv.haveMoreData();
                        }
                        if (records.isEmpty()) {
                            showEmpty();
                        } else {
                            mLoadHelpView.dismiss();
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        stopLoadData();
                        // A flag-0 answer only ends paging on load-more, but otherwise empties the
                        // whole list and shows the empty view.
                        if (isLoadMore) {
                            lv.noMoreData();
                        } else {
                            records.clear();
                            adapter.notifyDataSetChanged();
                            showEmpty();
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        stopLoadData();
                        if (isLoadMore) {
                            // Restores the page number so the next scroll asks for the same page
                            // again; the records already shown stay.
                            pageIndex--;
                            return;
                        }
                        mLoadHelpView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageIndex = 1;
                                getRecordList(true, false);
                            }
                        });
                    }
                });
    }

    private void showEmpty() {
        mLoadHelpView.showEmpty("暂无记录", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                getRecordList(true, false);
            }
        });
    }

    /**
     * Called first in every callback, so the pull header and the load-more footer stop spinning
     * whatever the outcome.
     */
    private void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lv != null) {
            lv.stopLoadMore();
        }
    }
}
