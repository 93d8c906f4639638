/* Stand-in for the Hyphenate (Easemob) IM SDK's EMCallBack (not served on Maven Central): the result callback of login and logout. */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
