/*
 * Creates one shared OpenInstallManager when this holder class first loads.
 */
package com.fm.openinstall.callback;

final class SingletonHolder {

    static final OpenInstallManager instance;

    static {
        instance = new OpenInstallManager();
    }
}
