/* Stand-in for the WeChat SDK's WXAPIFactory (libammsdk, not served on Maven Central): no WeChat app or server is reachable here, so nothing is paid. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fenronia.csjt.config.ReceiverActionConfig;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Makes the WeChat API. A pay request is taken, and WeChat's pay result comes back (as the app's
 * pay result entry would pass it on) as the broadcast ReceiverActionConfig.WinXinPayStatusReciver
 * on the main thread, with "errCode" -2 (not paid).
 */
public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new LocalWXAPI(context.getApplicationContext(), appId);
    }

    private static class LocalWXAPI implements IWXAPI {

        private final Context context;
        private String appId;

        LocalWXAPI(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean sendReq(PayReq req) {
            if (req == null || appId == null || !appId.equals(req.appId)) {
                return false;
            }
            // The WeChat SDK hands the request to WeChat here; this stub reaches no app and always
            // answers errCode -2.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.sendBroadcast(new Intent(ReceiverActionConfig.WinXinPayStatusReciver).putExtra("errCode", -2));
                }
            });
            return true;
        }
    }
}
