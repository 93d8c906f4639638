/*
 * Maps the signed-in user's profile reply. rs holds identity (user name, nick name, mobile, header
 * picture, chat id, shop id), int-coded states such as member type and verification, and a set of
 * boolean account flags. Nothing is computed or validated here, and each field has only a getter,
 * so values stay as mapped. A missing key reads as null, 0 or false, so for the flags a missing
 * key cannot be told apart from an explicit false.
 */
package com.fenronia.csjt.bean;

/**
 * Profile and account state of the signed-in user, copied into UserInfoManager.
 */
public class GetUserInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String headerImg;
        /** Chat (IM) account id. */
        private String hxId;
        /**
         * isMaster, isPartner, isVerify, memberType and remindStatus are int codes rather than
         * booleans. Their values come from the server and are not checked here.
         */
        private int isMaster;
        private int isPartner;
        private int isVerify;
        private int memberType;
        private String mobile;
        private String nickName;
        private int remindStatus;
        /**
         * shopId reads 0 when the key is absent, the same as a reply that sends 0.
         */
        private int shopId;
        private String userName;
        /**
         * The boolean flags from here on use is getters, so a field already named hasX or canX
         * gets a getter named isHasX or isCanX.
         */
        private boolean canEditName;
        private boolean complete;
        private boolean completeOffer;
        private boolean ensure;
        private boolean hasPassword;
        /** Key as the server spells it. */
        private boolean hasWechatBindding;
        private boolean industryService;
        private boolean oneLogin;
        private boolean order;
        private boolean privacyOver;
        private boolean showJobState;

        public String getHeaderImg() {
            return headerImg;
        }

        public String getHxId() {
            return hxId;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public int getIsPartner() {
            return isPartner;
        }

        public int getIsVerify() {
            return isVerify;
        }

        public int getMemberType() {
            return memberType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRemindStatus() {
            return remindStatus;
        }

        public int getShopId() {
            return shopId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isCanEditName() {
            return canEditName;
        }

        public boolean isComplete() {
            return complete;
        }

        public boolean isCompleteOffer() {
            return completeOffer;
        }

        public boolean isEnsure() {
            return ensure;
        }

        public boolean isHasPassword() {
            return hasPassword;
        }

        public boolean isHasWechatBindding() {
            return hasWechatBindding;
        }

        public boolean isIndustryService() {
            return industryService;
        }

        public boolean isOneLogin() {
            return oneLogin;
        }

        public boolean isOrder() {
            return order;
        }

        public boolean isPrivacyOver() {
            return privacyOver;
        }

        public boolean isShowJobState() {
            return showJobState;
        }
    }
}
