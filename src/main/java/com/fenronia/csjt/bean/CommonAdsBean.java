/*
 * Holds a flag and a list of advert entries, each with a picture address, a target address and a
 * description. There are no setters, so a key missing from the reply leaves its field at null or
 * 0.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Adverts shown after signing up for a demand.
 */
public class CommonAdsBean {

    private int flag;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String description;
        private String imgUrl;
        private String url;

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
