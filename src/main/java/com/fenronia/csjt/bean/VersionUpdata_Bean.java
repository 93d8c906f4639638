/*
 * Holds the newest version as a RsBean with the version name, update text and download address.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

/**
 * Newest app version with its download address.
 */
public class VersionUpdata_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    /**
     * Serializable, unlike the outer class, so this part alone can be passed on in serialized
     * form.
     */
    public static class RsBean implements Serializable {

        private String downloadURL;
        private String updateInfo;
        private String versionName;

        public String getDownloadURL() {
            return downloadURL;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
