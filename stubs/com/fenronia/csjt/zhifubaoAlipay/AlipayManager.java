/* Stand-in for the maker's Alipay wrapper (the Alipay SDK is not served on Maven Central): no Alipay app or server is reachable here. */
package com.fenronia.csjt.zhifubaoAlipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Pays a signed order string through Alipay. Nothing can be paid here, so the listener hears
 * isSuccess(false) on the main thread.
 */
public class AlipayManager {

    public interface PayListerner {
        void isSuccess(boolean isSuccess);
    }

    /** context would host the Alipay screens; none open here. */
    public AlipayManager(Context context) {
    }

    public void pay(String orderString, final PayListerner listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.isSuccess(false);
            }
        });
    }
}
