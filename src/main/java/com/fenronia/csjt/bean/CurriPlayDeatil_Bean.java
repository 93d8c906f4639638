/*
 * Maps the lesson detail reply to one nested rs that the player reads: video ids and play
 * authorisation, price, discount and free-period fields, like and study state, teacher details,
 * the section list and attached files. Times are unix seconds and arrive together with serverTime,
 * so an offer can be measured against the server clock rather than the device clock. For example,
 * a discountTime of 1700003600 against a serverTime of 1700000000 leaves 3600 seconds. buy is the
 * one value with a setter, so it is the only field code can change after mapping.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Detail of a lesson for the player: video, prices and offers, teacher, sections and files.
 */
public class CurriPlayDeatil_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String cover;
        /**
         * discountPrice is a double while price is text, so comparing the two means parsing price
         * first. Double.parseDouble throws NumberFormatException on non-numeric text.
         */
        private double discountPrice;
        /** End of the discount, unix seconds. */
        private long discountTime;
        private List<FilesBean> files;
        /** End of the free period, unix seconds; 0 when there is none. */
        private long freeLimitTime;
        private String headImg;
        private int isDiscount;
        private int isFree;
        private int isLike;
        private String lessonIntro;
        private String lessonTitle;
        private int likeNum;
        /**
         * lvid and vid here sit beside the per-section lvid and vid in videoList. Nothing in this
         * class ties the two pairs together, so callers choose which one to use.
         */
        private int lvid;
        /**
         * Authorisation text for playback. GetVideoAuthBean carries the same lvid and playAuth
         * pair when it is fetched on its own.
         */
        private String playAuth;
        private String price;
        /** Server time of the reply, unix seconds. */
        private long serverTime;
        private int studyStatus;
        private String studyTime;
        private String teacherArea;
        private String teacherId;
        private String teacherInfo;
        private String teacherName;
        private String vid;
        private List<VideoListBean> videoList;
        private boolean buy;
        private boolean shared;

        public String getCover() {
            return cover;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public long getDiscountTime() {
            return discountTime;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public long getFreeLimitTime() {
            return freeLimitTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public int getIsFree() {
            return isFree;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getLessonIntro() {
            return lessonIntro;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getLvid() {
            return lvid;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public String getPrice() {
            return price;
        }

        public long getServerTime() {
            return serverTime;
        }

        public int getStudyStatus() {
            return studyStatus;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public String getTeacherArea() {
            return teacherArea;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherInfo() {
            return teacherInfo;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVid() {
            return vid;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        /**
         * Returns the purchase flag, which setBuy may have overwritten since mapping.
         */
        public boolean isBuy() {
            return buy;
        }

        /**
         * Changes only this object, so other objects mapped from the same lesson keep the old
         * value until they are reloaded.
         */
        public void setBuy(boolean buy) {
            this.buy = buy;
        }

        public boolean isShared() {
            return shared;
        }

        /**
         * An attached file. suffix is kept separate from fileName and filePath, and nothing here
         * joins them.
         */
        public static class FilesBean {

            private int fileId;
            private String fileName;
            private String filePath;
            private String suffix;

            public int getFileId() {
                return fileId;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getSuffix() {
                return suffix;
            }
        }

        /**
         * A video section of the lesson.
         */
        public static class VideoListBean {

            /** Seconds. */
            private double duration;
            private int lvid;
            private int studyStatus;
            private String vid;
            private String videoTitle;

            /**
             * Seconds as a double, so 125.5 is 2 minutes and 5.5 seconds. Cast to an int before
             * using integer division for a mm:ss display.
             */
            public double getDuration() {
                return duration;
            }

            public int getLvid() {
                return lvid;
            }

            public int getStudyStatus() {
                return studyStatus;
            }

            public String getVid() {
                return vid;
            }

            public String getVideoTitle() {
                return videoTitle;
            }
        }
    }
}
