/*
 * Holds one page of course lessons with their counts, free flag, study state and update time.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of course lessons.
 */
public class NewCurriList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * commentNum and likeNum stay 0 when absent, so a missing count shows as zero.
         */
        private int commentNum;
        /**
         * An int flag, not a boolean; this class does not define which values mean free.
         */
        private int isFree;
        private int lessonID;
        private String lessonImg;
        private String lessonTitle;
        private int likeNum;
        /**
         * Text, not a count; nothing here parses it.
         */
        private String periods;
        /** 0 not started, 1 learning, 2 finished. */
        private int studyStatus;
        private String updTime;

        public int getCommentNum() {
            return commentNum;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getLessonID() {
            return lessonID;
        }

        public String getLessonImg() {
            return lessonImg;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public String getPeriods() {
            return periods;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public String getUpdTime() {
            return updTime;
        }
    }
}
