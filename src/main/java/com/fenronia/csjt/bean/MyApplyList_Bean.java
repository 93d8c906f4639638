/*
 * Holds one page of the user's job applications. Each row joins the post (pid, postName,
 * postStatus) with its company and with the application (upid, deliveryStatus).
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the jobs the user applied for.
 */
public class MyApplyList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private String companyScale;
        private String companyType;
        /**
         * Text, unlike the int postStatus, so the two states are compared in different ways.
         */
        private String deliveryStatus;
        private String education;
        private List<String> keywords;
        private String logo;
        /**
         * An int here but a String in JobRecruitList_Bean. Code passing an id from one to the
         * other must convert it, e.g. 42 to "42".
         */
        private int pid;
        private String postName;
        /** 3: the offer is closed. */
        private int postStatus;
        private String salaryRange;
        /** Id of the application. */
        private int upid;
        private String workArea;
        private String workExperience;
        /**
         * Stays false when the reply leaves it out, the same as for a company that is not
         * certified.
         */
        private boolean certified;

        public String getCompany() {
            return company;
        }

        public String getCompanyScale() {
            return companyScale;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getEducation() {
            return education;
        }

        /**
         * Returns the held list itself; null when absent.
         */
        public List<String> getKeywords() {
            return keywords;
        }

        public String getLogo() {
            return logo;
        }

        public int getPid() {
            return pid;
        }

        public String getPostName() {
            return postName;
        }

        public int getPostStatus() {
            return postStatus;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public int getUpid() {
            return upid;
        }

        public String getWorkArea() {
            return workArea;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public boolean isCertified() {
            return certified;
        }
    }
}
