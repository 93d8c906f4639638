/* Stand-in for the Hyphenate (Easemob) IM SDK's EMClient (not served on Maven Central): login, the current user and the in-memory chat manager. */
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM client of this process. The first login of a user name creates its account with that
 * password; later logins must give the same password. Accounts and messages live in memory only.
 */
public class EMClient {

    private static final int ERROR_INVALID_USER_NAME = 101;
    private static final int ERROR_INVALID_PASSWORD = 202;
    private static final int ERROR_USER_ALREADY_LOGIN = 200;

    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> passwords = new HashMap<String, String>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The logged-in user name, or null. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callback) {
        String pwd = password == null ? "" : password;
        int error = 0;
        String description = null;
        synchronized (this) {
            if (TextUtils.isEmpty(username)) {
                error = ERROR_INVALID_USER_NAME;
                description = "invalid user name";
            } else if (currentUser != null && !currentUser.equals(username)) {
                error = ERROR_USER_ALREADY_LOGIN;
                description = "another user is logged in: " + currentUser;
            } else if (passwords.containsKey(username) && !passwords.get(username).equals(pwd)) {
                error = ERROR_INVALID_PASSWORD;
                description = "invalid password";
            } else {
                passwords.put(username, pwd);
                currentUser = username;
            }
        }
        if (error != 0) {
            if (callback != null) {
                callback.onError(error, description);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
    }

    /** Ends the session; the user's conversations stay for the next login. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** A user of this process: the current user or one who has logged in here before. */
    synchronized boolean isLocalUser(String username) {
        return username != null && (username.equals(currentUser) || passwords.containsKey(username));
    }
}
