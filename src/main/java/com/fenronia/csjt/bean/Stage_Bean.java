/*
 * Holds one stage as ten mutable String fields with a getter and a setter each, so a stage can be
 * filled and edited piece by piece. Numbers such as count, dayNum, price and proPortion, and the
 * start and end times, are kept as text. Any arithmetic or date check therefore needs parsing
 * first and must handle null, empty or non-numeric text. Setters store what they are given without
 * checks.
 */
package com.fenronia.csjt.bean;

/**
 * One stage of a project being created, kept by the app until the project is sent.
 */
public class Stage_Bean {

    /**
     * Every field starts null until its setter runs.
     */
    private String content;
    private String count;
    private String dayNum;
    private String deliveryUnit;
    private String endTime;
    private String inspected;
    private String price;
    private String proPortion;
    private String startTime;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getDeliveryUnit() {
        return deliveryUnit;
    }

    public void setDeliveryUnit(String deliveryUnit) {
        this.deliveryUnit = deliveryUnit;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInspected() {
        return inspected;
    }

    public void setInspected(String inspected) {
        this.inspected = inspected;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProPortion() {
        return proPortion;
    }

    public void setProPortion(String proPortion) {
        this.proPortion = proPortion;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
