package com.fenronia.csjt.bean;

/**
 * Reply to a request for an SMS code: the key to send back with the code.
 */
public class Vcode_Bean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Null unless filled, and rs may be null as well, so check both before sending the code.
         */
        private String key;

        public String getKey() {
            return key;
        }
    }
}
