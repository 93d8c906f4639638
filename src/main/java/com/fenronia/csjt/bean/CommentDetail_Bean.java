package com.fenronia.csjt.bean;

/**
 * A comment on the user's work. flag 1: there is a comment to show, 2: the user may comment.
 */
public class CommentDetail_Bean {

    /**
     * Read flag before rs: with flag 2 there is no comment to show.
     */
    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String createTime;
        private String evaluateName;
        private String message;
        private int star;
        /** Tags joined with commas. */
        private String tags;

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

        /**
         * Split on "," for single tags: "neat,fast" gives two.
         */
        public String getTags() {
            return tags;
        }
    }
}
