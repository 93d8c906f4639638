/*
 * Shows a paged list of capital records for the current user, requesting type "0" in pages of 15.
 * The first page loads in initData behind a full loading view. A pull-down refresh reloads page 1
 * and replaces the list. Reaching the end of the list advances pageIndex and appends the next
 * page. The fields pageIndex, capitalRecordList and the adapter carry state between these three
 * paths. Every reply first stops both the refresh and load-more indicators, then shows the rows,
 * an empty view or an error view through mLoadHelpView.
 */
package com.fenronia.csjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.BillDetailList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BillDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PayoutDetail_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    BillDetailList_Adapter billDetailList_adapter;
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;

    /**
     * This is the 1-based page number sent as text. A refresh resets it to 1 and a load-more
     * raises it before the request goes out.
     */
    int pageIndex = 1;

    @Override
    protected int getView() {
        return R.layout.activity_payout_detail_;
    }

    @Override
    protected void initView() {
        // The loading, empty and error states are drawn over ptrLayout. Because
        // getDesignerRecordList uses this object, initView must run before initData.
        mLoadHelpView=new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);

        ptrLayout.setHeaderView(header);
        // The header is both drawn and registered as a UI handler, so it can follow the pull
        // distance and the refresh state.
        ptrLayout.addPtrUIHandler(header);
        tvTiitleText.setText("明细");
        rlRight.setVisibility(View.GONE);


        capitalRecordList = new ArrayList<>();
        // The adapter starts with an empty list. Each reply later hands it the current list
        // through setData.
        billDetailList_adapter = new BillDetailList_Adapter(context, capitalRecordList);
        lv.setAdapter(billDetailList_adapter);


    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while no records are held. In that state the empty or
                // error view's retry click is the way to reload.
                if (capitalRecordList.size() <= 0) {
                    return false;
                }
                // A refresh may start only when the list is scrolled fully to the top, meaning
                // item 0 is first visible and its top edge is at 0.
                return lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                // No full loading view is shown here because the pull header shows progress.
                // Passing isLoadMore as false makes the reply replace the list.
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), "0", pageIndex + "", "15", false, false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // For example, after page 1, pageIndex becomes 2 and page "2" of 15 rows is
                // requested, and the reply is appended.
                pageIndex++;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), "0", pageIndex + "", "15", false, true);

            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), "0", pageIndex + "", "15", true, false);
    }
    /**
     * 设计师账单记录列表
     */

    public void getDesignerRecordList(String designerId, String capitalType, String pageNo, String pageSize,final boolean isShowLoading,final boolean isLoadMore) {
        // Only the first load covers the screen. Refresh and load-more rely on their own
        // indicators.
        if(isShowLoading){
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDesignerRecordList(context, designerId, capitalType, pageNo, pageSize, isShowLoading,new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                stopLoadData();
                BillDetail_Bean billDetail_bean = new Gson().fromJson(data, BillDetail_Bean.class);
                // A null rs, a null list or an empty list all count as no data. During load-more
                // nothing changes, so the rows already shown remain.
                if (billDetail_bean.getRs()==null||billDetail_bean.getRs().getCapitalRecordList() == null || billDetail_bean.getRs().getCapitalRecordList().size() == 0) {
                    if(!isLoadMore){
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry repeats this call with the same page and flags. It
                                // reads the user id again instead of reusing designerId.
                                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), capitalType, pageNo, pageSize, isShowLoading, isLoadMore);
                            }
                        });
                    }
                } else {
                    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordListBeen = billDetail_bean.getRs().getCapitalRecordList();
                    if (isLoadMore) {
                        // Load-more appends to the held list, so 15 rows plus a second page of 15
                        // gives 30.
                        capitalRecordList.addAll(capitalRecordListBeen);
                    } else {
                        // The field is replaced by the reply's own list rather than filled, which
                        // is why setData below must hand the new list to the adapter.
                        capitalRecordList = capitalRecordListBeen;
                    }

                    billDetailList_adapter.setData(capitalRecordList);
                    billDetailList_adapter.notifyDataSetChanged();
                    // Hides any loading, empty or error overlay so the rows become visible.
                    mLoadHelpView.dismiss();
                }
            }

            @Override
            public void dataError(String message) {
                stopLoadData();
                // The error view is shown on failure whether or not the request was a load-more.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), capitalType, pageNo, pageSize, isShowLoading, isLoadMore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String message) {
                // A reply with flag 0 is handled the same way as an empty list.
                stopLoadData();
                // During load-more the rows already on screen stay visible; otherwise the empty
                // view is shown.
                if (!isLoadMore) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), capitalType, pageNo, pageSize, isShowLoading, isLoadMore);
                        }
                    });
                }
            }
        });
    }
    public void stopLoadData() {
        // The null checks let a reply that arrives after unbind has cleared the views pass without
        // calling into them.
        if (ptrLayout != null)
            ptrLayout.refreshComplete();

        if (lv != null)
            lv.stopLoadMore();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
