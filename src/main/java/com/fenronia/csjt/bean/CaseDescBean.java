package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Description sections of a case: a title, a text and pictures each.
 */
public class CaseDescBean {

    /**
     * rs is a list here, unlike the beans whose rs is one object; it is null until filled.
     */
    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String desc;
        private List<ImgsBean> imgs;
        private String title;

        public String getDesc() {
            return desc;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }
    }
}
