package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

/**
 * Result of OpenInstall.getInstall: either appData or error is null.
 */
public interface AppInstallListener {
    /**
     * Runs on the main thread, since results are posted through the main-looper handler.
     */
    void onInstallFinish(AppData appData, Error error);
}
