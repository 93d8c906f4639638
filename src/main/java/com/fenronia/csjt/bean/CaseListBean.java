/*
 * Holds one page of case summaries as a list of RsBean rows, each with a theme id, a title, a type
 * name, a cover image and a public flag.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of a designer's plan cases.
 */
public class CaseListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;
        private int themeId;
        private String title;
        private String typeName;
        private boolean isPublic;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getThemeId() {
            return themeId;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * The getter repeats "Is" because it adds the is prefix to a field name that already
         * starts with it.
         */
        public boolean isIsPublic() {
            return isPublic;
        }
    }
}
