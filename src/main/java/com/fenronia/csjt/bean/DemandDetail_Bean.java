/*
 * Holds the detail of one demand as a Serializable tree: an outer flag and message with one
 * RsBean. RsBean carries the demand's texts, budget, times, status codes and flags; the poster's
 * name, avatar and phone; lists of participating users, requested designers, reference images and
 * case images; and one ExtendModelBean of descriptive strings. Every nested type also implements
 * Serializable, because Java serialization writes the whole reachable tree and fails with
 * NotSerializableException on any field whose type does not. Most fields have paired getters and
 * setters, a few are read-only, and no field is validated or derived from another.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared in any of these classes, so the runtime derives one from each
 * class's shape; adding, removing or retyping a field makes previously serialized instances fail
 * to read back.
 */
public class DemandDetail_Bean implements Serializable{

    private int flag;
    private String msg;
    /**
     * Null until set, so read its fields only after checking it.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public static class RsBean implements Serializable {

        /**
         * taskAddTime and taskTime are Strings, while partTime, serviceTimeNow, taskEndTime and
         * taskProjectEndTime are longs whose unit is not fixed here; no conversion between the two
         * forms happens in this class.
         */
        private String taskAddTime;
        private String taskTitle;
        private String taskDetail;
        /**
         * taskCount is a String next to the int taskCountType and its text taskCountTypeName;
         * nothing here keeps the code and its name in step.
         */
        private String taskCount;
        private int taskCountType;
        private String taskCountTypeName;
        private int partCount;
        /**
         * taskStatus, applyStatus, isPart, isAppUser and privateShopFlag are int codes whose
         * values are not defined here; 0 is also their unset default, so a real 0 cannot be told
         * from a missing value.
         */
        private int taskStatus;
        private long partTime;
        /**
         * The upper-case Id field is reached through getId and setId.
         */
        private int Id;
        private int taskUserMember;
        /**
         * The budget is a String, so it may hold non-numeric text and must be parsed before
         * arithmetic.
         */
        private String taskBudget;
        /**
         * serviceTimeNow sits beside the end times, but no comparison between them is made here,
         * so any countdown is the reader's to compute.
         */
        private long serviceTimeNow;
        private int taskUserId;
        /**
         * cumulative is a String, so any numeric use needs parsing.
         */
        private String cumulative;
        private String ServiceApplyDes;
        private String taskDesignType;
        /**
         * tel is kept as a String, so leading zeros and symbols survive; it may be null.
         */
        private String tel;
        /**
         * Boolean fields named isX get the getter isX() and the setter setX(...), for example
         * isCertified() and setCertified(boolean); all of them default to false.
         */
        private boolean isCertified;
        /**
         * isAppUser is an int despite its prefix, so its accessors are getIsAppUser and
         * setIsAppUser.
         */
        private int isAppUser;
        private boolean isEnrol;
        private String taskUserName;
        /**
         * taskUserHeadimg holds an image string for the poster and is null if never set.
         */
        private String taskUserHeadimg;
        /**
         * reason is a free-text String, and nothing here links it to applyStatus.
         */
        private String reason;
        private int applyStatus;
        private long taskEndTime;
        private long taskProjectEndTime;
        /**
         * Null until set; its thirteen attributes live in ExtendModelBean.
         */
        private ExtendModelBean extendModel;
        /**
         * isNeedDraw, isJointlySigned and isCommission are independent booleans; no combination of
         * them is enforced here.
         */
        private boolean isNeedDraw;
        private boolean isJointlySigned;
        private boolean isCommission;
        /**
         * serviceOrderID is an int and reads as 0 when unset.
         */
        private int serviceOrderID;
        /**
         * privateShopFlag is an int, not a boolean, so callers compare it against a value rather
         * than testing it directly.
         */
        private int privateShopFlag;
        /**
         * designQuote, quoteManner and memberCate are Strings stored as given; no parsing happens
         * here.
         */
        private String designQuote;
        private String quoteManner;
        private String memberCate;
        /**
         * isCare follows the same pattern, with isCare() and setCare(boolean).
         */
        private boolean isCare;
        /**
         * Returned as stored by its getter; null if never set.
         */
        private List<PartUserListBean> partUserList;
        /** Designers the demand asks for (name and avatar), read by the older detail screen. */
        private List<NeedUserListBean> needUserList;
        /**
         * referImg and caseImg share the ReferImgBean element type, so both carry a full image URL
         * and a thumbnail URL.
         */
        private List<ReferImgBean> referImg;
        private List<ReferImgBean> caseImg;
        private boolean isInvite;//是否受邀
        private int isPart;
        /** The older detail screen's fields (DemandDetail_Activity). */
        private String title;
        /**
         * These fields, like title, have getters but no setters, so no code outside the class can
         * assign them through a method.
         */
        private String duserName;
        private String pushTime;
        private int viewTime;
        private String descript;
        private int needNum;

        public String getTitle() {
            return title;
        }

        public String getDuserName() {
            return duserName;
        }

        public String getPushTime() {
            return pushTime;
        }

        public int getViewTime() {
            return viewTime;
        }

        public String getDescript() {
            return descript;
        }

        public int getNeedNum() {
            return needNum;
        }

        public String getQuoteManner() {
            return quoteManner;
        }

        public void setQuoteManner(String quoteManner) {
            this.quoteManner = quoteManner;
        }

        public String getMemberCate() {
            return memberCate;
        }

        public void setMemberCate(String memberCate) {
            this.memberCate = memberCate;
        }

        public boolean isCare() {
            return isCare;
        }

        public void setCare(boolean care) {
            isCare = care;
        }

        public String getDesignQuote() {
            return designQuote;
        }

        public void setDesignQuote(String designQuote) {
            this.designQuote = designQuote;
        }

        public boolean isNeedDraw() {
            return isNeedDraw;
        }

        public void setNeedDraw(boolean needDraw) {
            isNeedDraw = needDraw;
        }

        public boolean isJointlySigned() {
            return isJointlySigned;
        }

        public void setJointlySigned(boolean jointlySigned) {
            isJointlySigned = jointlySigned;
        }

        public boolean isCommission() {
            return isCommission;
        }

        public void setCommission(boolean commission) {
            isCommission = commission;
        }

        public int getServiceOrderID() {
            return serviceOrderID;
        }

        public void setServiceOrderID(int serviceOrderID) {
            this.serviceOrderID = serviceOrderID;
        }

        public int getPrivateShopFlag() {
            return privateShopFlag;
        }

        public void setPrivateShopFlag(int privateShopFlag) {
            this.privateShopFlag = privateShopFlag;
        }

        public boolean isCertified() {
            return isCertified;
        }

        public void setCertified(boolean certified) {
            isCertified = certified;
        }

        public String getTaskUserName() {
            return taskUserName;
        }

        public void setTaskUserName(String taskUserName) {
            this.taskUserName = taskUserName;
        }

        public String getTaskUserHeadimg() {
            return taskUserHeadimg;
        }

        public void setTaskUserHeadimg(String taskUserHeadimg) {
            this.taskUserHeadimg = taskUserHeadimg;
        }

        public int getIsAppUser() {
            return isAppUser;
        }

        public void setIsAppUser(int isAppUser) {
            this.isAppUser = isAppUser;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isInvite() {
            return isInvite;
        }

        public void setInvite(boolean invite) {
            isInvite = invite;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public long getPartTime() {
            return partTime;
        }

        public void setPartTime(long partTime) {
            this.partTime = partTime;
        }

        public List<ReferImgBean> getCaseImg() {
            return caseImg;
        }

        public void setCaseImg(List<ReferImgBean> caseImg) {
            this.caseImg = caseImg;
        }

        public boolean isEnrol() {
            return isEnrol;
        }

        public void setEnrol(boolean enrol) {
            isEnrol = enrol;
        }

        public long getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(long taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public long getTaskProjectEndTime() {
            return taskProjectEndTime;
        }

        public void setTaskProjectEndTime(long taskProjectEndTime) {
            this.taskProjectEndTime = taskProjectEndTime;
        }

        public long getServiceTimeNow() {
            return serviceTimeNow;
        }

        public void setServiceTimeNow(long serviceTimeNow) {
            this.serviceTimeNow = serviceTimeNow;
        }

        public List<PartUserListBean> getPartUserList() {
            return partUserList;
        }

        /**
         * There is no setNeedUserList, so this list can only be filled by direct field access.
         */
        public List<NeedUserListBean> getNeedUserList() {
            return needUserList;
        }

        /**
         * Stores the list reference as given, with no copy and no null check.
         */
        public void setPartUserList(List<PartUserListBean> partUserList) {
            this.partUserList = partUserList;
        }

        public ExtendModelBean getExtendModel() {
            return extendModel;
        }

        public void setExtendModel(ExtendModelBean extendModel) {
            this.extendModel = extendModel;
        }

        public String getCumulative() {
            return cumulative;
        }

        public void setCumulative(String cumulative) {
            this.cumulative = cumulative;
        }

        public String getTaskDesignType() {
            return taskDesignType;
        }

        public void setTaskDesignType(String taskDesignType) {
            this.taskDesignType = taskDesignType;
        }

        public int getTaskUserId() {
            return taskUserId;
        }

        public void setTaskUserId(int taskUserId) {
            this.taskUserId = taskUserId;
        }

        /**
         * taskTime is declared further down; a method may use a field before its textual
         * declaration.
         */
        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        public int getIsPart() {
            return isPart;
        }

        public void setIsPart(int isPart) {
            this.isPart = isPart;
        }

        /**
         * Declared among the methods but still an ordinary private instance field, null until set.
         */
        private String taskTime;
        public String getTaskAddTime() {
            return taskAddTime;
        }

        public void setTaskAddTime(String taskAddTime) {
            this.taskAddTime = taskAddTime;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getServiceApplyDes() {
            return ServiceApplyDes;
        }

        public void setServiceApplyDes(String ServiceApplyDes) {
            this.ServiceApplyDes = ServiceApplyDes;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        public String getTaskDetail() {
            return taskDetail;
        }

        public void setTaskDetail(String taskDetail) {
            this.taskDetail = taskDetail;
        }

        public int getTaskCountType() {
            return taskCountType;
        }

        public void setTaskCountType(int taskCountType) {
            this.taskCountType = taskCountType;
        }

        public String getTaskCountTypeName() {
            return taskCountTypeName;
        }

        public void setTaskCountTypeName(String taskCountTypeName) {
            this.taskCountTypeName = taskCountTypeName;
        }

        public int getTaskUserMember() {
            return taskUserMember;
        }

        public void setTaskUserMember(int taskUserMember) {
            this.taskUserMember = taskUserMember;
        }

        public String getTaskBudget() {
            return taskBudget;
        }

        public void setTaskBudget(String taskBudget) {
            this.taskBudget = taskBudget;
        }

        public int getPartCount() {
            return partCount;
        }

        public void setPartCount(int partCount) {
            this.partCount = partCount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public List<ReferImgBean> getReferImg() {
            return referImg;
        }

        /**
         * Stores the given list reference, so later changes to that list show through getReferImg.
         */
        public void setReferImg(List<ReferImgBean> referImg) {
            this.referImg = referImg;
        }


        /**
         * The two strings are independent; either may be null, and nothing here derives the
         * thumbnail from the full URL.
         */
        public static class ReferImgBean implements Serializable {

            private String ImgUrl;
            private String ThumbnailImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getThumbnailImgUrl() {
                return ThumbnailImgUrl;
            }

            public void setThumbnailImgUrl(String ThumbnailImgUrl) {
                this.ThumbnailImgUrl = ThumbnailImgUrl;
            }
        }

        /**
         * A designer the demand asks for.
         */
        public static class NeedUserListBean implements Serializable {

            /**
             * There are getters only and no setters, so entries cannot be built field by field
             * through methods.
             */
            private String needUserImgUrl;
            private String needUserName;

            public String getNeedUserImgUrl() {
                return needUserImgUrl;
            }

            public String getNeedUserName() {
                return needUserName;
            }
        }

        public static class PartUserListBean implements Serializable {

            /**
             * userId is an int and reads as 0 when unset, while the name and head image read as
             * null.
             */
            private int userId;
            private String designName;
            private String headImg;

            public String getDesignName() {
                return designName;
            }

            public void setDesignName(String designName) {
                this.designName = designName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }

        /**
         * All thirteen attributes are Strings kept as given, with no parsing or defaults;
         * MarketIds sits beside Market, but nothing here relates the two.
         */
        public static class ExtendModelBean implements Serializable {

            private String Market;
            private String Client;
            private String Functional;
            private String Scene;
            private String Sales;
            private String Style;
            private String DesignTheme;
            private String Cost;
            private String Craft;
            private String Pack;
            private String Other;
            private String MarketIds;
            private String Material;

            public String getMarketIds() {
                return MarketIds;
            }

            /**
             * Parameter names start lower-case and fields upper-case, so these setters assign
             * without this.
             */
            public void setMarketIds(String marketIds) {
                MarketIds = marketIds;
            }

            public String getMarket() {
                return Market;
            }

            public void setMarket(String market) {
                Market = market;
            }

            public String getClient() {
                return Client;
            }

            public void setClient(String client) {
                Client = client;
            }

            public String getScene() {
                return Scene;
            }

            public void setScene(String scene) {
                Scene = scene;
            }

            public String getSales() {
                return Sales;
            }

            public void setSales(String sales) {
                Sales = sales;
            }

            public String getMaterial() {
                return Material;
            }

            public void setMaterial(String material) {
                Material = material;
            }

            public String getFunctional() {
                return Functional;
            }

            public void setFunctional(String functional) {
                Functional = functional;
            }

            public String getStyle() {
                return Style;
            }

            public void setStyle(String style) {
                Style = style;
            }

            public String getDesignTheme() {
                return DesignTheme;
            }

            public void setDesignTheme(String designTheme) {
                DesignTheme = designTheme;
            }

            public String getCost() {
                return Cost;
            }

            public void setCost(String cost) {
                Cost = cost;
            }

            public String getCraft() {
                return Craft;
            }

            public void setCraft(String craft) {
                Craft = craft;
            }

            public String getPack() {
                return Pack;
            }

            public void setPack(String pack) {
                Pack = pack;
            }

            public String getOther() {
                return Other;
            }

            public void setOther(String other) {
                Other = other;
            }
        }
    }
}
