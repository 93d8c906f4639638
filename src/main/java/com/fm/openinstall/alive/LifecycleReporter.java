/*
 * Reports foreground time through activity lifecycle callbacks registered on the Application. The
 * Application is taken from the context if it is one, or from an Activity. For any other context,
 * onStart and onStop do nothing.
 */
package com.fm.openinstall.alive;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class LifecycleReporter extends AliveReporter {

    private Application application = null;
    private Application.ActivityLifecycleCallbacks callbacks;

    /**
     * Count of started but not yet stopped activities. LifecycleCallbacks maintains it, and
     * onStart and onStop reset it to zero.
     */
    int activeCount;

    public LifecycleReporter(Context context) {
        super(context);
        if (context instanceof Application) {
            application = (Application) context;
        } else if (context instanceof Activity) {
            application = ((Activity) context).getApplication();
        }
    }

    @Override
    public final void onStart() {
        if (application == null) {
            return;
        }
        this.activeCount = 0;
        // onStop unregisters the callbacks object stored here and drops the reference.
        this.callbacks = new LifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this.callbacks);
    }

    @Override
    public final void onStop() {
        if (application == null) {
            return;
        }
        this.activeCount = 0;
        if (this.callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(this.callbacks);
            this.callbacks = null;
        }
    }
}
