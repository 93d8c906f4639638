package com.fenronia.csjt.utils;

/**
 * Result of a version check (see VersionUtils): the update dialog was closed, or there was no
 * newer version to offer.
 */
public interface EventListener<T> {

    /**
     * Called once the update dialog has been closed by the user.
     */
    void onDismiss();

    void noNewVersion();
}
