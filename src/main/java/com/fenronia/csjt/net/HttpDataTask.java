/*
 * Wraps xUtils HTTP calls for plain GET, JSON POST, form POST, cached GET and POST, multipart
 * image upload and file download, with every URL first passed through UrlConfig.toServer. Each
 * request method builds a RequestParams, logs it, starts the call asynchronously and returns the
 * Cancelable; downLoadFile returns nothing and reports only through toasts. Successful GET and
 * POST bodies go through getDataSuccess or postDataSuccess, which read the JSON flag and rs fields
 * to choose which HttpTaskListener method receives the raw body, while failures reach dataError
 * with an empty message. The POST and upload methods can show a LoadingDialog kept in one field,
 * which their callbacks hide on success, error, cancellation and finish.
 */
package com.fenronia.csjt.net;

import android.content.Context;
import android.util.Log;

import com.fenronia.csjt.config.UrlConfig;
import com.fenronia.csjt.dialog.LoadingDialog;
import com.fenronia.csjt.utils.ToastUtils;
import com.magic.cube.utils.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.http.body.UrlEncodedParamsBody;
import org.xutils.x;

public class HttpDataTask {

    private static final String TAG = "HttpDataTask";

    private Context mContext;

    /**
     * Holds the dialog of the latest request on this instance that asked for one; callbacks of any
     * request on the instance hide whatever dialog the field holds when they run.
     */
    private LoadingDialog loadingDialog;

    /**
     * Builds a new instance on every call, so requests share loadingDialog only when the caller
     * reuses the same instance.
     */
    public static HttpDataTask getInstance(Context context) {
        return new HttpDataTask(context);
    }

    private HttpDataTask(Context context) {
        this.mContext = context;
    }

    /**
     * get方法
     */
    public Callback.Cancelable get(String url, Map<String, Object> params, final HttpTaskListener listener) {
        RequestParams requestParams = new RequestParams(UrlConfig.toServer(url));
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Every value must be non-null because toString is called on it, and it is sent as
                // that text, e.g. Integer 3 becomes "3".
                requestParams.addQueryStringParameter(entry.getKey(), entry.getValue().toString());

            }
        }
        Logger.i(TAG, requestParams.toString());
        // onSuccess hands the raw body to getDataSuccess, errors reach dataError with an empty
        // message, and cancellation calls nothing on the listener.
        return x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                getDataSuccess(s, listener);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();
                if (listener != null) {
                    listener.dataError("");
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 数据返回后 flag = 1 get 请求的情况
     */
    private void getDataSuccess(String JsonData, HttpTaskListener listener) {
        // The raw body is logged before parsing, so it appears in the log even when parsing fails.
        Logger.json(TAG, JsonData);
        // Defaults stay empty when parsing fails, e.g. a non-JSON body or a missing flag leaves
        // flag as "" so no callback fires; getString turns a numeric flag 1 into "1".
        String flag = "";
        String rs = "";
        try {
            JSONObject jsonObject = new JSONObject(JsonData);
            flag = jsonObject.getString("flag");
            rs = jsonObject.getString("rs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only flag "1" with a non-empty rs reaches dataSucceed, which gets the whole body rather
        // than rs; for {"flag":"1","rs":""} or flag "0" the listener is not called at all.
        if (listener != null && flag.equals("1") && rs != null && !rs.equals("")) {
            try {
                // Exceptions thrown inside the listener are caught and logged here, so they do not
                // reach the xUtils callback.
                listener.dataSucceed(JsonData);
            } catch (Exception e) {
                Log.i("HttpDataTask", "Get网络请求在dataSucceed回调里出异常");
            }
        }
    }

    /**
     * 数据返回后 post 请求的情况，按 flag 回调
     */
    private void postDataSuccess(String JsonData, HttpTaskListener listener) {
        // Hidden before parsing so the dialog closes whatever flag comes back.
        if (loadingDialog != null) {
            loadingDialog.hideDialog();
        }
        Logger.json(TAG, JsonData);
        String flag = "";
        String rs = "";
        String msg;
        // Fields are read in order, so a missing msg throws only after flag and rs are set and
        // dispatch still goes ahead; a missing rs leaves rs as "" so only the flag "0" branch can
        // still fire.
        try {
            JSONObject jsonObject = new JSONObject(JsonData);
            flag = jsonObject.getString("flag");
            rs = jsonObject.getString("rs");
            msg = jsonObject.getString("msg");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Flags "1" and "2" with a non-empty rs both go to dataSucceed, flag "0" goes to
        // dataSucceedFlag0 whatever rs holds, and any other flag calls nothing.
        if (listener != null && flag.equals("1") && rs != null && !rs.equals("")) {
            try {
                listener.dataSucceed(JsonData);
            } catch (Exception e) {
                Log.i("HttpDataTask", "Post网络请求在dataSucceed回调里出异常");
            }
        } else if (listener != null && flag.equals("2") && rs != null && !rs.equals("")) {
            try {
                listener.dataSucceed(JsonData);
            } catch (Exception e) {
                Log.i("HttpDataTask", "Post网络请求在dataSucceed回调里出异常");
            }
        } else if (listener != null && flag.equals("0")) {
            try {
                listener.dataSucceedFlag0(JsonData);
            } catch (Exception e) {
                Log.i("HttpDataTask", "Post网络请求在dataSucceedFlag0回调里出异常");
            }
        }

    }

    /**
     * 调用post方法,上传的数据为Json数据类型,isShow为真时显示加载进度条
     */
    public Callback.Cancelable post(final String url, JSONObject jsonObject, boolean isShow, final HttpTaskListener listener) {
        // With isShow false no dialog is created and the field keeps whatever an earlier request
        // stored.
        if (isShow) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();
        }
        // jsonObject must be non-null since its toString text becomes the whole request body.
        RequestParams params = new RequestParams(UrlConfig.toServer(url));
        //设置上传的数据为Json数据类型
        params.setAsJsonContent(true);
        //设置请求体内容
        params.setBodyContent(jsonObject.toString());
        Logger.i(TAG, params.toString());
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String s) {
                postDataSuccess(s, listener);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The try keeps an exception from hideDialog or the listener inside this callback,
                // logging it with the url.
                try {
                    if (loadingDialog != null) {
                        loadingDialog.hideDialog();
                    }
                    if (listener != null) {
                        listener.dataError("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("HttpDataTask", url + "网络请求在onFailure回调里出异常");
                }
            }

            @Override
            public void onCancelled(CancelledException e) {
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after every outcome, so the dialog is hidden here even
                // when onSuccess or onError already hid it.
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }
        });

    }

    /**
     * 调用post方法,上传的数据为Map数据类型,isShow为真时显示加载进度条
     */
    public Callback.Cancelable post(final String url, Map<String, Object> params, boolean isShow, final HttpTaskListener listener) {
        if (isShow) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();
        }

        RequestParams requestParams = new RequestParams(UrlConfig.toServer(url));
        // Pairs are encoded as a UTF-8 form body; with null or empty params no body is set at all.
        if (params != null && !params.isEmpty()) {
            List<KeyValue> keyValues = new ArrayList<>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                KeyValue keyValue = new KeyValue(entry.getKey(), entry.getValue().toString());
                keyValues.add(keyValue);

            }
            try {
                UrlEncodedParamsBody body = new UrlEncodedParamsBody(keyValues, "utf-8");
                requestParams.setRequestBody(body);
            } catch (IOException e) {
                // If encoding fails the request is still sent, only without a body.
                e.printStackTrace();
            }
        }
        Logger.i(TAG, requestParams.toString());
        return x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String s) {
                postDataSuccess(s, listener);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                try {
                    if (loadingDialog != null) {
                        loadingDialog.hideDialog();
                    }
                    if (listener != null) {
                        listener.dataError("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("HttpDataTask", url + "网络请求在onFailure回调里出异常");
                }
            }

            @Override
            public void onCancelled(CancelledException e) {
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }
        });
    }

    /**
     * get方法 带缓存
     */
    public Callback.Cancelable getCache(String url, Map<String, String> params, final boolean pNewCache, final HttpTaskListener listener) {
        RequestParams requestParams = new RequestParams(UrlConfig.toServer(url));
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Unlike get, values are typed String and added as they are, without toString.
                requestParams.addQueryStringParameter(entry.getKey(), entry.getValue());

            }
        }
        Logger.i(TAG, requestParams.toString());
        return x.http().get(requestParams, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String s) {

                getDataSuccess(s, listener);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();
                if (listener != null) {
                    listener.dataError("");
                }
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                // The return is always the opposite of pNewCache: true gives false and the cached
                // body is not delivered, while false gives true and the cached body goes through
                // getDataSuccess as if it had just arrived.
                boolean result = pNewCache;
                if (result) {
                    result ^= true;//取反
                }
                if (!pNewCache) {
                    result = true;
                    getDataSuccess(s, listener);
                }
                return result;
            }
        });
    }

    /**
     * post方法带缓存
     */
    public Callback.Cancelable postCache(String url, Map<String, Object> params, boolean isShow, final boolean pNewCache, final HttpTaskListener listener) {
        if (isShow) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();
        }

        RequestParams requestParams = new RequestParams(UrlConfig.toServer(url));
        if (params != null && !params.isEmpty()) {
            List<KeyValue> keyValues = new ArrayList<>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                KeyValue keyValue = new KeyValue(entry.getKey(), entry.getValue().toString());
                keyValues.add(keyValue);

            }
            try {
                UrlEncodedParamsBody body = new UrlEncodedParamsBody(keyValues, "utf-8");
                requestParams.setRequestBody(body);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.i(TAG, requestParams.toString());
        return x.http().post(requestParams, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String s) {
                postDataSuccess(s, listener);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
                if (listener != null) {
                    listener.dataError("");
                }
            }

            @Override
            public void onCancelled(CancelledException e) {
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public boolean onCache(String s) {
                // The dialog is hidden as soon as cached data arrives, before pNewCache decides
                // whether to use it.
                if (loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
                // Same rule as getCache: pNewCache false returns true and sends the cached body
                // through postDataSuccess, and pNewCache true returns false.
                boolean result = pNewCache;
                if (result) {
                    result ^= true;//取反
                }
                if (!pNewCache) {
                    result = true;
                    postDataSuccess(s, listener);
                }
                return result;
            }
        });
    }

    /**
     * 图片文件上传
     */
    public Callback.Cancelable upLoadImage(final String url, Map<String, Object> postData, final ArrayList<String> imgList, final UpLoadListener listener) {
        // This overload always shows the loading dialog.
        return upLoadImage(url, postData, imgList, listener, true);
    }

    /**
     * 图片文件上传
     */
    public Callback.Cancelable upLoadImage(final String url, Map<String, Object> postData, final ArrayList<String> imgList, final UpLoadListener listener, final boolean isShow) {

        if (isShow) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.showDialog();
        }

        RequestParams params = new RequestParams(UrlConfig.toServer(url));
        List<KeyValue> keyValueList = new ArrayList<>();
        //生成文件集合,加入其他参数
        if (postData != null && !postData.isEmpty()) {
            for (Map.Entry<String, Object> entry : postData.entrySet()) {
                KeyValue keyValue = new KeyValue(entry.getKey(), entry.getValue().toString());
                keyValueList.add(keyValue);
            }
        }

        // Files are named by list position, e.g. two paths give parts fileData0 and fileData1; a
        // null list sends only the text fields.
        if (imgList != null) {
            for (int i = 0; i < imgList.size(); i++) {
                File file = new File(imgList.get(i));
                KeyValue keyValue = new KeyValue("fileData" + i, file);
                keyValueList.add(keyValue);
            }
        }
        //生成Multipart提交的请求体
        MultipartBody multipartBody = new MultipartBody(keyValueList, "utf-8");
        //设置请求体
        params.setRequestBody(multipartBody);
        //设置Multipart
        params.setMultipart(true);
        Logger.i(TAG, params.toString());
        // The result goes to dataSucceed without any flag check, and progress is not passed to
        // UpLoadListener.onLoading.
        return x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The isShow check means an upload that showed no dialog never hides one shown by
                // another request on this instance.
                if (isShow && loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
                if (listener != null) {
                    listener.dataSucceed(result);
                    Logger.json(TAG, result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (isShow && loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
                if (listener != null) {
                    listener.dataError("");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (isShow && loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }

            @Override
            public void onFinished() {
                if (isShow && loadingDialog != null) {
                    loadingDialog.hideDialog();
                }
            }

        });
    }

    /**
     * 下载文件
     */
    public void downLoadFile(String url, Map<String, Object> postData, final String savePath) {

        RequestParams params = new RequestParams(UrlConfig.toServer(url));
        //加入其他参数
        if (postData != null && !postData.isEmpty()) {
            for (Map.Entry<String, Object> entry : postData.entrySet()) {
                // Extra data is added as body parameters even though the request below is a GET.
                params.addBodyParameter(entry.getKey(), entry.getValue().toString());
            }
        }
        //自动为文件命名
        params.setAutoRename(true);
        //保存文件路径到本地:
        params.setSaveFilePath(savePath);
        // Progress and outcome reach the user only as toasts; no listener is taken and the
        // Cancelable is not returned.
        x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onSuccess(File result) {
                ToastUtils.showBottomToast("下载完成");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showBottomToast("下载失败,请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {
                ToastUtils.showBottomToast("正在下载...");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                //下载过程中的进度
            }
        });

    }

}
