/*
 * Receives HttpDataTask results, with flag "0" responses on their own method.
 */
package com.fenronia.csjt.net;

public interface HttpTaskListener {
    // 请求数据成功
    void dataSucceed(String JsonData);

    void dataSucceedFlag0(String JsonData);

    // 请求数据错误
    void dataError(String ErrorMsg);
}
