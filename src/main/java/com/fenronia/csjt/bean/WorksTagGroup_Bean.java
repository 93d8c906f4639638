/*
 * Holds the tag groups in one uniform shape: RsBean is a titled group and ItemBean one selectable
 * tag with id and title. Unlike the beans it is built from, every field has a setter, so the app
 * fills instances itself.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Tag groups for filtering works, rebuilt by the app from WorksSearchItem_Bean as a titled
 * group with its items.
 */
public class WorksTagGroup_Bean {

    /**
     * The outer class has no members; callers work with RsBean directly.
     */
    public static class RsBean {

        /**
         * Null until setItem is called.
         */
        private List<ItemBean> item;
        private String parentTitle;

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        /**
         * Same id and title pair as each Tag*Bean, so a tag copies over field by field.
         */
        public static class ItemBean {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
