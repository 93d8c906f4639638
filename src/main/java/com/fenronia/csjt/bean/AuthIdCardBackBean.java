package com.fenronia.csjt.bean;

/**
 * Back side of an id card as read by the card recognition service.
 */
public class AuthIdCardBackBean {

    /**
     * Kept as the service returned them; nothing here parses or checks the dates.
     */
    private String end_date;
    private String issue;
    private String start_date;

    public String getEnd_date() {
        return end_date;
    }

    public String getIssue() {
        return issue;
    }

    public String getStart_date() {
        return start_date;
    }
}
