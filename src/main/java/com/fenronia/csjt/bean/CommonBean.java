package com.fenronia.csjt.bean;

/**
 * Plain reply of the server: flag (1 success) and a message. CommonRsBean and CommonCodeBean
 * add an rs text and a code to the same shape.
 */
public class CommonBean {

    /**
     * A missing flag stays 0, which reads as failure, not success.
     */
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
