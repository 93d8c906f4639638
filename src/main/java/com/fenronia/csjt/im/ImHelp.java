/*
 * Wraps EMClient calls for the signed-in user. imLogin logs out whichever other IM user is
 * current, then logs in. addContact sends the request as an ordinary text message. Results for
 * logout and addContact reach the listener through post, which runs on the main thread, inline
 * when already there.
 */
package com.fenronia.csjt.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.fenronia.csjt.utils.UserInfoManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.magic.cube.utils.ToastUtils;

/**
 * IM login, logout and friend requests. Listeners are called on the main thread.
 */
public class ImHelp {

    private static final String TAG = "ImHelp";
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread they came
     * from.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ImLogOutListener {
        void onSuccess();

        void onError();
    }

    public interface AddContactListener {
        void onSuccess();

        void onError();
    }

    /**
     * Logs the user into the IM server (a different user is logged out first). An empty id does
     * nothing; with showErrorToast a failure is shown to the user.
     */
    public static void imLogin(final Context context, final String hxId, final String password, final boolean showErrorToast) {
        // Nothing is attempted for an empty id, and no error toast is shown.
        if (TextUtils.isEmpty(hxId)) {
            return;
        }
        String current = EMClient.getInstance().getCurrentUser();
        // Already logged in as this id: returns without logging in again.
        if (hxId.equals(current)) {
            return;
        }
        // Login goes ahead whether this logout succeeds or fails, so a failed logout never blocks
        // the new user.
        if (current != null) {
            EMClient.getInstance().logout(false, new EMCallBack() {
                @Override
                public void onSuccess() {
                    doLogin(hxId, password, showErrorToast);
                }

                @Override
                public void onError(int code, String error) {
                    Log.e(TAG, "im logout failed: " + code + " " + error);
                    doLogin(hxId, password, showErrorToast);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
            // Returns so doLogin runs once, from the logout callback, and not also below.
            return;
        }
        doLogin(hxId, password, showErrorToast);
    }

    private static void doLogin(final String hxId, String password, final boolean showErrorToast) {
        EMClient.getInstance().login(hxId, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // After a successful login, the stored conversations are loaded so chat lists show
                // earlier threads.
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int code, final String error) {
                Log.e(TAG, "im login failed: " + code + " " + error);
                if (showErrorToast) {
                    // The SDK's error text is shown after a fixed prefix.
                    ToastUtils.showBottomToast("聊天服务登录失败：" + error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Passes true to EMClient.logout, unlike the switch in imLogin, which passes false.
     */
    public static void logout(Context context, final ImLogOutListener listener) {
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener may be null; the logout still runs.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                Log.e(TAG, "im logout failed: " + code + " " + error);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError();
                        }
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Sends the friend request to userId as a chat message carrying reason, with this user's
     * nickname and avatar so the receiver can show who asks. Fails when nobody is logged in to IM
     * or userId is empty or this user.
     */
    public static void addContact(Context context, String userId, String reason, final AddContactListener listener) {
        // Checks are made against the IM user that is current right now, not the app's account.
        String current = EMClient.getInstance().getCurrentUser();
        // Any failing check gives onError without sending anything: an empty target, nobody logged
        // in, or a request to oneself.
        if (TextUtils.isEmpty(userId) || current == null || userId.equals(current)) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError();
                    }
                }
            });
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(reason, userId);
        UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
        // The nickname falls back to the current IM id, so the receiver always has a name to show.
        message.setAttribute("nickname", TextUtils.isEmpty(userInfoManager.getNickname()) ? current : userInfoManager.getNickname());
        // An empty string, not null, when there is no avatar, so the attribute is always a string.
        message.setAttribute("avatar", userInfoManager.getHeaderImg() == null ? "" : userInfoManager.getHeaderImg());
        EMClient.getInstance().chatManager().sendMessage(message);
        // onSuccess is reported as soon as the message is handed to the SDK, without waiting for
        // delivery.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * On the main thread the runnable runs before the caller returns; on any other thread it is
     * queued to run later.
     */
    private static void post(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
