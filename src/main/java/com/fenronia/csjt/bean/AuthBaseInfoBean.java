package com.fenronia.csjt.bean;

/**
 * Identity certification of the user: name, id number and the submitted card data as JSON.
 */
public class AuthBaseInfoBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String certifyJson;
        /** Unix seconds. */
        private long certifyTime;
        private String name;
        private String num;

        public String getCertifyJson() {
            return certifyJson;
        }

        /**
         * Seconds, not milliseconds: multiply by 1000L before building a Date.
         */
        public long getCertifyTime() {
            return certifyTime;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
