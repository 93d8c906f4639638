/*
 * Holds one training entry as a single RsBean with subject, certificate, jigou and a period split
 * into startTime and endTime strings.
 */
package com.fenronia.csjt.bean;

/**
 * One training entry of the resume.
 */
public class ResumeTrainBean {

    /**
     * Null unless set from outside; the class has no setters, so its fields are only read here.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String certificate;
        private String endTime;
        private String jigou;
        private String startTime;
        private String subject;

        public String getCertificate() {
            return certificate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getJigou() {
            return jigou;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSubject() {
            return subject;
        }
    }
}
