/* Stand-in for the WeChat SDK's IWXAPI (libammsdk, not served on Maven Central): only the members this app calls. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Hands the request to WeChat; false when WeChat did not take it. */
    boolean sendReq(PayReq req);
}
