package com.fm.openinstall.model;

/**
 * Error handed to the listeners; code is one of the constants below.
 */
public class Error {

    /** The server answered, but its body could not be read. */
    public static final int DATA_ERROR = -1;
    /** The server answered with a non-zero code. */
    public static final int REQUEST_ERROR = -2;
    /** No answer: no server, no network or a broken reply. */
    public static final int REQUEST_FAIL = -3;

    private int errorCode;
    private String errorMsg;

    /**
     * The code is not checked; callers pass DATA_ERROR, REQUEST_ERROR or REQUEST_FAIL.
     */
    public Error(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "Error{" + errorCode + ", " + errorMsg + "}";
    }
}
