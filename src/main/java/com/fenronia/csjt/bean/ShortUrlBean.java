package com.fenronia.csjt.bean;

/**
 * A short address made for sharing a long one.
 */
public class ShortUrlBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Both rs and shortUrl are null unless filled, so check both before sharing.
     */
    public static class RsBean {

        private String shortUrl;

        public String getShortUrl() {
            return shortUrl;
        }
    }
}
