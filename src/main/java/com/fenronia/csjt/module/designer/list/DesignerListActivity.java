/*
 * Shows a paged, filterable list of designers with pull-to-refresh and load-more, and lets the
 * user open a designer's page or start a chat with one. The filter state (area, service, industry,
 * the four designer flags, sort order and keywords) lives in fields. Each filter popup writes its
 * field and calls updateData(true), which passes the whole current state to designerSearchList.
 * That method manages pageIndex, sends the request and routes the result to setItems or addItems,
 * setLoading, setEmpty or setLoadMoreIsLastPage. Starting a chat first checks login, self and
 * designer type, then asks UseCouponPresenter whether a contact card is needed before startToChat
 * runs.
 */
package com.fenronia.csjt.module.designer.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.DesignerSearchList_Bean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.dialog.ContactDesignerDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.csjt.module.designer.homePage.home.AddFriendsVerifyActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.DesignerTypeChoosePopUp;
import com.fenronia.csjt.pop.PopServiceTypeView;
import com.fenronia.csjt.pop.pop_area.PopAreaView;
import com.fenronia.csjt.pop.pop_design.PopDesignTypeView;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师列表
 */

public class DesignerListActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_search)
    ImageView imvSearch;
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Passed to the adapter at creation. setItems and addItems change this list and then notify
     * the adapter, and item clicks index into it by position, so it is changed in place rather
     * than replaced.
     */
    private List<DesignerSearchList_Bean.RsBean> mData = new ArrayList<>();
    private DesignerListAdapter designerListAdapter;

    private PopAreaView popAreaView;
    private PopServiceTypeView serviceTypeView;
    private PopDesignTypeView designTypeView;
    private DesignerTypeChoosePopUp designerTypePopUp;
    private UseCouponPresenter useCouponPresenter;

    /**
     * These three are taken from the designer row whose add/send button was tapped, and are read
     * later by the coupon calls and startToChat, which run in asynchronous callbacks after the
     * tap.
     */
    private String mDesignerUserId;
    private String mUserName;
    private String mUserImg;
    /**
     * Card id sent with UseCouponse. If the dialog reports 0, the id returned by the usage check
     * is used instead.
     */
    private int userCouponId;

    /**
     * 1-based page number of the last requested page. A refresh resets it to 1, a load-more raises
     * it before sending, and a failed load-more lowers it again.
     */
    int pageIndex = 1;
    int serviceId = 0; //服务类型
    int industryId = 0;//行业类型
    String address = ""; //所在地区
    /**
     * Held as a string because it is sent as one; the filter popup supplies an int, which is
     * converted when stored.
     */
    String orderBy = "0";  //排序方式
    String keywords = ""; //搜索关键词
    private int isSign = 0;  //是否是签约设计师
    private int isEnsure = 0;   //是否是担保设计师
    private int isMaster = 0;   //是否是名家设计师
    private int isForeign = 0;  //是否是海外设计师

    @Override
    protected void initView() {
        tvTiitleText.setText("设计师");
        mFilterView.fillData(new String[]{"所在地区", "服务类型", "行业选择", "筛选"});
        // Used by designerSearchList, setItems, addItems and setEmpty to show the loading state,
        // dismiss it, or show the empty state over ptrLayout.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        //下拉刷新
        final MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is also registered as a UI handler so that it follows the pull progress, not
        // just sits in place.
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a gap of 10dp, converted to pixels, between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        // The adapter and the presenter created here are the objects initListerner attaches its
        // listeners to.
        designerListAdapter = new DesignerListAdapter(mData);
        mRecyclerView.setAdapter(designerListAdapter);
        useCouponPresenter = new UseCouponPresenter(this);
    }

    @Override
    protected int getView() {
        return R.layout.activity_designer_list;
    }

    @Override
    protected void initData() {
        // The first load is a refresh, so it starts from page 1 and shows the loading state.
        updateData(true);
    }

    /**
     * Every request, whether first load, refresh, load-more or filter change, goes through here
     * with the current filter fields. The type argument is always "0".
     */
    private void updateData(boolean isRefresh) {
        designerSearchList(isRefresh, UserInfoManager.getInstance(this).getUserId(), "0", address, orderBy, keywords,
                isSign, isEnsure, isMaster, isForeign, serviceId, industryId);
    }

    @Override
    protected void initListerner() {
        // 下拉刷新处理
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty. In that state the empty
                // view's click handler reloads instead.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        designerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric user id is turned into a string for newInstance, and position
                // indexes mData directly.
                DesignerHomePageActivity.newInstance(DesignerListActivity.this, "" + mData.get(position).getUserId());
            }
        });
        designerListAdapter.setOnTvAddOrSendListener(new DesignerListAdapter.OnTvAddOrSendListener() {
            @Override
            public void onAddOrSend(DesignerSearchList_Bean.RsBean bean) {
                // The designer is stored before the login check so that the later asynchronous
                // coupon callbacks and startToChat use this row's designer.
                mDesignerUserId = "" + bean.getUserId();
                mUserName = bean.getUserNm();
                mUserImg = bean.getUserImg();

                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                    return;
                }
                // The ids are compared as strings, so the designer id was converted above.
                if (TextUtils.equals(UserInfoManager.getInstance(DesignerListActivity.this).getUserId(), mDesignerUserId)) {
                    ToastUtils.showBottomToast("不能与自己聊天");
                    return;
                }
                // The foreign flag is checked before the signed one, so a designer who is both
                // gets the foreign message. Only designers who are neither reach the coupon check.
                if (bean.getIsForeign() == 1) {
                    ShowMsgDialog.showDialg(context, "该设计师为海外设计师，暂不支持联系", "关闭");
                } else if (bean.isSign()) {
                    ShowMsgDialog.showDialg(context, "该设计师为星选设计师，暂不支持联系", "关闭");
                } else {
                    //查询是否购买使用人脉卡：0：未使用  1：已使用
                    useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(DesignerListActivity.this).getUserId(), "", mDesignerUserId, 1);
                }
            }
        });
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(final IsUseCouponsBean isUseCouponsBean) {
                if (isUseCouponsBean != null && isUseCouponsBean.getRs() != null) {
                    // An isUse of 0 goes straight to chat. Any other value opens the contact
                    // dialog, and chat then waits for a successful card use.
                    if (isUseCouponsBean.getRs().getIsUse() == 0) {
                        startToChat();
                    } else {
                        // A card counts as held only for a positive id; 0 or a negative id gives
                        // false.
                        boolean hasCoupon = isUseCouponsBean.getRs().getUserCouponId() > 0 ? true : false;
                        ContactDesignerDialog contactDesignerDialog = new ContactDesignerDialog(DesignerListActivity.this,
                                hasCoupon, isUseCouponsBean.getRs().getCouponType());
                        contactDesignerDialog.setContactDesignerListener(new ContactDesignerDialog.ContactDesignerListener() {
                            @Override
                            public void onContactListener(int contactFlag, int userCouponId) {
                                // Only contactFlag 0 (confirm) acts here; any other flag closes
                                // nothing and sends nothing from this callback.
                                if (contactFlag == 0) {
                                    //点击确定使用人脉卡
                                    if (userCouponId == 0) {
                                        // 直接使用的用户卡
                                        DesignerListActivity.this.userCouponId = isUseCouponsBean.getRs().getUserCouponId();
                                    } else {
                                        // A nonzero id from the dialog overrides the one from the
                                        // usage check. For example, if the check returned 12, a
                                        // dialog id of 0 sends 12, while a dialog id of 7 sends 7.
                                        DesignerListActivity.this.userCouponId = userCouponId;
                                    }
                                    //使用优惠券
                                    useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(), mDesignerUserId, 1, DesignerListActivity.this.userCouponId, "");
                                }
                            }
                        });
                        contactDesignerDialog.show();
                    }
                }
            }

            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean commonBean) {
                // Chat opens only after the card use succeeds, with the designer stored by the
                // last add/send tap.
                startToChat();
            }

            @Override
            public void useCouponsFail(String msg) {
                // On failure the dialog choice is not repeated; the user must tap add/send again.
                ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");
            }
        });
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int position) {
                // The positions match the labels passed to fillData in initView: 0 area, 1 service
                // type, 2 industry, 3 filter.
                switch (position) {
                    case 0:
                        showArea();
                        break;
                    case 1:
                        showServiceType();
                        break;
                    case 2:
                        showDesignType();
                        break;
                    case 3:
                        //筛选
                        showChooseTypePop();
                        break;
                }
            }
        });
    }

    /**
     * 加入通讯录
     *
     * @param sendCard 是否发送名片
     * @param type     类型
     */
    private void addContact(boolean sendCard, int type) {
        // Uses mDesignerUserId, so a designer must have been stored by an add/send tap first.
        AddFriendsVerifyActivity.newInstance(this, mDesignerUserId, sendCard, type);
    }

    /**
     * 跳转到聊天界面
     */
    private void startToChat() {
        // The extras come from the fields set in onAddOrSend, under the keys userId, nickName and
        // headimg.
        startActivity(new Intent(this, ChatActivity.class)
                .putExtra("userId", mDesignerUserId)
                .putExtra("nickName", mUserName)
                .putExtra("headimg", mUserImg));
    }

    /**
     * The popup is built on first use and reused on later taps, so its callback is bound only
     * once.
     */
    private void showArea() {
        if (popAreaView == null) {
            popAreaView = new PopAreaView(DesignerListActivity.this, new PopAreaView.Callback() {
                @Override
                public void onItem(String selectName, String cityCode) {
                    if (mFilterView != null) {
                        mFilterView.setFilterText(0, selectName);
                        // setTextViewType gets false for label 0 only when the code is "100000",
                        // and true for any other code.
                        if ("100000".equals(cityCode)) {
                            mFilterView.setTextViewType(0, false);
                        } else {
                            mFilterView.setTextViewType(0, true);
                        }
                    }
                    // The address filter stores the displayed name, not the city code, and the
                    // list reloads from page 1.
                    address = selectName;
                    updateData(true);
                }

                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }
            });
        }
        popAreaView.showAsDropDown(mFilterView);
    }

    private void showServiceType() {
        if (serviceTypeView == null) {
            serviceTypeView = new PopServiceTypeView(DesignerListActivity.this, new PopServiceTypeView.Callback() {
                @Override
                public void onItem(int id, String selectName) {
                    if (mFilterView != null) {
                        mFilterView.setFilterText(1, selectName);
                        // An id of 0 sets label 1's flag to false and any other id sets it to
                        // true. The id itself becomes serviceId.
                        if (id == 0) {
                            mFilterView.setTextViewType(1, false);
                        } else {
                            mFilterView.setTextViewType(1, true);
                        }
                    }
                    serviceId = id;
                    updateData(true);
                }

                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }
            });
        }
        serviceTypeView.showAsDropDown(mFilterView);
    }

    private void showDesignType() {
        if (designTypeView == null) {
            designTypeView = new PopDesignTypeView(DesignerListActivity.this, new PopDesignTypeView.Callback() {
                @Override
                public void onItem(int id, String selectName) {
                    if (mFilterView != null) {
                        mFilterView.setFilterText(2, selectName);
                        // Same rule as for service type: id 0 gives false on label 2, and the id
                        // becomes industryId.
                        if (id == 0) {
                            mFilterView.setTextViewType(2, false);
                        } else {
                            mFilterView.setTextViewType(2, true);
                        }
                    }
                    industryId = id;
                    updateData(true);
                }

                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }
            });
        }
        designTypeView.showAsDropDown(mFilterView);
    }

    /**
     * 筛选
     */
    private void showChooseTypePop() {
        if (designerTypePopUp == null) {
            designerTypePopUp = new DesignerTypeChoosePopUp(DesignerListActivity.this);
            designerTypePopUp.setmCallback(new DesignerTypeChoosePopUp.Callback() {
                @Override
                public void getTypeIds(int isSign, int isEnsure, int isMaster, int isForeign, int orderBy) {
                    if (mFilterView != null) {
                        // Label 3's flag is false only when all five values are 0. For example,
                        // just orderBy 1 is enough to set it to true.
                        if (isSign == 0 && isEnsure == 0 && isMaster == 0 && isForeign == 0 && orderBy == 0) {
                            mFilterView.setTextViewType(3, false);
                        } else {
                            mFilterView.setTextViewType(3, true);
                        }
                    }
                    DesignerListActivity.this.isSign = isSign;
                    DesignerListActivity.this.isEnsure = isEnsure;
                    DesignerListActivity.this.isMaster = isMaster;
                    DesignerListActivity.this.isForeign = isForeign;
                    // Converts the sort value to the string sent with the request, e.g. 2 becomes
                    // "2".
                    DesignerListActivity.this.orderBy = orderBy + "";
                    updateData(true);
                }

                @Override
                public void onDismiss() {
                    mFilterView.onDismiss();
                }

                @Override
                public void onShow() {

                }
            });
        }
        if (designerTypePopUp != null) {
            designerTypePopUp.showAsDropDown(mFilterView);
        }
    }

    /**
     * 设计师搜索列表
     *
     * @param isRefresh   是否刷新
     * @param userId      用户Id
     * @param type        设计师类型
     * @param address     所在地区
     * @param orderBy     排序方式
     * @param keywords    搜索关键字
     * @param isSign      是否是签约设计师
     * @param isEnsure    是否是担保设计师
     * @param isMaster    是否是名家设计师
     * @param isForeign   是否是海外设计师
     * @param serviceId   服务类型
     * @param industryId  行业类型
     */
    public void designerSearchList(final boolean isRefresh, String userId, String type, String address, String orderBy, String keywords, int isSign, int isEnsure, int isMaster, int isForeign, int serviceId, int industryId) {
        // A refresh restarts at page 1, shows loading and scrolls to the top. A load-more raises
        // the page before sending, e.g. 3 becomes 4.
        if (isRefresh) {
            pageIndex = 1;
            mLoadHelpView.showLoading("");
            mRecyclerView.scrollToPosition(0);
        } else {
            pageIndex++;
        }
        // Besides setting the page size, 15 is the threshold the success handler uses to detect
        // the last page.
        final int pageSize = 15;
        UserRequest.designerSearchList(this, userId, type, address, orderBy, keywords, isSign, isEnsure, isMaster,
                isForeign, serviceId, industryId, pageSize + "", pageIndex + "", false, new HttpTaskListener() {
                    @Override
                    public void dataError(String error) {
                        hideSwipeLoading();
                        // A failed load-more rolls pageIndex back, so the next attempt asks for
                        // the same page again. For example, a failed page 4 returns to 3 and the
                        // footer goes back to loading. A failed refresh shows the empty view with
                        // retry.
                        if (!isRefresh && pageIndex > 1) {
                            pageIndex--;
                            setLoading();
                        } else {
                            setEmpty();
                        }
                    }

                    @Override
                    public void dataSucceed(String json) {
                        DesignerSearchList_Bean designerSearchList_bean = new Gson().fromJson(json, DesignerSearchList_Bean.class);
                        hideSwipeLoading();
                        if (designerSearchList_bean != null && designerSearchList_bean.getRs() != null && designerSearchList_bean.getRs().size() != 0) {
                            // A refresh replaces the rows before resetting the footer, while a
                            // load-more resets the footer first and then appends.
                            if (isRefresh) {
                                setItems(designerSearchList_bean);
                                setLoading();
                            } else {
                                setLoading();
                                addItems(designerSearchList_bean);
                            }
                            // Fewer than 15 rows marks the end: 15 rows leave load-more active,
                            // while 9 rows end it. A full final page ends only when the next
                            // request comes back empty.
                            if (designerSearchList_bean.getRs().size() < pageSize) {
                                setLoadMoreIsLastPage();
                            }
                        } else {
                            // An empty or missing result clears the view on a refresh, but on a
                            // load-more it only ends paging and keeps the rows already shown.
                            if (isRefresh) {
                                setEmpty();
                            } else {
                                setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String errorMsg) {
                        hideSwipeLoading();
                        // Same rollback as dataError: only a load-more past page 1 is retried, and
                        // anything else shows the empty view.
                        if (!isRefresh && pageIndex > 1) {
                            pageIndex--;
                            setLoading();
                        } else {
                            setEmpty();
                        }
                    }
                });
    }

    public void setItems(DesignerSearchList_Bean designerSearchList_bean) {
        mLoadHelpView.dismiss();
        // Replaces all rows with the first page; the adapter is notified only after the list is
        // refilled.
        mData.clear();
        mData.addAll(designerSearchList_bean.getRs());
        designerListAdapter.notifyDataSetChanged();
    }

    public void addItems(DesignerSearchList_Bean designerSearchList_bean) {
        mLoadHelpView.dismiss();
        // Appends the next page after the rows already shown.
        mData.addAll(designerSearchList_bean.getRs());
        designerListAdapter.notifyDataSetChanged();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void hideSwipeLoading() {
        ptrLayout.refreshComplete();
    }

    public void setEmpty() {
        // Tapping the empty view reruns the search from page 1 with the current filters.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        // Shows this text in the footer once paging has ended.
        mRecyclerView.setEnd("没有更多数据");
    }

    /**
     * Reached through the binder's debounced click listener. It opens search with currentSelect
     * set to 4.
     */
    @OnClick({R.id.imv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_search:
                startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 4));
                break;
        }
    }
}
