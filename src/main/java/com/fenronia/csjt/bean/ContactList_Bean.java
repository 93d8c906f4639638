package com.fenronia.csjt.bean;

import java.util.List;

/**
 * The user's friends (contacts), also cached as JSON for the chat screens.
 */
public class ContactList_Bean {

    /**
     * This list is also cached as JSON with the field names as keys. A renamed field comes back
     * empty from a list cached under the old name.
     */
    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String headerImg;
        /** Chat (IM) account id. */
        private String hxId;
        private String nickName;
        /**
         * userId is the server's id and hxId the chat one. Match a contact by the id of whichever
         * side is in use.
         */
        private int userId;
        private String userName;

        public String getHeaderImg() {
            return headerImg;
        }

        public String getHxId() {
            return hxId;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
