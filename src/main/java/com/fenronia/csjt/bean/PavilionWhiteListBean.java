/*
 * Holds the companies on the white list of a private shop or asking to join it. Each row carries
 * company data, an application state and counts.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Companies on the white list of the user's private shop (pavilion), or asking to join it.
 */
public class PavilionWhiteListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String aID;
        private String content;
        private String ID;
        private String logo;
        /**
         * Text, not a number; nothing here parses it.
         */
        private String money;
        private String name;
        private int num;
        /** Application state; set to 2 or 3 when the user accepts or refuses. */
        private int status;
        private String type;
        private String userName;
        /**
         * An int here, while JobDetails_Bean keeps vip as a boolean.
         */
        private int vip;
        private boolean certified;

        /**
         * getaID keeps the lower-case a of the field name aID.
         */
        public String getaID() {
            return aID;
        }

        public String getContent() {
            return content;
        }

        public String getID() {
            return ID;
        }

        public String getLogo() {
            return logo;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets a row's status change in memory, e.g. from its read value to 2 on accept. Every
         * other field keeps its read value.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public int getVip() {
            return vip;
        }

        public boolean isCertified() {
            return certified;
        }
    }
}
