/*
 * Holds one search hit as a RsBean with a numeric userID, a user name and an image address.
 */
package com.fenronia.csjt.bean;

/**
 * User found by the contact search.
 */
public class SearchContact_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String img_url;
        /**
         * An int, so a missing id reads as 0.
         */
        private int userID;
        private String userName;

        public String getImg_url() {
            return img_url;
        }

        public int getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }
    }
}
