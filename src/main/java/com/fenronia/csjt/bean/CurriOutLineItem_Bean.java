/*
 * Maps an outline section reply to a flat list of lesson entries under rs. Each entry carries ids,
 * titles, pictures, the teacher name, a free marker and an update status.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Lessons of one outline section of a course.
 */
public class CurriOutLineItem_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String headImg;
        /**
         * isFree is an int marker rather than a boolean. Its values come from the server and are
         * not checked here.
         */
        private int isFree;
        private int lessonID;
        private String lessonImg;
        private String lessonTitle;
        private String teacherName;
        /** 0 while the lesson is not yet online. */
        private int updStatus;

        public String getHeadImg() {
            return headImg;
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

        public String getTeacherName() {
            return teacherName;
        }

        public int getUpdStatus() {
            return updStatus;
        }
    }
}
