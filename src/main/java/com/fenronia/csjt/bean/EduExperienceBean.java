/*
 * Maps one education record to rs with school, major, education level and start and end times. The
 * times are text rather than numbers, so any ordering or date check needs parsing first.
 */
package com.fenronia.csjt.bean;

/**
 * One education entry of the resume.
 */
public class EduExperienceBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String education;
        private String endTime;
        private String major;
        private String school;
        private String startTime;

        public String getEducation() {
            return education;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMajor() {
            return major;
        }

        public String getSchool() {
            return school;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
