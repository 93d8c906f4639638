/*
 * Holds the list of pictures for one micro-knowledge item, read by MicroknowAdapter one card per
 * entry.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Pictures of one "microknow" item, shown in a list.
 */
public class AdsMicroknowsBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<DisplayBean> displayList;

        /**
         * Null when no list was set; each entry supplies one image address.
         */
        public List<DisplayBean> getDisplayList() {
            return displayList;
        }

        public static class DisplayBean {

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
