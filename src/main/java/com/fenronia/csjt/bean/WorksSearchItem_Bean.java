/*
 * Carries every filter tag for works, split into six lists under one RsBean. Each list has its own
 * element type, but all six types share the same shape: an int id and a String title, each read
 * through a getter with no setter. Code that shows or sends the tags has to read each list by its
 * own getter, since a list of one type cannot be treated as a list of another.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Tag groups for filtering works: theme elements, function, material, style, use and structure.
 */
public class WorksSearchItem_Bean {

    /**
     * Null when nothing filled it; then no tag list can be read.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    /**
     * Each list is null, not empty, when its group was absent, so each getter needs its own null
     * check.
     */
    public static class RsBean {

        private List<TagCpczBean> tagCpcz;
        private List<TagGnxBean> tagGnx;
        private List<TagJgfwBean> tagJgfw;
        private List<TagSjfgBean> tagSjfg;
        private List<TagSyscBean> tagSysc;
        private List<TagZtysBean> tagZtys;

        public List<TagCpczBean> getTagCpcz() {
            return tagCpcz;
        }

        public List<TagGnxBean> getTagGnx() {
            return tagGnx;
        }

        public List<TagJgfwBean> getTagJgfw() {
            return tagJgfw;
        }

        public List<TagSjfgBean> getTagSjfg() {
            return tagSjfg;
        }

        public List<TagSyscBean> getTagSysc() {
            return tagSysc;
        }

        public List<TagZtysBean> getTagZtys() {
            return tagZtys;
        }

        /**
         * The id is 0 when absent and the title is null; the same holds for the other five tag
         * types.
         */
        public static class TagCpczBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Same id and title shape as TagCpczBean; it differs only by type.
         */
        public static class TagGnxBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagJgfwBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagSjfgBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagSyscBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class TagZtysBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
