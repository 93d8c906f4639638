/*
 * Shows one paged list of the user's coupons, filtered by the state given to newInstance, with
 * pull-to-refresh, load-more and an invite button. initView reads the state, registers for bus
 * events, ties the adapter to the shared mData list and requests page one. getCouponsList keeps
 * mPage in step with each request, and its callback replaces or appends rows or switches to an
 * empty or end-of-list state. A payment-success event reloads page one, and onDestroyView unbinds
 * the views and unregisters from the bus.
 */
package com.fenronia.csjt.module.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CouponsListBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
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

public class MyCouponListFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.imv_invite_friends)
    ImageView imvInviteFriends;
    /**
     * The adapter receives this list once, in initView. setItems and addItems change it in place
     * and then notify, so the field must never be pointed at a new list.
     */
    private List<CouponsListBean.RsBean.CouponsList> mData = new ArrayList<>();
    private MyCouponListAdapter couponListAdapter;
    /**
     * The same state value sets the adapter's display mode and is sent as the request type.
     */
    private int mState = 0;
    /**
     * Page number of the latest request, starting at 1, with pageSize rows asked for per page.
     */
    private int mPage = 1;
    private int pageSize = 20;

    public static Fragment newInstance(int state) {

        Fragment fragmentTen = new MyCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragmentTen.setArguments(bundle);
        return fragmentTen;
    }

    @Override
    protected void initView() {
        // If the arguments lack the key, state falls back to 0, which selects the coupon-specific
        // empty view in getCouponsList.
        mState = getArguments().getInt("state", 0);
        // Paired with unregister in onDestroyView; without it, onEventMainThread never receives
        // payment events.
        EventBus.getDefault().register(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setEmpty();
        couponListAdapter = new MyCouponListAdapter(mData, mState);
        mRecyclerView.setAdapter(couponListAdapter);
        updateData(true);
    }

    /**
     * true reloads from page one behind the loading overlay with the invite button hidden; false
     * asks for the next page and leaves the screen as it is.
     */
    private void updateData(boolean b) {
        if (b) {
            mLoadHelpView.showLoading("");
            setViewIsVisible(false);
        }

        getCouponsList(b, UserInfoManager.getInstance(context).getUserId(), "", mState);
    }
    /**
     * EventBus runs this on the main thread because of its method-name convention. Only
     * COUPONS_PAY_SUCCESS is handled, and it reloads page one.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {

                // coupons changed
                case TagConfig.EventWhat.COUPONS_PAY_SUCCESS:
                    updateData(true);
                    break;
        }
    }

    /**
     * The null check covers callbacks that arrive after onDestroyView, when unbind has cleared the
     * field.
     */
    public void setViewIsVisible(boolean visible) {
        if (imvInviteFriends != null) {
            imvInviteFriends.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    @OnClick(R.id.imv_invite_friends)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_invite_friends:
                CommonUtil.getServiceTime(context);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, so an empty screen reloads
                // only through the empty view's click handler. Otherwise ViewUtil.booleanRefresh
                // decides, based on the list view.
                if (mData.size() <= 0) {
                    return false;
                } else {
                    return mRecyclerView != null &&
                            ViewUtil.booleanRefresh(mRecyclerView);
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
        couponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Page one resets mPage to 1. Any other call increments it before the request, for example
     * from 1 to 2, so a failed later page has to step it back.
     */
    public void getCouponsList(boolean isFirstPage, String userId, String storeId, int type) {
        if (isFirstPage) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetCouponsList(context, userId, storeId, type, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Runs before parsing, so the overlay and refresh header end even when the method
                // returns early.
                hideSwipeLoading();
                Gson gson = new Gson();
                CouponsListBean couponsListBean = gson.fromJson(result, CouponsListBean.class);
                if (couponsListBean == null || couponsListBean.getRs() == null) return;

                List<CouponsListBean.RsBean.CouponsList> levels = couponsListBean.getRs().getCouponsList();

                // No rows on page one gives the invite-style empty view for type 0 and the retry
                // empty view for other types. No rows on a later page only shows the end text in
                // the footer.
                if (levels == null || levels.size() == 0) {

                    if (isFirstPage) {
                        if (type == 0) {
                            setSpecificEmpty();
                        } else {
                            setEmpty();
                        }
                    } else {
                        setLoadMoreIsLastPage();
                    }
                    return;
                }

                // Page one replaces the rows and then re-arms the footer; later pages arm the
                // footer and then append.
                if (isFirstPage) {
                    setItems(levels);
                    setLoading();
                } else {
                    setLoading();
                    addItems(levels);
                }
                // A short page ends paging. With pageSize 20, 13 rows mark the end, while exactly
                // 20 leave load-more open until the next call returns no rows.
                boolean isLastPage = levels.size() < pageSize;
                if (isLastPage) {
                    setLoadMoreIsLastPage();
                }

            }

            @Override
            public void dataError(String error) {
                if (!isFirstPage){
                    // Undoes this call's increment, for example from 3 back to 2, so the retry
                    // asks for the same page.
                    if (mPage > 1){
                        mPage--;
                    }
                    // A failed later page keeps the rows and re-arms the footer for a retry.
                    setLoading();
                    return;
                }
                setEmpty();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (!isFirstPage){
                    if (mPage > 1){
                        mPage--;
                    }
                }
                if (isFirstPage) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }
        });
    }

    public void setItems(List<CouponsListBean.RsBean.CouponsList> levels) {
        mData.clear();
        mData.addAll(levels);
        couponListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
    }

    public void addItems(List<CouponsListBean.RsBean.CouponsList> levels) {
        mData.addAll(levels);
        couponListAdapter.notifyDataSetChanged();
    }

    /**
     * Empty state for type 0; its action button calls CommonUtil.getServiceTime, the same call the
     * invite image makes.
     */
    public void setSpecificEmpty() {
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
        mLoadHelpView.showCouponEmpty(R.mipmap.ic_no_coupon, "您还没有人脉卡，邀请好友立即免费获取", "免费获取", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.getServiceTime(context);
            }
        });
    }

    public void setEmpty() {
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData(true);
            }
        });

    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * Ends both loading indicators, the overlay and the pull header, and shows the invite button.
     */
    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        ptrLayout.refreshComplete();
        setViewIsVisible(true);
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_coupon_list;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the ViewBinder's unbind. Unregistering next stops
        // bus callbacks from reaching them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
