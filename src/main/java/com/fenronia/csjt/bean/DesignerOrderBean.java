/*
 * Maps a designer's task page to a flat list under rs. Each entry holds a title, a type, a price
 * as text and an isWinning flag.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the tasks (orders) shown on a designer's home page.
 */
public class DesignerOrderBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String buyPrice;
        private String orderTitle;
        private String orderType;
        /**
         * The getter is isIsWinning because the field name already begins with is.
         */
        private boolean isWinning;

        public String getBuyPrice() {
            return buyPrice;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrderType() {
            return orderType;
        }

        public boolean isIsWinning() {
            return isWinning;
        }
    }
}
