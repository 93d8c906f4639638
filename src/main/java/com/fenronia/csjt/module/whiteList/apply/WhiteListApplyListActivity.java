/*
 * Shows a paged list of requests to access the current user's private shop, with pull-to-refresh
 * and load-more. initView builds the list and starts the first load. Both gestures route through
 * updateData, which reads the shop id and calls getPrivateShopApplyFor. That method owns mPage: it
 * resets or advances the page before each request, and the failure callbacks roll it back. Results
 * go into mData, the same list instance given to the adapter, so setItems and addItems change it
 * in place and then notify.
 */
package com.fenronia.csjt.module.whiteList.apply;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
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

//私馆白名单申请列表
public class WhiteListApplyListActivity extends BaseActivity {

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.imv_add)
    ImageView imvAdd;

    private WhiteListApplyListAdapter applyListAdapter;
    /**
     * Handed to the adapter in initView; it is cleared and refilled rather than reassigned, so the
     * adapter keeps showing this instance.
     */
    private List<PavilionWhiteListBean.RsBean> mData = new ArrayList<>();
    private int mPage = 1;  //默认第一页
    private int pageSize = 20;  //每页20条

    @Override
    protected int getView() {
        return R.layout.activity_pavilion_white_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("私馆白名单申请");
        // Assigned here, before updateData below calls showLoading on it; it overlays the pull
        // layout with loading and empty states.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, 0, DimenUtil.dip2px(10.0F)));
        applyListAdapter = new WhiteListApplyListAdapter(this, mData);
        mRecyclerView.setAdapter(applyListAdapter);
        // Loads page 1 as soon as the list is set up.
        updateData(true);
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
        imvAdd.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Pull-to-refresh is refused while no rows are shown; in that state the empty
                // view's click handler is the way to reload.
                if (mData.size() <= 0) {
                    return false;
                }

                // With rows present, ViewUtil.booleanRefresh decides from the list's current state
                // whether a pull may start a refresh.
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

    }

    private void updateData(boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh covers the screen with the loading view; load-more relies on the list
            // footer instead.
            mLoadHelpView.showLoading("");
        }
        String shopId = UserInfoManager.getInstance(this).getShopId();
        getPrivateShopApplyFor(isRefresh, shopId);
    }


    /**
     * 获取申请进入我的私馆列表
     *
     * @param isRefresh 是否刷新
     * @param shopId    私馆的ShopId
     */
    public void getPrivateShopApplyFor(final boolean isRefresh, String shopId) {
        // With pageSize 20, a refresh requests page 1 and each load-more then asks for 2, 3 and so
        // on. Both failure callbacks step mPage back by one, so a retry repeats the page that
        // failed.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetPrivateShopApplyFor(this, shopId, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonStr) {
                PavilionWhiteListBean listBean = new Gson().fromJson(jsonStr, PavilionWhiteListBean.class);
                List<PavilionWhiteListBean.RsBean> rs = listBean.getRs();
                hideSwipeLoading();
                // An empty page means no data at all on a refresh, but only the end of the list on
                // load-more.
                if (rs == null || rs.size() == 0) {
                    if (isRefresh)
                        setEmpty();
                    else
                        setLoadMoreIsLastPage();
                } else {
                    if (isRefresh) {
                        setItems(rs);
                        // setLoading re-arms the footer so further load-more events fire. On
                        // refresh it runs after the items have been replaced.
                        setLoading();
                    } else {
                        setLoading();
                        addItems(rs);
                    }
                    // A short page ends paging. With 20 per page, a reply of 13 rows marks the
                    // end. A reply of exactly 20 leaves load-more on, and an empty next page is
                    // then handled by the branch above.
                    boolean isLastPage = rs.size() < pageSize ? true : false;
                    if (isLastPage) {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String jsonStr) {
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                hideSwipeLoading();
                // When nothing is shown yet, the failure falls back to the empty view, whose click
                // retries with a refresh.
                if (mData.isEmpty()) {
                    setEmpty();
                } else if (!isRefresh) {
                    // Re-arms the footer, which otherwise keeps spinning, so the next load-more
                    // asks for the same page again.
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String jsonStr) {
                // Rolls back the increment made for this load-more, never below page 1; the empty
                // view is shown only when no rows are displayed.
                if (!isRefresh) {
                    if (mPage > 1) {
                        mPage--;
                    }
                }
                if (isRefresh || mData.isEmpty()) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }
        });
    }


    //------------RecyclerView 数据处理----------
    public void setItems(List<PavilionWhiteListBean.RsBean> data) {
        // Clears and refills the existing list so the adapter's reference stays valid.
        mData.clear();
        mData.addAll(data);
        applyListAdapter.notifyDataSetChanged();
    }

    public void addItems(List<PavilionWhiteListBean.RsBean> data) {
        mData.addAll(data);
        applyListAdapter.notifyDataSetChanged();
    }

    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        ptrLayout.refreshComplete();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void setEmpty() {
        // Clicking the empty view reloads from page 1.
        mLoadHelpView.showEmpty(" 您的私馆当前暂无企业申请访问", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }
}
