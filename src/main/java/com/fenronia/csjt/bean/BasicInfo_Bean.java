/*
 * Groups the app's start-up configuration under one RsBean: site settings, several type lists,
 * price units per service type, a protocol-change notice and selectable refusal reasons. The
 * business, design and service type lists share one flat shape in which each row carries ID, lvl
 * and parentID, so a caller rebuilds the tree by matching a child's parentID to a parent's ID.
 * Getters return the lists held by the bean rather than copies, so changing a returned list
 * changes this bean. Several row types have setters for ID, lvl and title, but none for parentID.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Basic configuration of the app (site address, type lists, units, refusal reasons, protocol
 * change); fetched at start and cached as JSON.
 */
public class BasicInfo_Bean {

    /**
     * Every section sits under this one object, and nothing here assigns it, so callers should
     * check it for null before reading any list.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private BdConfigBean bdConfig;
        private List<BusinessTypeBean> businessList;
        private List<DesignTypeBean> designType;
        private List<DesignerUnits> designerUnits;
        private ProtocolBean protocolChange;
        private List<RefuseReasonsBean> refuseReasons;
        /**
         * serviceAllList and serviceList both hold ServiceTypeBean rows, but they are separate
         * lists, and this code does not relate one to the other.
         */
        private List<ServiceTypeBean> serviceAllList;
        private List<ServiceTypeBean> serviceList;
        private List<SjflsBean> sjfls;

        public BdConfigBean getBdConfig() {
            return bdConfig;
        }

        public List<BusinessTypeBean> getBusinessList() {
            return businessList;
        }

        public List<DesignTypeBean> getDesignType() {
            return designType;
        }

        public List<DesignerUnits> getDesignerUnits() {
            return designerUnits;
        }

        public ProtocolBean getProtocolChange() {
            return protocolChange;
        }

        public List<RefuseReasonsBean> getRefuseReasons() {
            return refuseReasons;
        }

        public List<ServiceTypeBean> getServiceAllList() {
            return serviceAllList;
        }

        public List<ServiceTypeBean> getServiceList() {
            return serviceList;
        }

        public List<SjflsBean> getSjfls() {
            return sjfls;
        }

        /**
         * Site settings.
         */
        public static class BdConfigBean {

            /**
             * designerShared and membermoney are plain ints, so an absent value reads as 0 rather
             * than null.
             */
            private int designerShared;
            /** Base address of the H5 pages. */
            private String h5SiteUrl;
            private int membermoney;

            public int getDesignerShared() {
                return designerShared;
            }

            public String getH5SiteUrl() {
                return h5SiteUrl;
            }

            public int getMembermoney() {
                return membermoney;
            }
        }

        /**
         * Business type, two levels: lvl 1 rows are parents of the lvl 2 rows with their ID as parentID.
         */
        public static class BusinessTypeBean {

            private int ID;
            private int lvl;
            private int parentID;
            private String title;

            public int getID() {
                return ID;
            }

            /**
             * ID is the value that lvl 2 rows point to through parentID. Changing it with setID
             * detaches those children, and since parentID has no setter they cannot be pointed at
             * the new ID through this class.
             */
            public void setID(int ID) {
                this.ID = ID;
            }

            public int getLvl() {
                return lvl;
            }

            public void setLvl(int lvl) {
                this.lvl = lvl;
            }

            public int getParentID() {
                return parentID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Design type, two levels like BusinessTypeBean.
         */
        public static class DesignTypeBean {

            private int ID;
            /**
             * isMajor is an int carried only by design types; this class does not interpret its
             * values.
             */
            private int isMajor;
            private int lvl;
            private int parentID;
            private String title;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getIsMajor() {
                return isMajor;
            }

            public void setIsMajor(int isMajor) {
                this.isMajor = isMajor;
            }

            public int getLvl() {
                return lvl;
            }

            public void setLvl(int lvl) {
                this.lvl = lvl;
            }

            public int getParentID() {
                return parentID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Service type with the price units it may use.
         */
        public static class DesignerUnits {

            /**
             * Looking up units by typeID is left to callers, and nothing here keeps typeID unique
             * within the designerUnits list.
             */
            private int typeID;
            private String typeName;
            private List<UnitInfoListBean> unitInfoList;

            public int getTypeID() {
                return typeID;
            }

            public String getTypeName() {
                return typeName;
            }

            public List<UnitInfoListBean> getUnitInfoList() {
                return unitInfoList;
            }

            public static class UnitInfoListBean {

                private int unitID;
                private String unitTitle;

                public int getUnitID() {
                    return unitID;
                }

                public String getUnitTitle() {
                    return unitTitle;
                }
            }
        }

        /**
         * Changed user protocol to be agreed again.
         */
        public static class ProtocolBean {

            private String content;
            /**
             * The notice is identified by an int, so two protocol-change notices can be told apart
             * by comparing this value rather than their content text.
             */
            private int protocolChangeId;
            /**
             * Each NewsListBean only pairs an id with a title, so it refers to an entry by id
             * instead of embedding that entry's text.
             */
            private List<NewsListBean> protocolNewsList;

            public String getContent() {
                return content;
            }

            public int getProtocolChangeId() {
                return protocolChangeId;
            }

            public List<NewsListBean> getProtocolNewsList() {
                return protocolNewsList;
            }

            public static class NewsListBean {

                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * Both fields have setters, so refusal reasons can also be created or edited in code.
         * option is a plain int whose meaning is not fixed here.
         */
        public static class RefuseReasonsBean {

            private String content;
            private int option;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getOption() {
                return option;
            }

            public void setOption(int option) {
                this.option = option;
            }
        }

        /**
         * Service type, two levels like BusinessTypeBean.
         */
        public static class ServiceTypeBean {

            private int ID;
            private int lvl;
            private int parentID;
            /**
             * sort is only carried here; nothing in this class orders the list by it, and special
             * is likewise an uninterpreted int.
             */
            private int sort;
            private int special;
            private String title;
            /**
             * selected has a getter but no setter, so it defaults to false and this class offers
             * no way to change it.
             */
            private boolean selected;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getLvl() {
                return lvl;
            }

            public void setLvl(int lvl) {
                this.lvl = lvl;
            }

            public int getParentID() {
                return parentID;
            }

            public int getSort() {
                return sort;
            }

            public int getSpecial() {
                return special;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isSelected() {
                return selected;
            }
        }

        /**
         * Works category.
         */
        public static class SjflsBean {

            /**
             * Both id and title have setters, so rows of this list can be created or edited in
             * code as well as filled from outside.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
