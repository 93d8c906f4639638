/*
 * Holds a flag and a list of image address strings, returned as stored and null when not filled.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Addresses of uploaded pictures.
 */
public class UpLoadImag_Bean {

    private int flag;
    private List<String> rs;

    public int getFlag() {
        return flag;
    }

    public List<String> getRs() {
        return rs;
    }
}
