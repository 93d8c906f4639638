/*
 * Holds the nested result of a bank lookup: a top-level message plus an RsBean that wraps one
 * BankInfo record. Only getters exist, so callers can read these types but not change them.
 * BankInfo alone implements Serializable, so it can go through Java serialization on its own,
 * while the wrapper objects around it cannot.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

/**
 * Bank looked up from a card number.
 */
public class BankInfoBean {

    private String msg;
    /**
     * No constructor or setter assigns this, so it keeps its default null unless filled from
     * outside; check it before chaining getRs().getBankInfo().
     */
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private BankInfo bankInfo;

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        public static class BankInfo implements Serializable {

            private String bank;
            private String bankcard;
            private String city;
            /**
             * len is the only numeric field here, so when no value is given it reads 0 rather than
             * null.
             */
            private int len;
            private String logo;
            private String name;
            private String province;
            private String tel;
            private String type;
            private String website;

            public String getBank() {
                return bank;
            }

            public String getBankcard() {
                return bankcard;
            }

            public String getCity() {
                return city;
            }

            public int getLen() {
                return len;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getTel() {
                return tel;
            }

            public String getType() {
                return type;
            }

            public String getWebsite() {
                return website;
            }
        }
    }
}
