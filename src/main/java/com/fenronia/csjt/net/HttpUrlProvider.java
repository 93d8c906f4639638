package com.fenronia.csjt.net;

import com.fenronia.csjt.config.UrlConfig;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * Downloads a file to a given path with xUtils, reporting progress on the main thread.
 */
public class HttpUrlProvider {

    private static HttpUrlProvider instance;

    public static synchronized HttpUrlProvider getInstance() {
        if (instance == null) {
            instance = new HttpUrlProvider();
        }
        return instance;
    }

    private HttpUrlProvider() {
    }

    /**
     * Download callbacks, in order: onStart, onLoading (any number of times), then onSuccess or
     * onFailure.
     */
    public interface DownLoadCallBack {
        void onStart();

        void onLoading(long total, long current, boolean isDownloading);

        /** path and fileName are the ones given to downLoadFile. */
        void onSuccess(File file, String path, String fileName);

        void onFailure();
    }

    /**
     * Saves url to exactly savePath (folders made as needed, an existing file replaced). fileName
     * is only handed back to onSuccess.
     */
    public Callback.Cancelable downLoadFile(String url, final String savePath, final String fileName,
                                            final DownLoadCallBack callBack) {
        // xUtils writes straight to savePath, so its folder has to exist first.
        File parent = new File(savePath).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        RequestParams params = new RequestParams(UrlConfig.toServer(url));
        // Without auto rename the file keeps exactly savePath, which onSuccess reports back.
        params.setAutoRename(false);
        // No resuming: every call starts the download over instead of appending to a partial file.
        params.setAutoResume(false);
        params.setSaveFilePath(savePath);
        // The returned Cancelable stops the download. A cancel is reported as onFailure.
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                callBack.onStart();
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                callBack.onLoading(total, current, isDownloading);
            }

            @Override
            public void onSuccess(File result) {
                callBack.onSuccess(result, savePath, fileName);
            }

            // Both errors and cancels end in onFailure, so callers get exactly one of onSuccess or
            // onFailure.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                callBack.onFailure();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callBack.onFailure();
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
