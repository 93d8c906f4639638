/*
 * Handles the server's response to decoding a wake-up URI and passes the result to an
 * AppWakeUpListener. On success it first reports the wake-up for the same URI. It then fills an
 * AppData with channel and data, taken either from a plain JSON body or through SchemaDecoder
 * depending on the result code. A parse failure or a non-success status reaches the listener as an
 * Error with a null AppData.
 */
package com.fm.openinstall;

import android.net.Uri;
import android.text.TextUtils;

import com.fm.openinstall.callback.OpenInstallManager;
import com.fm.openinstall.callback.ResultCallback;
import com.fm.openinstall.http.HttpResult;
import com.fm.openinstall.http.ResultStatus;
import com.fm.openinstall.http.SchemaDecoder;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.log.Logger;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
final class WakeUpDecodeCallback implements ResultCallback {

    /**
     * Must be non-null when the response succeeds, since its string form is sent in the wake-up
     * report.
     */
    private Uri uri;
    private AppWakeUpListener listener;

    WakeUpDecodeCallback(Uri uri, AppWakeUpListener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        ResultStatus status = httpResult.getStatus();
        if (status == ResultStatus.SUCCESS) {
            Logger.debug("decodeSchema success : " + httpResult.getBody());
            if (!TextUtils.isEmpty(httpResult.getMessage())) {
                Logger.error("decodeSchema warning : " + httpResult.getMessage());
            }
            //上报唤起
            OpenInstallManager.getInstance().reportWakeup(uri.toString(), new WakeUpHelper());
            // The wake-up report is sent before the body is parsed, so it goes out even when
            // parsing below fails; the no-argument WakeUpHelper handles the report's result by
            // only logging it.
            AppData appData = new AppData();
            try {
                // Code 1 marks a body that is plain JSON with optional keys "c" for channel and
                // "d" for data, and a missing key leaves that field unset; any other code is
                // decoded through SchemaDecoder.
                if (httpResult.getCode() == 1) {
                    String body = httpResult.getBody();
                    appData = new AppData();
                    JSONObject root = new JSONObject(body);
                    if (root.has("c")) {
                        appData.setChannel(root.getString("c"));
                    }
                    if (root.has("d")) {
                        appData.setData(root.getString("d"));
                    }
                } else {
                    SchemaDecoder schemaDecoder = SchemaDecoder.decode(httpResult.getBody());
                    appData.setChannel(schemaDecoder.getChannel());
                    appData.setData(schemaDecoder.getData());
                }
                
                if (listener != null) {
                    listener.onWakeUpFinish(appData, null);
                }

            } catch (JSONException e) {
                // As with install decoding, the exception text replaces the message, so the
                // DATA_ERROR carries the parse failure.
                httpResult.setMessage(e.toString());
                if (listener != null) {
                    listener.onWakeUpFinish(null,new Error(Error.DATA_ERROR,httpResult.getMessage()));
                }
            }

        } else {
            Logger.debug("decodeSchema fail : " + httpResult.getMessage());
            if (listener != null) {
                listener.onWakeUpFinish(null, new Error(httpResult.getCode(), httpResult.getMessage()));
            }
        }

    }
}
