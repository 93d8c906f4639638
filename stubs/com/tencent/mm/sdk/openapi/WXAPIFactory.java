/* Stand-in for the WeChat SDK's WXAPIFactory (libammsdk, not served on Maven Central): WeChat is not installed here, so no pay request is taken. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Makes the WeChat API. There is no WeChat app to hand a request to, so sendReq answers false,
 * unless a test has called setPaid(true): then it takes the request and answers true.
 */
public class WXAPIFactory {

    private static volatile boolean paid;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(appId);
    }

    /** For tests: whether sendReq takes pay requests. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private static class LocalWXAPI implements IWXAPI {

        private String appId;

        LocalWXAPI(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean sendReq(PayReq req) {
            if (!paid || req == null || appId == null) {
                return false;
            }
            return true;
        }
    }
}
