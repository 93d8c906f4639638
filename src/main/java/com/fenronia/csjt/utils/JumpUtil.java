/*
 * Routes a tapped push message to a screen. jupmPage is the entry. A link message first fetches
 * the server time and then opens the web page. Any other message is sorted by getMsgType into a
 * jump type, then by content type to a target activity. The isTop flag chooses between starting
 * only the target and starting MainActivity beneath it through startActivities. Some targets load
 * data over the network first, and others first change the partner state in UserInfoManager.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.content.Intent;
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
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

/**
 * Opens the screen a push message points to. Used when a notification is tapped
 * (PushMessageReceiver) and when MainActivity is started with a message after the app was killed.
 */
public class JumpUtil {

    private JumpUtil() {
    }

    /**
     * Maps the message type string to an int for the switch in jupmPage. Only "0", "15", "17" and
     * "18" are known; any other value, such as "16", returns -1, and jupmPage then opens nothing.
     */
    public static int getMsgType(JPushNotifyBean jPushNotifyBean) {

        String messageType = jPushNotifyBean.getMessageType();
        //消息类型对应的跳转类型，未知类型为 -1
        int jumpType = -1;
        if (messageType.equals("15")) {
            jumpType = 15;
        } else if (messageType.equals("17")) {
            jumpType = 17;
        } else if (messageType.equals("18")) {
            jumpType = 18;
        } else if (messageType.equals("0")) {
            jumpType = 0;
        }
        return jumpType;
    }

    /**
     * 获取服务器时间后打开网页
     */
    private static void getServiceTime(final Context context, final boolean isTop
            , final String url, final String title) {
        // The request is asynchronous, and the page opens only from dataSucceed. Because
        // dataSucceedFlag0 and dataError are empty, a failed or flagged response opens nothing.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // A response that parses to null or has no rs leaves the time stamp null, and the
                // page still opens.
                String unixServiceTimeStamp = (getServiceTime_bean != null && getServiceTime_bean.getRs() != null)
                        ? getServiceTime_bean.getRs().getUnixServiceTimeStamp() : null;
                // Both branches put the same extras on the web intent: suffix is always an empty
                // string, and serviceTimeStamp may be null.
                if (isTop) {
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("title", title)
                            .putExtra("url", url).putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", unixServiceTimeStamp);
                    // Android requires NEW_TASK when startActivity is called on a context that is
                    // not an Activity, which is why the intents here carry it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent2 = new Intent(context, BaseWebActivity.class);
                    intent2.putExtra("title", title)
                            .putExtra("url", url).putExtra("suffix", "")
                            .putExtra("serviceTimeStamp", unixServiceTimeStamp);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // startActivities stacks the array in order, so MainActivity sits underneath
                    // and the web page is shown on top. Back then returns to the main screen
                    // instead of leaving the app.
                    Intent[] intents = {intent, intent2};
                    context.startActivities(intents);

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

    /**
     * 获取课程信息后打开课程播放页
     */
    private static void getCourseInfo(final Context context
            , final boolean isTop, final String uiid, final String id, boolean isGold
    ) {
        // Passes the user id and isGold through to the course-info request; the play screen can
        // only open after a successful response.
        UserRequest.getCourseInfo(context, uiid, isGold, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean curriInfo = new Gson().fromJson(result, CurriInfo_bean.class);
                // Each guard drops the jump without a message: a body that parses to null, a
                // missing rs, or an rs with null types all open nothing.
                if (curriInfo == null) return;
                if (curriInfo.getRs() == null) return;
                CurriInfo_bean.RsBean rs = curriInfo.getRs();
                if (rs.getTypes() == null) return;
                if (isTop) {
                    Intent intent2 = new Intent(context, CurriPlay_Activity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // isBuy and courseFee are taken from the response, not from the push message.
                    intent2.putExtra("isBuy", rs.isIsBuy());
                    intent2.putExtra("courseFee", rs.getCourseFee());
                    // lessonId is the push message's dataId, not a field of the response.
                    intent2.putExtra("lessonId", id);
                    // Prefixing with "" makes courseId a String extra whatever type getCourseId
                    // returns; for example, 42 becomes "42".
                    intent2.putExtra("courseId", "" + rs.getCourseId());
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent intent2 = new Intent(context, CurriPlay_Activity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("isBuy", rs.isIsBuy());
                    intent2.putExtra("courseFee", rs.getCourseFee());
                    intent2.putExtra("lessonId", id);
                    intent2.putExtra("courseId", "" + rs.getCourseId());
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent[] intents = {intent, intent2};
                    context.startActivities(intents);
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

    /**
     * Example: isUrl "0", messageType "17", contentType "53" and an empty dataId lead to
     * MyApplyDetailsActivity with UPID "0" and ISPUSH true. With isTop false, MainActivity is
     * started under it.
     */
    public static void jupmPage(Context context, JPushNotifyBean jPushNotifyBean, boolean isTop) {
        //链接消息直接打开网页
        if (jPushNotifyBean.getIsUrl().equals("1")) {
            String messageTitle = jPushNotifyBean.getMessageTitle();
            // An empty or null title is replaced by a fixed default label.
            String title = TextUtils.isEmpty(messageTitle) ? "消息" : messageTitle;
            getServiceTime(context, isTop, jPushNotifyBean.getUrl(), title);
        } else {
            // Reached for every message whose isUrl is not "1"; the int from getMsgType selects
            // the case below.
            int type = getMsgType(jPushNotifyBean);
            switch (type) {
                case 0:
                    //系列课程
                    if (jPushNotifyBean.getContentType().equals("47")) {
                        getCourseInfo(context, isTop
                                , UserInfoManager.getInstance(context).getUserId()
                                , jPushNotifyBean.getDataId(), false);

                    } else if (jPushNotifyBean.getContentType().equals(String.valueOf(64))
                            || jPushNotifyBean.getContentType().equals(String.valueOf(65))) {
                        // Content types "64" and "65" open the coupon list, alone or on top of
                        // MainActivity depending on isTop.
                        if (isTop) {
                            Intent intent = new Intent(context, MyCouponListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent2 = new Intent(context, MyCouponListActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("51")
                            || jPushNotifyBean.getContentType().equals("66")
                            || jPushNotifyBean.getContentType().equals("67")
                            ) {
                        // Content types "51", "66" and "67" all open ApplyNewFriendActivity.
                        if (isTop) {
                            Intent intent = new Intent(context, ApplyNewFriendActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent2 = new Intent(context, ApplyNewFriendActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("68")) {
                        if (isTop) {
                            Intent intent2 = new Intent(context, ContactList_Activity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent2 = new Intent(context, ContactList_Activity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("52")) {
                        // Both branches start MainActivity alone with the same extras: tab index
                        // 2, inner message tab 0 and MSG_TYPE 0. isTop does not change the result
                        // here.
                        if (isTop) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                            intent.putExtra(MsgFragment.MSG_TYPE, 0);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                            intent.putExtra(MsgFragment.MSG_TYPE, 0);
                            context.startActivity(intent);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("44")) {
                        // Content type "44", and the "71"/"72" group below, start MainActivity on
                        // tab 2 with inner message tab 1 and MSG_TYPE 0, whatever isTop is.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                        intent.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(intent);
                    } else if (jPushNotifyBean.getContentType().equals("71")
                            || jPushNotifyBean.getContentType().equals("72")
                            ) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                        intent.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(intent);
                    } else if (jPushNotifyBean.getContentType().equals("74")
                            || jPushNotifyBean.getContentType().equals("75")
                            ) {
                        // Content types "74" and "75" start no screen here. The next step is left
                        // to getIsPrivateShop on a PrivateShopStatePresenter built with 0 as its
                        // second argument.
                        new PrivateShopStatePresenter(context, 0).getIsPrivateShop();
                    } else if (jPushNotifyBean.getContentType().equals("73")) {
                        // Content type "73" starts the white-list application list alone, with no
                        // MainActivity beneath it, whatever isTop is.
                        Intent intent = new Intent(context, WhiteListApplyListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (jPushNotifyBean.getContentType().equals("79")) {
                        //是合伙人
                        UserInfoManager.getInstance(context).setIsPartner(1);
                        // By the time the partner list starts, the partner flag in UserInfoManager
                        // has already been set to 1.
                        Intent intent = new Intent(context, MyPartnerListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else if (jPushNotifyBean.getContentType().equals("80")) {
                        // Content type "80" clears the partner flag to 0 and leaves any navigation
                        // to CommonUtil.getServiceTimeToPartner.
                        UserInfoManager.getInstance(context).setIsPartner(0);
                        CommonUtil.getServiceTimeToPartner(context);
                    } else {
                        // This is the fallback for any other content type under jump type 0. With
                        // no message id, nothing opens when isTop is true; otherwise only
                        // MainActivity starts.
                        if (TextUtils.isEmpty(jPushNotifyBean.getMessageId())) {
                            if (!isTop) {
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        } else {
                            // The base of the detail URL comes from the cached basic-info JSON.
                            // When that JSON, its rs or its bdConfig is missing, the built-in
                            // default base is kept.
                            BasicInfo_Bean basicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                            String h5SiteUrl = "http://m.portal.example/";
                            if (null != basicInfo) {
                                if (null != basicInfo.getRs()) {
                                    if (null != basicInfo.getRs().getBdConfig()) {
                                        h5SiteUrl = basicInfo.getRs().getBdConfig().getH5SiteUrl();
                                    }
                                }
                            }
                            // The base is joined directly, so it must end with a separator. For
                            // example, base "B/" and message id "123" give
                            // "B/Message/Detail?id=123".
                            final String url = h5SiteUrl + "Message/Detail?id=" + jPushNotifyBean.getMessageId();
                            if (isTop) {
                                Intent intent2 = new Intent(context, SysMsgDetActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The detail screen gets both the raw message id and the full URL
                                // built from it.
                                intent2.putExtra(SysMsgDetActivity.MSG_ID, jPushNotifyBean.getMessageId());
                                intent2.putExtra(SysMsgDetActivity.MSG_URL, url);
                                context.startActivity(intent2);
                            } else {
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //消息详情界面
                                Intent intent2 = new Intent(context, SysMsgDetActivity.class);
                                intent2.putExtra(SysMsgDetActivity.MSG_ID, jPushNotifyBean.getMessageId());
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.putExtra(SysMsgDetActivity.MSG_URL, url);
                                Intent[] intents = {intent, intent2};
                                context.startActivities(intents);
                            }

                        }

                    }
                    break;
                case 15:
                    // Content types "49", "55", "62" and "63" open the demand detail screen, with
                    // the message's dataId passed as the String extra did.
                    if (jPushNotifyBean.getContentType().equals("49") ||
                            jPushNotifyBean.getContentType().equals("55") ||
                            jPushNotifyBean.getContentType().equals("62") ||
                            jPushNotifyBean.getContentType().equals("63")
                        ) {
                        if (isTop) {
                            Intent intent2 = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent2.putExtra("did", "" + jPushNotifyBean.getDataId());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent2 = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent2.putExtra("did", "" + jPushNotifyBean.getDataId());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                        break;
                    } else {
                        // Any other content type under jump type 15 opens MainActivity on tab 2,
                        // inner message tab 1, with MSG_TYPE 15; both branches are identical.
                        if (isTop) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                            intent.putExtra(MsgFragment.MSG_TYPE, 15);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                            intent.putExtra(MsgFragment.MSG_TYPE, 15);
                            context.startActivity(intent);
                        }
                    }

                    break;
                case 17:
                    // Calling equals on the constant side means a null content type simply fails
                    // this match.
                    if (String.valueOf(53)
                            .equals(jPushNotifyBean.getContentType())) {
                        if (isTop) {
                            Intent intent = new Intent(context, MyApplyDetailsActivity.class);
                            // An empty dataId is replaced with "0" on the bean itself before it is
                            // sent as UPID, so the caller's JPushNotifyBean is changed too.
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent2 = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent2.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent2.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                    } else if (String.valueOf(36)
                            .equals(jPushNotifyBean.getContentType())
                            || String.valueOf(58).equals(jPushNotifyBean.getContentType())
                            || String.valueOf(46).equals(jPushNotifyBean.getContentType())) {
                        if (isTop) {
                            Intent intent = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent2 = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent2.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent2.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                    }
                    break;
                case 18:

                    // Jump type 18 handles only content type "60", which opens the demand detail
                    // screen as in case 15; any other content type opens nothing.
                    String contentType = jPushNotifyBean.getContentType();
                    if (String.valueOf(60).equals(contentType)) {
                        if (isTop) {
                            Intent intent2 = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent2.putExtra("did", "" + jPushNotifyBean.getDataId());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent2);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent2 = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent2.putExtra("did", "" + jPushNotifyBean.getDataId());
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = {intent, intent2};
                            context.startActivities(intents);
                        }
                    }
                    break;
                // A -1 from getMsgType lands here, and no screen is opened.
                default:
                    break;
            }
        }
    }
}
