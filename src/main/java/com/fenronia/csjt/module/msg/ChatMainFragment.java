package com.fenronia.csjt.module.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.messge.ProjectMsg_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.OpenWxServiceWarnDialog;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.magic.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ChatMainFragment extends BaseFragment {

    private final static int MSG_REFRESH = 2;
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    @Bind(R.id.tv_num)
    TextView tvUnreadNum;
    @Bind(R.id.layout_new_friend)
    LinearLayout layoutNewFriend;
    @Bind(R.id.tv_apply_num)
    TextView tvUnreadApplyNum;
    @Bind(R.id.ll_white_list_apply)
    LinearLayout llWhiteListApply;
    @Bind(R.id.ll_add_designer)
    LinearLayout llAddDesigner;

    @Bind(R.id.list)
    EaseConversationList conversationListView;
    @Bind(R.id.ll_noMsg)
    LinearLayout llNoMsg;
    @Bind(R.id.layout_hasloin)
    RelativeLayout rLayoutHasLogin;
    @Bind(R.id.layout_login)
    LinearLayout lLayoutLogin;
    MsgFragment msgFragment;
    private ChatHandler chatHandler;
    EaseConversationAdapter.SetAvatarListner setAvatarListner;
    public static boolean UNREAD_CHAT_MSG = false;
    RefreshConversationAvatarBrodCaseReceiver refreshConversationAvatarBrodCaseReceiver;
    AvatarAndNickNmameSetListerner avatarAndNickNmameSetListerner;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        chatHandler = new ChatHandler(this);

        if (UserInfoManager.getInstance(getActivity()).isLogin()) {
            rLayoutHasLogin.setVisibility(View.VISIBLE);
            lLayoutLogin.setVisibility(View.GONE);
            layoutNewFriend.setVisibility(View.VISIBLE);
            llWhiteListApply.setVisibility(View.VISIBLE);
            llAddDesigner.setVisibility(View.VISIBLE);
        } else {
            rLayoutHasLogin.setVisibility(View.GONE);
            lLayoutLogin.setVisibility(View.VISIBLE);
            layoutNewFriend.setVisibility(View.GONE);
            llWhiteListApply.setVisibility(View.GONE);
            llAddDesigner.setVisibility(View.GONE);
        }
        lLayoutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmsLoginActivity.newInstance(v.getContext(), false);
            }
        });
        msgFragment = (MsgFragment) getParentFragment();

        //监听会话头像刷新
        refreshConversationAvatarBrodCaseReceiver = new RefreshConversationAvatarBrodCaseReceiver();
        IntentFilter filter = new IntentFilter(ReceiverActionConfig.RefreshConversationAvatar);
        getActivity().registerReceiver(refreshConversationAvatarBrodCaseReceiver, filter);

        avatarAndNickNmameSetListerner = new AvatarAndNickNmameSetListerner();

        getHXUser(UserInfoManager.getInstance(getActivity()).getUserId(), false);

        setSetAvatarListner(avatarAndNickNmameSetListerner);

        conversationList.addAll(loadConversationList());

        conversationListView.init(conversationList, setAvatarListner);

        registerForContextMenu(conversationListView);

        EaseConversationAdapter easeConversationAdapter = (EaseConversationAdapter) conversationListView.getAdapter();

        if (easeConversationAdapter != null) {
            easeConversationAdapter.setSetAvatarListner(avatarAndNickNmameSetListerner);
        }
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_chat_main;
    }

    @Override
    protected void initListerne() {
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();

                if (username.equals("23")) {
                    startActivity(new Intent(getContext(), ProjectMsg_Activity.class));
                } else {
                    if (username.equals(EMClient.getInstance().getCurrentUser()))
                        Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                    else {
                        // start chat acitivity
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        if (conversation.isGroup()) {
                            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                                // chat room
                                intent.putExtra("chatType", 3);
                            } else {
                                // group chat
                                intent.putExtra("chatType", 2);
                            }

                        }
                        intent.putExtra("userId", username);
                        startActivity(intent);
                    }
                }
            }
        });

        conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                BaseDialog.showDialg(context, "是否删除此对话?", "确定", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        deleteConversation(position);
                    }
                });
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        if (UserInfoManager.getInstance(getActivity()).isLogin()) {
            //显示开启公众号服务号弹出框
            boolean isHasWeChatBinding = UserInfoManager.getInstance(getActivity()).isHasWeChatBinding();
            boolean closeWxServiceDialog = SpUtil.getBoolean(getActivity(),
                    UserInfoManager.getInstance(getActivity()).getUserId() + "_close_wxServiceDialog", false);

            if (isHasWeChatBinding || closeWxServiceDialog) {
                return;
            }
            OpenWxServiceWarnDialog dialog = new OpenWxServiceWarnDialog(context);

            dialog.setOnDismissListener(new OpenWxServiceWarnDialog.OnDismissListener() {
                @Override
                public void onDismiss(int status) {
                    if (status == 1)//不再显示
                        SpUtil.setBoolean(getActivity(),
                                UserInfoManager.getInstance(getActivity()).getUserId() + "_close_wxServiceDialog", true);
                    else if (status == 0)
                        msgFragment.showOpenNotify();
                }
            });
            dialog.delayShow();
        }
    }


    private void deleteConversation(int position) {
        EMConversation conversation = conversationListView.getItem(position);
        if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
            EaseAtMessageHelper.get().removeAtMeGroup(conversation.conversationId());
        }
        try {
            EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refresh();
        EaseConversationAdapter easeConversationAdapter = (EaseConversationAdapter) conversationListView.getAdapter();
        if (easeConversationAdapter != null) {
            easeConversationAdapter.setSetAvatarListner(avatarAndNickNmameSetListerner);
        }
        // update unread count
        ((MainActivity) getActivity()).updateUnreadLabel();
    }


    public void setSetAvatarListner(EaseConversationAdapter.SetAvatarListner setAvatarListner) {
        this.setAvatarListner = setAvatarListner;
    }

    /**
     * load conversation list
     */
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime will change if there is new message during sorting
         * so use synchronized to make sure timestamp of last message won't change.
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }

        if (list.size() > 0) {
            if (llNoMsg != null) {
                llNoMsg.setVisibility(View.GONE);
            }
            if (conversationListView != null) {
                conversationListView.setVisibility(View.VISIBLE);
            }
           UNREAD_CHAT_MSG = false;
            for (EMConversation item : list) {
                if (item.getUnreadMsgCount() > 0) {
                    UNREAD_CHAT_MSG = true;
                    break;
                }
            }
        }
        else {
            if (llNoMsg != null) {
                llNoMsg.setVisibility(View.VISIBLE);
            }
            if (conversationListView != null) {
                conversationListView.setVisibility(View.GONE);
            }
            UNREAD_CHAT_MSG = false;
        }

        if (msgFragment != null) {
            if (UNREAD_CHAT_MSG || msgFragment.UNDEAL_FRIENDS_MSG || msgFragment.UNDEAL_WHITE_APPLY_MSG) {
                msgFragment.showChatPoint = true;
                msgFragment.showChatMsgPoint(true);
            } else {
                msgFragment.showChatPoint = false;
                msgFragment.showChatMsgPoint(false);
            }

            msgFragment.sendCastBroad();
        }

        return list;
    }

    /**
     * sort conversations according time stamp of last message
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    public void refresh() {
        if (chatHandler != null && !chatHandler.hasMessages(MSG_REFRESH))
            chatHandler.sendEmptyMessage(MSG_REFRESH);
    }

    public void showNewNotify(boolean showNewNotify, int unApplyCount) {
        if (showNewNotify) {
            tvUnreadNum.setVisibility(View.VISIBLE);
            tvUnreadNum.setText(unApplyCount + "");
        } else {
            tvUnreadNum.setVisibility(View.GONE);
        }
    }

    public void showNewWhiteListApplyNotify(boolean showNewNotify, int unApplyCount) {
        if (showNewNotify) {
            tvUnreadApplyNum.setVisibility(View.VISIBLE);
            tvUnreadApplyNum.setText(unApplyCount + "");
        } else {
            tvUnreadApplyNum.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_new_friend, R.id.ll_white_list_apply, R.id.ll_add_designer})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.layout_new_friend:
                if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                    return;
                }
                startActivity(new Intent(getActivity(), ApplyNewFriendActivity.class));
                break;
            case R.id.ll_white_list_apply:
                if (!UserInfoManager.getInstance(v.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                    return;
                }
                String shopId = UserInfoManager.getInstance(v.getContext()).getShopId();

                if (CommonUtil.isNumeric(shopId)
                        && Integer.parseInt(shopId) > 0) {
                    startNewActicty(new Intent(v.getContext(), WhiteListApplyListActivity.class));
                } else {
                    //判断是否是私人shop
                    new PrivateShopStatePresenter((BaseActivity) v.getContext(), 1)
                            .getIsPrivateShop();
                }
                break;
            case R.id.ll_add_designer:
                SpUtil.setBoolean(context, "lookAddFriends", true);
                startNewActicty(new Intent(context, DesignerListActivity.class));
                break;
        }
    }

    static class ChatHandler extends Handler {
        private WeakReference<ChatMainFragment> reference;

        private ChatHandler(ChatMainFragment chatMainFragment) {
            reference = new WeakReference(chatMainFragment);
        }

        @Override
        public void handleMessage(Message message) {
            ChatMainFragment fragment = reference.get();
            if (fragment != null && (message.what == MSG_REFRESH)) {
                fragment.conversationList.clear();
                fragment.conversationList.addAll(fragment.loadConversationList());
                if (fragment.conversationListView != null) {
                    fragment.conversationListView.refresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoManager.getInstance(getActivity()).isLogin()) {

            String friendList = UserInfoManager.getInstance(getContext()).getFriendList();
            if (friendList != null && !friendList.equals("")) {
                ContactList_Bean contactList_bean = new Gson().fromJson(friendList, ContactList_Bean.class);
                if (contactList_bean != null
                        && contactList_bean.getRs() != null
                        && contactList_bean.getRs().size() > 0) {
                    List<ContactList_Bean.RsBean> rs = contactList_bean.getRs();

                    UserDao userDao = new UserDao(getActivity());
                    for (ContactList_Bean.RsBean userBean : rs) {
                        EaseUser easeUser = new EaseUser(userBean.getHxId());
                        easeUser.setNickname(userBean.getNickName());
                        easeUser.setAvatar(userBean.getHeaderImg());
                        userDao.saveContact(easeUser);
                    }
                } else
                    getHXUser(UserInfoManager.getInstance(getActivity()).getUserId(), false);
            } else
                getHXUser(UserInfoManager.getInstance(getActivity()).getUserId(), false);

            EMClient.getInstance().chatManager().loadAllConversations();
            if (conversationListView != null)
                refresh();
        }
    }

    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            // logged in
            case TagConfig.EventWhat.LOGINSUCCESS:
                rLayoutHasLogin.setVisibility(View.VISIBLE);
                lLayoutLogin.setVisibility(View.GONE);
                layoutNewFriend.setVisibility(View.VISIBLE);
                llWhiteListApply.setVisibility(View.VISIBLE);
                llAddDesigner.setVisibility(View.VISIBLE);

                EMClient.getInstance().chatManager().loadAllConversations();
                if (conversationListView != null)
                    refresh();
                break;

            // logged out
            case TagConfig.EventWhat.EXIT_LOGIN:
                rLayoutHasLogin.setVisibility(View.GONE);
                lLayoutLogin.setVisibility(View.VISIBLE);
                layoutNewFriend.setVisibility(View.GONE);
                llWhiteListApply.setVisibility(View.GONE);
                llAddDesigner.setVisibility(View.GONE);

                showNewNotify(false, 0);
                showNewWhiteListApplyNotify(false, 0);
                msgFragment.showChatPoint = false;
                msgFragment.showChatMsgPoint(false);
                msgFragment.sendCastBroad();
                break;
        }
    }

    public void getHXUser(String userName, boolean isShowProgress) {
        UserRequest.getHXUser(getActivity(), userName, isShowProgress, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ContactList_Bean contactList_bean = new Gson().fromJson(result, ContactList_Bean.class);

                if (contactList_bean == null || contactList_bean.getRs() == null || contactList_bean.getRs().size() == 0)
                    return;
                UserInfoManager.getInstance(getActivity()).setFriendList(result);

                List<ContactList_Bean.RsBean> rs = contactList_bean.getRs();

                if (null != rs && rs.size() > 0) {
                    UserDao userDao = new UserDao(getActivity());
                    for (ContactList_Bean.RsBean userBean : rs) {
                        EaseUser easeUser = new EaseUser(userBean.getHxId());
                        easeUser.setNickname(userBean.getNickName());
                        easeUser.setAvatar(userBean.getHeaderImg());
                        userDao.saveContact(easeUser);
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }

        });
    }

    public void getUserInfo(String userName) {
        UserRequest.getUserInfoFalse(getContext(), userName, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = getUserInfo_bean.getRs();
                    String UserName = "";
                    if (rs.getUserName() != null && !rs.getUserName().equals(""))
                        UserName = rs.getUserName();
                    else UserName = rs.getNickName();
                    UserDao userDao = new UserDao(getActivity());
                    EaseUser easeUser = new EaseUser(rs.getHxId());
                    easeUser.setNickname(UserName);
                    easeUser.setAvatar(rs.getHeaderImg());
                    userDao.saveContact(easeUser);

                    if (!userName.equals(UserName))
                        refresh();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }
        });
    }

    class AvatarAndNickNmameSetListerner implements EaseConversationAdapter.SetAvatarListner {

        @Override
        public void doSetAvatar(String userNanoid, ImageView imageView) {
            UserDao userDao = new UserDao(getActivity());
            EaseUser easeUser = userDao.getOneContact(userNanoid);

            if (userNanoid.equals("23"))
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624103", imageView,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));//头像圆角
            else {
                if (easeUser != null && easeUser.getAvatar() != null && !easeUser.getAvatar().equals("")) {
                    Log.i("devlog", "doSetAvatar_username:" + userNanoid);
                    Log.i("devlog", "doSetAvatar_getAvatar:" + easeUser.getAvatar());
                    Log.i("devlog", "doSetAvatar_getNickname:" + easeUser.getNickname());
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(easeUser.getAvatar(), imageView,
                            SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)), new ImageLoadingListener() {//头像圆形或圆角
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623943", imageView,
                                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));//头像圆角
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                } else
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131623943", imageView,
                            SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));//头像圆角
            }
        }

        @Override
        public void dosSetNickName(String userNanoid, TextView textView) {
            UserDao userDao = new UserDao(getActivity());
            EaseUser easeUser = userDao.getOneContact(userNanoid);
            if (userNanoid.equals("23"))
                textView.setText("项目通知");
            else {
                if (easeUser != null && easeUser.getNickname() != null && !easeUser.getNickname().equals("")) {
                    Log.i("devlog", "dosSetNickName_username:" + userNanoid);
                    Log.i("devlog", "dosSetNickName_getAvatar:" + easeUser.getAvatar());
                    Log.i("devlog", "dosSetNickName_getNickname:" + easeUser.getNickname());
                    //昵称与用户名相同时，查询用户信息
                    if (null != userNanoid && userNanoid.equals(easeUser.getNickname())) {
                        textView.setText(userNanoid);
                        getUserInfo(userNanoid);
                    } else textView.setText(easeUser.getNickname());
                } else textView.setText(userNanoid);
            }
        }
    }

    public class RefreshConversationAvatarBrodCaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction() != null && intent.getAction().equals(ReceiverActionConfig.RefreshConversationAvatar) && null != conversationListView) {
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

        chatHandler.removeCallbacksAndMessages(null);

        if (null != refreshConversationAvatarBrodCaseReceiver) {
            getActivity().unregisterReceiver(refreshConversationAvatarBrodCaseReceiver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
