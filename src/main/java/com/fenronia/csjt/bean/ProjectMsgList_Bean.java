/*
 * Holds one page of project messages, each with id, title, text, read state, type and dataId.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of project messages; type tells which screen a message opens.
 */
public class ProjectMsgList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /** Unix seconds as text. */
        private String addTime;
        /**
         * dataId is an int here, while JPushNotifyBean carries dataId as a String.
         */
        private int dataId;
        private String msg;
        private int msgId;
        /** 0 while unread. */
        private int state;
        private String title;
        private int type;

        /**
         * Text of unix seconds: parse it and multiply by 1000 for milliseconds, e.g. "60" gives
         * 60000.
         */
        public String getAddTime() {
            return addTime;
        }

        public int getDataId() {
            return dataId;
        }

        public String getMsg() {
            return msg;
        }

        public int getMsgId() {
            return msgId;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
