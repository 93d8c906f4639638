/*
 * Carries one page of comments as RsBean rows plus a message. Each row holds the author, the text,
 * a like state and count, and, for a reply, the parent comment's text and author name. Only isLike
 * and likeNum have setters, so a row's like state and count can be changed in place.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the comments on a course; msg tells when there are none.
 */
public class CommentList_Bean {

    private String msg;
    private List<RsBean> rs;

    public String getMsg() {
        return msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /** Unix seconds. */
        private long addTime;
        private int commentId;
        private String content;
        private String headImg;
        private int isLike;
        private int isTeacher;
        private int level;
        private int likeNum;
        /**
         * parentContent and parentUserName are the only link to an earlier comment; a row holds no
         * parent comment id.
         */
        private String parentContent;
        private String parentUserName;
        private String userName;

        /**
         * Because addTime is a long, addTime * 1000 gives milliseconds without overflow. The same
         * product in int would overflow for any value over 2147483.
         */
        public long getAddTime() {
            return addTime;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * setIsLike and setLikeNum are separate, so a caller must call both to keep the count in
         * step with the flag; after a like, for example, likeNum goes from 4 to 5 only if
         * setLikeNum is called too.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsTeacher() {
            return isTeacher;
        }

        public int getLevel() {
            return level;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getParentContent() {
            return parentContent;
        }

        public String getParentUserName() {
            return parentUserName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
