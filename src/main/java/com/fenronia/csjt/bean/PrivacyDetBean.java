package com.fenronia.csjt.bean;

/**
 * Privacy settings of the user: job state, phone setting, order taking and the resume id.
 */
public class PrivacyDetBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /** Index into CommonUtil.getQz(). */
        private int jobState;
        private int resumeId;
        private int telSetting;
        /**
         * The getter is isIsOrder, following the field name. Unset reads false.
         */
        private boolean isOrder;

        public int getJobState() {
            return jobState;
        }

        public int getResumeId() {
            return resumeId;
        }

        public int getTelSetting() {
            return telSetting;
        }

        /**
         * The only setter, so telSetting can change after parsing.
         */
        public void setTelSetting(int telSetting) {
            this.telSetting = telSetting;
        }

        public boolean isIsOrder() {
            return isOrder;
        }
    }
}
