/*
 * Wraps the coupons in two levels, rs and then couponsList, so readers call
 * getRs().getCouponsList() and must allow either one to be null when the reply leaves a key out.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * The user's coupons.
 */
public class CouponsListBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<CouponsList> couponsList;

        public List<CouponsList> getCouponsList() {
            return couponsList;
        }

        /**
         * One coupon. money stays as the server's text rather than a number. starTime and endTime
         * are in seconds, so multiply them by 1000 before passing them to java.util.Date.
         */
        public static class CouponsList {

            private String couponsTitle;
            private int couponsType;
            /** Unix seconds. */
            private long endTime;
            private String money;
            /** Unix seconds. */
            private long starTime;
            private int userCouponsID;

            public String getCouponsTitle() {
                return couponsTitle;
            }

            public int getCouponsType() {
                return couponsType;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getMoney() {
                return money;
            }

            public long getStarTime() {
                return starTime;
            }

            public int getUserCouponsID() {
                return userCouponsID;
            }
        }
    }
}
