/*
 * Holds one page of collected articles as RsBean rows. Each row is keyed by newsID and carries a
 * title, a category name, a picture address and a hit count, all read-only.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the articles ("gank") the user has collected.
 */
public class CollectionGankBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String cateName;
        /**
         * hits is an int, so it reads 0 when no value is given.
         */
        private int hits;
        private int newsID;
        private String picUrl;
        private String title;

        public String getCateName() {
            return cateName;
        }

        public int getHits() {
            return hits;
        }

        public int getNewsID() {
            return newsID;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
