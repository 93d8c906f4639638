/*
 * Drives the settings screen. initView reads intent extras and stored user state to label the
 * password row, cache size, WeChat-service status and version row. onResume refreshes the
 * notification label and fetches the user record, writing its flags back into UserInfoManager. A
 * single onClick dispatches the rows by view id: it opens other screens, clears the cache, shows
 * the update dialog, or logs out. The activity registers with EventBus in initView and unregisters
 * in onDestroy; meanwhile it receives events that close it or refresh the password label.
 */
package com.fenronia.csjt.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.VersionUpdata_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.im.domain.InviteMessage;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppInfoUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.VersionUtils;
import com.google.gson.Gson;
import com.magic.cube.utils.CacheUtil;

import java.util.List;

import de.greenrobot.event.EventBus;

public class Setting_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.ll_clearCache)
    LinearLayout llClearCache;

    @Bind(R.id.rl_blacklist)
    RelativeLayout rlBlacklist;

    @Bind(R.id.ll_changePassword)
    LinearLayout llChangePassword;

    @Bind(R.id.tv_modify_password)
    TextView tvModifyPassword;

    @Bind(R.id.ll_about)
    LinearLayout llAbout;

    @Bind(R.id.rl_logOut)
    RelativeLayout rlLogOut;

    @Bind(R.id.tv_version_msg)
    TextView tvVersionMsg;

    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Bind(R.id.iv_version_point)
    ImageView ivVersionPoint;

    @Bind(R.id.tv_cacheSize)
    TextView tvCacheSize;

    @Bind(R.id.tv_notify)
    TextView mTvNotify;

    @Bind(R.id.tv_is_open_msg)
    TextView mTtvIsOpenMsg;

    /**
     * Created in initView; used only by showUpdateDialog to start the download.
     */
    private VersionUtils versionUtils;
    /**
     * Comes from the "versionBean" extra and may be null, in which case no update dialog is shown.
     */
    private VersionUpdata_Bean.RsBean rsBean;

    /**
     * Set by hasNewVersion or noNewVersion; decides whether tapping the version row opens the
     * update dialog.
     */
    private boolean isHasNewVersion = false;

    /**
     * Defaults to true; picks both the password row's label and which screen the row opens.
     */
    private boolean isHasSetPwd=true;
    /**
     * Seeded from local storage in initView and overwritten after each successful getUserInfo.
     */
    private boolean isHasWeChatBinding=false;




    @Override
    protected int getView() {
        return R.layout.activity_setting_;
    }

    @Override
    protected void initView() {
        // Registration comes first so onEventMainThread can receive events for the whole life of
        // the screen; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("设置");
        isHasNewVersion = getIntent().getBooleanExtra("isNewVersion", false);
        rsBean = (VersionUpdata_Bean.RsBean) getIntent().getSerializableExtra("versionBean");
        // A caller that omits this extra gets the modify label and ChangePassword_Activity,
        // because the default is true.
        isHasSetPwd=getIntent().getBooleanExtra("isHasSetPwd",true);

        if(isHasSetPwd){
            tvModifyPassword.setText("修改密码");
        }else{
            tvModifyPassword.setText("设置密码");
        }

        // A failure while measuring the cache is only logged, and the label keeps whatever text
        // the layout gave it.
        try {
            tvCacheSize.setText(CacheUtil.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This stored value may be stale; getUserInfo in onResume replaces it with the server's
        // value.
        isHasWeChatBinding= UserInfoManager.getInstance(this).isHasWeChatBinding();
        if(isHasWeChatBinding){
            mTtvIsOpenMsg.setText("已开通");
        }else{
            mTtvIsOpenMsg.setText("点击开通");
        }


        // Both branches write the same version text; they differ only in the message and whether
        // the point image is shown.
        versionUtils = new VersionUtils(Setting_Activity.this);
        if (isHasNewVersion) {
            hasNewVersion();
        } else {
            noNewVersion();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the label updates when the user returns from the app-details
        // screen opened by the notify row.
        if (CommonUtil.isNotificationEnabled(this)) {
            mTvNotify.setText("已打开");
        } else {
            mTvNotify.setText("点击打开");
        }
        // The user record is fetched again on every resume.
        getUserInfo(UserInfoManager.getInstance(this).getUserId());
    }

    /**
     * Only a success whose rs is non-null changes anything; dataSucceedFlag0 and dataError leave
     * the screen and stored state as they were.
     */
    public void getUserInfo(String userId){
        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                GetUserInfo_Bean bean=new Gson().fromJson(result,GetUserInfo_Bean.class);
                if(bean.getRs()!=null) {
                    GetUserInfo_Bean.RsBean data=bean.getRs();
                    //更新用户信息
                    UserInfoManager manager = UserInfoManager.getInstance(context);
                    // Persisting each flag lets other code that reads UserInfoManager see the
                    // server's values.
                    manager.setHasPassword(data.isHasPassword());
                    manager.setIsOrder(data.isOrder());
                    manager.setIsEnsure(data.isEnsure());
                    manager.setIsPartner(data.getIsPartner());
                    manager.setHasWeChatBinding(data.isHasWechatBindding());
                    manager.setRemindStatus(data.getRemindStatus());
                    manager.setIsIndustryService(data.isIndustryService());
                    manager.setIsCompleteOffer(data.isCompleteOffer());
                    // Only the WeChat status is redrawn here; the password label changes only
                    // through the SETTING_PASSWORD_SUCCESS event.
                    isHasWeChatBinding=data.isHasWechatBindding();
                    if (isHasWeChatBinding) {
                        mTtvIsOpenMsg.setText("已开通");
                    } else {
                        mTtvIsOpenMsg.setText("点击开通");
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

    /*
    * 有新版本
    * */
    private void hasNewVersion() {
        // Setting the flag here as well keeps it consistent with the label if this is called
        // outside initView.
        isHasNewVersion = true;
        tvVersionMsg.setText("有新版本");
        // The installed version name is shown with a "v" prefix, so a name of 1.2.0 displays as
        // v1.2.0.
        tvVersion.setText("v" + AppInfoUtils.getVersionName());
        ivVersionPoint.setVisibility(View.VISIBLE);
    }

    private void noNewVersion() {
        // With the flag false, tapping the version row hides the point and posts the event but
        // opens no dialog.
        isHasNewVersion = false;
        tvVersionMsg.setText("当前版本");
        tvVersion.setText("v" + AppInfoUtils.getVersionName());
        ivVersionPoint.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through Setting_Activity$$ViewBinder and throws if any bound id is missing
        // from the window's views at this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_logOut, R.id.ll_about, R.id.ll_changePassword, R.id.rl_blacklist,
     R.id.ll_clearCache, R.id.layout_setting_notify, R.id.ll_open_wx_service, R.id.ll_version})
    public void onClick(View view) {
        // rl_blacklist is listed in @OnClick but has no case, so its click passes through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.ll_open_wx_service:
                OpenWxServiceActivity.newInstance(this);
                break;
            case R.id.ll_version:
                // The point image is hidden and LOOK_NEW_VERSION is posted to other subscribers on
                // every tap; the dialog follows only when a newer version was flagged.
                ivVersionPoint.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.LOOK_NEW_VERSION, null));
                if (isHasNewVersion) {
                    showUpdateDialog();
                }
                break;
            case R.id.ll_changePassword:
                // The SETTING_PASSWORD_SUCCESS handler below re-reads this flag, so later taps
                // pick the screen that matches the stored password state.
                if(isHasSetPwd){
                    startNewActicty(new Intent(context, ChangePassword_Activity.class));
                }else{
                    startNewActicty(new Intent(context, SettingPasswordActivity.class));
                }

                break;
            case R.id.ll_clearCache:
                try {
                    // The cache is cleared and then measured again, so the label shows whatever is
                    // left; an exception at any step skips the toast.
                    CacheUtil.clearAllCache(context);
                    tvCacheSize.setText(CacheUtil.getTotalCacheSize(context));
                    ToastUtils.showBottomToast("缓存已清理");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ll_about:
                startNewActicty(new Intent(context, About_Activity.class));

                break;
            case R.id.layout_setting_notify:
                // onResume re-reads the notification state when this screen comes back to the
                // front.
                CommonUtil.showInstalledAppDetails(this);
                break;
            case R.id.rl_logOut:
                //退出登录
                JPushInterface.setAlias(context,0, ""); //清除极光推送别名(退出登录后)
                UserInfoManager.getInstance(context).clearUserInfo();// 清空登录用户的信息
                UserInfoManager.getInstance(context).setFriendList("");
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.EXIT_LOGIN, null));
                // Receivers of this action get both flags false, so they can clear their
                // new-message markers.
                Intent warnPush = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
                warnPush.putExtra("newPush", false);
                warnPush.putExtra("NewMsgTip", false);
                context.sendBroadcast(warnPush);

                // The IM result does not change the outcome, because success and error run the
                // same cleanup and both end with finish.
                ImHelp.logout(context, new ImHelp.ImLogOutListener() {
                    @Override
                    public void onSuccess() {
                        //清除好友申请数据
                        InviteMessgeDao dao = new InviteMessgeDao(context);
                        // Entries are deleted one at a time by sender, so two entries from the
                        // same sender lead to two deleteMessage calls with the same value.
                        List<InviteMessage> invateMsgList = dao.getMessagesList();
                        for (int i = 0; i < invateMsgList.size(); i++) {
                            InviteMessage invteMsg = invateMsgList.get(i);
                            dao.deleteMessage(invteMsg.getFrom());
                        }
                        JPushInterface.setAlias(context,0, ""); //清除极光推送别名(退出登录后)
                        UserInfoManager.getInstance(context).clearUserInfo();// 清空登录用户的信息
                        UserInfoManager.getInstance(context).setFriendList("");
                        finish();
                    }

                    @Override
                    public void onError() {
                        //清除好友申请数据
                        InviteMessgeDao dao = new InviteMessgeDao(context);
                        List<InviteMessage> invateMsgList = dao.getMessagesList();
                        for (int i = 0; i < invateMsgList.size(); i++) {
                            InviteMessage invteMsg = invateMsgList.get(i);
                            dao.deleteMessage(invteMsg.getFrom());
                        }
                        JPushInterface.setAlias(context,0, "");
                        UserInfoManager.getInstance(context).clearUserInfo();// 清空登录用户的信息
                        UserInfoManager.getInstance(context).setFriendList("");
                        finish();
                    }
                });


                break;
        }
    }

    private void showUpdateDialog() {
        // Without version details no dialog appears, even though the tap has already hidden the
        // point image.
        if (rsBean == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.MyDialog);
        View contentView = View.inflate(context, R.layout.dialog_update_version, null);

        TextView tvVersion = contentView.findViewById(R.id.tv_version);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        TextView btUpdate = contentView.findViewById(R.id.btn_update);
        //隐藏关闭按钮
        ivClose.setVisibility(View.GONE);
         ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, yet it is still passed to update together with
                // the download address.
                versionUtils.update(dialog, rsBean.getDownloadURL());
            }
        });
        // A versionName of 2.0.1 shows the prefix followed by v2.0.1.
        tvVersion.setText("发现新版本 v" + rsBean.getVersionName());
        tvContent.setText(rsBean.getUpdateInfo());
        dialog.setContentView(contentView);

        // With the close icon hidden, the back key and a tap outside the dialog are the ways to
        // dismiss it without updating.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The EventBus method name makes delivery happen on the main thread, so the views can be
     * changed directly here.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            case TagConfig.EventWhat.FINISH_SETTING_ACTIVITY:
                finish();
                break;
            case TagConfig.EventWhat.SETTING_PASSWORD_SUCCESS:
                // The new state is read from UserInfoManager rather than from the event, which
                // carries no payload for this case.
                isHasSetPwd = UserInfoManager.getInstance(this).isHasPassword();
                if(isHasSetPwd){
                    tvModifyPassword.setText("修改密码");
                }else{
                    tvModifyPassword.setText("设置密码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this no more events reach the destroyed screen; a second register without this
        // would keep the activity referenced.
        EventBus.getDefault().unregister(this);
    }
}
