/*
 * Holds one page of collected demands as RsBean rows. Each row is keyed by demandId and carries a
 * title, a budget, a description, a design type, an end time, one image and its statuses.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the demands the user has collected.
 */
public class CollectionDemandListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Two statuses are kept, applyOrDemandStatus as text and taskStatus as an int, and nothing
         * here ties one to the other. budget and endTime are also text.
         */
        private String applyOrDemandStatus;
        private String budget;
        private int demandId;
        private String desc;
        private String designType;
        private String endTime;
        private String img1;
        private int taskStatus;
        private String title;

        public String getApplyOrDemandStatus() {
            return applyOrDemandStatus;
        }

        public String getBudget() {
            return budget;
        }

        public int getDemandId() {
            return demandId;
        }

        public String getDesc() {
            return desc;
        }

        public String getDesignType() {
            return designType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImg1() {
            return img1;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTitle() {
            return title;
        }
    }
}
