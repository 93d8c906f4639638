package com.fenronia.csjt.bean;

/**
 * Reply of the server with a result code besides the flag and message of CommonBean (for a demand
 * sign-up, 0 and 1 tell the two outcomes).
 */
public class CommonCodeBean extends CommonBean {

    /**
     * Stays 0 when the key is missing, so it looks the same as outcome 0.
     */
    private int code;

    public int getCode() {
        return code;
    }
}
