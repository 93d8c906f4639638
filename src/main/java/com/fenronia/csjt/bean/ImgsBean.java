/*
 * Pairs two image Strings, referImgs and thumbnailImg, behind plain getters and setters. Both stay
 * null until set and are never checked.
 */
package com.fenronia.csjt.bean;

public class ImgsBean {
    private String referImgs;
    private String thumbnailImg;

    public String getReferImgs() {
        return referImgs;
    }

    public void setReferImgs(String referImgs) {
        this.referImgs = referImgs;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }
}
