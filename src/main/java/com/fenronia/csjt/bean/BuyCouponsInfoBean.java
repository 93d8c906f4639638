/*
 * Holds an int flag, a message and a list of RsBean coupon entries, each with an id, title,
 * details, type, an amount and discount-related ints. All types are mutable holders with getters
 * and setters only, and no price is computed here, so combining money with DiscountPrice is left
 * to the caller.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class BuyCouponsInfoBean {

    private int flag;
    private String msg;
    /**
     * Returned as stored, not copied, and null if never set, so an empty list and a missing one
     * are different values.
     */
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public void setRs(List<RsBean> rs) {
        this.rs = rs;
    }

    public static class RsBean {

        private int couponsID;
        private String couponsTitle;
        private String couponsDetials;
        private int couponsType;
        /**
         * money and DiscountPrice are ints, so they hold whole amounts only.
         */
        private int money;
        /**
         * IsDiscount is an int flag, not a boolean; which value means yes is not fixed here, and 0
         * is also its unset default.
         */
        private int IsDiscount;
        private int DiscountPrice;//优惠金额
        private int DiscountTime;//是否是限时优惠
        private int ServiceTime;//	服务周期

        public int getIsDiscount() {
            return IsDiscount;
        }

        /**
         * Parameter names start lower-case while the fields start upper-case, so these setters
         * assign without this and nothing is shadowed.
         */
        public void setIsDiscount(int isDiscount) {
            IsDiscount = isDiscount;
        }

        public int getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            DiscountPrice = discountPrice;
        }

        public int getDiscountTime() {
            return DiscountTime;
        }

        public void setDiscountTime(int discountTime) {
            DiscountTime = discountTime;
        }

        public int getServiceTime() {
            return ServiceTime;
        }

        public void setServiceTime(int serviceTime) {
            ServiceTime = serviceTime;
        }

        public int getCouponsID() {
            return couponsID;
        }

        public void setCouponsID(int couponsID) {
            this.couponsID = couponsID;
        }

        public String getCouponsTitle() {
            return couponsTitle;
        }

        public void setCouponsTitle(String couponsTitle) {
            this.couponsTitle = couponsTitle;
        }

        public String getCouponsDetials() {
            return couponsDetials;
        }

        public void setCouponsDetials(String couponsDetials) {
            this.couponsDetials = couponsDetials;
        }

        public int getCouponsType() {
            return couponsType;
        }

        public void setCouponsType(int couponsType) {
            this.couponsType = couponsType;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }
}
