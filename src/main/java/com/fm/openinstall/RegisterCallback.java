/*
 * Receives the result of reporting a registration and only logs it: success at debug level, any
 * message that comes with a success at error level as a warning, and a failure with its message at
 * debug level; nothing is forwarded.
 */
package com.fm.openinstall;

import android.text.TextUtils;

import com.fm.openinstall.callback.ResultCallback;
import com.fm.openinstall.http.HttpResult;
import com.fm.openinstall.http.ResultStatus;
import com.fm.openinstall.log.Logger;

final class RegisterCallback implements ResultCallback {

    @Override
    public final void onResult(HttpResult httpResult) {
        ResultStatus status = httpResult.getStatus();
        if (status == ResultStatus.SUCCESS) {
            Logger.debug("reportRegister success");
            if (!TextUtils.isEmpty(httpResult.getMessage())) {
                Logger.error("reportRegister warning : " + httpResult.getMessage());
            }
        } else {
            Logger.debug("reportRegister fail : " + httpResult.getMessage());
        }
    }
}
