package com.fenronia.csjt.module.msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.MsgCountBean;
import com.fenronia.csjt.bean.ShopApplyMsgCountBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.OpenNotifySetDialog;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.ToastUtils;

/**
 * The message tab of MainActivity: a chat tab (ChatMainFragment: conversations, friend requests,
 * white list applications) and a notice tab (NotifyMainFragment: pushed notices, filterable).
 * Each tab title carries a point while it has something new.
 */
public class MsgFragment extends BaseFragment {

    /** Notice type to show first (-1 for all); also the key of the pushed notice in MainActivity. */
    public static final String MSG_TYPE = "msgType";
    private static final String TAB_INDEX = "tabIndex";
    private static final int TAB_CHAT = 0;
    private static final int TAB_NOTIFY = 1;

    /** Friend requests not handled yet. */
    public boolean UNDEAL_FRIENDS_MSG = false;
    /** White list applications to the user's shop not handled yet. */
    public boolean UNDEAL_WHITE_APPLY_MSG = false;
    /** Whether the chat tab shows its point (unread chats or the two above). */
    public boolean showChatPoint = false;

    private ChatMainFragment chatMainFragment;
    private NotifyMainFragment notifyMainFragment;
    private TextView tvTabChat;
    private TextView tvTabNotify;
    private View chatPoint;
    private View notifyPoint;
    private TextView tvIgnoreAll;
    private TextView tvFilter;
    private int currentTab = TAB_CHAT;
    private boolean newPush = false;
    private boolean showFilter = true;

    public static MsgFragment newInstance(int msgType, int tabIndex) {
        MsgFragment fragment = new MsgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MSG_TYPE, msgType);
        bundle.putInt(TAB_INDEX, tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initView() {
        tvTabChat = v.findViewById(R.id.tv_tab_chat);
        tvTabNotify = v.findViewById(R.id.tv_tab_notify);
        chatPoint = v.findViewById(R.id.v_chat_point);
        notifyPoint = v.findViewById(R.id.v_notify_point);
        tvIgnoreAll = v.findViewById(R.id.tv_ignore_all);
        tvFilter = v.findViewById(R.id.tv_filter);

        int msgType = getArguments() == null ? -1 : getArguments().getInt(MSG_TYPE, -1);
        int tabIndex = getArguments() == null ? TAB_CHAT : getArguments().getInt(TAB_INDEX, TAB_CHAT);
        chatMainFragment = new ChatMainFragment();
        notifyMainFragment = (NotifyMainFragment) NotifyMainFragment.newInstance(msgType);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_msg_content, chatMainFragment);
        transaction.add(R.id.fl_msg_content, notifyMainFragment);
        transaction.commitAllowingStateLoss();
        showTab(tabIndex == TAB_NOTIFY ? TAB_NOTIFY : TAB_CHAT);
    }

    @Override
    protected void initListerne() {
        v.findViewById(R.id.rl_tab_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(TAB_CHAT);
            }
        });
        v.findViewById(R.id.rl_tab_notify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(TAB_NOTIFY);
            }
        });
        tvIgnoreAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(context, false);
                    return;
                }
                setMsgIgnore();
            }
        });
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilter = !showFilter;
                notifyMainFragment.onShowFilter(showFilter);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoManager.getInstance(context).isLogin()) {
            getUndealCounts();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && UserInfoManager.getInstance(context).isLogin()) {
            getUndealCounts();
        }
    }

    private void showTab(int tab) {
        currentTab = tab;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment show = tab == TAB_CHAT ? chatMainFragment : notifyMainFragment;
        Fragment hide = tab == TAB_CHAT ? notifyMainFragment : chatMainFragment;
        transaction.hide(hide).show(show).commitAllowingStateLoss();
        tvTabChat.setSelected(tab == TAB_CHAT);
        tvTabNotify.setSelected(tab == TAB_NOTIFY);
        // Read-all and the filter act on the notices only.
        tvIgnoreAll.setVisibility(tab == TAB_NOTIFY ? View.VISIBLE : View.GONE);
        tvFilter.setVisibility(tab == TAB_NOTIFY ? View.VISIBLE : View.GONE);
        if (tab == TAB_NOTIFY && newPush) {
            // Looking at the notices clears the new-notice mark.
            newPush = false;
            notifyPoint.setVisibility(View.GONE);
            sendCastBroad();
        }
    }

    /**
     * Called by MainActivity whenever the new-message state changes: newPush marks the notice tab
     * (unless it is open) and offers the notice list a refresh.
     */
    public void hasNewMsg(boolean hasNewMsg, boolean newPush) {
        this.newPush = newPush && currentTab != TAB_NOTIFY;
        if (notifyPoint != null) {
            notifyPoint.setVisibility(this.newPush ? View.VISIBLE : View.GONE);
        }
        if (notifyMainFragment != null) {
            notifyMainFragment.showNewPushRefresh(newPush);
        }
    }

    public void showChatMsgPoint(boolean show) {
        if (chatPoint != null) {
            chatPoint.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tells MainActivity (and the other tabs) whether anything new is left.
     */
    public void sendCastBroad() {
        Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
        intent.putExtra("NewMsgTip", showChatPoint);
        intent.putExtra("newPush", newPush);
        context.sendBroadcast(intent);
    }

    /**
     * Offers to open the system's notification settings when notifications are off.
     */
    public void showOpenNotify() {
        if (!CommonUtil.isNotificationEnabled(context)) {
            new OpenNotifySetDialog(context).show();
        }
    }

    private void updateChatPoint() {
        showChatPoint = ChatMainFragment.UNREAD_CHAT_MSG || UNDEAL_FRIENDS_MSG || UNDEAL_WHITE_APPLY_MSG;
        showChatMsgPoint(showChatPoint);
        sendCastBroad();
    }

    /**
     * Reads the number of unhandled friend requests and, for a shop owner, of white list
     * applications, and shows them on the chat tab.
     */
    private void getUndealCounts() {
        UserRequest.getMsgCount(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                MsgCountBean bean = new Gson().fromJson(result, MsgCountBean.class);
                int count = bean != null && bean.getRs() != null ? bean.getRs().getInteractiveCount() : 0;
                UNDEAL_FRIENDS_MSG = count > 0;
                chatMainFragment.showNewNotify(UNDEAL_FRIENDS_MSG, count);
                updateChatPoint();
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataError(String result) {
            }
        });
        final String shopId = UserInfoManager.getInstance(context).getShopId();
        if (!CommonUtil.isNumeric(shopId) || Integer.parseInt(shopId) <= 0) {
            UNDEAL_WHITE_APPLY_MSG = false;
            return;
        }
        UserRequest.GetCountShopApplyFor(context, shopId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ShopApplyMsgCountBean bean = new Gson().fromJson(result, ShopApplyMsgCountBean.class);
                int count = bean != null ? bean.getTotalCount() : 0;
                UNDEAL_WHITE_APPLY_MSG = count > 0;
                chatMainFragment.showNewWhiteListApplyNotify(UNDEAL_WHITE_APPLY_MSG, count);
                updateChatPoint();
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataError(String result) {
            }
        });
    }

    /**
     * Marks every notice read on the server, then reloads the notice list.
     */
    private void setMsgIgnore() {
        UserRequest.SetMsgIgnore(context, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已全部设为已读");
                notifyMainFragment.setIgnoreAll();
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("操作失败，请重试");
            }
        });
    }
}
