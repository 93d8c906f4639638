/*
 * Carries the detail of one case under a single RsBean: descriptive texts, its designer as an id,
 * a name and an avatar, the viewer's like and collection state, and reference pictures. Every
 * field can only be read through getters.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Introduction of a case (theme) with its designer and reference pictures.
 */
public class CaseInstBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String area;
        private String avatar;
        private int designId;
        private String designName;
        /**
         * isCollection and isLike are ints, not booleans like isPublic, so callers compare them
         * with numbers; their values are not defined in this class.
         */
        private int isCollection;
        private int isLike;
        private String market;
        /** Unix seconds as text. */
        private String publishTime;
        /**
         * Each entry gives two addresses for one picture, a full imgUrl and a thumbnailImg.
         */
        private List<ReferImgsBean> referImgs;
        private String reference;
        private String themeOrigin;
        private String title;
        private String type;
        private boolean isPublic;

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getDesignId() {
            return designId;
        }

        public String getDesignName() {
            return designName;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getMarket() {
            return market;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public List<ReferImgsBean> getReferImgs() {
            return referImgs;
        }

        public String getReference() {
            return reference;
        }

        public String getThemeOrigin() {
            return themeOrigin;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * The getter here is isPublic() for the field isPublic, while CaseListBean names its
         * getter isIsPublic() for a field of the same name.
         */
        public boolean isPublic() {
            return isPublic;
        }

        public static class ReferImgsBean {

            private String imgUrl;
            private String thumbnailImg;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getThumbnailImg() {
                return thumbnailImg;
            }
        }
    }
}
