package com.fenronia.csjt.im;

import android.app.Activity;
import android.content.Context;

import com.fenronia.csjt.im.db.UserDao;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's side of the IM SDK: answers easeui's profile lookups from the local contact store,
 * keeps that store, and tracks which activities are in the foreground.
 */
public class DemoHelper {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static DemoHelper instance;

    private Context appContext;
    /**
     * Read and changed only inside the synchronized methods.
     */
    private final List<Activity> activityList = new ArrayList<Activity>();

    private DemoHelper() {
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Called once from the Application: easeui then shows the stored nickname and avatar of each
     * user.
     */
    public void init(Context context) {
        // Keeps the application context, so the provider and the store never hold on to an
        // Activity.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EaseUserUtils.setUserProfileProvider(new EaseUserUtils.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // easeui calls this for each user it shows. Every call makes a new UserDao over
                // the shared DbOpenHelper.
                return new UserDao(appContext).getOneContact(username);
            }
        });
    }

    /**
     * The stored contacts by IM id; empty while no IM user is logged in.
     */
    public Map<String, EaseUser> getContactList() {
        // An empty map is returned before init or without an IM login, and the store is not read.
        if (appContext == null || EMClient.getInstance().getCurrentUser() == null) {
            return new HashMap<String, EaseUser>();
        }
        return new UserDao(appContext).getContactList();
    }

    public void saveContact(EaseUser user) {
        // Ignored before init.
        if (appContext != null) {
            new UserDao(appContext).saveContact(user);
        }
    }

    /**
     * Records an activity coming to the foreground (onStart); the newest is first.
     */
    public synchronized void pushActivity(Activity activity) {
        // An activity that is already recorded keeps its current place.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    /**
     * Forgets an activity leaving the foreground (onStop).
     */
    public synchronized void popActivity(Activity activity) {
        // Does nothing for an activity that was never recorded.
        activityList.remove(activity);
    }
}
