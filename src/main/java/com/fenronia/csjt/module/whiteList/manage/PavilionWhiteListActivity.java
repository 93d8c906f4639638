/*
 * Shows the shop's private-gallery whitelist as a paged list with pull-to-refresh, load-more and
 * removal by long press. initView builds the list and a PavilionWhiteListPresenter, then asks for
 * page one; the presenter calls back into the view methods here to replace or append rows, show
 * the empty state or mark the last page. mData is the same list the adapter draws, so each change
 * to it is followed by notifyDataSetChanged. removeItem holds the row chosen for removal until the
 * presenter reports the result, and an EventBus refresh event reloads from page one.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.whiteList.visit.VisitCompanyJoinActivity;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.magic.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 私馆白名单
 */
public class PavilionWhiteListActivity extends BaseActivity implements PavilionWhiteListContract.View{
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_add)
    ImageView imvAdd;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.layout_guide)
    LinearLayout llGuide;
    private PavilionWhiteListAdapter whiteListAdapter;
    /**
     * The same list instance the adapter was built with; it is changed in place, never replaced,
     * so the adapter keeps seeing the current rows.
     */
    List<PavilionWhiteListBean.RsBean> mData = new ArrayList<>();
    private PavilionWhiteListPresenter whiteListPresenter;
    /**
     * Set when the user confirms removal, and read by removeSuccess to know which row to drop.
     */
    PavilionWhiteListBean.RsBean removeItem;  //移除的白名单实体类

    @Override
    protected int getView() {
        return R.layout.activity_pavilion_white_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; onEventMainThread receives the events.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("私馆白名单");
        whiteListPresenter = new PavilionWhiteListPresenter(this);
        // Wraps the refresh layout so the loading and empty states cover the list area.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader mMaterialHeader = new MaterialHeader(this);
        ptrLayout.setHeaderView(mMaterialHeader);
        ptrLayout.addPtrUIHandler(mMaterialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(10)));
        whiteListAdapter = new PavilionWhiteListAdapter(this,mData);
        mRecyclerView.setAdapter(whiteListAdapter);
        // First request is a refresh, so it starts at page one and shows the full-screen loader.
        updateData(true);
    }

    /**
     * With isRefresh true the presenter resets to page 1 and the loader is shown; with false the
     * presenter moves to the next page and no loader is shown.
     */
    private void updateData(boolean isRefresh) {
        if (isRefresh) {
            mLoadHelpView.showLoading("");
        }
        whiteListPresenter.getPrivateShopWhitelist(isRefresh, UserInfoManager.getInstance(this).getShopId());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty, so an empty list can only be
                // reloaded through the retry click on the empty view.
                if (mData.size() <= 0) {
                    return false;
                } else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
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

        whiteListAdapter.setOnLongClickListener(new PavilionWhiteListAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(final PavilionWhiteListBean.RsBean item) {
                BaseDialog.showDialg(context, "移出白名单后，企业将不能查看您所有的私馆作品", "移出白名单", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // Stored before the request is sent so removeSuccess can find the row when
                        // the reply arrives.
                        removeItem = item;
                        whiteListPresenter.removeWhitelist(UserInfoManager.getInstance(PavilionWhiteListActivity.this).getShopId(),item.getID());
                    }
                });
            }
        });

    }

    /**
     * The add icon opens the company-invite screen; tapping the guide saves a flag so later
     * refreshes stop showing it.
     */
    @OnClick({R.id.imv_add, R.id.layout_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_add:
                startNewActicty(new Intent(this, VisitCompanyJoinActivity.class));
                break;
            case R.id.layout_guide:
                SpUtil.setBoolean(this,"showLongDeleteGuide",true);
                llGuide.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setItems(List<PavilionWhiteListBean.RsBean> list) {
        // A refresh replaces the whole list rather than appending.
        mData.clear();
        mData.addAll(list);
        whiteListAdapter.notifyDataSetChanged();
        // The long-press guide is shown after each successful refresh until the user has tapped it
        // once.
        Boolean showLongDeleteGuide = SpUtil.getBoolean(this,"showLongDeleteGuide",false);
        if(!showLongDeleteGuide){
            llGuide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addItems(List<PavilionWhiteListBean.RsBean> list) {
        // Load-more appends; rows already shown stay.
        mData.addAll(list);
        whiteListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSwipeLoading() {

    }

    /**
     * Called on every successful reply and on a failed request. It closes both the full-screen
     * loader and the pull-to-refresh header, and ptrLayout is checked because the view may already
     * be unbound.
     */
    @Override
    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
    }

    @Override
    public void getItemsFail(String msg) {
        // A failed load only switches to the empty view when nothing is shown yet; with rows
        // present the old list stays visible and the message is not used.
        if (mData.isEmpty()) {
            setEmpty();
        }
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // The retry click reloads from page one, since pull-to-refresh is blocked while the list
        // is empty.
        mLoadHelpView.showEmpty(" 您的私馆白名单还是空的", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    @Override
    public void removeSuccess(CommonRsBean bean) {
        // The list is updated locally without reloading from the server.
        mData.remove(removeItem);
        whiteListAdapter.notifyDataSetChanged();
        ToastUtils.showBottomToast("移出成功");
    }

    @Override
    public void removeFail() {
        ToastUtils.showBottomToast("移出失败，请重试");
    }
    /**
     * Called by EventBus on the main thread; only the REFRESH_WHITE_LIST event triggers a reload
     * from page one.
     */
    public void onEventMainThread(EventObject event) {
        if (event.what == TagConfig.EventWhat.REFRESH_WHITE_LIST) {
            //刷新数据
            updateData(true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
