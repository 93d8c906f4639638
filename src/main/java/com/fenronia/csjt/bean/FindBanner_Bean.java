package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Banners of the find tab. The fields are those of the home banners (HomeData_bean); only the
 * banner adapter (FindBanner_Adapter) reads them.
 */
public class FindBanner_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Same fields as HomeData_bean's BannerListBean, but a separate class. A change to one
         * does not reach the other.
         */
        private String bannerName;
        private String imgUrl;
        private String linkUrl;

        public String getBannerName() {
            return bannerName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
