/*
 * Maps a page of articles: rs is a flat list of entries with id, title, picture, category name and
 * view count. Unlike in FindDemandList_Bean, totalCount sits beside rs at the top level rather
 * than inside it.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of articles ("gank"), with the total count for searches.
 */
public class GankBean {

    private List<RsBean> rs;
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String cateName;
        private int newsId;
        private String newsImg;
        private String newsTitle;
        private int viewTime;

        public String getCateName() {
            return cateName;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public int getViewTime() {
            return viewTime;
        }
    }
}
