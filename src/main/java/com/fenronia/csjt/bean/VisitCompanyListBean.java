package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Companies found to invite to the user's private shop; code 1: the white list's places for
 * companies that are not members are all taken.
 */
public class VisitCompanyListBean {

    private int code;
    private List<RsBean> rs;

    public int getCode() {
        return code;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String logo;
        /**
         * userID is a String here but an int in SearchContact_Bean.
         */
        private String userID;
        private String userName;
        private int vip;
        private boolean certified;
        /** Set by the app once the company has been invited. */
        private boolean whitelist;

        public String getLogo() {
            return logo;
        }

        public String getUserID() {
            return userID;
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

        public boolean isWhitelist() {
            return whitelist;
        }

        /**
         * Changes only this object. Nothing here tells the server about the invitation.
         */
        public void setWhitelist(boolean whitelist) {
            this.whitelist = whitelist;
        }
    }
}
