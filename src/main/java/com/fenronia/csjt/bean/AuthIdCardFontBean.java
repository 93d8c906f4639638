package com.fenronia.csjt.bean;

/**
 * Front side of an id card as read by the card recognition service.
 */
public class AuthIdCardFontBean {

    /**
     * Every value stays a string as read from the card, birth and sex included, with no parsing
     * here.
     */
    private String address;
    private String birth;
    private String name;
    private String nationality;
    private String num;
    private String sex;

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getNum() {
        return num;
    }

    public String getSex() {
        return sex;
    }
}
