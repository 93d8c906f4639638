/*
 * Two read-only shapes for a works search page: the outer object carries the page's rows in rs and
 * the overall match count in totalCount, and RsBean is one work. Every field has only a getter, so
 * nothing here sets or changes values; they keep Java defaults (null or 0) when not filled.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of works (case products), with the total count for searches.
 */
public class WorksList_Bean {

    /**
     * Rows of this page only; null when nothing filled it, so callers should check before
     * iterating.
     */
    private List<RsBean> rs;
    /**
     * Stays 0 when absent, which reads the same as no matches.
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * One work as listed in the results, with its poster's name and avatar.
     */
    public static class RsBean {

        private String addTime;
        private int artId;
        private String bigImg;
        /** 0 when the work is not for sale. */
        private int buyPrice;
        private String headImg;
        private int prizeFlag;
        private String title;
        private String userName;
        private int viewTimes;

        public String getAddTime() {
            return addTime;
        }

        public int getArtId() {
            return artId;
        }

        public String getBigImg() {
            return bigImg;
        }

        public int getBuyPrice() {
            return buyPrice;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getPrizeFlag() {
            return prizeFlag;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public int getViewTimes() {
            return viewTimes;
        }
    }
}
