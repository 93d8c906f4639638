/*
 * Holds a nested result: an outer int flag and message with one RsBean, which pairs a total count
 * with a list of UserInteractiveListBean records, each describing one interaction from a sending
 * user to a receiving user. Every type here is a mutable holder with a no-argument constructor and
 * paired getters and setters, with no checks or derived values, so what is read back is exactly
 * what was set. Unset int and long fields read as 0, and unset strings, objects and the list read
 * as null.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class ApplyFriendBean {

    private int flag;
    private String msg;
    /**
     * Null until set, so callers must check it before reaching into the count or the list.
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

    public static class RsBean {

        /**
         * Stored separately from the list, and nothing here keeps it equal to the list's size.
         */
        private int totalCount;
        private List<UserInteractiveListBean> userInteractiveList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes to it show in every
         * later read; null if never set.
         */
        public List<UserInteractiveListBean> getUserInteractiveList() {
            return userInteractiveList;
        }

        public void setUserInteractiveList(List<UserInteractiveListBean> userInteractiveList) {
            this.userInteractiveList = userInteractiveList;
        }

        /**
         * The sender has an id, a name and a header image, while the receiver has only an id and a
         * name.
         */
        public static class UserInteractiveListBean {
            private int UIRID;
            private long addTime;
            /**
             * curstate, interactiveType and userType are int codes whose values are not defined
             * here; 0 is also their unset default, so a real 0 cannot be told from a missing one.
             */
            private int curstate;
            private String interactiveMsg;
            private int interactiveType;
            private int reciveUserID;
            private String reciveUserName;
            private String sendHeaderImg;
            private int sendUserID;
            private String sendUserName;
            private int userType;

            public String getSendHeaderImg() {
                return sendHeaderImg;
            }

            public void setSendHeaderImg(String sendHeaderImg) {
                this.sendHeaderImg = sendHeaderImg;
            }

            public int getUIRID() {
                return UIRID;
            }

            public void setUIRID(int UIRID) {
                this.UIRID = UIRID;
            }

            public int getSendUserID() {
                return sendUserID;
            }

            public void setSendUserID(int sendUserID) {
                this.sendUserID = sendUserID;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public int getReciveUserID() {
                return reciveUserID;
            }

            public void setReciveUserID(int reciveUserID) {
                this.reciveUserID = reciveUserID;
            }

            public String getReciveUserName() {
                return reciveUserName;
            }

            public void setReciveUserName(String reciveUserName) {
                this.reciveUserName = reciveUserName;
            }

            public String getInteractiveMsg() {
                return interactiveMsg;
            }

            public void setInteractiveMsg(String interactiveMsg) {
                this.interactiveMsg = interactiveMsg;
            }

            public int getInteractiveType() {
                return interactiveType;
            }

            public void setInteractiveType(int interactiveType) {
                this.interactiveType = interactiveType;
            }

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public int getCurstate() {
                return curstate;
            }

            public void setCurstate(int curstate) {
                this.curstate = curstate;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
