package com.fenronia.csjt.bean;

/**
 * Whether contacting a designer needs a coupon and which one the user holds.
 */
public class IsUseCouponsBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    /**
     * Unset int fields read 0. So a missing isUse counts as no coupon needed, and a missing
     * userCouponId as no coupon held.
     */
    public static class RsBean {

        private int couponType;
        /** 0: no coupon is needed. */
        private int isUse;
        /** Above 0 when the user holds a usable coupon. */
        private int userCouponId;

        public int getCouponType() {
            return couponType;
        }

        public int getIsUse() {
            return isUse;
        }

        public int getUserCouponId() {
            return userCouponId;
        }
    }
}
