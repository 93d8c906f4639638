package com.fenronia.csjt.bean;

/**
 * Result of a job action: rs above 0 is success, 0, -1 and -2 are the failure cases; msg explains.
 */
public class CommonResultMsg_Bean {

    private String msg;
    /**
     * A missing key leaves 0, which is a failure. Only values above 0 count as success.
     */
    private int rs;

    public String getMsg() {
        return msg;
    }

    public int getRs() {
        return rs;
    }
}
