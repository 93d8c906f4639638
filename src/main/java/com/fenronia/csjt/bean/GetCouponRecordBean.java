/*
 * Holds a coupon status reply: flag and msg plus one ReBean whose five int fields are read back
 * exactly as set, with no logic in either class.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

/**
 * Coupon status response. The rs field uses type ReBean, not RsBean. ReBean is Serializable too,
 * so an instance with a non-null rs can be serialized.
 */
public class GetCouponRecordBean implements Serializable{

    private int flag;
    private String msg;
    /**
     * rs is null until setRs runs, and serializing with a null rs writes null without touching
     * ReBean.
     */
    private ReBean rs;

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

    public ReBean getRs() {
        return rs;
    }

    public void setRs(ReBean rs) {
        this.rs = rs;
    }

    public static class ReBean implements Serializable {
        /**
         * isShare, isReceiveShare, isCertify and isReceiveCertify are ints, not booleans. Their
         * values are not interpreted here, and each unset field reads 0, as does count.
         */
        private int isShare;
        private int isReceiveShare;
        private int isCertify;
        private int isReceiveCertify;
        private int count;

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public int getIsReceiveShare() {
            return isReceiveShare;
        }

        public void setIsReceiveShare(int isReceiveShare) {
            this.isReceiveShare = isReceiveShare;
        }

        public int getIsCertify() {
            return isCertify;
        }

        public void setIsCertify(int isCertify) {
            this.isCertify = isCertify;
        }

        public int getIsReceiveCertify() {
            return isReceiveCertify;
        }

        public void setIsReceiveCertify(int isReceiveCertify) {
            this.isReceiveCertify = isReceiveCertify;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
