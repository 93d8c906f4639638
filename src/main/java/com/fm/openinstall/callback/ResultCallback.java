package com.fm.openinstall.callback;

import com.fm.openinstall.http.HttpResult;

public interface ResultCallback {

    /**
     * 请求结果回调
     * @param result 请求结果
     */
    void onResult(HttpResult result);

}
