/*
 * Maps a page of open demands: rs holds the entries and totalCount, so a list can compare how many
 * entries it has loaded with totalCount to tell whether more exist. Each entry carries its id,
 * title, budget, design type, short and long detail, one picture, the poster's name, timing,
 * status, and the enrol and appeal flags.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of open demands, with the total count for searches.
 */
public class FindDemandList_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<DemandInfoListBean> demandInfoList;
        /**
         * For example, a totalCount of 45 with 20 entries per page gives pages of 20, 20 and 5,
         * and loading stops once 45 are held.
         */
        private int totalCount;

        public List<DemandInfoListBean> getDemandInfoList() {
            return demandInfoList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class DemandInfoListBean {

            private int id;
            private String oneImgUrl;
            private String taskBudget;
            private String taskDesignType;
            private String taskDetail;
            private String taskDetailLong;
            /** End of sign-up, unix seconds; 0 when not set. */
            private long taskEndTime;
            /**
             * taskStarTime is text while taskEndTime is a number of seconds, so comparing the two
             * requires parsing the start first.
             */
            private String taskStarTime;
            private int taskStatus;
            private String taskTitle;
            private String taskUserName;
            private boolean enrol;
            /**
             * The getter is isIsAppeal, while enrol's getter is isEnrol, because this field name
             * already begins with is.
             */
            private boolean isAppeal;

            public int getId() {
                return id;
            }

            public String getOneImgUrl() {
                return oneImgUrl;
            }

            public String getTaskBudget() {
                return taskBudget;
            }

            public String getTaskDesignType() {
                return taskDesignType;
            }

            public String getTaskDetail() {
                return taskDetail;
            }

            public String getTaskDetailLong() {
                return taskDetailLong;
            }

            public long getTaskEndTime() {
                return taskEndTime;
            }

            public String getTaskStarTime() {
                return taskStarTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getTaskUserName() {
                return taskUserName;
            }

            public boolean isEnrol() {
                return enrol;
            }

            public boolean isIsAppeal() {
                return isAppeal;
            }
        }
    }
}
