package com.fenronia.csjt.bean;

/**
 * Current server time, used to sign H5 addresses.
 */
public class GetServiceTime_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Unix seconds sent as text. Long.parseLong throws on null or non-numeric text.
         */
        private String unixServiceTimeStamp;

        public String getUnixServiceTimeStamp() {
            return unixServiceTimeStamp;
        }
    }
}
