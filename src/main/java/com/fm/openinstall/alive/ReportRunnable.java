/*
 * Runs on the reporter's handler and uploads the whole alive log through the OpenInstallManager
 * singleton, with a ReportCallback that clears the log on success. An empty or missing log sends
 * nothing and leaves the last report time unchanged.
 */
package com.fm.openinstall.alive;

import android.content.Context;
import android.text.TextUtils;

import com.fm.openinstall.callback.OpenInstallManager;

public final class ReportRunnable implements Runnable {

    Context context;

    AliveReporter reporter;

    public ReportRunnable(Context context, AliveReporter reporter) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        String log = reporter.getAliveLog();
        if (TextUtils.isEmpty(log)) {
            return;
        }
        OpenInstallManager.getInstance()
                .reportAlive(log, new ReportCallback(this));
    }
}
