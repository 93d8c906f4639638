package com.fenronia.csjt.bean;

import java.io.Serializable;

/**
 * State of the user's application for a private shop (pavilion). code 0: applied, not passed
 * yet (rs describes the state); 1: passed (rs carries the shop id).
 */
public class PrivateShopApplayStateBean {

    private int code;
    private String msg;
    /**
     * rs has the same type for both codes. code decides which of its fields to read.
     */
    private RsBean rs;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Only this nested bean is Serializable; the outer reply is not.
     */
    public static class RsBean implements Serializable {

        private String reason;
        private int shopId;
        private String title;
        private String url;

        public String getReason() {
            return reason;
        }

        public int getShopId() {
            return shopId;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
