/* Stand-in for the JPush SDK's JPushMessageReceiver (not served on Maven Central): a receiver that turns push broadcasts into the callbacks this app overrides. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * onReceive reads the broadcast's action and extras and calls the matching callback. The callbacks
 * do nothing here; subclasses override them.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_COMMAND_RESULT = "cn.jpush.android.intent.COMMAND_RESULT";
    public static final String ACTION_ALIAS_RESULT = "cn.jpush.android.intent.ALIAS_RESULT";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_CMD = "cn.jpush.android.CMD";
    public static final String EXTRA_CMD_MSG = "cn.jpush.android.CMD_MSG";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case ACTION_REGISTRATION:
                onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
                break;
            case ACTION_MESSAGE_RECEIVED:
                onMessage(context, customMessage(intent));
                break;
            case ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notificationMessage(intent));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notificationMessage(intent));
                break;
            case ACTION_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notificationMessage(intent));
                break;
            case ACTION_CONNECTION:
                onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTION_CHANGE, false));
                break;
            case ACTION_COMMAND_RESULT:
                CmdMessage cmdMessage = new CmdMessage();
                cmdMessage.cmd = intent.getIntExtra(EXTRA_CMD, 0);
                cmdMessage.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
                cmdMessage.msg = intent.getStringExtra(EXTRA_CMD_MSG);
                cmdMessage.extra = intent.getExtras();
                onCommandResult(context, cmdMessage);
                break;
            case ACTION_ALIAS_RESULT:
                // The JPushMessage handed over here is empty, so a receiver learns nothing of the
                // alias, the sequence or the error code, unlike the JPush SDK, whose JPushMessage
                // carries them through getAlias, getSequence and getErrorCode.
                onAliasOperatorResult(context, new JPushMessage());
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    private static CustomMessage customMessage(Intent intent) {
        CustomMessage message = new CustomMessage();
        message.messageId = intent.getStringExtra(EXTRA_MSG_ID);
        message.title = intent.getStringExtra(EXTRA_TITLE);
        message.message = intent.getStringExtra(EXTRA_MESSAGE);
        message.contentType = intent.getStringExtra(EXTRA_CONTENT_TYPE);
        message.extra = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    private static NotificationMessage notificationMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

}
