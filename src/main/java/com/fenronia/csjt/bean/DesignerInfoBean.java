/*
 * Holds one designer's profile and shop figures in a response envelope. flag and msg sit at the
 * top level, and the profile data hangs off a single nested RsBean in rs. Both classes are plain
 * holders with private fields and matching getters and setters, with no validation, conversion or
 * shared state, so whatever is stored comes back unchanged. Unlike DesignerInfo_Bean, neither
 * class implements Serializable, so writing an instance through an ObjectOutputStream throws
 * NotSerializableException.
 */
package com.fenronia.csjt.bean;

public class DesignerInfoBean {

    /**
     * flag and msg are kept exactly as set. No value of flag is interpreted here, and msg stays
     * null until setMsg is called.
     */
    private int flag;
    private String msg;
    /**
     * rs is null until setRs runs, so callers reading profile fields through getRs() must check it
     * first or they get a NullPointerException.
     */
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

    /**
     * Flat record of the designer's profile. Text fields stay null when unset, int counts default
     * to 0 and boolean flags to false, so a zero or false here cannot be told apart from a value
     * that was never supplied.
     */
    public static class RsBean {
        private String slogan;
        private String area;
        private String mostFields;
        private String SJFW;
        private int designerId;
        /**
         * isMaster is reached through two accessor pairs, isMaster/setMaster and
         * isIsMaster/setIsMaster. Both read and write this one field, so a write through either
         * pair is seen by both getters.
         */
        private boolean isMaster;
        private String designerLabel;
        private String designerHxid;
        /**
         * workAge, allSuccess, adoptionRate, success, earnOrder and income are held as Strings,
         * not numbers, so any arithmetic or comparison needs parsing by the caller, which must
         * also handle null.
         */
        private String workAge;
        private String industry;
        private String provideService;
        private String allSuccess;
        private String adoptionRate;
        private String designerUserName;
        /**
         * The explicit 0 matches Java's default for int, so it changes nothing at construction and
         * only makes the starting value visible.
         */
        private int strengthNum=0;
        private boolean isOrder;
        private boolean isSign;
        private boolean hasPermission;
        private boolean isForeign;
        /**
         * jobState starts at 0, the int default, while DesignerSearchList_Bean.RsBean starts its
         * jobState at -1, so the same unset state reads differently in the two classes.
         */
        private int jobState;
        private int caseNum;
        private String headImg;
        private String businessStateName;
        private int shopId;
        private int soldCreations;
        private int saleEndNum;
        private int joinOrderNum;
        private String success;
        private int totalCount;
        private boolean isEnsure;
        private int inSaleNum;
        private String earnOrder;
        private String income;

        public String getDesignerLabel() {
            return designerLabel;
        }

        public void setDesignerLabel(String designerLabel) {
            this.designerLabel = designerLabel;
        }

        public String getBusinessStateName() {
            return businessStateName;
        }

        public void setBusinessStateName(String businessStateName) {
            this.businessStateName = businessStateName;
        }

        public String getWorkAge() {
            return workAge;
        }

        public void setWorkAge(String workAge) {
            this.workAge = workAge;
        }

        public String getProvideService() {
            return provideService;
        }

        public void setProvideService(String provideService) {
            this.provideService = provideService;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        /**
         * Boolean accessors drop the is prefix in the JavaBeans pattern. isSign()/setSign() expose
         * a property named sign, not isSign, and the same holds for ensure, foreign, order and
         * master.
         */
        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public boolean isEnsure() {
            return isEnsure;
        }

        public void setEnsure(boolean isEnsure) {
            this.isEnsure = isEnsure;
        }

        public boolean isForeign() {
            return isForeign;
        }

        public void setForeign(boolean foreign) {
            isForeign = foreign;
        }

        public int getSoldCreations() {
            return soldCreations;
        }

        public void setSoldCreations(int soldCreations) {
            this.soldCreations = soldCreations;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(boolean hasPermission) {
            this.hasPermission = hasPermission;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getAllSuccess() {
            return allSuccess;
        }

        public void setAllSuccess(String allSuccess) {
            this.allSuccess = allSuccess;
        }

        public int getStrengthNum() {
            return strengthNum;
        }

        public void setStrengthNum(int strengthNum) {
            this.strengthNum = strengthNum;
        }

        public boolean isOrder() {
            return isOrder;
        }

        public void setOrder(boolean order) {
            isOrder = order;
        }

        public int getJobState() {
            return jobState;
        }

        public void setJobState(int jobState) {
            this.jobState = jobState;
        }

        public String getDesignerHxid() {
            return designerHxid;
        }

        public void setDesignerHxid(String designerHxid) {
            this.designerHxid = designerHxid;
        }

        public boolean isMaster() {
            return isMaster;
        }

        public void setMaster(boolean isMaster) {
            this.isMaster = isMaster;
        }

        public int getJoinOrderNum() {
            return joinOrderNum;
        }

        public void setJoinOrderNum(int joinOrderNum) {
            this.joinOrderNum = joinOrderNum;
        }

        public String getEarnOrder() {
            return earnOrder;
        }

        public void setEarnOrder(String earnOrder) {
            this.earnOrder = earnOrder;
        }

        public int getDesignerId() {
            return designerId;
        }

        public void setDesignerId(int designerId) {
            this.designerId = designerId;
        }

        public String getDesignerUserName() {
            return designerUserName;
        }

        public void setDesignerUserName(String designerUserName) {
            this.designerUserName = designerUserName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public boolean isIsMaster() {
            return isMaster;
        }

        public void setIsMaster(boolean isMaster) {
            this.isMaster = isMaster;
        }

        public String getMostFields() {
            return mostFields;
        }

        public void setMostFields(String mostFields) {
            this.mostFields = mostFields;
        }

        public String getSJFW() {
            return SJFW;
        }

        public void setSJFW(String SJFW) {
            this.SJFW = SJFW;
        }

        /**
         * totalCount is one int inside a single profile record. It is not tied to any list in this
         * class, and nothing keeps it in step with caseNum, inSaleNum or the other counts.
         */
        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getAdoptionRate() {
            return adoptionRate;
        }

        public void setAdoptionRate(String adoptionRate) {
            this.adoptionRate = adoptionRate;
        }

        public int getInSaleNum() {
            return inSaleNum;
        }

        public void setInSaleNum(int inSaleNum) {
            this.inSaleNum = inSaleNum;
        }

        public int getSaleEndNum() {
            return saleEndNum;
        }

        public void setSaleEndNum(int saleEndNum) {
            this.saleEndNum = saleEndNum;
        }

        public int getCaseNum() {
            return caseNum;
        }

        public void setCaseNum(int caseNum) {
            this.caseNum = caseNum;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}
