/*
 * Holds the card fields only through setters. There are no getters, so the values can be read back
 * only by code that reads fields directly, such as a reflection-based JSON writer. Any field whose
 * setter is not called stays null.
 */
package com.fenronia.csjt.bean;

/**
 * Id card data read from both sides of the card, sent as JSON with the certification.
 */
public class SubAuthJsonBean {

    private String address;
    private String birth;
    private String end_date;
    private String issue;
    private String name;
    private String nationality;
    private String num;
    private String sex;
    private String start_date;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
