/*
 * Shows friend requests in a paged, pull-to-refresh list and lets the user accept or reject each
 * one. The 1-based mPage is shared state. Refresh and every successful accept or reject reset it
 * to 1, load-more increments it, and UserInteractiveList reads it to fetch a page, clear the list
 * on page 1, and choose between the empty view and the end footer. Accepting also records the
 * interaction and sends a chat message to the requester, while rejecting only reports to the
 * server before the list reloads.
 */
package com.fenronia.csjt.im.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ApplyFriendBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.im.adapter.ApplyNewFriendAdapter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.magic.cube.utils.SpUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ApplyNewFriendActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Backing list shared by reference with the adapter, so it is changed in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    List<ApplyFriendBean.RsBean.UserInteractiveListBean> mData = new ArrayList<>();
    ApplyNewFriendAdapter newFriendAdapter;
    private int mPage = 1;
    /**
     * Page size sent with each request, and a page shorter than this is taken as the last one.
     */
    private int PAGESIZE = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getView() {
        return R.layout.activity_apply_new_friend;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("新的好友请求");
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        rlRight.setVisibility(View.GONE);
        // Clears the stored newContactTip flag as soon as this screen is set up.
        SpUtil.setBoolean(context, "newContactTip", false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        // Draws 1dp dividers between rows.
        mRv.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        // The adapter is created here, so initListerner, which registers on it, needs initView to
        // have run first.
        newFriendAdapter = new ApplyNewFriendAdapter(mData);
        mRv.setAdapter(newFriendAdapter);
    }

    @Override
    protected void initListerner() {
        newFriendAdapter.setOnEventListener(new ApplyNewFriendAdapter.OnEventListener() {
            @Override
            public void onItemListener(boolean isOK, int userID, int ruserID) {
                if (isOK) {
                    // Numeric IDs become strings by concatenation before the requests are made.
                    addContact(userID + "", ruserID + "");
                } else {
                    // Rejection needs only the sender's ID.
                    UnAcceptHXFriend(userID + "");
                }
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, and the empty view's retry
                // reloads instead.
                if (mData.size() <= 0) {
                    return false;
                }
                // Otherwise ViewUtil.booleanRefresh decides from the list whether refreshing may
                // start.
                return ViewUtil.booleanRefresh(mRv);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPage = 1;
                // false keeps the full-screen loading view hidden, since the pull header already
                // shows progress.
                UserInteractiveList(false);
            }
        });
        mRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number advances before the request and is rolled back if the
                // request fails.
                mPage++;
                UserInteractiveList(false);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load passes true and shows the loading view, as the empty-view retries also
        // do.
        UserInteractiveList(true);
    }

    /**
     * Fetches page mPage of PAGESIZE records. isShow only controls the full-screen loading
     * indicator, and the result is handled the same way either way.
     */
    public void UserInteractiveList(boolean isShow) {
        if (isShow) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.UserInteractiveList(context, mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mLoadHelpView.dismiss();
                ptrLayout.refreshComplete();
                ApplyFriendBean mBean = new Gson().fromJson(result, ApplyFriendBean.class);
                // A response missing rs or its list makes page 1 show the empty view with retry,
                // and on later pages it leaves the list as it is.
                if (mBean != null && mBean.getRs() != null && mBean.getRs().getUserInteractiveList() != null) {
                    // Page 1 replaces the list and later pages append. For example, after a
                    // refresh the 20 old rows are cleared before the new page is added.
                    if (mPage == 1) {
                        mData.clear();
                    }
                    mRv.setLoading();
                    mData.addAll(mBean.getRs().getUserInteractiveList());
                    newFriendAdapter.notifyDataSetChanged();
                    // If the list is still empty after adding the page, the empty message is shown
                    // with a retry that reloads with the loading view.
                    if (mData.size() == 0) {
                        mLoadHelpView.showEmpty("您当前还没有好友请求", "", 0, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserInteractiveList(true);
                            }
                        });
                    } else {
                        // A page of 12 records with PAGESIZE 20 ends paging and shows the
                        // no-more-data footer, while a full page of 20 leaves load-more active.
                        if (mBean.getRs().getUserInteractiveList().size() < PAGESIZE) {
                            mRv.setEnd("没有更多数据");
                            mRv.setEndTextPadding();
                        }
                    }
                } else {
                    if (mPage == 1) {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                UserInteractiveList(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void dataError(String result) {
                ptrLayout.refreshComplete();
                // Page 1 has nothing to keep, so the empty view with retry is shown. Later pages
                // step mPage back so the next load-more asks for the same page again.
                if (mPage == 1) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserInteractiveList(true);
                        }
                    });
                } else {
                    mPage--;
                    mLoadHelpView.dismiss();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A response flagged 0 is handled the same way as an error.
                ptrLayout.refreshComplete();
                if (mPage == 1) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UserInteractiveList(true);
                        }
                    });
                } else {
                    mPage--;
                    mLoadHelpView.dismiss();
                }
            }
        });
    }

    public void addContact(final String userID, final String ruserID) {
        UserRequest.addContact(this, userID, ruserID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean mBean = new Gson().fromJson(result, CommonBean.class);
                // Only flag 1 counts as success. Other flags and both failure callbacks leave the
                // list unchanged and show no message.
                if (mBean != null && mBean.getFlag() == 1) {
                    mPage = 1;
                    UserInteractiveList(false);
                    // The interaction is recorded for the requester with type 2.
                    CommonUtil.SetInteractiveRecord(ApplyNewFriendActivity.this, userID, 2, "我已经通过了您的好友请求");
                    EMMessage message = EMMessage.createTxtSendMessage("我已经通过了您的好友请求", userID);
                    // The chat message goes to the requester, with the receiver's ID set as the
                    // sender.
                    message.setFrom(ruserID);
                    EMClient.getInstance().chatManager().sendMessage(message);
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    public void UnAcceptHXFriend(String friendID) {
        UserRequest.UnAcceptHXFriend(this, friendID, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean mBean = new Gson().fromJson(result, CommonBean.class);
                // On success the list reloads from page 1 so the request's new state is shown.
                if (mBean != null && mBean.getFlag() == 1) {
                    mPage = 1;
                    UserInteractiveList(false);
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
