package com.fenronia.csjt.bean;

/**
 * Number of new applications to the user's private shop (pavilion).
 */
public class ShopApplyMsgCountBean {

    private int flag;
    /**
     * An int, so it reads 0 both when there are no new applications and when it was never filled.
     */
    private int totalCount;

    public int getFlag() {
        return flag;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
