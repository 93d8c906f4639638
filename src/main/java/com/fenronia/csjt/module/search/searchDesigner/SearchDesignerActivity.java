/*
 * Searches designers by keyword and shows them in a list with pull-to-refresh and load-more
 * paging, then routes a contact action through several checks and a coupon step into chat.
 * initView reads the keyword from the intent, sets up the list and the loading overlay, and starts
 * the first refresh. initListerner wires refresh, load-more, item taps, the contact button, the
 * coupon callbacks and the keyboard search action. Every load goes through getDesignerList, which
 * shares mPage and mData with the adapter and reports back through setItems, addItems, setEmpty
 * and setLoadMoreIsLastPage.
 */
package com.fenronia.csjt.module.search.searchDesigner;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.fenronia.csjt.module.designer.list.DesignerListAdapter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchDesignerActivity extends BaseActivity {

    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.ll_spinner)
    LinearLayout llSpinner;
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_nums)
    TextView mTvResultNums;
    @Bind(R.id.layout_result)
    LinearLayout mLayoutResult;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Intent extra name written by newInstance and read back in initView.
     */
    private static String KEYWORD = "key";
    private static final int PAGESIZE = 15;
    private int userCouponId;//人脉卡Id

    private String mDesignerUserId;
    private String mUserName;
    private String mUserImg;
    private DesignerListAdapter designerListAdapter;
    /**
     * The same list object is handed to the adapter, so rows are changed in place and followed by
     * notifyDataSetChanged. Assigning a new list here would cut the adapter off from later
     * updates.
     */
    private List<DesignerSearchList_Bean.RsBean> mData = new ArrayList<>();
    private UseCouponPresenter useCouponPresenter;

    /**
     * The current search keyword. Every updateData call reuses it, so load-more keeps paging the
     * same search until a new keyword is entered.
     */
    private String seackKey = "";
    private int mPage = 1;

    @Override
    protected int getView() {
        return R.layout.activity_search_designer;
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts the activity with the keyword as an extra. The search runs as soon as the view is
     * initialised.
     */
    public static void newInstance(Context context, String key) {
        Intent intent = new Intent(context, SearchDesignerActivity.class);
        intent.putExtra(KEYWORD, key);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // getStringExtra gives null when no extra was passed, and TextUtils.isEmpty below treats
        // null the same as an empty string.
        seackKey = getIntent().getStringExtra(KEYWORD);
        // Overlays loading and empty states on top of the pull-to-refresh layout.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        if (!TextUtils.isEmpty(seackKey)) {
            mEtSearch.setText(seackKey);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(SearchDesignerActivity.this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(SearchDesignerActivity.this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        designerListAdapter = new DesignerListAdapter(mData);
        mRecyclerView.setAdapter(designerListAdapter);

        useCouponPresenter = new UseCouponPresenter(SearchDesignerActivity.this);
        // Runs the first page load immediately, so the list fills without any user action.
        updateData(true);
    }

    private void updateData(boolean isRefresh) {
        // Only the refresh flag and the keyword vary; the categories and all six filter arguments
        // are always sent as the same fixed values.
        getDesignerList(isRefresh, UserInfoManager.getInstance(SearchDesignerActivity.this).getUserId(), "0", "", "0", seackKey, 0, 0, 0, 0, 0, 0);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty. In that state a retry comes
                // from tapping the empty view instead.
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
        designerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, which works because the adapter was built on
                // this same list.
                DesignerHomePageActivity.newInstance(SearchDesignerActivity.this, mData.get(position).getUserId() + "");
            }
        });
        designerListAdapter.setOnTvAddOrSendListener(new DesignerListAdapter.OnTvAddOrSendListener() {
            @Override
            public void onAddOrSend(DesignerSearchList_Bean.RsBean rsBean) {
                // Kept in a field because the coupon callbacks and startToChat run later,
                // asynchronously, and read it from there.
                mDesignerUserId = rsBean.getUserId() + "";
                //不能和自己聊天
                if (TextUtils.equals(UserInfoManager.getInstance(SearchDesignerActivity.this).getUserId(), mDesignerUserId)) {
                    ToastUtils.showBottomToast("不能与自己聊天");
                    return;
                }
                //判断是否为海外设计师
                if (rsBean.getIsForeign() == 1) {
                    ShowMsgDialog.showDialg(context, "该设计师为海外设计师暂不支持联系", "关闭");
                    return;
                }
                //判断是否为星选设计师
                if (rsBean.isSign()) {
                    ShowMsgDialog.showDialg(context, "该设计师为星选设计师，暂不支持联系", "关闭");
                    return;
                }
                // Reached only after the self, overseas and star-designer checks all pass; the
                // answer arrives in getIsUseCouponsSuccess.
                useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(SearchDesignerActivity.this).getUserId(), "", mDesignerUserId, 1);
            }
        });
        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(final IsUseCouponsBean bean) {
                if (bean == null || bean.getRs() == null) {
                    return;
                }
                //是否使用过人脉卡
                if (bean.getRs().getIsUse() == 0) {
                    // With isUse 0, chat opens straight away and no coupon dialog is shown.
                    startToChat();
                    return;
                }
                // A positive userCouponId means the server offered a coupon, and the dialog is
                // told about it.
                boolean hasCoupon = bean.getRs().getUserCouponId() > 0 ? true : false;
                ContactDesignerDialog dialog = new ContactDesignerDialog(SearchDesignerActivity.this, hasCoupon, bean.getRs().getCouponType());
                dialog.setContactDesignerListener(new ContactDesignerDialog.ContactDesignerListener() {
                    @Override
                    public void onContactListener(int pos, int useId) {
                        //确定并直接使用优惠券
                        if (pos == 0) {
                            // A useId of 0 falls back to the server-offered coupon: with useId 0
                            // and an offered id of 42, coupon 42 is used, while a useId of 7 uses
                            // 7. The call's success leads to useCouponsSuccess and then to chat.
                            if (useId == 0) {
                                userCouponId = bean.getRs().getUserCouponId();
                            } else {
                                userCouponId = useId;
                            }
                            useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(), mDesignerUserId, 1, userCouponId, "");
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean bean) {
                startToChat();
            }

            @Override
            public void useCouponsFail(String message) {
                ToastUtils.showBottomToast("使用人脉卡聊天失败，请重试");
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_NULL triggers a search; every other action id falls through and
                    // returns false. An empty keyword shows a toast and keeps the previous search.
                    case EditorInfo.IME_NULL:
                        String key = mEtSearch.getText().toString();
                        if (TextUtils.isEmpty(key)) {
                            ToastUtils.showBottomToast("请输入关键字");
                            return false;
                        }
                        seackKey = key;
                        KeyBoardUtils.closeKeybord(SearchDesignerActivity.this, mEtSearch);
                        // Hides the result count until setItems shows the new total.
                        mLayoutResult.setVisibility(View.GONE);
                        updateData(true);

                        break;
                }
                return false;
            }
        });
    }

    /**
     * 添加到联系人时
     *
     * @param isVertify
     */
    private void addContact(boolean isVertify, int userCouponId) {
        AddFriendsVerifyActivity.newInstance(SearchDesignerActivity.this, mDesignerUserId, isVertify, userCouponId);
    }

    private void startToChat() {
        // Opens chat with the chosen designer's id, name and image as extras.
        startActivity(new Intent(context, ChatActivity.class).putExtra("userId", mDesignerUserId).putExtra("nickName", mUserName).putExtra("headimg", mUserImg));
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    //搜索设计师列表
    public void getDesignerList(final boolean isRefresh, String userId, String category1Id, String category2Id, String category3Id, String keyword, int appStyle, int flgStyle, int flgspecialPropertyOne, int flgspecialPropertyTwo, int flgspecialPropertyThree, int flgspecialPropertyFour) {

        // A refresh resets to page 1 and shows the full loading overlay; load-more only advances
        // the counter and relies on the footer.
        if (isRefresh) {
            mPage = 1;
            mLoadHelpView.showLoading("");
        } else {
            mPage++;
        }

        UserRequest.designerSearchList(this, userId, category1Id, category2Id, category3Id, keyword, appStyle, flgStyle, flgspecialPropertyOne, flgspecialPropertyTwo, flgspecialPropertyThree, flgspecialPropertyFour, PAGESIZE + "", mPage + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                DesignerSearchList_Bean bean = new Gson().fromJson(msg, DesignerSearchList_Bean.class);
                hideSwipeLoading();

                // A null bean, a null list or an empty list is treated as no data: an empty
                // refresh shows the empty view, and an empty load-more ends paging.
                if (bean != null && bean.getRs() != null && bean.getRs().size() != 0) {
                    if (isRefresh) {
                        setItems(bean);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(bean);
                    }
                    // With PAGESIZE 15, a page of 9 rows sets the footer to its end state, while a
                    // full page of 15 leaves load-more active.
                    boolean isLastPage = bean.getRs().size() < PAGESIZE;
                    if (isLastPage) {
                        setLoadMoreIsLastPage();
                    }

                } else {
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String msg) {
                hideSwipeLoading();
                // Rolls back the load-more increment so the same page is asked for again; a failed
                // load-more keeps the rows and re-arms the footer, a failed refresh shows the
                // empty view.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                    setLoading();
                } else {
                    setEmpty();
                }
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                hideSwipeLoading();
                // On load-more, flag 0 rolls the counter back so the page is not skipped, then
                // marks the end; on refresh it shows the empty view.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }
        });

    }

    /**
     * Replaces all rows and shows the server's totalCount, which can exceed the number of rows
     * shown, since only the first page is loaded.
     */
    public void setItems(DesignerSearchList_Bean bean) {
        mLayoutResult.setVisibility(View.VISIBLE);
        mTvResultNums.setText("" + bean.getTotalCount());
        mLoadHelpView.dismiss();
        mData.clear();
        mData.addAll(bean.getRs());
        designerListAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a page and keeps the existing rows; the result count is left unchanged.
     */
    public void addItems(DesignerSearchList_Bean bean) {
        mLoadHelpView.dismiss();
        mData.addAll(bean.getRs());
        designerListAdapter.notifyDataSetChanged();
    }

    /**
     * Puts the footer back into its loading state so that scrolling can trigger the next
     * load-more.
     */
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    /**
     * Ends the pull-to-refresh animation whether or not a pull started the load.
     */
    public void hideSwipeLoading() {
        ptrLayout.refreshComplete();
    }

    /**
     * Hides the count and shows the empty view, where a tap retries a refresh with the current
     * keyword.
     */
    public void setEmpty() {
        mLayoutResult.setVisibility(View.GONE);
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData(true);
            }
        });
    }

    /**
     * Switches the footer to its end text so that no further load-more is triggered.
     */
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

}
