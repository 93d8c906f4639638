/*
 * Handles JPush callbacks, acting only on notification arrival and notification taps; every other
 * callback just logs or defers to the base receiver. Both notification paths parse the
 * notification's extras JSON with a fresh Gson into a JPushNotifyBean. On arrival, a bean with a
 * message id triggers an app-wide new-message broadcast. On a tap, the message is reported read to
 * the server, then the app status picks the target: a JumpUtil page jump, the launcher task, or a
 * relaunch that carries the bean. The class keeps no state besides its log tag.
 */
package com.fenronia.csjt.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.JumpUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are only logged, so they never raise the new-message broadcast or open a
        // page.
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        // The null check matters because openNotification reads message.notificationExtras without
        // checking message.
        if (message != null) {
            openNotification(context, message);//点击消息
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        if (message != null) {
            receivingNotification(context, message);//接收消息
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        // Dismissing a notification is only logged and does not mark the message read.
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is only logged; nothing here stores it or sends it to the server.
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Tag, alias and mobile-number results all go to the base class unchanged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * Gson returns null for null or empty extras. Extras without a messageId still parse, but fail
     * the check, so no broadcast is sent.
     */
    private void receivingNotification(Context context, NotificationMessage message) {
        String extras = message.notificationExtras;
        JPushNotifyBean jPushNotifyBean = new Gson().fromJson(extras, JPushNotifyBean.class);
        //校验极光推送消息
        if (jPushNotifyBean != null && !TextUtils.isEmpty(jPushNotifyBean.getMessageId())) {
            // The broadcast is implicit, so any receiver registered for this action gets the
            // newPush flag.
            Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
            intent.putExtra("newPush", true);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 打开通知处理
     */

    private void openNotification(Context context, NotificationMessage message) {
        String extras = message.notificationExtras;
        JPushNotifyBean jPushNotifyBean = new Gson().fromJson(extras, JPushNotifyBean.class);
        //1 在前台  2  不在前台  3 被杀死亦没跳转首页
        int appStatus = AppUtils.getAppSatus(context, "com.fenronia.csjt");
        // Missing or empty extras parse to null; such a tap counts as an unknown type (-1).
        int type = jPushNotifyBean == null ? -1 : JumpUtil.getMsgType(jPushNotifyBean);
        //标记消息已读
        setMsgRead(context, jPushNotifyBean != null ? jPushNotifyBean.getMessageId() : null);
        // An appStatus outside 1 to 3 matches no case, so nothing opens, although the read report
        // has already gone out.
        switch (appStatus) {
            case 1:
                // In the foreground, an unknown type opens nothing and the user stays on the
                // current screen.
                if (type != -1) {
                    // The status-2 branch also passes true, so neither branch ever builds the
                    // MainActivity back stack inside JumpUtil.jupmPage.
                    JumpUtil.jupmPage(context, jPushNotifyBean, true);
                }
                break;
            case 2:
                if (type == -1) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an
                    // Activity; RESET_TASK_IF_NEEDED brings the existing task forward.
                    Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.fenronia.csjt");
                    launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launch);
                } else {
                    JumpUtil.jupmPage(context, jPushNotifyBean, true);
                }
                break;
            case 3:
                // This case ignores type and always relaunches. The bean, possibly null, travels
                // under MsgFragment.MSG_TYPE inside EXTRA_BUNDLE for the started activity to read.
                Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.fenronia.csjt");
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                Bundle bundle = new Bundle();
                bundle.putSerializable(MsgFragment.MSG_TYPE, jPushNotifyBean);
                launch.putExtra("EXTRA_BUNDLE", bundle);
                context.startActivity(launch);
                break;
        }
    }

    /**
     * Skips the request when the id is empty or no user is logged in. All three listener callbacks
     * are empty, so the outcome is ignored and never delays or changes routing.
     */
    private void setMsgRead(Context context, String msgId) {
        if (!TextUtils.isEmpty(msgId)) {
            if (UserInfoManager.getInstance(context).isLogin()) {
                UserRequest.MessageRead(context
                        , UserInfoManager.getInstance(context).getUserId(), msgId
                        , false, new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String result) {

                            }

                            @Override
                            public void dataSucceedFlag0(String result) {

                            }

                            @Override
                            public void dataError(String result) {

                            }
                        });
            }


        }
    }


}
