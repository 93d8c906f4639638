/*
 * Maps a page of demands to rs holding demandInfoList. Each entry gives the demand's id, title,
 * budget, count, design type, quote details, status code with its display text, and a project
 * time. Readers must check both rs and the list before use, and nothing here pages or sorts the
 * entries.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of demands, the user's own or the ones signed up for.
 */
public class DemandList_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<DemandInfoListBean> demandInfoList;

        public List<DemandInfoListBean> getDemandInfoList() {
            return demandInfoList;
        }

        public static class DemandInfoListBean {

            /**
             * designQuote is an int, while taskBudget and quoteManner are text.
             */
            private int designQuote;
            private int id;
            private String quoteManner;
            private String taskBudget;
            private String taskCount;
            private String taskDesignType;
            /** Unix seconds; 0 when not set. */
            private long taskProjectTime;
            /**
             * taskStatus is the numeric state and taskStatusDes is the text the server sends for
             * it, so a screen can show the text without mapping codes itself.
             */
            private int taskStatus;
            private String taskStatusDes;
            private String taskTitle;

            public int getDesignQuote() {
                return designQuote;
            }

            public int getId() {
                return id;
            }

            public String getQuoteManner() {
                return quoteManner;
            }

            public String getTaskBudget() {
                return taskBudget;
            }

            public String getTaskCount() {
                return taskCount;
            }

            public String getTaskDesignType() {
                return taskDesignType;
            }

            public long getTaskProjectTime() {
                return taskProjectTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTaskStatusDes() {
                return taskStatusDes;
            }

            public String getTaskTitle() {
                return taskTitle;
            }
        }
    }
}
