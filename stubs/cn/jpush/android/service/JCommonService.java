/* Stand-in for the JPush SDK's JCommonService (not served on Maven Central): the service the SDK binds to; it does nothing here. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
