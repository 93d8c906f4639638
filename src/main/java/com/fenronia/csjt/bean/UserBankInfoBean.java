/*
 * Holds a message and one RsBean with the card record id, the bank logo and a nested BankInfo with
 * bank, branch, number and type, all read-only strings.
 */
package com.fenronia.csjt.bean;

/**
 * The user's bank card.
 */
public class UserBankInfoBean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Null when not filled, so check it before reading bank, branch, number or type.
         */
        private BankInfo bankInfo;
        private String bankLogo;
        /** Id of the card record. */
        private String ucid;

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        public String getBankLogo() {
            return bankLogo;
        }

        public String getUcid() {
            return ucid;
        }

        public static class BankInfo {

            private String bank;
            private String branch;
            /**
             * Kept as text, so leading zeros and long digit runs stay as given.
             */
            private String number;
            private String type;

            public String getBank() {
                return bank;
            }

            public String getBranch() {
                return branch;
            }

            public String getNumber() {
                return number;
            }

            public String getType() {
                return type;
            }
        }
    }
}
