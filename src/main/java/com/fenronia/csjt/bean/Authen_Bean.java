package com.fenronia.csjt.bean;

/**
 * Company certification state with the uploaded id card pictures.
 */
public class Authen_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String idCardOneImg;
        private String idCardTwoImg;
        /** -1 refused, 0 not submitted or under review, 1 passed. */
        private int status;

        public String getIdCardOneImg() {
            return idCardOneImg;
        }

        public String getIdCardTwoImg() {
            return idCardTwoImg;
        }

        /**
         * A missing status reads as 0, the same as not submitted or under review.
         */
        public int getStatus() {
            return status;
        }
    }
}
