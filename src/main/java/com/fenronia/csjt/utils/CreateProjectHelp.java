package com.fenronia.csjt.utils;

import android.content.Context;

import com.fenronia.csjt.bean.Stage_Bean;

import java.util.ArrayList;

/**
 * Holds the project being created while the user moves between the project form and the stage
 * editor, until it is published. Lives in memory only.
 */
public class CreateProjectHelp {

    /**
     * One shared instance, so the form and the stage editor see the same project.
     */
    private static CreateProjectHelp instance;

    private String title;
    private String desc;
    /** Image urls joined with commas. */
    private String imags;
    private String designID;
    private boolean host;
    private String price;
    private final ArrayList<Stage_Bean> stageAll = new ArrayList<>();

    /**
     * The context is not kept. Any context may be passed.
     */
    public static synchronized CreateProjectHelp getInstance(Context context) {
        if (instance == null) {
            instance = new CreateProjectHelp();
        }
        return instance;
    }

    private CreateProjectHelp() {
    }

    /** Forgets the project and its stages. */
    public void clear() {
        title = null;
        desc = null;
        imags = null;
        designID = null;
        host = false;
        price = null;
        stageAll.clear();
    }

    /**
     * This is the held list itself, so changes made through it change the project's stages.
     */
    public ArrayList<Stage_Bean> getStageAll() {
        return stageAll;
    }

    /** Replaces the stage at position, or appends it when position is past the end. */
    public void addStage(Stage_Bean stage, int position) {
        // A negative or too-large position appends. With two stages, positions 2 and -1 both add a
        // third.
        if (position >= 0 && position < stageAll.size()) {
            stageAll.set(position, stage);
        } else {
            stageAll.add(stage);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImags() {
        return imags;
    }

    public void setImags(String imags) {
        this.imags = imags;
    }

    public String getDesignID() {
        return designID;
    }

    public void setDesignID(String designID) {
        this.designID = designID;
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
