package com.fenronia.csjt.bean;

/**
 * Reply of the server whose rs is a single text (for example "0" or "1", or an address), besides
 * the flag and message of CommonBean.
 */
public class CommonRsBean extends CommonBean {

    /**
     * Text, not a number. Compare with "1".equals(rs), which also copes with null.
     */
    private String rs;

    public String getRs() {
        return rs;
    }
}
