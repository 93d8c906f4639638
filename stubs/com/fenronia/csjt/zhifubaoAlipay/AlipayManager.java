/* Stand-in for the maker's Alipay wrapper (the Alipay SDK is not served on Maven Central): no Alipay app or server is reachable here. */
package com.fenronia.csjt.zhifubaoAlipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Pays a signed order string through Alipay. Nothing can be paid here, so the listener hears
 * isSuccess(false) on the main thread, unless a test has called setPaid(true).
 */
public class AlipayManager {

    public interface PayListerner {
        void isSuccess(boolean isSuccess);
    }

    private static volatile boolean paid;

    /** context would host the Alipay screens; none open here. */
    public AlipayManager(Context context) {
    }

    /** For tests: whether pay succeeds. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(String orderString, final PayListerner listener) {
        final boolean success = paid && !TextUtils.isEmpty(orderString);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.isSuccess(success);
            }
        });
    }
}
