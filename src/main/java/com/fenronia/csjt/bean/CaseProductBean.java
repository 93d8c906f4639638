/*
 * Groups two independent lists under one RsBean. CreaitonListBean entries carry images, a price,
 * an author and a view count. ThemeListBean entries have the same shape as CaseListBean rows, plus
 * the owner's userId and userImg. The two lists share no keys, so each one is read on its own.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Works of a case: the designer's creations and other themes.
 */
public class CaseProductBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<CreaitonListBean> creaitonList;
        private List<ThemeListBean> themeList;

        public List<CreaitonListBean> getCreaitonList() {
            return creaitonList;
        }

        public List<ThemeListBean> getThemeList() {
            return themeList;
        }

        public static class CreaitonListBean {

            private String bigImg;
            /**
             * buyPrice is text rather than a number, so any arithmetic needs parsing first;
             * viewTimes, by contrast, is an int.
             */
            private String buyPrice;
            private String headImg;
            private String title;
            private String userName;
            private int viewTimes;

            public String getBigImg() {
                return bigImg;
            }

            public String getBuyPrice() {
                return buyPrice;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getTitle() {
                return title;
            }

            public String getUserName() {
                return userName;
            }

            public int getViewTimes() {
                return viewTimes;
            }
        }

        public static class ThemeListBean {

            private String imgUrl;
            private int themeId;
            private String title;
            private String typeName;
            /**
             * userId is an int here but a String in CaseProductDetBean, so comparing ids across
             * the two classes needs a conversion.
             */
            private int userId;
            private String userImg;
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

            public int getUserId() {
                return userId;
            }

            public String getUserImg() {
                return userImg;
            }

            /**
             * Uses the same isIsPublic() getter naming as CaseListBean.
             */
            public boolean isIsPublic() {
                return isPublic;
            }
        }
    }
}
