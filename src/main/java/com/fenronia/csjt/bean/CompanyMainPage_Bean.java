/*
 * Maps the company home-page reply to one nested rs object holding the profile, the counters, the
 * evaluation tag totals and the first comments. Callers go through getRs() to the inner RsBean,
 * then into its two lists. Nothing is computed or checked here. With no setters, each field keeps
 * its Java default (null or 0) when the reply omits it, so rs, comments and evaluateTags may each
 * be null and must be tested before iterating.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Home page of a company: profile, counts, evaluation tags and the first comments.
 */
public class CompanyMainPage_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String area;
        /**
         * Total number of comments on the company. The comments list holds only the first ones, so
         * its size can be smaller than this count.
         */
        private int commentCount;
        private List<CommentsBean> comments;
        private String companyName;
        private List<EvaluateTagsBean> evaluateTags;
        private int projectCount;
        private int starNum;
        private int userId;
        private String userImg;

        public String getArea() {
            return area;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public String getCompanyName() {
            return companyName;
        }

        public List<EvaluateTagsBean> getEvaluateTags() {
            return evaluateTags;
        }

        public int getProjectCount() {
            return projectCount;
        }

        public int getStarNum() {
            return starNum;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        /**
         * A comment on the company, shaped like the comment of CommentDetail_Bean; read by the list
         * adapter (MainPageList_Adapter).
         */
        public static class CommentsBean {

            private String createTime;
            private String evaluateName;
            private String message;
            private int star;

            public String getCreateTime() {
                return createTime;
            }

            public String getEvaluateName() {
                return evaluateName;
            }

            public String getMessage() {
                return message;
            }

            public int getStar() {
                return star;
            }
        }

        /**
         * One evaluation tag title with the total count the server reports for it.
         */
        public static class EvaluateTagsBean {

            private String title;
            private int total;

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }
        }
    }
}
