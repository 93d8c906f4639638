package com.fenronia.csjt.net;

/**
 * 文件上传回调
 */
public interface UpLoadListener {
    // 请求数据成功
    void dataSucceed(String JsonData);
    // 请求数据错误
    void dataError(String ErrorMsg);
    /**
     * 上传进度
     * @param total
     * @param current
     * @param isUploading
     */
    void onLoading(long total, long current, boolean isUploading);
}
