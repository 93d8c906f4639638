/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.app;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of open activities (added in onCreate, removed in onDestroy), so the top one
 * can be found and all of them finished on exit.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Pushes the activity on top of the stack (moving it there if it is already in it). */
    public synchronized void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    /** The activity on top of the stack, or null when the stack is empty. */
    public synchronized Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing or being
     * destroyed (it is called from onDestroy, where finishing again must be avoided).
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activityStack.remove(activity);
        }
        if (!activity.isFinishing() && !isDestroyed(activity)) {
            activity.finish();
        }
    }

    /** Finishes every activity in the stack and empties it. */
    private void finishAllActivity() {
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (int i = copy.size() - 1; i >= 0; i--) {
            Activity activity = copy.get(i);
            if (!activity.isFinishing() && !isDestroyed(activity)) {
                activity.finish();
            }
        }
    }

    /** Leaves the app by finishing all of its activities; the process is left to the system. */
    public void AppExit(Context context) {
        finishAllActivity();
    }

    private static boolean isDestroyed(Activity activity) {
        return Build.VERSION.SDK_INT >= 17 && activity.isDestroyed();
    }
}
