/*
 * Shows one user's shield list of one type, company (1) or area (2), chosen by the creation
 * argument. initView builds the views and the presenter, and initData runs the first load.
 * updateData reloads on pull-to-refresh, load-more, empty-view retry and add events, each time
 * passing the user id and type to the presenter. The presenter keeps the lists in shared
 * preferences and answers through the View callbacks. The add button opens the add screen for this
 * type, and a matching add event is stored by the presenter before the list reloads.
 */
package com.fenronia.csjt.module.shield.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.MsgListBean;
import com.fenronia.csjt.module.shield.add.AddShieldAreaActivity;
import com.fenronia.csjt.module.shield.add.AddShieldCompanyActivity;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ShieldCompanyFragment extends BaseFragment implements ShieldCompanyContract.View {

    /**
     * Argument key for the type; initView falls back to 1, the company list, when the argument is
     * absent.
     */
    private static String SHIELD_TYPE = "shield_type";

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.tv_add_shield_comp)
    TextView tvAddShieldComp;
    private List<MsgListBean.RsBean> mData = new ArrayList<MsgListBean.RsBean>();
    private ShieldCompanyAdapter shieldCompanyAdapter;
    private ShieldCompanyContract.Presenter shieldPresenter;
    /**
     * 1 shows companies and 2 shows areas; any other value keeps the layout's button text and
     * makes the add button do nothing.
     */
    private int mType = 1;

    public static Fragment newInstance(int type){
        Fragment fragment = new ShieldCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHIELD_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_shield_company;
    }

    @Override
    protected void initView() {
        mType = getArguments().getInt(SHIELD_TYPE, 1);
        if(mType == 1){
            tvAddShieldComp.setText("新增屏蔽企业");
        }else if( mType == 2){
            tvAddShieldComp.setText("新增屏蔽地区");
        }
        // The presenter takes its context from the fragment in its constructor, so it has to be
        // built here, once the fragment is attached.
        shieldPresenter = new ShieldCompanyPresenter(this);
        EventBus.getDefault().register(this);
        // The overlay wraps the refresh frame; updateData(true) and setEmpty show it, and setItems
        // dismisses it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();
        shieldCompanyAdapter = new ShieldCompanyAdapter(mData);
        mRecyclerView.setAdapter(shieldCompanyAdapter);
    }

    @Override
    protected void initData() {
        updateData(true);
    }

    /** A company or area picked on an add screen joins the list of its type. */
    public void onEventMainThread(EventObject eventObject) {
        // Only add events for this fragment's type are taken, so a company pick never lands in the
        // area list. addItem skips a name already stored for this user and type, and the reload
        // that follows runs without the overlay.
        if (eventObject.what == AddShieldCompanyActivity.EVENT_SHIELD_ADDED
                && eventObject.getBundle().getInt("type") == mType) {
            shieldPresenter.addItem(UserInfoManager.getInstance(context).getUserId(), mType,
                    eventObject.getBundle().getString("name"));
            updateData(false);
        }
    }

    private void updateData(boolean showLoad) {
        if (showLoad) {
            mLoadHelpView.showLoading("");
        }
        // Always passes true: the presenter reads the whole stored list and replaces what is
        // shown, so refresh and load-more give the same result.
        shieldPresenter.getItems(true,
                UserInfoManager.getInstance(context).getUserId(),mType);
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is off while the list is empty; the empty view offers its own
                // retry instead.
                if (mData.size() <= 0)
                    return false;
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
    }

    @Override
    public void setItems(List<MsgListBean.RsBean> items) {
        // Cleared first because every load delivers the complete stored list; appending would
        // duplicate entries.
        mData.clear();
        mData.addAll(items);
        shieldCompanyAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<MsgListBean.RsBean> items) {
        mData.addAll(items);
        shieldCompanyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void hideSwipeLoading() {
        // The presenter calls this after every load, including loads not started by a pull.
        ptrLayout.refreshComplete();
    }

    @Override
    public void setEmpty() {
        // Type 2 gets the no-areas message and any other type gets the no-companies one; tapping
        // the view reloads with the overlay.
        mLoadHelpView.showEmpty(mType == 2 ? "您当前还没有屏蔽地区" : "您当前还没有屏蔽企业", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateData(true);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // The presenter calls this on every load, since the stored list has no further pages.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void getItemsFail(String errorMsg) {

    }

    @OnClick(R.id.tv_add_shield_comp)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_shield_comp:
                // The type picks which add screen opens; an add event of the same type is handled
                // by onEventMainThread.
                if(mType == 1){
                    startNewActicty(new Intent(context, AddShieldCompanyActivity.class));
                }else if(mType == 2){
                    startNewActicty(new Intent(context, AddShieldAreaActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initView; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
