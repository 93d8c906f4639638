/*
 * Holds a start screen advert response: a flag plus one item with id, picture, name, type and url,
 * each read through plain getters.
 */
package com.fenronia.csjt.bean;

/**
 * Start screen advert ("microknow"): type 1 opens an item screen by id, otherwise url is followed.
 */
public class AdsMicroknowBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Getters return the raw fields, so an absent int reads 0 and an absent String reads null.
     */
    public static class RsBean {

        private int id;
        private String img;
        private String name;
        private int type;
        private String url;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
