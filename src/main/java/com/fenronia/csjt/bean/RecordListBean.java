/*
 * Holds the money records of one list, each with title, money and time as text.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Money records shown in the bottom dialog.
 */
public class RecordListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Money is kept as sent and not parsed.
         */
        private String money;
        private String time;
        private String title;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
