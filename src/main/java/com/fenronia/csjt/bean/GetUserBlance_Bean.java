package com.fenronia.csjt.bean;

/**
 * Balance of the user's account (the key keeps the server's spelling "userBalacne").
 */
public class GetUserBlance_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Amounts are text, and parsing null text throws. The misspelt field below must keep its
         * spelling to match the key.
         */
        private String cumulative;
        private String userBalacne;
        private boolean bankCertify;

        public String getCumulative() {
            return cumulative;
        }

        public String getUserBalacne() {
            return userBalacne;
        }

        public boolean isBankCertify() {
            return bankCertify;
        }
    }
}
