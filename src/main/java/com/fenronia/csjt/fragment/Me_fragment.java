/*
 * Drives the logged-in user's "me" tab: on each resume it shows either the logged-in panel or the
 * logged-out panel, and when logged in it fills that panel from cached user data, then starts
 * requests for the balance, profile, version and coupon count. Those responses update the cache
 * and the labels, and showServiceMsg and isShowRedPoint turn the service and version dots into a
 * single flag on the hosting MainActivity. Click handling is one switch on view id, and most
 * branches send a logged-out user to SMS login first. Version and password notices arrive by
 * EventBus, so the fragment registers in initView and unregisters in onDestroyView.
 */
package com.fenronia.csjt.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.Balance_Activity;
import com.fenronia.csjt.activity.me.MyCourseActivity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetCouponRecordBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.GetUserBlance_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.VersionUpdata_Bean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.module.apply.MyApplyListActivity;
import com.fenronia.csjt.module.assure.JoinServiceAssureActivity;
import com.fenronia.csjt.module.collection.MyCollectionListActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.demand.list.MyDemandListActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.myService.second.ServiceManageListActivity;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.privacySet.PrivacySettingActivity;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppInfoUtils;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

/**
 * Bound fields are package-private because the generated binder assigns them directly; renaming
 * one means renaming it in the binder as well.
 */
public class Me_fragment extends BaseFragment {
    @Bind(R.id.rl_Account)
    FrameLayout rlAccount;
    @Bind(R.id.rl_setting)
    LinearLayout rlSetting;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_chid)
    TextView tvChid;
    @Bind(R.id.rl_mydemand)
    LinearLayout rlMydemand;
    @Bind(R.id.rl_my_apply)
    LinearLayout rlMyApply;
    @Bind(R.id.ll_alreadyLogin)
    LinearLayout llAlreadyLogin;
    @Bind(R.id.layout_nologin)
    LinearLayout mLayoutNoLogin;
    @Bind(R.id.tv_lable3)
    TextView tvLable3;
    @Bind(R.id.tv_modify_data)
    TextView tvModifyData;
    @Bind(R.id.tv_enterHomePage)
    TextView tvEnterHomePage;
    @Bind(R.id.tv_setting_msg)
    TextView tvSettingMsg;
    @Bind(R.id.iv_new_version_point)
    ImageView ivVersionPoint;
    @Bind(R.id.imv_service_point)
    ImageView imvMyServicePoint;
    /**
     * Copied from the user manager on each resume and then read by the event handler and
     * hasNewVersion, so the version dot only appears while the user is logged in.
     */
    boolean isLogin = false;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_balance_msg)
    TextView tvBalanceMsg;
    @Bind(R.id.tv_service_msg)
    TextView tvServiceMsg;
    @Bind(R.id.tv_assure_msg)
    TextView tvAssureMsg;
    @Bind(R.id.login_content_ll)
    LinearLayout  loginContentLl;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;

    /**
     * Passed to the settings screen as the isNewVersion extra; it is true only after a version
     * response with a non-null rs.
     */
    private boolean isHasNewVersion = false;
    /**
     * Set only when the version check finds an update, so it stays null until then and the
     * settings screen can receive null.
     */
    private VersionUpdata_Bean.RsBean versionBean;
    /**
     * Starts as true, so the "set password" prompt stays hidden until isHasSetPwd or a password
     * event reads the real value from the user manager.
     */
    private boolean isHasSetPwd = true;
    /**
     * Base for the help page address; every click on the help row appends a fixed path to it, so
     * it is expected to end with a slash.
     */
    private String h5SiteUrl;

    /**
     * Tells the base fragment which layout to inflate, and the generated binder looks up its views
     * in that layout.
     */
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initListerne() {

    }

    /**
     * Runs only once per view, unlike onResume, so it does the one-time work: subscribing to
     * events and resolving the H5 base address.
     */
    @Override
    protected void initView() {
        // Must be paired with the unregister in onDestroyView; registering a second time without
        // unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("我的");
        // The basic-info JSON comes from local storage; Gson returns null for null or empty input,
        // and that case falls through to the built-in base address.
        BasicInfo_Bean bansicBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // Each level of the config can be missing, and a null anywhere along the chain selects the
        // fallback address instead of throwing.
        if (bansicBean != null&&bansicBean.getRs()!=null&&bansicBean.getRs().getBdConfig()!=null){
            h5SiteUrl=bansicBean.getRs().getBdConfig().getH5SiteUrl();
        }else h5SiteUrl = "http://m.studio-app.example/";
        //默认无更新
        noNewVersion();
    }

    /**
     * Hides the search entry and the title on this tab, so the search branch in onClick only runs
     * if some other code shows the row again.
     */
    @Override
    protected void initData() {
        llSearch.setVisibility(View.GONE);
        tvTiitleText.setVisibility(View.GONE);
    }

    /**
     * Shows the hosting activity's new-message marker when either flag is true; for example, false
     * and true still shows it. Nothing happens once the fragment is detached.
     */
    public void hasNewMsg(boolean isHasNewOrderMsg, boolean isHasNewSystemMsg) {
        if (getActivity() != null) {
            if (!isHasNewOrderMsg && !isHasNewSystemMsg) {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            }
        }
    }


    /**
     * Unregisters after the parent call so that no EventBus event reaches views that belong to a
     * view hierarchy that is being torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each id listed here must also get a listener in the generated binder; an id in the
     * annotation alone never reaches this method.
     */
    @OnClick({R.id.ll_my_partner,R.id.layout_nologin,R.id.ll_my_coupon,
            R.id.rl_service_assure,R.id.rl_resume, R.id.rl_setting, R.id.rl_service, R.id.rl_mydemand, R.id.rl_my_apply,
                R.id.rl_banlance, R.id.tv_enterHomePage, R.id.tv_modify_data,R.id.rl_call,R.id.ll_search,R.id.ll_my_collection,
                R.id.rl_privacy,R.id.rl_course,R.id.rl_share})
    public void onClick(View view) {
        // Branches that need a session check login first and break out early; search, collection,
        // share and help work without logging in.
        switch (view.getId()) {
            case R.id.layout_nologin:
                SmsLoginActivity.newInstance(view.getContext(), true);
                break;
            case R.id.rl_setting:
                // Settings is the only entry that shows a login dialog instead of opening the SMS
                // login screen.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                } else {
                    Intent toset = new Intent(context, Setting_Activity.class);
                    // These three extras carry this fragment's cached version and password state,
                    // so settings sees the most recent check.
                    toset.putExtra("isNewVersion", isHasNewVersion);
                    toset.putExtra("versionBean", versionBean);
                    toset.putExtra("isHasSetPwd",isHasSetPwd);
                    startNewActicty(toset);
                }
                break;
            case R.id.tv_enterHomePage:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                // Opens the current user's own home page, keyed by the user id stored in the user
                // manager.
                DesignerHomePageActivity.newInstance(context, UserInfoManager.getInstance(context).getUserId());
                break;
            case R.id.rl_mydemand:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, MyDemandListActivity.class));
                break;
            case R.id.rl_privacy:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
               PrivacySettingActivity.newInstance(context,false);
                break;
            // Partner entry: a member whose cached isPartner is 1 goes straight to the partner
            // list, and any other value is checked with the server first through openPartnerEntry.
            case R.id.ll_my_partner:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                } else {
                    // Records in shared preferences that the partner page has been opened, before
                    // the member's partner status is known.
                    SpUtil.setBoolean(context, "lookMyPartnerActivity", true);
                    if (UserInfoManager.getInstance(context).getIsPartner() != 1) {
                        openPartnerEntry(UserInfoManager.getInstance(context).getUserId());
                    } else startNewActicty(new Intent(context, MyPartnerListActivity.class));
                }

                break;
            case R.id.rl_course:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, MyCourseActivity.class));
                break;
            //我的申请
            case R.id.rl_my_apply:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, MyApplyListActivity.class));
                break;
            case R.id.rl_resume:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, MyResumeActivity.class));
                break;
            case R.id.rl_banlance:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, Balance_Activity.class));
                break;
            case R.id.rl_service:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, ServiceManageListActivity.class));
                break;

            case R.id.rl_service_assure:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, JoinServiceAssureActivity.class));
                break;
            case R.id.tv_modify_data:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    break;
                }
                startNewActicty(new Intent(context, MyPersonInfoActivity.class));
                break;
                //检索
            case R.id.ll_search:
                startNewActicty(new Intent(context, SearchIndexActivity.class));
                break;
            case R.id.rl_call:
                // The help page opens only after the service-time request succeeds; on error or a
                // zero flag the click does nothing visible.
                UserRequest.getServiceTime(context, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String msg) {
                        GetServiceTime_Bean serviceTime_bean = new Gson().fromJson(msg, GetServiceTime_Bean.class);
                        // A body without rs leaves the time stamp null, and the page still opens.
                        String serviceTimeStamp = (serviceTime_bean != null && serviceTime_bean.getRs() != null)
                                ? serviceTime_bean.getRs().getUnixServiceTimeStamp() : null;
                        // url and suffix carry the same address, built from h5SiteUrl plus the
                        // help-center path and its query.
                        startNewActicty(new Intent(context, BaseWebActivity.class)
                                .putExtra("title", "帮助与反馈")
                                .putExtra("url", h5SiteUrl + "product/HelpCenter/index.html?type=1&loginType=app")
                                .putExtra("suffix", h5SiteUrl + "product/HelpCenter/index.html?type=1&loginType=app")
                                .putExtra("serviceTimeStamp",serviceTimeStamp));
                    }

                    @Override
                    public void dataError(String msg) {
                    }

                    @Override
                    public void dataSucceedFlag0(String msg) {

                    }

                });
                break;
            // The collection list opens without a login check, unlike the other personal lists.
            case R.id.ll_my_collection:
                startNewActicty(new Intent(context, MyCollectionListActivity.class));
                break;
            case R.id.rl_share:
                // A null title is passed on to ShareManager together with the fixed link, text and
                // image inside share.
                share(null);
                break;
            //申请优惠券
            case R.id.ll_my_coupon:
                // After the login check, the coupon branch marks the coupon page as seen in
                // preferences, the same way the partner branch does, before it opens the list.
                if (!(UserInfoManager.getInstance(context).isLogin())) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                } else {
                    SpUtil.setBoolean(context, "lookMyCouponActivity", true);
                    startNewActicty(new Intent(context, MyCouponListActivity.class));
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on every return to this tab, so changes made on other screens (login, profile edits)
     * appear without rebuilding the view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Login state is read once here, and the version-dot logic later relies on this copy.
        isLogin = UserInfoManager.getInstance(context).isLogin();
        if (isLogin) {
            llAlreadyLogin.setVisibility(View.VISIBLE);
            mLayoutNoLogin.setVisibility(View.GONE);
            tvSettingMsg.setVisibility(View.VISIBLE);
            loginContentLl.setVisibility(View.VISIBLE);
            String headImgUrl=UserInfoManager.getInstance(context).getHeaderImg();
            // With an empty or missing avatar URL a bundled drawable is shown instead; the rounded
            // displayer is built with the same radius in both cases.
            if (headImgUrl!=null&&!headImgUrl.equals("")){
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(), ivAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }else SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624032", ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            tvNick.setText(UserInfoManager.getInstance(context).getUserName());
            tvChid.setText("ID:" + UserInfoManager.getInstance(context).getUserId());
            // The third label is shown only when isMaster equals exactly 1; any other value hides
            // it.
            if (UserInfoManager.getInstance(context).getIsMaster()==1){
                tvLable3.setVisibility(View.VISIBLE);
            }else {
                tvLable3.setVisibility(View.GONE);
            }
            // Verification outranks profile completeness: an unverified user sees the red "not
            // verified" label even with a complete profile, and only verified users see the
            // complete-profile or edit-profile labels.
            if (!CommonUtil.isVerify(context)) {
                tvModifyData.setText("未认证");
                tvModifyData.setTextColor(Color.parseColor("#df321e"));
            } else {
                if (!UserInfoManager.getInstance(context).isComplete()) {
                    tvModifyData.setText("完善资料");
                    tvModifyData.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvModifyData.setText("修改资料");
                    tvModifyData.setTextColor(Color.parseColor("#666666"));
                }
            }
            // The assure row text depends only on the cached isEnsure flag; the profile request
            // can change that flag, but the text is refreshed only on the next resume.
            if (UserInfoManager.getInstance(context).isEnsure()) {
                tvAssureMsg.setText("已承诺服务保证");
            } else {
                tvAssureMsg.setText("订单蒸蒸日上");
            }

            boolean isIndustryService = UserInfoManager.getInstance(context).isIndustryService();
            boolean isCompleteOffer = UserInfoManager.getInstance(context).isCompleteOffer();
            boolean isOrder = UserInfoManager.getInstance(context).isOrder();
            // Draws the service row from cached flags right away; getUserInfo redraws it once
            // fresh flags come back.
            showServiceMsg(isOrder,isIndustryService,isCompleteOffer);

            //余额
            getUserBalance(UserInfoManager.getInstance(context).getUserId(), "1");
            //用户信息
            getUserInfo(UserInfoManager.getInstance(context).getUserId());
            // The balance, profile, version and coupon requests are asynchronous, so their
            // callbacks can finish in any order after this method returns.
            checkHasNewVersion();

            showCouponCount();
            // Computes the bottom dot from the visibility the dots have at this moment, which can
            // come before any network response.
            isShowRedPoint();
        } else {
            // Logged-out state: the account panels are hidden, the login prompt is shown and the
            // avatar goes back to the bundled drawable; the dots are left as they are.
            llAlreadyLogin.setVisibility(View.GONE);
            mLayoutNoLogin.setVisibility(View.VISIBLE);
            tvSettingMsg.setVisibility(View.GONE);
            loginContentLl.setVisibility(View.GONE);
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624032", ivAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }
    }

    /**
     * Chooses the service row from three flags. For example, isOrder true, industry true and offer
     * false shows the dot and the "complete services and quotes" text; isOrder false with industry
     * true hides the dot and shows "no services for now".
     */
    private void showServiceMsg(boolean isOrder, boolean isIndustryService, boolean isCompleteOffer) {
        if (isOrder ){
            // When orders are taken, both industry service and a complete offer are required for
            // the row to count as done.
            if (!isIndustryService ||!isCompleteOffer ){
                imvMyServicePoint.setVisibility(View.VISIBLE);
                tvServiceMsg.setText("完善服务及报价");
            }  else {
                imvMyServicePoint.setVisibility(View.GONE);
                tvServiceMsg.setText("行业及服务管理");
            }
        }else {
            // When orders are not taken, only the industry-service flag matters and
            // isCompleteOffer is ignored.
            if (!isIndustryService){
                imvMyServicePoint.setVisibility(View.VISIBLE);
                tvServiceMsg.setText("完善服务及报价");
            }else {
                imvMyServicePoint.setVisibility(View.GONE);
                tvServiceMsg.setText("暂不提供服务");
            }
        }
        // Called here so that every change to the service dot also updates the activity's combined
        // dot.
        isShowRedPoint();
    }

    /**
     * 接受消息
     */
    public void onEventMainThread(EventObject obj) {
        // Only three event codes are handled; any other code falls through the switch unchanged.
        switch (obj.what) {
            //检查版本更新
            case TagConfig.EventWhat.HAS_NEW_VERSION:
                //新版本
                if (isLogin) {
                    // Matches hasNewVersion: the version dot is shown only for a logged-in user.
                    ivVersionPoint.setVisibility(View.VISIBLE);
                } else {
                    ivVersionPoint.setVisibility(View.GONE);
                }
                break;
            case TagConfig.EventWhat.LOOK_NEW_VERSION: {
                // Clears only this fragment's dot; isHasNewVersion stays true, so settings is
                // still told that a new version exists.
                ivVersionPoint.setVisibility(View.GONE);
            }
            break;
            case TagConfig.EventWhat.SETTING_PASSWORD_SUCCESS: {
                // Reads the password flag again from the user manager after it changes, and clears
                // the settings hint once a password exists.
                isHasSetPwd = UserInfoManager.getInstance(context).isHasPassword();
                if (isHasSetPwd) {
                    tvSettingMsg.setText("");
                } else {
                    tvSettingMsg.setText("设置密码");
                }
            }
            break;
        }

    }

    /**
     * 用于界面底部红点提示
     */
    private void isShowRedPoint() {
        // The activity's dot is true when the version dot, the service dot or both are visible,
        // and false only when both are gone.
        boolean needShowPoint;
        if ((ivVersionPoint.getVisibility() == View.VISIBLE)||(imvMyServicePoint.getVisibility() == View.VISIBLE)){
            needShowPoint=true;
        }else needShowPoint=false;
        // The instanceof check skips the update when the fragment is detached or hosted by another
        // activity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setIsShowMePoint(needShowPoint);
        }
    }


    /**
     * 用户信息
     */
    public void getUserInfo(String userId) {
        // Copies the server profile into the user manager, so later reads by this fragment and
        // other screens see the new values.
        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean userInfo = new Gson().fromJson(result, GetUserInfo_Bean.class);
                // A response without rs changes nothing, and the cached values and labels stay as
                // they are.
                if (userInfo.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = userInfo.getRs();
                    UserInfoManager userInfoManager=UserInfoManager.getInstance(context);
                    userInfoManager.setHeaderImg(rs.getHeaderImg());
                    userInfoManager.setUserName(rs.getUserName());
                    userInfoManager.setNickname(rs.getNickName());
                    userInfoManager.setMobile(rs.getMobile());
                    // isVerify and memberType are stored as strings by joining with an empty
                    // string, whatever type the bean returns.
                    userInfoManager.setIsVerify(""+rs.getIsVerify());
                    userInfoManager.setMemberType(""+rs.getMemberType());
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

                    // Uses the freshly parsed flags instead of reading them back from the manager,
                    // and redraws the service row right away.
                    showServiceMsg(rs.isOrder(),rs.isIndustryService(),rs.isCompleteOffer());
                }
            }

            // Errors and zero-flag responses are ignored, leaving the labels onResume drew from
            // cache.
            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String msg) {

            }
        });

    }

    /**
     * 检查新版本
     */
    private void checkHasNewVersion() {
        // Sends the package name and the numeric version code as a string; the request's boolean
        // argument is false here, as it is in the other background requests.
        UserRequest.getVersionInfo(context, AppInfoUtils.getPackageName(), AppInfoUtils.getVersionCode() + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                VersionUpdata_Bean info = new Gson().fromJson(msg, VersionUpdata_Bean.class);//得到服务器上新版本的配置文件
                // A non-null rs is treated as proof of an update; any other parse result counts as
                // no update.
                if (info != null && info.getRs() != null) {
                    //新版本
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.HAS_NEW_VERSION, null));
                    // The event has already run this fragment's own handler logic for the dot;
                    // this call also sets the flag and the settings hint.
                    hasNewVersion();
                    // Stored after the dot and label updates; settings only reads it later, on a
                    // click.
                    versionBean = info.getRs();
                } else {//当前版本无更新
                    noNewVersion();
                }

            }

            // A failed or zero-flag check resets to "no update", which also shows the set-password
            // hint when needed.
            @Override
            public void dataError(String msg) {
                //当前版本无更新
                noNewVersion();
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                //当前版本无更新
                noNewVersion();
            }
        });
    }

    /**
     * 用户余额
     */
    public void getUserBalance(final String userId, String orderType) {
        // orderType is passed through to the request untouched; onResume always passes "1".
        UserRequest.getUserBalance(context, userId, orderType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                GetUserBlance_Bean getUserBalance_bean = new Gson().fromJson(msg, GetUserBlance_Bean.class);
                if (getUserBalance_bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rs = getUserBalance_bean.getRs();
                    // An empty or null balance string shows as zero; otherwise the string from the
                    // server is shown as it is, with no formatting.
                    if (!TextUtils.isEmpty(rs.getUserBalacne())) {
                        tvBalanceMsg.setText("余额" + rs.getUserBalacne() + "元");
                    } else {
                        tvBalanceMsg.setText("余额0元");
                    }

                }

            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String msg) {

            }
        });
    }

    /**
     * Refreshes only the isPartner flag from the server and then routes on it. For example, with a
     * cached 0 and a server answer of 1, the partner list opens.
     */
    public void openPartnerEntry(String userId) {
        UserRequest.getUserInfoFalse(getContext(), userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean userInfo = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (userInfo.getRs() != null) {
                    GetUserInfo_Bean.RsBean rs = userInfo.getRs();
                    UserInfoManager.getInstance(context).setIsPartner(rs.getIsPartner());
                }
                // Routes on the stored flag, which the block above has just updated when rs was
                // present; otherwise the cached value decides.
                if (UserInfoManager.getInstance(context).getIsPartner() != 1) {
                    CommonUtil.getServiceTimeToPartner(context);
                } else startNewActicty(new Intent(context, MyPartnerListActivity.class));

            }

            @Override
            public void dataError(String msg) {
                // When the request fails, the cached flag decides where the user goes.
                if (UserInfoManager.getInstance(context).getIsPartner() != 1) {
                    CommonUtil.getServiceTimeToPartner(context);
                } else startNewActicty(new Intent(context, MyPartnerListActivity.class));
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                if (UserInfoManager.getInstance(context).getIsPartner() != 1) {
                    CommonUtil.getServiceTimeToPartner(context);
                } else startNewActicty(new Intent(context, MyPartnerListActivity.class));
            }
        });
    }

    /**
     * 展示优惠券个数
     */
    private void showCouponCount() {
        // Requests the coupon log for the current user; no login check is done here, because
        // onResume only calls this when logged in.
        UserRequest.GetCouponReceiveLog(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String msg) {
                GetCouponRecordBean couponRecordBean = new Gson().fromJson(msg, GetCouponRecordBean.class);
                if (couponRecordBean != null && couponRecordBean.getRs() != null) {
                    int couponCount = couponRecordBean.getRs().getCount();
                    // A positive count shows "N available", for example "3张可用"; zero or less shows
                    // the free-offer text; if rs is missing the label keeps its previous text.
                    if (couponCount > 0) {
                        tvCouponCount.setText(couponCount + "张可用");
                    } else tvCouponCount.setText("免费获取");
                }

            }

            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String msg) {

            }
        });
    }


    /**
     * Overwrites the settings hint with the new-version text, even when the set-password hint was
     * showing.
     */
    private void hasNewVersion() {
        isHasNewVersion = true;
        tvSettingMsg.setText("有新版本");
        if (isLogin) {
            ivVersionPoint.setVisibility(View.VISIBLE);
        } else {
            ivVersionPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the hint and the dot, then lets the password check restore the set-password hint when
     * it applies.
     */
    private void noNewVersion() {
        isHasNewVersion = false;
        tvSettingMsg.setText("");
        ivVersionPoint.setVisibility(View.GONE);
        // Must come after the clear above; otherwise the set-password hint would be wiped out.
        isHasSetPwd();
    }

    /**
     * Only sets the hint when no password exists; it never clears the hint, so callers clear it
     * first.
     */
    private void isHasSetPwd() {
        isHasSetPwd = UserInfoManager.getInstance(context).isHasPassword();
        if (!isHasSetPwd) {
            tvSettingMsg.setText("设置密码");
        }
    }
    /**
     * title may be null, as the share row passes it; the link carries the current user id as a
     * query parameter.
     */
    private void share(String title) {
        // The callbacks only show a toast; nothing else in the fragment changes after a share
        // succeeds or fails.
        new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String paltName) {
                ToastUtils.showBottomToast("分享成功");
            }
            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        }).showShare(context, title, false,
               "http://m.studio-app.example/APP/DesignerDownload?share_puid="+UserInfoManager.getInstance(context).getUserId(),
                "彩虹设计,设计师的接单神器！一个APP对接10万企业需求",
                "http://img.studio-app.example/static/images/icon_share.jpg","");
    }




}
