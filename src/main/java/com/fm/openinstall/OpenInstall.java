package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.callback.OpenInstallManager;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;

/**
 * Entry point of the install/wake-up statistics: init once from the Application, then ask for the
 * install data, decode wake-up links and report registrations.
 */
public final class OpenInstall {

    /** Manifest meta-data that holds the app key. */
    public static final String APP_KEY_META = "com.openinstall.APP_KEY";

    /**
     * Only static methods; no instances.
     */
    private OpenInstall() {
    }

    public static void init(Context context) {
        // The instance is not kept; the app key comes from the manifest meta-data named by
        // APP_KEY_META.
        new WakeUpHelper(context, WakeUpHelper.getMetaDataValue(context, APP_KEY_META));
    }

    /**
     * Only an intent that carries a link (opened from a web page) is decoded; others are ignored.
     */
    public static void getWakeUp(Intent intent, AppWakeUpListener listener) {
        // A null intent, or one without a data link, ends here and the listener is never called.
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        OpenInstallManager.getInstance().decodeWakeUp(uri, new WakeUpDecodeCallback(uri, listener));
    }

    public static void getInstall(AppInstallListener listener) {
        // Works before init too: the request is still sent, with an empty app key.
        OpenInstallManager.getInstance().decodeInstall(new InstallCallback(listener));
    }

    public static void reportRegister() {
        OpenInstallManager.getInstance().reportRegister(new RegisterCallback());
    }
}
