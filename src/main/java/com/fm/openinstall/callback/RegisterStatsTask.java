/*
 * Runs one form POST on the manager's worker thread: it checks the network, posts params and form
 * to the full URL, passes any server config to the manager, then queues the result for the main
 * thread.
 */
package com.fm.openinstall.callback;

import android.content.Context;
import android.os.Handler;

import com.fm.openinstall.http.HttpClient;
import com.fm.openinstall.http.HttpResult;
import com.fm.openinstall.http.ResultStatus;
import com.fm.openinstall.model.Error;

import java.util.Map;

/**
 * One report or decode request, run on the manager's worker thread. The result goes back to the
 * main thread through a CallbackTask.
 */
final class RegisterStatsTask implements Runnable {

    ResultCallback callback;
    private final String path;
    private final Map params;
    private final Map form;
    private final Handler handler;

    RegisterStatsTask(String path, Map params, Map form, Handler handler, ResultCallback callback) {
        this.path = path;
        this.params = params;
        this.form = form;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpResult result;
        Context context = OpenInstallManager.getInstance().getContext();
        // With no network no request is made, and the callback still gets a FAIL result with code
        // REQUEST_FAIL.
        if (!HttpClient.isNetworkAvailable(context)) {
            result = new HttpResult(ResultStatus.FAIL, Error.REQUEST_FAIL);
            result.setMessage("network unavailable");
        } else {
            result = HttpClient.postForm(path, params, form);
            OpenInstallManager.getInstance().applyConfig(result.getConfig());
        }
        // A null callback drops the result, though any config has already been applied.
        if (callback != null) {
            handler.post(new CallbackTask(this, result));
        }
    }
}
