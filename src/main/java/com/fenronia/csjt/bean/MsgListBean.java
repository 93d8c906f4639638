package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of notification messages. contentType and messageType tell which screen a message
 * opens; isUrl 1 opens url instead. The shield list reuses the row for its entries.
 */
public class MsgListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /** Unix seconds as text. */
        private String addTime;
        private int contentType;
        private int dataId;
        /**
         * An unset value reads 0, so the row follows contentType and messageType.
         */
        private int isUrl;
        private int messageType;
        private String msg;
        private int msgId;
        /** 1 once read. */
        private int state;
        private String title;
        private String url;

        /**
         * Parse the text as a long and multiply by 1000 for milliseconds. For example, "60"
         * becomes 60000 ms.
         */
        public String getAddTime() {
            return addTime;
        }

        public int getContentType() {
            return contentType;
        }

        public int getDataId() {
            return dataId;
        }

        public int getIsUrl() {
            return isUrl;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * The setters let the app fill rows itself, as the shield list does.
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMsgId() {
            return msgId;
        }

        public int getState() {
            return state;
        }

        /**
         * Setting 1 marks the row read in this object only.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }
    }
}
