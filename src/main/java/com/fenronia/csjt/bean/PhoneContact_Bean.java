package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Phone book entries checked against the app's users. Entries are also copied field by field
 * when the reply is merged with the local phone book; entries read from the phone are built
 * by the app.
 */
public class PhoneContact_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Every field except userName has a setter, so a field-by-field copy cannot carry userName
         * over.
         */
        private String contactName;
        private String gender;
        private String img_url;
        /** 1 when the number belongs to an app user. */
        private int isAppUser;
        private String phone;
        private int status;
        /**
         * Reads 0 in entries built by the app until setUserID is called.
         */
        private int userID;
        private String userName;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        /**
         * Unset reads 0, so entries built from the phone count as non-users until setIsAppUser(1)
         * is called.
         */
        public int getIsAppUser() {
            return isAppUser;
        }

        public void setIsAppUser(int isAppUser) {
            this.isAppUser = isAppUser;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getUserName() {
            return userName;
        }
    }
}
