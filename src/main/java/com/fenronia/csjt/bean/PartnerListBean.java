/*
 * Holds one page of the users a partner brought in, plus a flag and the total commission.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the users brought in by the partner, with the total commission.
 */
public class PartnerListBean {

    /**
     * A Double object, not a double, so it is null when absent; unboxing it in arithmetic then
     * throws NullPointerException.
     */
    private Double commissionTotal;
    private int flag;
    private List<RsBean> rs;

    public Double getCommissionTotal() {
        return commissionTotal;
    }

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        /**
         * The per-row commission is text while the total is a Double, so summing rows needs
         * parsing, e.g. "12.50" to 12.5.
         */
        private String commission;
        private String headImg;
        private int members;
        private String mobile;
        private String startTime;
        private String userName;
        private int userType;

        public String getAddTime() {
            return addTime;
        }

        public String getCommission() {
            return commission;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getMembers() {
            return members;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }
    }
}
