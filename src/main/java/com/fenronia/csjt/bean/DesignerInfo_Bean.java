/*
 * Carries a designer's service profile inside the same flag, msg and rs envelope, with rs holding
 * one RsBean whose designRange list groups DesignRangeBean entries. All three classes are plain
 * getter and setter holders with no logic. No serialVersionUID is declared, so Java serialization
 * derives one from each class's structure, and adding, removing or retyping fields makes earlier
 * serialized copies unreadable.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can go into an Intent or a Bundle. The nested RsBean and its entries
 * implement Serializable as well.
 */
public class DesignerInfo_Bean implements Serializable{

    private int flag;
    private String msg;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public static class RsBean implements Serializable {
        /**
         * userId is a String here, while DesignerSearchList_Bean.RsBean keeps userId as an int, so
         * passing a value from one to the other needs conversion.
         */
        private String userId;
        private String area;
        private String designOfGood;
        private int professionalStatus;
        private String workYear;
        private String serviceMod;
        private String infoProfile;
        private String serviceClick;
        private String serviceAngancy;
        /**
         * Serializing this RsBean also serializes designRange, so the list assigned here must
         * itself be a serializable implementation such as ArrayList. A null list is written as
         * null and reads back as null.
         */
        private List<DesignRangeBean> designRange;

        public String getServiceClick() {
            return serviceClick;
        }

        public void setServiceClick(String serviceClick) {
            this.serviceClick = serviceClick;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getDesignOfGood() {
            return designOfGood;
        }

        public void setDesignOfGood(String designOfGood) {
            this.designOfGood = designOfGood;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public int getProfessionalStatus() {
            return professionalStatus;
        }

        public void setProfessionalStatus(int professionalStatus) {
            this.professionalStatus = professionalStatus;
        }

        public String getServiceMod() {
            return serviceMod;
        }

        public void setServiceMod(String serviceMod) {
            this.serviceMod = serviceMod;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getInfoProfile() {
            return infoProfile;
        }

        public void setInfoProfile(String infoProfile) {
            this.infoProfile = infoProfile;
        }

        public String getServiceAngancy() {
            return serviceAngancy;
        }

        public void setServiceAngancy(String serviceAngancy) {
            this.serviceAngancy = serviceAngancy;
        }

        public List<DesignRangeBean> getDesignRange() {
            return designRange;
        }

        public void setDesignRange(List<DesignRangeBean> designRange) {
            this.designRange = designRange;
        }

        public static class DesignRangeBean implements Serializable {
            private int KWID;
            private String Keyword;
            private int PID;

            public int getKWID() {
                return KWID;
            }

            public void setKWID(int KWID) {
                this.KWID = KWID;
            }

            public String getKeyword() {
                return Keyword;
            }

            /**
             * The field is spelled Keyword with a capital K while the parameter is keyword, so the
             * bare assignment is unambiguous and writes the field. If either name were changed to
             * match the other, the assignment would need this. in front.
             */
            public void setKeyword(String keyword) {
                Keyword = keyword;
            }

            public int getPID() {
                return PID;
            }

            public void setPID(int PID) {
                this.PID = PID;
            }
        }
    }
}
