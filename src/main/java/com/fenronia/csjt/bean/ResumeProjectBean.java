/*
 * Holds one project entry as a single RsBean with company, role, project name, content and a
 * period given as separate start and end strings.
 */
package com.fenronia.csjt.bean;

/**
 * One project entry of the resume.
 */
public class ResumeProjectBean {

    /**
     * Null unless filled from outside the class; there are no setters.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private String content;
        private String endTime;
        private String project;
        private String role;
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

        public String getProject() {
            return project;
        }

        public String getRole() {
            return role;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
