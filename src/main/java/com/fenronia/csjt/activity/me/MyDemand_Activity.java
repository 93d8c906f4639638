/*
 * Shows the current user's demands as a paged list with pull-to-refresh and load-more. initView
 * registers for EventBus events and connects the adapter to the shared demandInfoList, and
 * initData loads page 1 of 15 items behind a loading overlay. Load-more, pull-down and
 * accept/refuse-invite events all go through getDemandList. Its callbacks replace or append to the
 * list, refresh the adapter and switch the LoadHelpView between dismissed, empty and error states.
 * pageIndex is the shared cursor: load-more advances it, while refresh and invite events reset it
 * to 1.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.MyDemandList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的需求
 */
public class MyDemand_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.lv)
    EListView lv;
    /**
     * Backing list for the adapter. getDemandList may replace this reference, so readers such as
     * the item click and the empty check go through the field rather than a cached copy.
     */
    List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList;
    MyDemandList_Adapter myDemandList_adapter;
    /**
     * 1-based page of the latest request; every request asks for 15 items.
     */
    int pageIndex = 1;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    @Override
    protected int getView() {
        return R.layout.activity_my_demand_;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);//注册EventBus接受消息
        //初始化请求结果显示
        mLoadHelpView = new LoadHelpView(ptrLayout);

        //下拉刷新
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        tvTiitleText.setText("我的需求");
        demandInfoList = new ArrayList<>();
        myDemandList_adapter = new MyDemandList_Adapter(context, demandInfoList);
        lv.setAdapter(myDemandList_adapter);
    }

    @Override
    protected void initData() {
        getDemandList(UserInfoManager.getInstance(context).getUserId(), "1", "15", true, false);
    }

    @Override
    protected void initListerner() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen with the demand id as a string and its task status,
                // reading the item from the list most recently given to the adapter.
                DemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);

                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                        .putExtra("did", demandInfoListBean.getId() + "")
                        .putExtra("status", demandInfoListBean.getTaskStatus())//任务状态
                );
            }
        });
        //加载更多
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The field advances before the request, so the first load-more sets it to 2 and
                // fetches page "2" to append.
                pageIndex++;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false, true);
            }
        });
        //下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pull-to-refresh is refused while the list is empty. Otherwise it is allowed only
                // when the first row sits flush at the top (position 0, top offset 0), so pulling
                // mid-list just scrolls.
                if (demandInfoList.size() <= 0) return false;
                int firstVisiblePosition = lv.getFirstVisiblePosition();
                if (firstVisiblePosition == 0) {
                    View view2 = lv.getChildAt(0);
                    return view2.getTop() == 0 ? true : false;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resets to page 1, and because isLoadmore is false the whole list is replaced
                // instead of appended to.
                pageIndex = 1;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false, false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The saved pageIndex is not read back, so a restored screen starts again from page 1.
        if (saveInstanceState != null) {
            pageIndex = 1;//列表从第一页重新加载
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);
    }

    /**
     * The String pageIndex and pageSize parameters shadow the fields, so each retry listener below
     * re-requests exactly the page that led to the empty or error state. isShowLoading shows the
     * overlay first, and isLoadmore chooses append over replace.
     */
    public void getDemandList(String userId, final String pageIndex, final String pageSize, final boolean isShowLoading, final boolean isLoadmore) {
        if (isShowLoading) mLoadHelpView.showLoading("");
        UserRequest.getDemandList(context, userId, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                // Called first in every callback so the pull header and load-more footer stop
                // whatever the outcome.
                stopLoadData();
                DemandList_Bean demandList_bean = new Gson().fromJson(jsonString, DemandList_Bean.class);
                // A non-empty page is appended on load-more and replaces the list otherwise. An
                // empty page clears the list only when not loading more, so running past the last
                // page keeps the items already shown.
                if (demandList_bean.getRs() != null && demandList_bean.getRs().getDemandInfoList() != null && demandList_bean.getRs().getDemandInfoList().size() != 0) {
                    List<DemandList_Bean.RsBean.DemandInfoListBean> data = demandList_bean.getRs().getDemandInfoList();
                    if (isLoadmore) {
                        demandInfoList.addAll(data);
                    } else {
                        demandInfoList = data;
                    }
                    myDemandList_adapter.setData(demandInfoList);
                    myDemandList_adapter.notifyDataSetChanged();
                } else if (!isLoadmore) {
                    demandInfoList = new ArrayList<>();
                    myDemandList_adapter.setData(demandInfoList);
                    myDemandList_adapter.notifyDataSetChanged();
                }
                // Example: a load-more of page 3 that returns nothing leaves 30 items, so the
                // overlay is dismissed. A first load that returns nothing leaves 0 items, so the
                // empty view with retry is shown.
                if (demandInfoList != null && demandInfoList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex, pageSize, isShowLoading, isLoadmore);
                        }
                    });
                }
            }

            @Override
            public void dataError(String error) {
                stopLoadData();
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex, pageSize, isShowLoading, isLoadmore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                stopLoadData();
                // A flag-0 reply during load-more is ignored when items are already shown;
                // otherwise the empty view with retry appears.
                if (isLoadmore && demandInfoList != null && demandInfoList.size() > 0) return;
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex, pageSize, isShowLoading, isLoadmore);
                    }
                });
            }
        });
    }

    /**
     * 加载完关闭加载效果
     */
    public void stopLoadData() {
        // The views may be null here once unbind has cleared the fields.
        if (ptrLayout != null) ptrLayout.refreshComplete();
        if (lv != null) lv.stopLoadMore();
    }

    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            // Either invite event silently reloads page 1 without the overlay and replaces the
            // list.
            case TagConfig.EventWhat.ACCEPT_INVITE:
            case TagConfig.EventWhat.REFURSE_INVITE:
                pageIndex = 1;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex + "", "15", false, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops delivering to this screen.
        EventBus.getDefault().unregister(this);//销毁EventBus
    }
}
