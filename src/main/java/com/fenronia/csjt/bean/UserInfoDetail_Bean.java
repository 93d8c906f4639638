/*
 * Holds one RsBean with the company name, design time and contact details as strings, and the
 * company scale and type as int codes. The class has no setters; anything not filled stays null,
 * or 0 for the two codes. This class does not turn the codes into text.
 */
package com.fenronia.csjt.bean;

/**
 * Company data shown on the user detail screen; companyType and companyScale are codes.
 */
public class UserInfoDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        /**
         * An absent value reads as 0, the same as for companyType, so any code that maps these
         * codes to text must decide what 0 means.
         */
        private int companyScale;
        private int companyType;
        private String designTime;
        private String enterpriseAddress;
        private String enterpriseFax;
        private String enterpriseTel;
        private String enterpriseUrl;
        private String enterpriseWeibo;
        /** Key as the server spells it. */
        private String enterpriseWetchat;

        public String getCompany() {
            return company;
        }

        public int getCompanyScale() {
            return companyScale;
        }

        public int getCompanyType() {
            return companyType;
        }

        public String getDesignTime() {
            return designTime;
        }

        public String getEnterpriseAddress() {
            return enterpriseAddress;
        }

        public String getEnterpriseFax() {
            return enterpriseFax;
        }

        public String getEnterpriseTel() {
            return enterpriseTel;
        }

        public String getEnterpriseUrl() {
            return enterpriseUrl;
        }

        public String getEnterpriseWeibo() {
            return enterpriseWeibo;
        }

        public String getEnterpriseWetchat() {
            return enterpriseWetchat;
        }
    }
}
