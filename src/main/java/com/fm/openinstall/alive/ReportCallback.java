/*
 * Handles the server's answer to an alive upload. On success it deletes the local log, whose
 * records were sent, and stores the current time under the key that reportIfDue reads, which
 * starts the next period. A message returned with a success is logged as a warning. On failure the
 * file stays, so its records remain for a later report.
 */
package com.fm.openinstall.alive;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fm.openinstall.callback.ResultCallback;
import com.fm.openinstall.http.HttpResult;
import com.fm.openinstall.http.ResultStatus;
import com.fm.openinstall.log.Logger;

final class ReportCallback implements ResultCallback {

    private ReportRunnable runnable;

    ReportCallback(ReportRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onResult(HttpResult result) {
        if (result.getStatus() == ResultStatus.SUCCESS) {
            runnable.reporter.deleteAliveLog();
            Context context = runnable.context;
            long thisTime = System.currentTimeMillis();
            SharedPreferences sp =
                    context.getSharedPreferences("FM_config", Context.MODE_PRIVATE);
            // apply writes to disk asynchronously, but the next getLong sees the new value at
            // once.
            sp.edit()
                    .putLong("FM_last_time", thisTime)
                    .apply();
            Logger.debug("reportAlive success");

            if (!TextUtils.isEmpty(result.getMessage())) {
                Logger.error("reportAlive warning : " + result.getMessage());
            }
        } else {
            Logger.debug("reportAlive fail : " + result.getMessage());
        }
    }
}
