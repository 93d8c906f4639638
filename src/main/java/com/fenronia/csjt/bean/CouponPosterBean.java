/*
 * Carries a flag and a nested rs holding only the poster picture address. Both rs and imgUrl stay
 * null when the reply omits them.
 */
package com.fenronia.csjt.bean;

/**
 * Poster picture for sharing a coupon.
 */
public class CouponPosterBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
