/*
 * Turns the server's install-decoding response into a call on an AppInstallListener. A successful
 * body is decoded by SchemaDecoder, and its channel and data are put on a new AppData. A JSON
 * parse failure or a non-success status is reported instead as an Error, with a null AppData.
 */
package com.fm.openinstall;

import android.text.TextUtils;

import com.fm.openinstall.callback.ResultCallback;
import com.fm.openinstall.http.HttpResult;
import com.fm.openinstall.http.ResultStatus;
import com.fm.openinstall.http.SchemaDecoder;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.log.Logger;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import org.json.JSONException;

@SuppressWarnings("unchecked")
final class InstallCallback implements ResultCallback {

    /**
     * May be null; every branch checks it, so in that case results are only logged and then
     * dropped.
     */
    private AppInstallListener listener;

    InstallCallback(AppInstallListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        ResultStatus status = httpResult.getStatus();
        if (status == ResultStatus.SUCCESS) {
            Logger.debug("decodeInstall success : " + httpResult.getBody());
            // A successful result can still carry a message, which is logged at error level as a
            // warning.
            if (!TextUtils.isEmpty(httpResult.getMessage())) {
                Logger.error("decodeInstall warning : " + httpResult.getMessage());
            }
            try {
                SchemaDecoder schemaDecoder = SchemaDecoder.decode(httpResult.getBody());
                //执行回调
                AppData appData = new AppData();
                appData.setChannel(schemaDecoder.getChannel());
                appData.setData(schemaDecoder.getData());
                if (listener != null) {
                    listener.onInstallFinish(appData,null);
                }
            } catch (JSONException e) {
                // The exception text replaces the response message, so the Error built below
                // carries the parse failure rather than any server warning.
                httpResult.setMessage(e.toString());
                if (listener != null) {
                    listener.onInstallFinish(null,new Error(Error.DATA_ERROR,httpResult.getMessage()));
                }
            }

        } else {
            Logger.debug("decodeInstall fail : " + httpResult.getMessage());
            if (listener != null) {
                // The server's code and message pass through unchanged as the Error.
                listener.onInstallFinish(null,new Error(httpResult.getCode(), httpResult.getMessage()));
            }
        }
    }
}
