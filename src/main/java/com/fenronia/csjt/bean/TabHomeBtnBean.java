package com.fenronia.csjt.bean;

/**
 * Entry of a button row or tab list built by the app: a position id, an icon and a title.
 */
public class TabHomeBtnBean {

    /**
     * id is stored but has no getter, so nothing outside this class can read it.
     */
    private int id;
    private int imgResId;
    private String title;

    public TabHomeBtnBean(int id, int imgResId, String title) {
        this.id = id;
        this.imgResId = imgResId;
        this.title = title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }
}
