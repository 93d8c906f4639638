package com.fenronia.csjt.bean;

/**
 * Id card data kept as JSON with the certification; only the number is read.
 */
public class IdCardBean {

    /**
     * Stays null unless the stored JSON sets it; no other value is kept.
     */
    private String num;

    public String getNum() {
        return num;
    }
}
