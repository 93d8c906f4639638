/*
 * Holds one work entry as a single RsBean with company, position, content and a period split into
 * startTime and endTime strings.
 */
package com.fenronia.csjt.bean;

/**
 * One work entry of the resume.
 */
public class WorkExperienceBean {

    /**
     * Null unless filled from outside the class, which has no setters.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private String content;
        private String endTime;
        private String position;
        private String startTime;

        public String getCompany() {
            return company;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPosition() {
            return position;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
