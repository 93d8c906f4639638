package com.fenronia.csjt.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriList_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ContactList_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.MsgCountBean;
import com.fenronia.csjt.bean.ShopApplyMsgCountBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.OpenNotifySetDialog;
import com.fenronia.csjt.dialog.UserAgreementUpdateDialog;
import com.fenronia.csjt.fragment.Me_fragment;
import com.fenronia.csjt.fragment.TabHome_Fragment2;
import com.fenronia.csjt.fragment.TabWorks_item_Fragment;
import com.fenronia.csjt.im.DemoHelper;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.im.db.UserDao;
import com.fenronia.csjt.im.domain.InviteMessage;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.module.myService.second.ServiceManageListActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.AddContactPopUp;
import com.fenronia.csjt.pop.ProjectFilterPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppInfoUtils;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventListener;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.JumpUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.Utils;
import com.fenronia.csjt.utils.VersionUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.magic.cube.app.AppManager;
import com.magic.cube.utils.SpUtil;
import com.magic.cube.utils.SystemBarTintManager;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainActivity extends BaseActivity implements AppWakeUpListener {
    @Bind(R.id.fl_Content)
    FrameLayout flContent;
    @Bind(R.id.iv_tabHome)
    ImageView ivTabHome;
    @Bind(R.id.tv_tabHome)
    TextView tvTabHome;
    @Bind(R.id.ll_tabHome)
    LinearLayout llTabHome;
    @Bind(R.id.iv_curri)
    ImageView ivCurri;
    @Bind(R.id.tv_curri)
    TextView tvCurri;
    @Bind(R.id.ll_curri)
    LinearLayout llCurri;
    @Bind(R.id.iv_Me)
    ImageView ivMe;
    @Bind(R.id.imv_me_point)
    ImageView imvMePoint;
    @Bind(R.id.tv_Me)
    TextView tvMe;
    @Bind(R.id.ll_Me)
    LinearLayout llMe;
    @Bind(R.id.rl_layout)
    RelativeLayout rlLayout;
    @Bind(R.id.iv_msg)
    ImageView mIvMsg;
    @Bind(R.id.tv_msg)
    TextView mTvMsg;
    @Bind(R.id.new_msg_point)
    View newMsgPoint;

    public static String CURRENT_TAB_INDEX = "currentTabIndex";
    public static String MSG_TAB_INDEX = "msgTabIndex";
    public static String PREVIOUS_POSITION = "previousPosition";

    public int previousPosition = 0, currentTabIndex = 0;
    FragmentManager fragmentManager;
    Me_fragment meFragment;
    MsgFragment msgFragment;
    TabHome_Fragment2 tabHome_fragment;
    TabWorks_item_Fragment tabWorks_item_fragment;
    LoginSuccessReceiver loginSuccessReceiver;

    RefreshUserInfoReceive refreshUserInfoReceive;
    NewMsgTipReceiver newMsgTipReceiver;
    NewContactReceive newContactReceive;

    boolean isExit = false;
    boolean newPush = false;
    private MyHandler myHandler;
    private int mMsgType = -1;
    private boolean isCheckVision = false;
    private boolean hasNewMsg = false;
    private UserAgreementUpdateDialog agreementUpdateDialog;

    @Override
    protected int getView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        myHandler = new MyHandler(this);
        previousPosition = getIntent().getIntExtra(PREVIOUS_POSITION, 0);
        currentTabIndex = getIntent().getIntExtra(CURRENT_TAB_INDEX, 0);
        int msgTabIndex = getIntent().getIntExtra(MSG_TAB_INDEX, 0);
        mMsgType = getIntent().getIntExtra(MsgFragment.MSG_TYPE, -1);
        setSwipeBackEnable(false);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        tabHome_fragment = new TabHome_Fragment2();
        fragmentTransaction.add(R.id.fl_Content, tabHome_fragment);
        fragmentTransaction.commitAllowingStateLoss();

        if (currentTabIndex == 2) {
            if (msgFragment == null)
                msgFragment = MsgFragment.newInstance(mMsgType, msgTabIndex);
            int j = previousPosition;
            previousPosition = 2;
            switchFragment(j, previousPosition, msgFragment);
        }
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshUserInfo);
        refreshUserInfoReceive = new RefreshUserInfoReceive();
        registerReceiver(refreshUserInfoReceive, intentFilter);

        IntentFilter loginIntentFilter = new IntentFilter(ReceiverActionConfig.LoginSuccessReceiver);
        loginSuccessReceiver = new LoginSuccessReceiver();
        registerReceiver(loginSuccessReceiver, loginIntentFilter);

        newMsgTipReceiver = new NewMsgTipReceiver();
        IntentFilter newMsgTipFilter = new IntentFilter(ReceiverActionConfig.NewMsgTipReceiver);
        context.registerReceiver(newMsgTipReceiver, newMsgTipFilter);

        IntentFilter newContactIntentFilter = new IntentFilter(ReceiverActionConfig.NewContactReceive);
        newContactReceive = new NewContactReceive();
        context.registerReceiver(newContactReceive, newContactIntentFilter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
        }
        Bundle bundle = getIntent().getBundleExtra("EXTRA_BUNDLE");
        if (null != bundle) {
            JPushNotifyBean data = (JPushNotifyBean) bundle.getSerializable(MsgFragment.MSG_TYPE);
            if (null != data) {
                JumpUtil.jupmPage(this, data, true);
            }
        }

        OpenInstall.getWakeUp(getIntent(), this);

        setOpenInstall();
        if (!CommonUtil.isNotificationEnabled(this)) {
            String currentDate = DateUtil.getCurrentDate();
            String setnotify = SpUtil.getString(MainActivity.this, "setnotify");
            if (TextUtils.isEmpty(currentDate) || TextUtils.isEmpty(setnotify)) {
                new OpenNotifySetDialog(MainActivity.this).show();
            } else {
                long daySub = DateUtil.getDaySub(setnotify, currentDate);
                if (Math.abs(daySub) > 4) {
                    new OpenNotifySetDialog(MainActivity.this).show();
                }
            }
            SpUtil.setString(this, "setnotify", currentDate);
        }
    }

    @Override
    protected void initListerner() {
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    private void initBasicInfo() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
        ImHelp.imLogin(context, userInfoManager.getHxId(), userInfoManager.getPassword(), false);
        BasicInfo_Bean requestBasicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (requestBasicInfo != null && requestBasicInfo.getRs() != null && requestBasicInfo.getRs().getBdConfig() != null) {
            getBasicInfo(UserInfoManager.getInstance(context).getUserId(), false);
        } else {
            getBasicInfo(UserInfoManager.getInstance(context).getUserId(), true);
        }
        getUserInfo(UserInfoManager.getInstance(context).getUserId());
        getHXUser(UserInfoManager.getInstance(context).getHxId(), false);
    }

    @Override
    protected void initData() {
        if (UserInfoManager.getInstance(context).isLogin()) {
            getMsgCount(UserInfoManager.getInstance(this).getUserId(), false);
            String shopId = UserInfoManager.getInstance(this).getShopId();
            if (CommonUtil.isNumeric(shopId) && Integer.parseInt(shopId) > 0) {
                getShopApplyUnReadCount(shopId);
            }
            initBasicInfo();
            String token = UserInfoManager.getInstance(context).getAccessToken();
            String password = UserInfoManager.getInstance(context).getPassword();
            if (!TextUtils.isEmpty(token) || !TextUtils.isEmpty(password))
                login(SpUtil.getString(context, "currentUser"), token, password, false);
            if (UserInfoManager.getInstance(context).isLogin() && !UserInfoManager.getInstance(context).isIndustryService()) {
                //界面没有dialog时才跳转到行业服务页面
                if (null == agreementUpdateDialog || !agreementUpdateDialog.isShowing()) {
                    startNewActicty(new Intent(this, ServiceManageListActivity.class));
                }
            }
        } else {
            BasicInfo_Bean requestBasicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
            if (requestBasicInfo != null && requestBasicInfo.getRs() != null && requestBasicInfo.getRs().getBdConfig() != null) {
                getBasicInfo(UserInfoManager.getInstance(context).getUserId(), false);
            } else {
                getBasicInfo(UserInfoManager.getInstance(context).getUserId(), true);
            }
            imvMePoint.setVisibility(View.GONE);
        }
    }

    public void checkVersion() {
        if (isCheckVision) return;
        VersionUtils versionUtils = new VersionUtils(context);
        versionUtils.checkedVersionUpdate(AppInfoUtils.getPackageName(), AppInfoUtils.getVersionCode() + "", false, new EventListener<String>() {
            @Override
            public void onDismiss() {
                isCheckVision = true;
                if (tabHome_fragment != null)
                    tabHome_fragment.setBannerDialog();
            }

            @Override
            public void noNewVersion() {
                if (tabHome_fragment != null)
                    tabHome_fragment.setBannerDialog();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            previousPosition = savedInstanceState.getInt(PREVIOUS_POSITION);
            currentTabIndex = savedInstanceState.getInt(CURRENT_TAB_INDEX);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(PREVIOUS_POSITION, previousPosition);
        outState.putInt(CURRENT_TAB_INDEX, currentTabIndex);
    }

    @OnClick({R.id.ll_tabHome, R.id.ll_curri, R.id.ll_Me, R.id.ll_msg})
    public void onClick(View view) {
        int i;
        switch (view.getId()) {
            case R.id.ll_tabHome:
                if (tabHome_fragment == null)
                    tabHome_fragment = new TabHome_Fragment2();
                currentTabIndex = 0;
                i = previousPosition;
                previousPosition = 0;
                switchFragment(i, previousPosition, tabHome_fragment);
                tabHome_fragment.hasNewMsg(hasNewMsg, newPush);
                break;
            case R.id.ll_curri:
                if (tabWorks_item_fragment == null)
                    tabWorks_item_fragment = TabWorks_item_Fragment.newInstance("case");
                currentTabIndex = 1;
                i = previousPosition;
                previousPosition = 1;
                switchFragment(i, previousPosition, tabWorks_item_fragment);
                tabWorks_item_fragment.hasNewMsg(hasNewMsg, newPush);
                break;
            case R.id.ll_msg:
                if (msgFragment == null)
                    msgFragment = MsgFragment.newInstance(mMsgType, 0);
                currentTabIndex = 2;
                i = previousPosition;
                previousPosition = 2;
                switchFragment(i, previousPosition, msgFragment);
                msgFragment.hasNewMsg(hasNewMsg, newPush);
                break;
            case R.id.ll_Me:
                if (meFragment == null)
                    meFragment = new Me_fragment();
                currentTabIndex = 3;
                i = previousPosition;
                previousPosition = 3;
                switchFragment(i, previousPosition, meFragment);
                meFragment.hasNewMsg(hasNewMsg, newPush);
                break;
        }
    }

    public void switchFragment(int lastIndex, int index, Fragment toFragment) {
        changeNavigation(lastIndex, index);
        previousPosition = index;
        hideFragment(lastIndex);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (toFragment.isAdded())
            fragmentTransaction.show(toFragment);
        else
            fragmentTransaction.add(R.id.fl_Content, toFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(int hideindex) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (hideindex == 0) {
            if (tabHome_fragment != null)
                fragmentTransaction.hide(tabHome_fragment);
        } else if (hideindex == 1) {
            if (tabWorks_item_fragment != null)
                fragmentTransaction.hide(tabWorks_item_fragment);
        } else if (hideindex == 2) {
            if (msgFragment != null)
                fragmentTransaction.hide(msgFragment);
        } else if (hideindex == 3) {
            if (meFragment != null)
                fragmentTransaction.hide(meFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void changeNavigation(int i, int j) {
        ivTabHome.setImageResource(R.mipmap.home_normal);
        tvTabHome.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        ivCurri.setImageResource(R.mipmap.works_normal);
        tvCurri.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        ivMe.setImageResource(R.mipmap.me_normal);
        tvMe.setTextColor(getResources().getColor(R.color.tabTextColor_normal));
        mIvMsg.setImageResource(R.mipmap.main_msg_n);
        mTvMsg.setTextColor(getResources().getColor(R.color.tabTextColor_normal));

        if (j == 0) {
            ivTabHome.setImageResource(R.mipmap.home_pressed);
            tvTabHome.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (j == 1) {
            ivCurri.setImageResource(R.mipmap.works_pressed);
            tvCurri.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (j == 2) {
            mIvMsg.setImageResource(R.mipmap.main_msg_p);
            mTvMsg.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        } else if (j == 3) {
            ivMe.setImageResource(R.mipmap.me_pressed);
            tvMe.setTextColor(getResources().getColor(R.color.tabTextColor_pressed));
        }
    }

    public void exit() {

        AddContactPopUp addContactPopUp = AddContactPopUp.getInstance(context);
        if (addContactPopUp.isShowing())
            addContactPopUp.hidePopoup();
        addContactPopUp.setNull();

        ProjectFilterPopUp projectFilterPopUp = ProjectFilterPopUp.getInstance(context);
        if (projectFilterPopUp.isShowing())
            projectFilterPopUp.hidePopoup();
        projectFilterPopUp.setNull();
        AppManager.getAppManager().AppExit(context);
    }

    @Override
    public boolean onKeyBackClick() {
        if (isExit) {
            exit();
        } else {
            isExit = true;
            ToastUtils.showBottomToast("再按一次退出程序");
            Message msg = new Message();
            msg.what = 0x0;
            myHandler.sendMessageDelayed(msg, 2000);
        }
        return true;
    }

    /**
     * 显示用户协议对话框
     */
    private void showAgreementDialog(BasicInfo_Bean.RsBean.ProtocolBean protocolBean) {
        isCheckVision = true;
        if (agreementUpdateDialog == null) {
            agreementUpdateDialog = new UserAgreementUpdateDialog(context, protocolBean);
            agreementUpdateDialog.setOnAgreementUpdateListener(new UserAgreementUpdateDialog.OnAgreementUpdateListener() {
                @Override
                public void agree(final UserAgreementUpdateDialog dialog, int protocolId) {
                    String phoneModel = Utils.getPhoneModel();
                    String versionName = AppInfoUtils.getVersionName();
                    UserRequest.AddProtocolConfirm(context, UserInfoManager.getInstance(context).getUserId(), protocolId,
                            phoneModel, versionName, true, new HttpTaskListener() {
                                @Override
                                public void dataSucceed(String result) {
                                    CommonBean requestCommonBean = new Gson().fromJson(result, CommonBean.class);
                                    if (requestCommonBean != null) {
                                        if (requestCommonBean.getFlag() == 1) {
                                            dialog.dismiss();
                                            isCheckVision = false;
                                            checkVersion();
                                        }
                                    }
                                }

                                @Override
                                public void dataError(String result) {
                                    CommonBean requestCommonBean = new Gson().fromJson(result, CommonBean.class);
                                    if (requestCommonBean != null) {
                                        if (!TextUtils.isEmpty(requestCommonBean.getMsg())) {
                                            ToastUtils.showBottomToast(requestCommonBean.getMsg());
                                        }
                                    }
                                }

                                @Override
                                public void dataSucceedFlag0(String result) {
                                    CommonBean requestCommonBean = new Gson().fromJson(result, CommonBean.class);
                                    if (requestCommonBean != null) {
                                        if (!TextUtils.isEmpty(requestCommonBean.getMsg())) {
                                            ToastUtils.showBottomToast(requestCommonBean.getMsg());
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void close(UserAgreementUpdateDialog dialog) {
                    dialog.dismiss();
                    exitLogin();
                }
            });
        }

        if (agreementUpdateDialog != null && !agreementUpdateDialog.isShowing()) {
            agreementUpdateDialog.onShowDialog();
        }
    }

    private void exitLogin() {
        JPushInterface.setAlias(context, 0, "");
        UserInfoManager.getInstance(context).clearUserInfo();
        UserInfoManager.getInstance(context).setFriendList("");
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EXIT_LOGIN, null));
        Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
        intent.putExtra("newPush", false);
        intent.putExtra("NewMsgTip", false);
        context.sendBroadcast(intent);
        ImHelp.logout(context, new ImHelp.ImLogOutListener() {

            @Override
            public void onSuccess() {
                InviteMessgeDao dao = new InviteMessgeDao(context);
                List<InviteMessage> messagesList = dao.getMessagesList();
                for (InviteMessage inviteMessage : messagesList) {
                    dao.deleteMessage(inviteMessage.getFrom());
                }
                JPushInterface.setAlias(context, 0, "");
                UserInfoManager.getInstance(context).clearUserInfo();
                UserInfoManager.getInstance(context).setFriendList("");
                SmsLoginActivity.newInstance(MainActivity.this, false);
            }

            @Override
            public void onError() {
                InviteMessgeDao dao = new InviteMessgeDao(context);
                List<InviteMessage> messagesList = dao.getMessagesList();
                for (InviteMessage inviteMessage : messagesList) {
                    dao.deleteMessage(inviteMessage.getFrom());
                }
                JPushInterface.setAlias(context, 0, "");
                UserInfoManager.getInstance(context).clearUserInfo();
                UserInfoManager.getInstance(context).setFriendList("");
                SmsLoginActivity.newInstance(MainActivity.this, false);
            }
        });
    }

    public void getBasicInfo(String userId, final boolean needLogin) {
        UserRequest.getBasicInfo(context, userId, needLogin, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                BasicInfo_Bean requestBasicInfo = new Gson().fromJson(result, BasicInfo_Bean.class);
                if (requestBasicInfo.getRs() != null) {
                    AppUtils.setBasicInfo(context, result);
                }
                if (!UserInfoManager.getInstance(context).isLogin()) return;
                if (requestBasicInfo != null && requestBasicInfo.getRs() != null && requestBasicInfo.getRs().getProtocolChange() != null) {
                    BasicInfo_Bean.RsBean.ProtocolBean protocolBean = requestBasicInfo.getRs().getProtocolChange();
                    showAgreementDialog(protocolBean);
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

    public void getHXUser(String hxId, boolean needLogin) {
        UserRequest.getHXUser(context, hxId, needLogin, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                UserInfoManager.getInstance(context).setFriendList(result);
                ContactList_Bean requestContactList = new Gson().fromJson(result, ContactList_Bean.class);
                if (requestContactList == null || requestContactList.getRs() == null || requestContactList.getRs().size() == 0)
                    return;
                List<ContactList_Bean.RsBean> friends = requestContactList.getRs();
                if (friends != null && friends.size() > 0) {
                    UserDao dao = new UserDao(context);
                    for (ContactList_Bean.RsBean friend : friends) {
                        EaseUser contact = new EaseUser(friend.getHxId());
                        contact.setNickname(friend.getNickName());
                        contact.setAvatar(friend.getHeaderImg());
                        dao.saveContact(contact);
                    }
                    sendBroadcast(new Intent(ReceiverActionConfig.RefreshConversationAvatar));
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

    public void getUserInfo(String userId) {
        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(final String result) {
                GetUserInfo_Bean userInfoBean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (userInfoBean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = userInfoBean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    userInfoManager.setHeaderImg(rs.getHeaderImg());
                    userInfoManager.setUserName(rs.getUserName());
                    userInfoManager.setNickname(rs.getNickName());
                    userInfoManager.setMobile(rs.getMobile());
                    userInfoManager.setIsVerify(rs.getIsVerify() + "");
                    userInfoManager.setMemberType(rs.getMemberType() + "");
                    userInfoManager.setIsMaster(rs.getIsMaster());
                    userInfoManager.setIsPrivacyOver(rs.isPrivacyOver());
                    userInfoManager.setHasPassword(rs.isHasPassword());
                    userInfoManager.setIsComplete(rs.isComplete());
                    userInfoManager.setShopId(rs.getShopId());
                    userInfoManager.setHasWeChatBinding(rs.isHasWechatBindding());
                    userInfoManager.setIsOrder(rs.isOrder());
                    userInfoManager.setIsEnsure(rs.isEnsure());
                    userInfoManager.setIsOneLogin(rs.isOneLogin());
                    userInfoManager.setIsPartner(rs.getIsPartner());
                    userInfoManager.setRemindStatus(rs.getRemindStatus());
                    userInfoManager.setIsIndustryService(rs.isIndustryService());
                    userInfoManager.setIsCompleteOffer(rs.isCompleteOffer());
                    EaseUser contact = EaseUserUtils.getUserInfo(EMClient.getInstance().getCurrentUser());
                    if (contact != null) {
                        contact.setAvatar(userInfoManager.getHeaderImg());
                        contact.setNickname(userInfoManager.getNickname());
                        UserDao dao = new UserDao(context);
                        dao.saveContact(contact);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isShowJobState", rs.isShowJobState());
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.HAS_SHOW_JOB_STATE, bundle));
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

    class RefreshUserInfoReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(ReceiverActionConfig.RefreshUserInfo)) {
                getUserInfo(UserInfoManager.getInstance(context).getUserId());
            }
        }
    }

    class LoginSuccessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(ReceiverActionConfig.LoginSuccessReceiver)) {
                initBasicInfo();
                if (UserInfoManager.getInstance(MainActivity.this).isLogin()) {
                    String userId = UserInfoManager.getInstance(MainActivity.this).getUserId();
                    JPushInterface.setAlias(MainActivity.this, 0, userId);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshUserInfoReceive);
        unregisterReceiver(loginSuccessReceiver);
        unregisterReceiver(newMsgTipReceiver);
        unregisterReceiver(newContactReceive);
        EventBus.getDefault().unregister(this);
        myHandler.removeCallbacksAndMessages(null);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    @Override
    public void onStart() {
        super.onStart();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        DemoHelper.getInstance().pushActivity(this);
        setSwipeBackEnable(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, this);

        if (UserInfoManager.getInstance(context).isLogin() && !UserInfoManager.getInstance(context).isIndustryService()) {
            if (null == agreementUpdateDialog || !agreementUpdateDialog.isShowing()) {
                startNewActicty(new Intent(this, ServiceManageListActivity.class));
            }

        }
    }

    @Override
    protected void onStop() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        DemoHelper.getInstance().popActivity(this);
        super.onStop();
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshUIWithMessage();
            for (EMMessage msg : messages) {
                String avatar = "";
                String nickName = "";
                if (msg.getFrom().equals("23")) {
                    Log.i("huang", "收到消息，刷新项目列表");
                    sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
                }
                try {
                    if (msg.getFrom().equals("23")) {
                        avatar = "";
                        nickName = "项目通知";
                    } else {
                        avatar = msg.getStringAttribute("avatar");
                        nickName = msg.getStringAttribute("nickname");
                    }
                    EaseUser contact = EaseUserUtils.getUserInfo(msg.getFrom());
                    if (contact == null) {
                        contact = new EaseUser(msg.getFrom());
                    }
                    contact.setNickname(nickName);
                    contact.setAvatar(avatar);
                    UserDao dao = new UserDao(context);
                    dao.saveContact(contact);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Log.i("huang", "收到消息，出异常啦");
                }
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshConversationAvatar));
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }
    };
    EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onDisconnected(int errorCode) {
        }

        @Override
        public void onConnected() {

        }
    };

    private void refreshUIWithMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateUnreadLabel();
            }
        });
    }

    public void updateUnreadLabel() {
        int count = getUnreadMsgCountTotal();
        Intent getReply = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
        if (count > 0 || hasNewMsg) {
            hasNewMsg = true;
            getReply.putExtra("NewMsgTip", true);
        } else {
            hasNewMsg = false;
            getReply.putExtra("NewMsgTip", false);
        }
        getReply.putExtra("newPush", newPush);
        sendBroadcast(getReply);
    }

    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount = chatroomUnreadMsgCount + conversation.getUnreadMsgCount();
        }
        return unreadMsgCountTotal - chatroomUnreadMsgCount;
    }

    static class MyHandler extends Handler {
        private WeakReference<Context> reference;

        private MyHandler(Context context) {
            reference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity mainActivity = (MainActivity) reference.get();
            if (mainActivity != null)
                switch (msg.what) {
                    case 0x0:
                        mainActivity.isExit = false;
                        break;
                }
        }
    }

    class NewMsgTipReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(ReceiverActionConfig.NewMsgTipReceiver)) {
                newPush = intent.getBooleanExtra("newPush", false);
                hasNewMsg = intent.getBooleanExtra("NewMsgTip", false);
                Log.d("MainActivity=====", "newPush===" + newPush + "NewMsgTip===" + hasNewMsg);
                if (hasNewMsg || newPush) {
                    setIsShowNewMsg(true);
                } else {
                    setIsShowNewMsg(false);
                }
                if (tabHome_fragment != null)
                    tabHome_fragment.hasNewMsg(hasNewMsg, newPush);
                if (tabWorks_item_fragment != null)
                    tabWorks_item_fragment.hasNewMsg(hasNewMsg, newPush);
                if (msgFragment != null)
                    msgFragment.hasNewMsg(hasNewMsg, newPush);
                if (meFragment != null)
                    meFragment.hasNewMsg(hasNewMsg, newPush);
            }
        }
    }

    class NewContactReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals(ReceiverActionConfig.NewContactReceive)) {
                hasNewMsg = true;
                if (tabHome_fragment != null)
                    tabHome_fragment.hasNewMsg(hasNewMsg, newPush);
                if (tabWorks_item_fragment != null)
                    tabWorks_item_fragment.hasNewMsg(hasNewMsg, newPush);
                if (msgFragment != null)
                    msgFragment.hasNewMsg(hasNewMsg, newPush);
                if (meFragment != null)
                    meFragment.hasNewMsg(hasNewMsg, newPush);
            }
        }
    }

    private void login(final String userId, String token, String password, final boolean needShowProgressbar) {
        UserRequest.login(context, userId, token, password, needShowProgressbar, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                if (UserInfoManager.getInstance(MainActivity.this).isLogin()) {
                    final String userId = UserInfoManager.getInstance(MainActivity.this).getUserId();
                    JPushInterface.setAlias(MainActivity.this, 0, userId);
                    Login_Bean requestLogin = new Gson().fromJson(result, Login_Bean.class);
                    UserInfoManager.getInstance(context).saveUserInfo(requestLogin);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                showReLoadingDialog();
            }

            @Override
            public void dataError(String result) {
            }
        });
    }

    public void showReLoadingDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        final View view = View.inflate(context, R.layout.dialog_relogin, null);
        Button btnWait = view.findViewById(R.id.btn_forcing);
        btnWait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonUtil.loginOut(MainActivity.this);
                SmsLoginActivity.newInstance(context, false);
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void getMsgCount(String userId, boolean needShowProgressBar) {
        UserRequest.getMsgCount(this, userId, needShowProgressBar, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                MsgCountBean bean = new Gson().fromJson(result, MsgCountBean.class);
                if (bean != null && bean.getFlag() == 1 && bean.getRs() != null) {
                    int interactiveCount = bean.getRs().getInteractiveCount();
                    if (interactiveCount > 0) {
                        Intent getReply = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
                        getReply.putExtra("NewMsgTip", true);
                        hasNewMsg = true;
                        sendBroadcast(getReply);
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

    public void getShopApplyUnReadCount(final String shopId) {
        UserRequest.GetCountShopApplyFor(this, shopId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ShopApplyMsgCountBean bean = new Gson().fromJson(result, ShopApplyMsgCountBean.class);
                if (bean != null && bean.getFlag() == 1 && bean.getTotalCount() > 0) {
                    Intent getReply = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
                    getReply.putExtra("NewMsgTip", true);
                    hasNewMsg = true;
                    sendBroadcast(getReply);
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

    public void onEventMainThread(EventObject eo) {
        switch (eo.what) {
            case TagConfig.EventWhat.jump2CoursrMain:
                startNewActicty(new Intent(context, CurriList_Activity.class));
                break;
            case TagConfig.EventWhat.LOGINSUCCESS:
                getBasicInfo(UserInfoManager.getInstance(context).getUserId(), false);
                break;
            case TagConfig.EventWhat.EXIT_LOGIN:
                setIsShowMePoint(false);
                break;
            case TagConfig.EventWhat.HAS_NEW_VERSION:
                if (UserInfoManager.getInstance(context).isLogin())
                    imvMePoint.setVisibility(View.VISIBLE);
                else
                    imvMePoint.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setIsShowMePoint(boolean bool) {
        if (bool) {
            imvMePoint.setVisibility(View.VISIBLE);
        } else {
            imvMePoint.setVisibility(View.GONE);
        }
    }

    public void setIsShowNewMsg(boolean bool) {
        if (bool) {
            newMsgPoint.setVisibility(View.VISIBLE);
        } else {
            newMsgPoint.setVisibility(View.GONE);
        }
    }

    private void setOpenInstall() {
        if (SpUtil.getBoolean(this, "needInstall", true)) {
            OpenInstall.getInstall(new AppInstallListener() {
                @Override
                public void onInstallFinish(AppData data, com.fm.openinstall.model.Error error) {
                    if (error == null) {
                        if (null == data)
                            return;
                        String wch = data.getChannel();
                        SpUtil.setBoolean(MainActivity.this, "needInstall", false);
                        SpUtil.setString(MainActivity.this, "instaill", wch);
                    }
                }
            });
        }
    }

    @Override
    public void onWakeUpFinish(AppData appData, com.fm.openinstall.model.Error e) {
    }
}
