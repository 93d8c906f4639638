/* Stand-in for the JPush SDK's JPushInterface (not served on Maven Central): only the members this app calls. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * No push server is reachable here: setAlias keeps the alias on the device and reports the
 * result to the app's JPushMessageReceiver as the SDK does.
 */
public class JPushInterface {

    /** Preferences file and key holding the alias last set. */
    public static final String PREFS_NAME = "jpush_stand_in";
    public static final String KEY_ALIAS = "alias";

    /**
     * Stores alias (an empty alias clears it) and broadcasts that the operation is done to the
     * receivers of this package.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (alias == null || alias.isEmpty()) {
            prefs.edit().remove(KEY_ALIAS).apply();
        } else {
            prefs.edit().putString(KEY_ALIAS, alias).apply();
        }
        // The sequence argument is ignored, while the SDK hands it back in the alias result.
        Intent result = new Intent(JPushMessageReceiver.ACTION_ALIAS_RESULT);
        result.setPackage(context.getPackageName());
        context.sendBroadcast(result);
    }
}
