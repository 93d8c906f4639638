/*
 * Holds the reply that reports how many messages of each kind there are, with flag and msg as
 * status fields and the counts inside RsBean.
 */
package com.fenronia.csjt.bean;

/**
 * 获取各类消息条数
 */

public class MsgCountBean {

    /**
     * flag : 1
     * msg : null
     * rs : {"AllCount":12,"ProjectCount":0,"InteractiveCount":10,"NewProjectCount":0,"JobCount":0,"SystemCount":2,"SubscribeCount":0}
     */

    private int flag;
    private String msg;
    /**
     * Null until setRs is called, so readers must check it before asking for any count.
     */
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    /**
     * Counts are plain ints whose field names start with capitals, matching the keys of the sample
     * reply, and any count never set reads as 0.
     */
    public static class RsBean {
        /**
         * AllCount : 12                ------------- 全部消息
         * ProjectCount : 0             ------------- 项目数
         * InteractiveCount : 10        ------------- 互动数
         * NewProjectCount : 0          ------------- 新项目数
         * JobCount : 0                 ------------- 求职数
         * SystemCount : 2              ------------- 系统通知消息
         * SubscribeCount : 0           ------------- 订阅数
         */

        private int AllCount;
        private int ProjectCount;
        private int InteractiveCount;
        private int NewProjectCount;
        private int JobCount;
        private int SystemCount;
        private int SubscribeCount;

        /**
         * Returns the total as stored; it is not recomputed from the other counts, although in the
         * sample reply 12 equals 10 interactive plus 2 system messages.
         */
        public int getAllCount() {
            return AllCount;
        }

        public void setAllCount(int allCount) {
            AllCount = allCount;
        }

        public int getInteractiveCount() {
            return InteractiveCount;
        }

        public void setInteractiveCount(int interactiveCount) {
            InteractiveCount = interactiveCount;
        }

        public int getNewProjectCount() {
            return NewProjectCount;
        }

        public void setNewProjectCount(int newProjectCount) {
            NewProjectCount = newProjectCount;
        }

        public int getJobCount() {
            return JobCount;
        }

        public void setJobCount(int jobCount) {
            JobCount = jobCount;
        }

        public int getSystemCount() {
            return SystemCount;
        }

        public void setSystemCount(int systemCount) {
            SystemCount = systemCount;
        }

        public int getSubscribeCount() {
            return SubscribeCount;
        }

        public void setSubscribeCount(int subscribeCount) {
            SubscribeCount = subscribeCount;
        }

        public int getProjectCount() {
            return ProjectCount;
        }

        public void setProjectCount(int projectCount) {
            ProjectCount = projectCount;
        }
    }
}
