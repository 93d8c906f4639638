/*
 * Holds one page of job offers for a list screen: rs has one row per offer. totalCount is a
 * separate number and is not derived from rs.size().
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of job offers, with the total count for searches.
 */
public class JobRecruitList_Bean {

    private List<RsBean> rs;
    /**
     * Stays 0 when the reply carries no count, so 0 does not tell an empty search from a reply
     * that sends no total.
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String company;
        private String companyScale;
        private String companyType;
        private String education;
        private List<String> keywords;
        private String logo;
        /**
         * pid is text here, while MyApplyList_Bean holds it as an int.
         */
        private String pid;
        private String postName;
        private String salaryRange;
        /**
         * Kept as text; this class does not parse it.
         */
        private String updTime;
        private String workArea;
        private String workExperience;
        /**
         * apply and certified default to false when absent.
         */
        private boolean apply;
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

        public String getEducation() {
            return education;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getLogo() {
            return logo;
        }

        public String getPid() {
            return pid;
        }

        public String getPostName() {
            return postName;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public String getUpdTime() {
            return updTime;
        }

        public String getWorkArea() {
            return workArea;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public boolean isApply() {
            return apply;
        }

        public boolean isCertified() {
            return certified;
        }
    }
}
