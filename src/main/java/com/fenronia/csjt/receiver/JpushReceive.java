/*
 * Handles JPush broadcasts by action: registration and custom messages are only logged, a received
 * notification whose extras carry a message id sends an in-app new-message broadcast, and an
 * opened notification is routed to a screen. Both notification paths parse the
 * cn.jpush.android.EXTRA JSON string into a JPushNotifyBean with Gson. On a tap, openNotification
 * first marks the message read, then reads an app state code from AppUtils and either hands the
 * bean to jupm, starts the launcher activity, or passes the bean to the launcher in a bundle. jupm
 * picks the destination from isUrl first, then from messageType (through getMsgType) and
 * contentType. The web page and course destinations wait on a server request and start their
 * activity only from its success callback.
 */
package com.fenronia.csjt.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.messge.SysMsgDetActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.logger.Logger;

/**
 * Keeps no state between broadcasts except the lazily fetched NotificationManager; each broadcast
 * parses its own extras from scratch.
 */
public class JpushReceive extends BroadcastReceiver {
    /**
     * Log tag passed to every Logger.d call in this receiver; its text does not match the class
     * name.
     */
    private static final String TAG = "MyReceiver";

    /**
     * Runs on the main thread for each broadcast and compares the action against four JPush action
     * literals in turn; any other action is only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The system service is fetched once and cached in the field for later broadcasts to this
        // instance.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The same Bundle is handed to whichever notification handler runs; getExtras returns null
        // when the intent has no extras.
        Bundle bundle = intent.getExtras();
        // Registration is only logged; the registration id is neither read nor stored here.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            // Only a received notification can raise the new-message tip; opening it goes through
            // openNotification instead.
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Cached by onReceive on the first broadcast this instance handles.
     */
    private NotificationManager nm;

    /**
     * 接受通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        // Title and alert text are only logged; whether a tip broadcast goes out depends only on
        // the EXTRA JSON.
        Logger.d(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Logger.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d(TAG, "extras : " + extras);
        Gson gson = new Gson();
        // Gson returns null for a null or empty string; malformed JSON makes fromJson throw
        // JsonSyntaxException out of onReceive.
        JPushNotifyBean notifyBean = gson.fromJson(extras, JPushNotifyBean.class);
        // A bean whose messageId is null or empty sends nothing, so the tip is raised only for
        // notifications that point at a stored message.
        if (notifyBean != null && !TextUtils.isEmpty(notifyBean.getMessageId())) {
            // The broadcast carries newPush=true under the action from ReceiverActionConfig;
            // whatever registers for that action decides how to show the tip.
            Intent intentsend = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
            intentsend.putExtra("newPush", true);
            context.sendBroadcast(intentsend);
        }
    }

    /**
     * Parses the same EXTRA string that receivingNotification reads, so a notification that raised
     * a tip is routed with identical bean data when tapped.
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Gson gson = new Gson();
        JPushNotifyBean notifyBean = gson.fromJson(extras, JPushNotifyBean.class);
        // getAppSatus yields a state code for this package; only 1, 2 and 3 are handled in the
        // switch, and any other code ends the tap after the read mark.
        int appSatus = AppUtils.getAppSatus(context, "com.fenronia.csjt");
        // typeInt only decides whether to route; jupm recomputes the type itself. Example:
        // messageType "15" gives 15, while "99" gives -1.
        int typeInt = notifyBean == null ? -1 : getMsgType(notifyBean);
        // The read mark is sent before any routing, so it goes out even when the type is unknown
        // (-1) and nothing else happens. A missing or empty EXTRA string makes Gson return null;
        // that tap counts as an unknown type and sends no read mark.
        setMsgRead(context, notifyBean == null ? null : notifyBean.getMessageId());
        // Code 1 routes only known types, code 2 routes known types and otherwise opens the
        // launcher activity, and code 3 always opens the launcher and lets it handle the bean.
        switch (appSatus) {
            case 1:
                if (typeInt != -1) {
                    // An unknown type under code 1 leaves the tap with no visible action beyond
                    // the read mark.
                    jupm(context, notifyBean, true);
                }
                break;
            case 2:
                if (typeInt == -1) {
                    // getLaunchIntentForPackage returns null if the package has no launcher
                    // activity; the launcher flags bring an existing task for the app to the front
                    // rather than starting a second one.
                    Intent launchMain = context.getPackageManager().getLaunchIntentForPackage("com.fenronia.csjt");
                    launchMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launchMain);
                } else {
                    jupm(context, notifyBean, true);
                }
                break;
            // The bean is not routed here; it goes into a Bundle under MsgFragment.MSG_TYPE, and
            // that Bundle is stored as the EXTRA_BUNDLE extra, so the launch activity must read
            // both keys to act on it. putSerializable compiles only because JPushNotifyBean is
            // Serializable, and a null bean is stored as null.
            case 3:
                //启动应用，并把通知内容交给启动页处理
                Intent launchMain = context.getPackageManager().getLaunchIntentForPackage("com.fenronia.csjt");
                launchMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bun = new Bundle();
                bun.putSerializable(MsgFragment.MSG_TYPE, notifyBean);
                launchMain.putExtra("EXTRA_BUNDLE", bun);
                context.startActivity(launchMain);
                break;
        }
    }

    /**
     * 根据消息 是否有消息id 设置是否读取
     */
    private void setMsgRead(Context context, String msgId) {
        // The read request is sent only for a non-empty id and a logged-in user, otherwise nothing
        // happens; all three callbacks are empty, so the result of the read mark never affects
        // routing.
        if (!TextUtils.isEmpty(msgId) && UserInfoManager.getInstance(context).isLogin()) {
            UserRequest.MessageRead(context, UserInfoManager.getInstance(context).getUserId(), msgId, false, new HttpTaskListener() {
                @Override
                public void dataSucceed(String data) {
                }

                @Override
                public void dataError(String msg) {

                }

                @Override
                public void dataSucceedFlag0(String data) {

                }
            });
        }
    }


    /**
     * 获取消息类型
     *
     * @return 消息类型，无法识别时为 -1
     */
    private int getMsgType(JPushNotifyBean notifyBean) {
        // Maps the string messageType to an int; only "0", "15", "17" and "18" are recognised, and
        // every other value gives -1. A switch on a String calls hashCode on it, so a null
        // messageType throws NullPointerException.
        int typeInt = -1;
        switch (notifyBean.getMessageType()) {
            case "0":
                //系统消息
                typeInt = 0;
                break;
            case "15":
                //工作台通知
                typeInt = 15;
                break;
            case "17":
                //我的申请
                typeInt = 17;
                break;
            case "18":
                //我的需求
                typeInt = 18;
                break;
            default:
                typeInt = -1;
                break;
        }
        return typeInt;
    }

    /**
     * 跳转
     */
    private void jupm(final Context context, JPushNotifyBean notifyBean, final boolean isTop) {
        // isUrl equal to "1" overrides messageType and contentType entirely, because this test
        // runs before getMsgType.
        if (notifyBean.getIsUrl().equals("1")) {//跳转逻辑，获取当前时间戳，跳转webview
            String title = notifyBean.getMessageTitle();
            // Example: isUrl "1" with an empty or null messageTitle opens the page titled "消息".
            if (TextUtils.isEmpty(title)) {
                title = "消息";
            }
            // The bean's url is passed through unchanged; the empty suffix and the server time
            // stamp are added as separate extras by getServiceTime.
            getServiceTime(context, isTop, notifyBean.getUrl(), title);
        } else {
            // Recomputed from the bean rather than passed in; an unrecognised type falls to
            // default and nothing happens.
            int typeInt = getMsgType(notifyBean);
            switch (typeInt) {
                // System messages branch on contentType strings, checked in order with the first
                // match winning. 47 starts a course lookup that opens the player only after the
                // server replies; 74 and 75 start no activity here but create
                // PrivateShopStatePresenter with the context and 0 and ask it for the shop state.
                // A contentType not listed falls to the messageId test further down.
                case 0:
                    //系统消息
                    if (notifyBean.getContentType().equals("47")) {
                        //课程
                        getCourseInfo(context, isTop, UserInfoManager.getInstance(context).getUserId(), notifyBean.getDataId(), false);
                    } else if (notifyBean.getContentType().equals("64") || notifyBean.getContentType().equals("65")) {
                        //充值优惠券已发放(64)  线下充值优惠已成功使用（65）
                        if (isTop) {
                            // With isTop true only the coupon list starts, in a new task since the
                            // context is a receiver context rather than an activity.
                            Intent intent1 = new Intent(context, MyCouponListActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            // startActivities builds the back stack in array order, MainActivity
                            // first and the target on top, so Back from the target lands on the
                            // main screen; every non-top branch below follows this pattern.
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, MyCouponListActivity.class);
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {oldIntent, newIntent};
                            context.startActivities(intents);
                        }
                    } else if (notifyBean.getContentType().equals("51") || notifyBean.getContentType().equals("66") || notifyBean.getContentType().equals("67")) {
                        //新的好友申请
                        if (isTop) {
                            // Content types 51, 66 and 67 all open the friend-request screen;
                            // setFlags here and addFlags in the coupon branch give the same result
                            // on a freshly built Intent.
                            Intent intent1 = new Intent(context, ApplyNewFriendActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, ApplyNewFriendActivity.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {oldIntent, newIntent};
                            context.startActivities(intents);
                        }
                    } else if (notifyBean.getContentType().equals("68")) {
                        //联系人列表
                        if (isTop) {
                            // Content type 68 opens the contact list, using the same top and
                            // stacked launch patterns as the branches above.
                            Intent intent1 = new Intent(context, ContactList_Activity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, ContactList_Activity.class);
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {oldIntent, newIntent};
                            context.startActivities(intents);
                        }
                    } else if (notifyBean.getContentType().equals("52")) {
                        //消息页第一个标签
                        Intent intent1 = new Intent(context, MainActivity.class);
                        // The extras select main-screen tab index 2 and message sub-tab 0, with
                        // MSG_TYPE 0 for MsgFragment, and no target is stacked on top whatever
                        // isTop is.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        intent1.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        intent1.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                        intent1.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(intent1);
                    } else if (notifyBean.getContentType().equals("44") || notifyBean.getContentType().equals("71") || notifyBean.getContentType().equals("72")) {
                        //消息页第二个标签
                        Intent intent1 = new Intent(context, MainActivity.class);
                        // Identical to the content type 52 branch except that MSG_TAB_INDEX is 1,
                        // selecting the second message sub-tab.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        intent1.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        intent1.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                        intent1.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(intent1);
                    } else if (notifyBean.getContentType().equals("74") || notifyBean.getContentType().equals("75")) {
                        //查询私有店铺状态
                        new PrivateShopStatePresenter(context, 0).getIsPrivateShop();
                    } else if (notifyBean.getContentType().equals("73")) {
                        //收到邀请白名单店铺
                        Intent intent1 = new Intent(context, WhiteListApplyListActivity.class);
                        // Content type 73 opens the white-list application list directly, with no
                        // MainActivity beneath it even when isTop is false.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else if (notifyBean.getContentType().equals("79")) {
                        //标记为合作伙伴，跳转合作伙伴列表
                        UserInfoManager.getInstance(context).setIsPartner(1);
                        // The partner flag is stored as 1 before the list opens, so the list sees
                        // the user as a partner; content type 80 instead stores 0 and calls
                        // CommonUtil.getServiceTimeToPartner without starting anything here.
                        Intent intent1 = new Intent(context, MyPartnerListActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else if (notifyBean.getContentType().equals("80")) {
                        //取消合作伙伴标记
                        UserInfoManager.getInstance(context).setIsPartner(0);
                        CommonUtil.getServiceTimeToPartner(context);
                    } else if (TextUtils.isEmpty(notifyBean.getMessageId())) {
                        //无跳转
                        if (!isTop) {
                            // With an empty messageId and an unmatched contentType, a top launch
                            // does nothing and a non-top launch starts MainActivity alone.
                            Intent intent1 = new Intent(context, MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    } else {
                        Gson gson = new Gson();
                        // The base URL comes from the cached basic-info JSON, and any null level
                        // along rs.bdConfig keeps the literal default. Example: a base B and
                        // messageId "7" give B + "Message/Detail?id=7".
                        BasicInfo_Bean baseBean = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                        String h5Url = "http://m.h5site.example/";
                        if (baseBean != null && baseBean.getRs() != null && baseBean.getRs().getBdConfig() != null) {
                            h5Url = baseBean.getRs().getBdConfig().getH5SiteUrl();
                        }
                        String url = h5Url + "Message/Detail?id=" + notifyBean.getMessageId();
                        //跳到系统消息
                        if (isTop) {
                            // SysMsgDetActivity receives both the raw message id and the full
                            // detail URL built above.
                            Intent intent1 = new Intent(context, SysMsgDetActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra(SysMsgDetActivity.MSG_ID, notifyBean.getMessageId());
                            intent1.putExtra(SysMsgDetActivity.MSG_URL, url);
                            context.startActivity(intent1);
                        } else {
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, SysMsgDetActivity.class);
                            newIntent.putExtra(SysMsgDetActivity.MSG_ID, notifyBean.getMessageId());
                            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            newIntent.putExtra(SysMsgDetActivity.MSG_URL, url);
                            Intent[] intents = {oldIntent, newIntent};
                            context.startActivities(intents);
                        }
                    }
                    break;
                // Content types 49, 55, 62 and 63 open the demand detail with dataId as a string
                // under "did"; a null dataId becomes the text "null" through string concatenation.
                // Any other content type opens message sub-tab 1 with MSG_TYPE 15, and both isTop
                // branches build the same intent.
                case 15:
                    //工作通知
                    if (notifyBean.getContentType().equals("49") || notifyBean.getContentType().equals("55") || notifyBean.getContentType().equals("62") || notifyBean.getContentType().equals("63")) {
                        //需求详情
                        if (isTop) {
                            Intent intentNew = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intentNew.putExtra("did", "" + notifyBean.getDataId());
                            intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentNew);
                        } else {
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            newIntent.putExtra("did", "" + notifyBean.getDataId());
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivities(new Intent[]{oldIntent, newIntent});
                        }
                    } else {
                        if (isTop) {
                            Intent intent1 = new Intent(context, MainActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent1.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent1.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                            intent1.putExtra(MsgFragment.MSG_TYPE, 15);
                            context.startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(context, MainActivity.class);
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent1.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent1.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                            intent1.putExtra(MsgFragment.MSG_TYPE, 15);
                            context.startActivity(intent1);
                        }
                    }
                    break;
                // Only content types 53, 36, 58 and 46 open the application detail, and any other
                // content type does nothing. An empty dataId is overwritten with "0" on the bean
                // itself before being sent as UPID, and ISPUSH is always true.
                case 17:
                    //申请通知
                    String atype = notifyBean.getContentType();
                    if ("53".equals(atype)) {
                        if (isTop) {
                            Intent intentNew = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(notifyBean.getDataId())) {
                                notifyBean.setDataId("0");
                            }
                            intentNew.putExtra(MyApplyDetailsActivity.UPID, notifyBean.getDataId());
                            intentNew.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentNew);
                        } else {
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(notifyBean.getDataId())) {
                                notifyBean.setDataId("0");
                            }
                            newIntent.putExtra(MyApplyDetailsActivity.UPID, notifyBean.getDataId());
                            newIntent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {oldIntent, newIntent};
                            context.startActivities(intents);
                        }
                    } else if ("36".equals(atype) || "58".equals(atype) || "46".equals(atype)) {
                        if (isTop) {
                            Intent intentNew = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(notifyBean.getDataId())) {
                                notifyBean.setDataId("0");
                            }
                            intentNew.putExtra(MyApplyDetailsActivity.UPID, notifyBean.getDataId());
                            intentNew.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intentNew.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentNew);
                        } else {
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(notifyBean.getDataId())) {
                                notifyBean.setDataId("0");
                            }
                            newIntent.putExtra(MyApplyDetailsActivity.UPID, notifyBean.getDataId());
                            newIntent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {oldIntent, newIntent};
                            context.startActivities(intents);
                        }
                    }
                    break;
                // Only content type 60 is handled, opening the demand detail exactly like the case
                // 15 branch; other content types do nothing.
                case 18:
                    //我的需求（设计师）
                    String dtype = notifyBean.getContentType();
                    if ("60".equals(dtype)) {
                        //设计师接收到匹配到的预约需求（60）
                        if (isTop) {
                            Intent intent1 = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent1.putExtra("did", "" + notifyBean.getDataId());
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            Intent oldIntent = new Intent(context, MainActivity.class);
                            oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent newIntent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            newIntent.putExtra("did", "" + notifyBean.getDataId());
                            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {oldIntent, newIntent};
                            context.startActivities(intents);
                        }
                    }
                    break;
                // Unknown types reach here only if jupm is called without the typeInt check that
                // openNotification applies first.
                default:
                    break;
            }
        }
    }

    /**
     * 获取服务器时间
     */
    private void getServiceTime(final Context context, final boolean isTop, final String url, final String title) {
        // The web page is opened only after the server time arrives; on dataError or a flag-0
        // reply nothing opens. A reply lacking rs leaves the time stamp null, and the page still
        // opens.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // context, isTop, url and title are final so the anonymous listener can capture
                // them and use them when the reply arrives.
                Gson gson = new Gson();
                GetServiceTime_Bean serviceTimeJson = gson.fromJson(data, GetServiceTime_Bean.class);
                // serviceTime is the server's Unix time stamp string taken from rs and is
                // forwarded as the serviceTimeStamp extra alongside an empty suffix.
                String serviceTime = (serviceTimeJson != null && serviceTimeJson.getRs() != null)
                        ? serviceTimeJson.getRs().getUnixServiceTimeStamp() : null;
                if (isTop) {
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("title", title).putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", serviceTime);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    // Non-top launches put MainActivity under the web page so Back from the page
                    // returns to the main screen.
                    Intent oldIntent = new Intent(context, MainActivity.class);
                    oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent newIntent = new Intent(context, BaseWebActivity.class);
                    newIntent.putExtra("title", title).putExtra("url", url)
                            .putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", serviceTime);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent[] intents = {oldIntent, newIntent};
                    context.startActivities(intents);
                }
            }

            @Override
            public void dataError(String msg) {
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }

    /**
     * 获取课程详情
     *
     * @param userId  用户id
     * @param did     课时id
     */
    private void getCourseInfo(final Context context, final boolean isTop, String userId, final String did, boolean isEdit) {
        // The request sends userId and isEdit only; did is never sent and is used only as the
        // lessonId extra for the player.
        UserRequest.getCourseInfo(context, userId, isEdit, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Gson gson = new Gson();
                CurriInfo_bean curriInfoBean = gson.fromJson(data, CurriInfo_bean.class);
                // The player opens only when the reply parses, has rs and rs.types is non-null;
                // failing any of these ends the tap silently.
                if (curriInfoBean != null) {
                    if (curriInfoBean.getRs() != null) {
                        CurriInfo_bean.RsBean rsBean = curriInfoBean.getRs();
                        if (rsBean.getTypes() != null) {
                            if (isTop) {
                                Intent intent = new Intent(context, CurriPlay_Activity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // courseId becomes a string through concatenation, while isBuy and
                                // courseFee keep the types that rsBean returns.
                                intent.putExtra("isBuy", rsBean.isIsBuy());
                                intent.putExtra("courseFee", rsBean.getCourseFee());
                                intent.putExtra("lessonId", did);
                                intent.putExtra("courseId", "" + rsBean.getCourseId());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                // As elsewhere, MainActivity goes first in the array so it sits
                                // beneath the player in the back stack.
                                Intent oldIntent = new Intent(context, MainActivity.class);
                                oldIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent newIntent = new Intent(context, CurriPlay_Activity.class);
                                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                newIntent.putExtra("isBuy", rsBean.isIsBuy())
                                        .putExtra("courseFee", rsBean.getCourseFee())
                                        .putExtra("lessonId", did)
                                        .putExtra("courseId", "" + rsBean.getCourseId());
                                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent[] intents = {oldIntent, newIntent};
                                context.startActivities(intents);
                            }
                        }
                    }

                }
            }

            // An error or flag-0 reply opens nothing, so a failed course lookup leaves the tap
            // without a visible result.
            @Override
            public void dataError(String msg) {
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });
    }
}
