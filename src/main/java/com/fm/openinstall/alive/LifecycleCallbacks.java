/*
 * Measures foreground sessions by counting started activities on the reporter. When the count
 * leaves zero it records an elapsed-realtime start and checks whether a report is due. When it
 * returns to zero it saves the elapsed whole seconds.
 */
package com.fm.openinstall.alive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private LifecycleReporter reporter;

    private long startTime;

    LifecycleCallbacks(LifecycleReporter reporter) {
        this.reporter = reporter;
        this.startTime = 0;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (reporter.activeCount == 0) {
            // elapsedRealtime is monotonic, so changes to the device clock do not distort the
            // session length.
            startTime = SystemClock.elapsedRealtime();
            reporter.reportIfDue();
        }
        reporter.activeCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        reporter.activeCount--;

        if (reporter.activeCount == 0) {
            long endTime = SystemClock.elapsedRealtime();
            // Integer division truncates, e.g. 2500 ms gives 2 and 900 ms gives 0, which
            // saveAliveLog discards.
            long diff = (endTime - startTime) / 1000; //单位转换为秒

            reporter.saveAliveLog(diff);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
