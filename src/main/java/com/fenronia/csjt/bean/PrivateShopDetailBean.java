/*
 * Holds a private shop's title and logo, with a flag.
 */
package com.fenronia.csjt.bean;

/**
 * Title and logo of a private shop (pavilion).
 */
public class PrivateShopDetailBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    /**
     * Null when the reply has no rs, so check before reading logo or title.
     */
    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String logo;
        private String title;

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }
    }
}
