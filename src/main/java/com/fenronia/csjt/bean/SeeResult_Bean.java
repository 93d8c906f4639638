/*
 * Holds one submitted result as a RsBean with the time it was added, a description, the designer's
 * name and image, a state code and a list of attachments that each carry only an image address.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * A result submitted for a project stage, with its attachments.
 */
public class SeeResult_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        /**
         * Null rather than empty when not filled; each entry holds one image address.
         */
        private List<AttachInfoBean> attachInfo;
        /** 0 and 1: decided, 2: waiting for acceptance. */
        private int curstate;
        private String description;
        private String designerImg;
        private String designerName;

        public String getAddTime() {
            return addTime;
        }

        public List<AttachInfoBean> getAttachInfo() {
            return attachInfo;
        }

        /**
         * Returned as stored; an absent value reads as 0, which falls in the decided group.
         */
        public int getCurstate() {
            return curstate;
        }

        public String getDescription() {
            return description;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public String getDesignerName() {
            return designerName;
        }

        public static class AttachInfoBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
