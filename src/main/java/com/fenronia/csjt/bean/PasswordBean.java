/*
 * Holds the reply to a password change: flag, message and, in rs, the new access token and the
 * password as text.
 */
package com.fenronia.csjt.bean;

/**
 * Result of setting the password: the new login data.
 */
public class PasswordBean {

    /**
     * flag stays 0 when the reply omits it.
     */
    private int flag;
    private String msg;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String accessToken;
        private String password;

        public String getAccessToken() {
            return accessToken;
        }

        public String getPassword() {
            return password;
        }
    }
}
