package com.fenronia.csjt.bean;

/**
 * An entry of a multiple choice list, filled by the app.
 */
public class MultiChooseItemBean {

    /**
     * Both fields are set by the app. id reads 0 and title null until set.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
