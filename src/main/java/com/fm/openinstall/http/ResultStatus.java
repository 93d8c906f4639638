package com.fm.openinstall.http;

/**
 * Outcome of a request: SUCCESS when the server answered code 0, ERROR when it answered another
 * code, FAIL when no usable answer came back (no server, network error, bad reply).
 */
public enum ResultStatus {
    SUCCESS,
    ERROR,
    /**
     * Also used when no request was sent because there was no network.
     */
    FAIL
}
