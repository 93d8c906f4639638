/*
 * Hands a stored HttpResult to the callback held by its RegisterStatsTask owner when run, so
 * delivery can be queued as a Runnable.
 */
package com.fm.openinstall.callback;

import com.fm.openinstall.http.HttpResult;

final class CallbackTask implements Runnable {

    private RegisterStatsTask owner;
    private HttpResult result;

    CallbackTask(RegisterStatsTask owner, HttpResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.callback.onResult(result);
    }
}
