/*
 * Holds one page of the user's courses, one RsBean per lesson with its id, image, title and study
 * state.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the user's courses.
 */
public class MyCourseBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private int lessonID;
        private String lessonImg;
        private String lessonTitle;
        /** 0 not started, 1 learning, 2 finished. */
        private int studyStatus;

        public int getLessonID() {
            return lessonID;
        }

        public String getLessonImg() {
            return lessonImg;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        /**
         * Stays 0 when absent, which reads the same as not started.
         */
        public int getStudyStatus() {
            return studyStatus;
        }
    }
}
