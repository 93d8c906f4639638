/*
 * Detects foreground and background changes by polling the running app processes once per second
 * on the reporter's own thread. Only the entry whose process name equals the package name is
 * checked. Entering the foreground resets the count and checks whether a report is due, and each
 * later foreground poll adds one. Leaving the foreground saves the count as the session length,
 * and onStop ends the loop after its current sleep.
 */
package com.fm.openinstall.alive;

import android.app.ActivityManager;
import android.content.Context;

import com.fm.openinstall.log.Logger;

import java.util.List;

public final class ProcessMonitor extends AliveReporter {

    /**
     * Volatile, so the loop sees a stop requested from another thread.
     */
    private volatile boolean running = true;
    // 0: unknown, 1: foreground, -1: background
    private int foregroundState = 0;

    public ProcessMonitor(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        // Counts one-second foreground polls, so it approximates seconds, e.g. five polls after
        // the change give 5.
        long diff = 0;
        while (running) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.processName.equals(context.getPackageName())) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        // Acting only on a state change keeps repeated polls from restarting the
                        // count or saving one session twice.
                        if (foregroundState != 1) {
                            foregroundState = 1;
                            Logger.debug("App Start");
                            diff = 0;

                            reportIfDue();
                        }
                        else {
                            diff++;
                        }
                    }
                    else {
                        if (foregroundState != -1) {
                            foregroundState = -1;
                            Logger.debug("App Stop");

                            saveAliveLog(diff);
                        }
                    }
                }
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    final void onStop() {
        this.running = false;
    }
}
