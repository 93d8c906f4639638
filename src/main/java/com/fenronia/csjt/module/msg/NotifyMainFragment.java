/*
 * Shows the current user's push messages as a paged list filtered by message type, with
 * pull-to-refresh, load-more and a bar that signals new pushes. Every full reload sets pageIndex
 * to 1 and getMsgDet then replaces mData; load-more increments pageIndex and appends instead.
 * pageIndex, mMsgType and mData are therefore shared by all request paths. Tapping an item marks
 * it read, then routes by its messageType and contentType to another screen, a web page, or a
 * server lookup first. initView must run before initListerne, which uses the adapter initView
 * creates; initView registers with EventBus and onDestroyView unbinds the views and unregisters.
 */
package com.fenronia.csjt.module.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.messge.SysMsgDetActivity;
import com.fenronia.csjt.adapter.MsgListAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.MsgListBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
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

public class NotifyMainFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.rg_filter)
    RadioGroup mRgFilter;
    @Bind(R.id.ll_push_refresh)
    LinearLayout llPushRefresh;

    /**
     * Backs the adapter and is indexed by item clicks. A reload clears it only when the first page
     * arrives, so old items stay visible during the request.
     */
    private List<MsgListBean.RsBean> mData = new ArrayList<>();
    MsgListAdapter msgAdapter;
    /**
     * Sent as the type filter: -1 for all, and the filter buttons set 17, 99 or 0. Its first value
     * comes from the fragment arguments in initView.
     */
    private int mMsgType = -1; //-1为全部
    /**
     * Base of the web detail URL built for messages without a dedicated screen. initData sets it
     * from cached basic info or a fixed fallback.
     */
    private String h5SiteUrl;

    /**
     * One-based page number sent with each request; each page holds 20 messages.
     */
    private int pageIndex = 1;

    /**
     * Stores the type under MsgFragment.MSG_TYPE; initView reads it back with -1 as the default.
     */
    public static Fragment newInstance(int msgType) {
        NotifyMainFragment fragment = new NotifyMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MsgFragment.MSG_TYPE, msgType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_notiffy_main;
    }

    @Override
    protected void initView() {
        // getArguments() is null for an instance not built through newInstance, so creating the
        // fragment through newInstance is required.
        mMsgType = getArguments().getInt(MsgFragment.MSG_TYPE, -1);

        EventBus.getDefault().register(this);

        // The helper overlays loading, error and empty states on the pull layout; stopLoadData
        // dismisses it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // Registering the header as a UI handler, as well as setting it as the header view, lets
        // it follow the pull progress and the end of the refresh.
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();
        msgAdapter = new MsgListAdapter(mData);
        mRecyclerView.setAdapter(msgAdapter);

        // Nothing here requests data yet. The loading state lasts until the first response, and
        // onResume is what asks for it.
        mLoadHelpView.showLoading("");
    }

    @Override
    protected void initListerne() {
        // Checking the default button before the listener is set keeps this initial check from
        // starting a request.
        mRgFilter.check(R.id.rb_all);
        mRgFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A new filter starts again from page 1.
                pageIndex = 1;
                // Each button maps to a type and reloads page 1 behind the loading overlay; for
                // example, rb_task sets mMsgType to 99. Any other id changes nothing but
                // pageIndex.
                switch (checkedId) {
                    case R.id.rb_all:
                        mMsgType = -1;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                        break;
                    case R.id.rb_job:
                        mMsgType = 17;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                        break;
                    case R.id.rb_task:
                        mMsgType = 99;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                        break;
                    case R.id.rb_sys:
                        mMsgType = 0;
                        mLoadHelpView.showLoading("");
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                        break;
                }
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is refused while the list is empty, where a click on the empty or error
                // overlay retries instead. Otherwise ViewUtil.booleanRefresh decides for the
                // recycler.
                return mData.size() > 0 && ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A manual refresh also clears the new-push state. The bar is hidden, and a
                // broadcast on the NewMsgTipReceiver action carries newPush false to the receivers
                // of that action.
                llPushRefresh.setVisibility(View.GONE);
                Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
                intent.putExtra("newPush", false);
                context.sendBroadcast(intent);

                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. dataError steps it back, so a failed page is
                // asked for again on the next load-more.
                pageIndex++;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, true);
            }
        });

        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // State 1 marks the item read in the list at once. setMsgRead ignores its reply,
                // so the row stays read even if the server call fails.
                mData.get(position).setState(1); //设置为已读
                msgAdapter.notifyItemChanged(position);

                setMsgRead(mData.get(position).getMsgId() + "");

                // Routes first by messageType and then by contentType. For example, messageType 0
                // with isUrl 0 and contentType 64 opens the coupon list. An isUrl 1 item of type
                // 0, 15 or 16 opens its url in a web page after the server time is fetched.
                switch (mData.get(position).getMessageType()) {
                    case 0: //系统消息
                        if (mData.get(position).getIsUrl() == 1) {
                            //跳转网页 需要获取服务器时间
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else {
                            if (mData.get(position).getContentType() == 47) { //课程提醒
                                // For course reminders, dataId is forwarded as the lesson id. The
                                // player opens only after the course info request succeeds.
                                getCourseInfo(UserInfoManager.getInstance(getActivity()).getUserId(), mData.get(position).getDataId() + "", false);
                            } else if (mData.get(position).getContentType() == 64 || mData.get(position).getContentType() == 65) { //用户领取优惠券
                                context.startActivity(new Intent(context, MyCouponListActivity.class)); //跳入优惠券
                            } else if (mData.get(position).getContentType() == 51 || mData.get(position).getContentType() == 66 || mData
                                    .get(position).getContentType() == 67) { //添加保存好友

                                context.startActivity(new Intent(context, ApplyNewFriendActivity.class));
                            } else if (mData.get(position).getContentType() == 68) { //我的好友
                                context.startActivity(new Intent(context, ContactList_Activity.class));
                            } else if (mData.get(position).getContentType() == 73) { //白名单申请消息
                                context.startActivity(new Intent(context, WhiteListApplyListActivity.class));
                            } else if (mData.get(position).getContentType() == 74 || mData.get(position).getContentType() == 75) { //设计专享初审通过/复审失败
                                // Casts the host to BaseActivity, so this branch needs the
                                // fragment to be hosted by one.
                                new PrivateShopStatePresenter((BaseActivity) context, 0).getIsPrivateShop();
                            } else if (mData.get(position).getContentType() == 79 || mData.get(position).getContentType() == 80) { //合伙人认证通过和拒绝
                                openPartnerEntry(UserInfoManager.getInstance(getActivity()).getUserId());
                            } else {
                                // With msgId 123, the URL is h5SiteUrl followed by
                                // Message/Detail?id=123&type=app.
                                String url = h5SiteUrl + "Message/Detail?id=" + mData.get(position).getMsgId() + "&type=app";
                                SysMsgDetActivity.newInstance(view.getContext(), mData.get(position).getMsgId() + "", url);
                            }
                        }
                        break;
                    case 15: //招聘
                        // This variable is scoped to the whole switch, which is why case 17
                        // assigns it without declaring it again.
                        int contentType = mData.get(position).getContentType();
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        } else {
                            // Content types 49, 55, 62, 63 and 60 each open the demand detail with
                            // dataId as did. Any other content type in this case does nothing
                            // beyond the read mark.
                            if (mData.get(position).getContentType() == 49) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            } else if (mData.get(position).getContentType() == 55) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            }else if (mData.get(position).getContentType() == 62) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            }else if (mData.get(position).getContentType() == 63) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            }else if (mData.get(position).getContentType() == 60) {
                                Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                                intent.putExtra("did", mData.get(position).getDataId() + "");
                                context.startActivity(intent);
                            }
                        }
                        break;

                    case 16: //案源
                        // Only messages with a url react to the tap; others are just marked read.
                        if (mData.get(position).getIsUrl() == 1) {
                            getServiceTime(mData.get(position).getUrl(), "消息");
                        }
                        break;
                        
                    case 17: //application
                        contentType = mData.get(position).getContentType();
                        // Only these four content types open the application details, with dataId
                        // as the id. All others are just marked read.
                        if (contentType == 53 || contentType == 36 || contentType == 58 || contentType == 46) { //接到订单
                            MyApplyDetailsActivity.newInstance(context, "", mData.get(position).getDataId() + "", true);
                        }
                        break;
                    default:
                        // Every message type not handled above lands here. Content type 60 opens
                        // the demand detail, and anything else opens the web detail page.
                        if (mData.get(position).getContentType() == 60) {
                            Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did", mData.get(position).getDataId() + "");
                            context.startActivity(intent);
                        } else {
                            String url = h5SiteUrl + "Message/Detail?id=" + mData.get(position).getMsgId() + "&type=app";
                            SysMsgDetActivity.newInstance(view.getContext(), mData.get(position).getMsgId() + "", url);
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // A missing object at any level of the cached JSON falls back to the fixed host below.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.msgsite.example/";
        }
    }

    /**
     * greenrobot EventBus delivers to methods named onEventMainThread on the main thread. Login
     * success and event 20 (bulk read) both reload page 1 for the current filter.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.LOGINSUCCESS:
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                break;
            case 20: //批量设置已读
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                break;
        }
    }

    /**
     * Public hook that reloads page 1 with the current filter.
     */
    public void setIgnoreAll() {
        pageIndex = 1;
        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
    }

    @OnClick({R.id.ll_push_refresh})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_push_refresh:
                llPushRefresh.setVisibility(View.GONE);
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                break;
        }
    }

    /**
     * The bar is null while no view is bound, so a call before binding or after onDestroyView is
     * ignored.
     */
    public void showNewPushRefresh(boolean isNewMsg) {
        if (llPushRefresh != null) {
            if (isNewMsg) {
                llPushRefresh.setVisibility(View.VISIBLE);
            } else {
                llPushRefresh.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same null guard as showNewPushRefresh, for the same reason.
     */
    public void onShowFilter(boolean isShow) {
        if (mRgFilter == null) return;
        if (isShow) {
            mRgFilter.setVisibility(View.VISIBLE);
        } else {
            mRgFilter.setVisibility(View.GONE);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1, which drops any pages that load-more had
        // appended.
        pageIndex = 1;
        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
    }

    private void getMsgDet(String userId, int msgType, final boolean isLoadMore) {
        // Asks for page pageIndex with 20 messages per page. isLoadMore decides whether the reply
        // replaces or extends mData.
        UserRequest.GetPushMsg(getActivity(), userId, msgType, pageIndex, 20, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Runs before the body is parsed, so the spinner, the overlay and the refresh
                // header end whatever the response holds.
                stopLoadData();
                MsgListBean msgListBean = new Gson().fromJson(result, MsgListBean.class);

                // A reply that lands after onDestroyView finds mRecyclerView null and is dropped.
                // A null rs also leaves the list unchanged.
                if (msgListBean.getRs() != null && mRecyclerView != null) {
                    if (!isLoadMore) {
                        // Resets the footer from an earlier end or empty state before the new
                        // first page fills the list.
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mData.addAll(msgListBean.getRs());
                    msgAdapter.notifyDataSetChanged();

                    if (mData.size() == 0) {
                        mRecyclerView.setEmpty();
                        showEmpty();
                    } else {
                        // A page shorter than 20 means there are no more pages; for example, page
                        // 3 returning 7 items shows the end footer. A full page of 20 allows
                        // another load-more. If that one returns 0, the list is still non-empty,
                        // so the end footer appears then.
                        if (msgListBean.getRs().size() < 20) {
                            mRecyclerView.setEnd("没有更多数据");
                            mRecyclerView.setEndTextPadding();
                        }
                    }

                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();

                // Undoes the increment made by load-more; the check keeps pageIndex from going
                // below 1.
                if (isLoadMore) {
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

                // A click on the error overlay restarts from page 1 and replaces the list.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                showEmpty();
            }
        });

    }

    /**
     * Each view may be null after unbinding, because responses can arrive after the view is
     * destroyed.
     */
    public void stopLoadData() {
        if (llPushRefresh != null) {
            llPushRefresh.setVisibility(View.GONE);
        }
        if (mLoadHelpView != null) {
            mLoadHelpView.dismiss();
        }
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    public void showEmpty() {
        // A click on the empty overlay shows loading again and reloads page 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getMsgDet(UserInfoManager.getInstance(getActivity()).getUserId(), mMsgType, false);
            }
        });
    }

    /**
     * Fetches the server time first, then opens url in BaseWebActivity, passing it as both url and
     * suffix, with isFinishJudge set true.
     */
    private void getServiceTime(final String url, final String title) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean serviceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens; errors
                // are ignored, so a failure shows nothing.
                String serviceTime = (serviceTime_bean != null && serviceTime_bean.getRs() != null)
                        ? serviceTime_bean.getRs().getUnixServiceTimeStamp() : null;
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", url)
                        .putExtra("suffix", url)
                        .putExtra("isFinishJudge", true)
                        .putExtra("serviceTimeStamp", serviceTime)
                );
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }

    /**
     * dataId is not part of the request. It is only forwarded to the player as lessonId, next to
     * the course id and fee taken from the reply.
     */
    private void getCourseInfo(String userId, final String dataId, boolean isShowLoad) {
        UserRequest.getCourseInfo(getActivity(), userId, isShowLoad, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                CurriInfo_bean curriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                if (curriInfo_bean != null && curriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean rsBean = curriInfo_bean.getRs();
                    // Opens the player only when the reply lists at least one type; otherwise the
                    // tap ends here.
                    if (rsBean.getTypes() != null && rsBean.getTypes().size() > 0) {
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isBuy", rsBean.isIsBuy());
                        intent.putExtra("courseFee", rsBean.getCourseFee());
                        intent.putExtra("lessonId", dataId);
                        intent.putExtra("courseId", rsBean.getCourseId() + "");
                        context.startActivity(intent);
                    }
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

    /**
     * The server call is fire-and-forget: every callback is empty, so a failure leaves only the
     * local read state behind.
     */
    private void setMsgRead(String msgIds) {
        UserRequest.MessageRead(getActivity(), UserInfoManager.getInstance(getActivity()).getUserId(), msgIds, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }

    /**
     * Refreshes the partner flag from the user info reply. It then opens the partner list when the
     * flag is 1 and otherwise hands off to CommonUtil.getServiceTimeToPartner. On an error or a
     * flag-0 reply, the cached flag decides instead.
     */
    public void openPartnerEntry(String userId) {
        UserRequest.getUserInfoFalse(getContext(), userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean userInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (userInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean bean = userInfo_bean.getRs();
                    UserInfoManager.getInstance(context).setIsPartner(bean.getIsPartner());
                }

                if (UserInfoManager.getInstance(context).getIsPartner() != 1) {
                    CommonUtil.getServiceTimeToPartner(context);
                } else {
                    startNewActicty(new Intent(context, MyPartnerListActivity.class));
                }
            }

            @Override
            public void dataError(String result) {
                if (UserInfoManager.getInstance(context).getIsPartner() != 1) {
                    CommonUtil.getServiceTimeToPartner(context);
                } else {
                    startNewActicty(new Intent(context, MyPartnerListActivity.class));
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (UserInfoManager.getInstance(context).getIsPartner() != 1) {
                    CommonUtil.getServiceTimeToPartner(context);
                } else {
                    startNewActicty(new Intent(context, MyPartnerListActivity.class));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the four view fields to null, which is what the null checks in the
        // callbacks guard against. Unregistering stops event delivery to a fragment that has no
        // view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
