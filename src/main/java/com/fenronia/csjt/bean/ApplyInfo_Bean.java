/*
 * Holds one job application's details: company, position, applicant, contact, interview address
 * and time, state and reason, all exposed through getters.
 */
package com.fenronia.csjt.bean;

/**
 * One job application with its interview invitation.
 */
public class ApplyInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    /**
     * Fields without a value keep Java defaults: null for strings, 0 for curstate and time.
     */
    public static class RsBean {

        private String company;
        private String contact;
        private String contactTel;
        private int curstate;
        private String interviewAddress;
        private String pid;
        private String position;
        private String realName;
        private String reason;
        /** Interview time, unix seconds. */
        private long time;

        public String getCompany() {
            return company;
        }

        public String getContact() {
            return contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public int getCurstate() {
            return curstate;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public String getPid() {
            return pid;
        }

        public String getPosition() {
            return position;
        }

        public String getRealName() {
            return realName;
        }

        public String getReason() {
            return reason;
        }

        /**
         * Multiply by 1000 for Java's millisecond time, so 1500000000 seconds becomes
         * 1500000000000 milliseconds.
         */
        public long getTime() {
            return time;
        }
    }
}
