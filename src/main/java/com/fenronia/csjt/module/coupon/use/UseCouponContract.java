/*
 * Declares two void coupon calls, each keyed by user id, coupon id and an integer type.
 */
package com.fenronia.csjt.module.coupon.use;

public interface  UseCouponContract {
    void isUseCouponse(String userId,String couponId,int couponType );
    void UseCouponse(String userId, String couponId, int couponType,int isuse );
}
