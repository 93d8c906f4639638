package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Uploaded id card pictures, each with the data read from it as JSON (jsonInfo).
 */
public class UploadImagAuthBean {

    private int flag;
    private String msg;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;
        /**
         * jsonInfo stays a raw string here. Callers must parse it themselves and handle null.
         */
        private String jsonInfo;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJsonInfo() {
            return jsonInfo;
        }
    }
}
