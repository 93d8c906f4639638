/*
 * Holds the order made for a payment: a flag and, in rs, one nested object with the data for
 * Alipay and one with the fields for a WeChat Pay request.
 */
package com.fenronia.csjt.bean;

/**
 * Order created for a payment, with the data for Alipay or WeChat Pay.
 */
public class Pay_Bean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Either object is null when the reply does not carry it, so check the one for the chosen
         * way before use.
         */
        private AliPayBean aliPay;
        private WeixinPayBean weixinPay;

        public AliPayBean getAliPay() {
            return aliPay;
        }

        public WeixinPayBean getWeixinPay() {
            return weixinPay;
        }

        public static class AliPayBean {

            /**
             * Both nested objects hold an orderNum, so the order number can be read whichever way
             * is used.
             */
            private String orderNum;
            /** Signed order passed to the Alipay SDK. */
            private String orderString;

            public String getOrderNum() {
                return orderNum;
            }

            public String getOrderString() {
                return orderString;
            }
        }

        /**
         * Fields of the WeChat PayReq.
         */
        public static class WeixinPayBean {

            private String nonceStr;
            private String orderNum;
            private String partnerId;
            private String prepayId;
            private String sign;
            /**
             * Text, as sent; no conversion to a number is done here.
             */
            private String timestamp;

            public String getNonceStr() {
                return nonceStr;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
