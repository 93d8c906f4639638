package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

/**
 * Result of OpenInstall.getWakeUp: either appData or error is null.
 */
public interface AppWakeUpListener {
    /**
     * Never called when the intent is null or carries no data link.
     */
    void onWakeUpFinish(AppData appData, Error error);
}
