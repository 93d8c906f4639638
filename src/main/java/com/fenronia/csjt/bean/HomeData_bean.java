/*
 * Maps the home tab reply to one nested rs with three parts: a single pop-up advert, a list of
 * banners, and infoList. infoList is a mixed list in which each entry is either a demand or a job
 * offer. infoType tells the kind, and each kind fills its own subset of the shared fields, leaving
 * the rest at null, 0 or false. Readers therefore branch on infoType before choosing fields, and
 * must check rs and each list for null, since no setter or constructor fills defaults.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Data of the home tab: banners, the pop-up advert and the newest demands and jobs.
 */
public class HomeData_bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /** Advert shown once in a dialog; its bannerId is remembered so it is not shown again. */
        private AdvertisingListBean advertisings;
        /**
         * Banner entries lack the bannerId that the advert carries, so banners cannot be told
         * apart by id.
         */
        private List<BannerListBean> bannerList;
        private List<NewDemandInfoBean> infoList;

        public AdvertisingListBean getAdvertisings() {
            return advertisings;
        }

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<NewDemandInfoBean> getInfoList() {
            return infoList;
        }

        public static class AdvertisingListBean {

            /**
             * This id is how the advert is remembered as already shown. A missing id maps to 0,
             * which would match any other advert also sent without one.
             */
            private int bannerId;
            private String bannerName;
            private String imgUrl;
            private String linkUrl;

            public int getBannerId() {
                return bannerId;
            }

            public String getBannerName() {
                return bannerName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        /**
         * A banner; linkUrl is a web address or an in-app keyword such as "kecheng".
         */
        public static class BannerListBean {

            private String bannerName;
            private String imgUrl;
            private String linkUrl;

            public String getBannerName() {
                return bannerName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        /**
         * A demand (infoType 1) or a job offer.
         */
        public static class NewDemandInfoBean {

            /**
             * The fields fall into two groups by name: job-offer fields such as company and
             * salaryRange, and demand fields prefixed with task. Which group is filled depends on
             * infoType.
             */
            private String company;
            private String companyScale;
            private String companyType;
            private String education;
            private int id;
            private String img;
            /**
             * A value of 1 marks a demand. Any other value is handled as a job offer, including
             * the 0 a missing key produces.
             */
            private int infoType;
            /**
             * keywords may be null rather than empty when the reply omits it.
             */
            private List<String> keywords;
            private String logo;
            private int pid;
            private String postName;
            private String salaryRange;
            private String taskBudget;
            private String taskDesignType;
            private String taskDetailLong;
            /** Unix seconds; 0 when not set. */
            private long taskEndTime;
            /**
             * An int code that, like the other task fields, only carries meaning on a demand
             * entry.
             */
            private int taskStatus;
            private String taskTitle;
            private String workArea;
            private String workExperience;
            /**
             * appeal, apply and enrol read false when absent, so a missing flag and an explicit
             * false look the same.
             */
            private boolean appeal;
            private boolean apply;
            private boolean enrol;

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

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getInfoType() {
                return infoType;
            }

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

            public String getSalaryRange() {
                return salaryRange;
            }

            public String getTaskBudget() {
                return taskBudget;
            }

            public String getTaskDesignType() {
                return taskDesignType;
            }

            public String getTaskDetailLong() {
                return taskDetailLong;
            }

            public long getTaskEndTime() {
                return taskEndTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getWorkArea() {
                return workArea;
            }

            public String getWorkExperience() {
                return workExperience;
            }

            public boolean isAppeal() {
                return appeal;
            }

            public boolean isApply() {
                return apply;
            }

            public boolean isEnrol() {
                return enrol;
            }
        }
    }
}
