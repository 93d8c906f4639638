/*
 * Fetches video play info from the VOD OpenAPI with a signed GET and reports either the parsed
 * response or an error through Callback2. start2 picks one of two modes from postToMainThread,
 * which must be set before start2. In the first, requestPlayInfo runs on a pooled or new thread
 * and its result is delivered through a main-looper Handler. In the second, it runs synchronously
 * on the caller's thread and dispatches directly. Results travel as Messages: what 1 carries a
 * PlayInfoResponse in obj, and what 0 carries an error code in arg1 and a message in obj.
 * dispatchMessage unpacks them into the wrapping listener, which forwards them to the caller's
 * callback.
 */
package com.aliyun.vodplayer.playinfo.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.aliyun.vodplayer.core.ThreadPoolHolder;
import com.aliyun.vodplayer.core.source.playinfo.request.model.PlayInfoResponse;
import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.media.AliyunErrorCode;
import com.aliyun.vodplayer.openapi.ApiRequestSigner;
import com.aliyun.vodplayer.openapi.RequestParams2;
import com.aliyun.vodplayer.utils.HttpClientUtil;
import com.aliyun.vodplayer.utils.JsonUtil;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阿里云VOD PlayInfoRequest请求
 */
public class PlayInfoRequest {

    private static final String logTag = "b";

    /**
     * Caller's callback; it may be null, in which case the forwarding listener drops results.
     */
    private Callback2 callback;

    /**
     * true means a background request with main-thread delivery; false means a blocking request
     * whose result is delivered on the calling thread.
     */
    private boolean postToMainThread = true;

    //转发给外部传入的回调
    private Callback2 listener = new Callback2() {
        @Override
        public void onSuccess(PlayInfoResponse result) {
            // The null check lets a request be created and run without a callback.
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public void onError(int errorCode, String msg) {
            if (callback != null) {
                callback.onError(errorCode, msg);
            }
        }
    };

    /**
     * These stay empty when no data source is given, so the request is still built and signed with
     * empty values.
     */
    private String videoId = "";
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String playKey = "";

    /**
     * 构建PlayInfoRequest实例。
     * @param dataSource 点播数据源，提供视频Id、AccessKey和加密播放KEY
     * @param callback 请求回调
     */
    public PlayInfoRequest(AliyunDataSource dataSource, Callback2 callback) {
        this.callback = callback;

        if (dataSource != null) {
            this.videoId = dataSource.getVideoId();
            this.accessKeyId = dataSource.getAccessKeyId();
            this.accessKeySecret = dataSource.getAccessKeySecret();
            this.playKey = dataSource.getPlayKey();
        }

    }

    /**
     * Bound to the main looper when the request is created, so any thread may create it; messages
     * sent through it are handled on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PlayInfoRequest.this.dispatchMessage(msg);
        }
    };

    private void dispatchMessage(Message msg) {
        // 1 means success and 0 means error; any other what value is ignored.
        if (msg.what == 1) {
            //success
            PlayInfoResponse result = (PlayInfoResponse) msg.obj;
            listener.onSuccess(result);
        } else if (msg.what == 0) {
            listener.onError(msg.arg1, (String)msg.obj);
        }
    }

    private void requestPlayInfo() {
        RequestParams2 accessKeys = new RequestParams2(accessKeyId, accessKeySecret);
        PlayInfoParams videoParam = new PlayInfoParams(videoId, playKey);
        ApiRequestSigner signer = new ApiRequestSigner(accessKeyId, accessKeySecret);

        // Common parameters come from the key pair and the API version is added; the signer then
        // merges them with the video id and play key into the request URL.
        Map<String, String> signerParams = accessKeys.getCommonParams();
        signerParams.put("Version", "2017-03-21");

        String url = signer.buildSignedUrl("https://vod.cn-shanghai.aliyuncs.com/", "GET", signerParams, videoParam.getParams());

        String responseStr = null;
        VcPlayerLog.d(logTag, "vod.cn-shanghai url = " + url);
        try {
            responseStr = HttpClientUtil.doHttpGet(url);
            VcPlayerLog.d(logTag, "vod.cn-shanghai responseStr = " + responseStr);
            // An empty or null body is reported as a data error.
            if (TextUtils.isEmpty(responseStr)) {
                Message msg = newMessage();
                msg.what = 0;
                msg.arg1 = AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode();
                msg.obj = AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription();
                sendResult(msg);
                return;
            }

            JSONObject root = new JSONObject(responseStr);
            // A body carrying both StatusCode and ResponseStr is treated as a service error, and
            // its ResponseStr text becomes the message.
            if (root.has("StatusCode") && root.has("ResponseStr")) {
                Message msg = newMessage();
                msg.what = 0;
                msg.arg1 = AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode();
                msg.obj = JsonUtil.getString(root, "ResponseStr");
                sendResult(msg);
            } else {
                // Any other JSON body is parsed as a successful PlayInfoResponse.
                PlayInfoResponse result = PlayInfoResponse.parse(root);
                Message msg = newMessage();
                msg.what = 1;
                msg.obj = result;
                sendResult(msg);
            }
        } catch (JSONException e) {
            // Malformed JSON is a data error; the message includes the URL and the raw response
            // text.
            e.printStackTrace();
            Message msg = newMessage();
            msg.what = 0;
            msg.arg1 = AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode();
            msg.obj = url + "request failed, response :" + responseStr;
            sendResult(msg);

        } catch (Exception e) {
            // Any other exception, such as a failed HTTP call, is reported with the no-network
            // code.
            e.printStackTrace();
            Message msg = newMessage();
            msg.what = 0;
            msg.arg1 = AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode();
            msg.obj = url + " request failed , error :" + e.getLocalizedMessage();
            sendResult(msg);
        }
    }

    private void sendResult(Message msg) {
        // Only the main-thread mode goes through the Handler; otherwise the callback runs right
        // here on the request's own thread.
        if (postToMainThread) {
            mainHandler.sendMessage(msg);
        } else {
            dispatchMessage(msg);
        }
    }

    private Message newMessage() {
        // obtainMessage targets mainHandler, which sendMessage needs; direct dispatch needs no
        // target, so a plain Message is enough.
        if (postToMainThread) {
            return mainHandler.obtainMessage();
        } else {
            return new Message();
        }

    }


    // 请求回调接口。
    public interface Callback2 {
        /**
         * 当获取回PlayInfoResponse对象后回调该方法
         * @param response PlayInfoResponse 视频信息
         */
        void onSuccess(PlayInfoResponse response);

        /**
         * 出现错误时回调该方法.
         * @param errorCode 错误码
         * @param msg 错误消息
         */
        void onError(int errorCode, String msg);
    }

    public void start2() {
        if (postToMainThread) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    requestPlayInfo();
                }
            };
            // Prefers the shared pool and falls back to a new thread when none is available.
            ExecutorService pool = ThreadPoolHolder.getExecutorService();
            if (pool == null) {
                new Thread(task).start();
            } else {
                pool.execute(task);
            }
        } else {
            // Blocking mode: the HTTP call and the callback both complete before start2 returns.
            requestPlayInfo();
        }
    }

    /**
     * Read by start2, newMessage and sendResult, so set it before calling start2.
     */
    public void setPostToMainThread(boolean postToMainThread) {
        this.postToMainThread = postToMainThread;
    }
}
