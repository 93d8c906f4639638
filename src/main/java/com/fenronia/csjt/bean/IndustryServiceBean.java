/*
 * Models one server reply about industries and the services offered under them, with the status
 * fields flag, msg, code and totalCount around it. RsBean carries a flat industry list and a
 * separate service list, and each ServiceBean groups ChildServiceBean entries under a parent pkwid
 * and ptitle. A ChildServiceBean can nest more children of its own type in patternChildList, and
 * it also holds price offers and unit choices. Only ChildServiceBean and ServicePriceBean
 * implement Parcelable, so a service entry can be written to and rebuilt from an Android Parcel
 * while the outer wrappers cannot. In both Parcelable types the order of writes in writeToParcel
 * and the order of reads in the Parcel constructor must stay identical.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业服务的BEan
 */
public class IndustryServiceBean {

    /**
     * flag : 1
     * msg : null
     * rs : {"industry":[{"kwid":10,"title":"建筑","showStatus":false,"status":0},{"kwid":-1010,"title":"室内","status":0,"showStatus":false},{"kwid":0,"title":"景观","status":0,"showStatus":false},{"kwid":-1010,"title":"规划","status":0,"showStatus":false},{"kwid":-1010,"title":"配套","status":0,"showStatus":false}],"serviceState":true,"service":[{"pkwid":10,"ptitle":"建筑","services":[{"kwid":1010,"title":"概念方案设计","status":0,"showStatus":false},{"kwid":2010,"title":"扩初设计","status":0,"showStatus":false},{"kwid":3010,"title":"施工图设计","status":0,"showStatus":false},{"kwid":4010,"title":"三维制作","status":0,"showStatus":false}]}]}
     * totalCount : 0
     * code : 0
     */

    private int flag;
    /**
     * Typed as a String because the sample reply carries null here; it stays null until setMsg is
     * called.
     */
    private String msg;
    /**
     * Payload of the reply; it starts null, so callers must check it before reaching the industry
     * or service lists.
     */
    private RsBean rs;
    /**
     * Stored as given; nothing in this class ties it to the size of either list.
     */
    private int totalCount;
    private int code;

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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Payload with industries and service groups in two separate lists, linked only by matching
     * ids; in the sample reply the group with pkwid 10 has the same title as the industry entry
     * with kwid 10.
     */
    public static class RsBean {
        /**
         * Read through isServiceState and false until set.
         */
        private boolean serviceState;

        /**
         * kwid : 10
         * title : 建筑
         * showStatus : false
         * status : 0
         */

        private List<IndustryBean> industry;
        /**
         * pkwid : 10
         * ptitle : 建筑
         * services : [{"kwid":1010,"title":"概念方案设计","status":0,"showStatus":false},{"kwid":2010,"title":"扩初设计","status":0,"showStatus":false},{"kwid":3010,"title":"施工图设计","status":0,"showStatus":false},{"kwid":4010,"title":"三维制作","status":0,"showStatus":false}]
         */

        private List<ServiceBean> service;

        /**
         * Returns the held list itself, not a copy, so changes made through it show up in this
         * bean.
         */
        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public void setIndustry(List<IndustryBean> industry) {
            this.industry = industry;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public void setService(List<ServiceBean> service) {
            this.service = service;
        }

        public boolean isServiceState() {
            return serviceState;
        }

        public void setServiceState(boolean serviceState) {
            this.serviceState = serviceState;
        }

        /**
         * One industry entry. In the sample reply several entries share kwid -1010, so kwid alone
         * does not pick out a single industry there.
         */
        public static class IndustryBean {
            private int kwid;
            private String title;
            /**
             * showStatus and status are stored as given; nothing here derives one from the other.
             */
            private boolean showStatus;
            private int status;

            public int getKwid() {
                return kwid;
            }

            public void setKwid(int kwid) {
                this.kwid = kwid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isShowStatus() {
                return showStatus;
            }

            public void setShowStatus(boolean showStatus) {
                this.showStatus = showStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * One group of child services under a parent named by pkwid and ptitle. parentId is not in
         * the sample reply and changes only through setParentId.
         */
        public static class ServiceBean {
            private int parentId;
            private int pkwid;
            private String ptitle;
            /**
             * Null until set; each child keeps its own parentId, which nothing here keeps in step
             * with this group's pkwid.
             */
            private List<ChildServiceBean> services;
            /**
             * 是否选中
             */
            private boolean isSelected;

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public int getPkwid() {
                return pkwid;
            }

            public void setPkwid(int pkwid) {
                this.pkwid = pkwid;
            }

            public String getPtitle() {
                return ptitle;
            }

            public void setPtitle(String ptitle) {
                this.ptitle = ptitle;
            }

            public List<ChildServiceBean> getServices() {
                return services;
            }

            public void setServices(List<ChildServiceBean> services) {
                this.services = services;
            }

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Sets the selection flag held for screen state; like parentId, it is not part of the
             * sample reply.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * One selectable service that forms a tree through patternChildList, whose elements
             * are this same type. It is Parcelable so the whole subtree, its price offers and unit
             * lists included, can pass through an Android Parcel in one write.
             */
            public static class ChildServiceBean implements Parcelable {
                /**
                 * 父标签ID
                 */
                private int parentId;

                /**
                 * 子ID
                 */
                private int kwid;
                private String title;
                /**
                 * 服务标签状态
                 */
                private int status;

                /**
                 * Goes into the Parcel as one byte, 1 for true and 0 for false.
                 */
                private boolean showStatus;
                /**
                 * 是否选中
                 */
                private boolean isSelected;
                /**
                 * 副标题
                 */
                private String smallTitle;
                /**
                 * 子节点标签集合
                 */
                private List<ChildServiceBean> patternChildList;

                /**
                 * 时间单价集合
                 */
                private List<ServicePriceBean> serviceOfferList;

                /**
                 * 单位字段是否需要提供给下方展示
                 */
                private boolean isUnit;

                /**
                 * Written with writeStringList and rebuilt by createStringArrayList, which returns
                 * an ArrayList and so matches this field's type.
                 */
                private ArrayList<String> usedUnitList;
                /**
                 * BottomItemBean must be Parcelable and expose a CREATOR, since writeTypedList and
                 * createTypedArrayList use it for this list.
                 */
                private ArrayList<BottomItemBean> unitList;
                /**
                 * Parceled as a byte after isUnit and before Sort.
                 */
                private boolean isNoInput;

                /**
                 * 排序
                 */
                private int Sort;

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public int getKwid() {
                    return kwid;
                }

                public void setKwid(int kwid) {
                    this.kwid = kwid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public boolean isShowStatus() {
                    return showStatus;
                }

                public void setShowStatus(boolean showStatus) {
                    this.showStatus = showStatus;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public String getSmallTitle() {
                    return smallTitle;
                }

                public void setSmallTitle(String smallTitle) {
                    this.smallTitle = smallTitle;
                }

                /**
                 * Returns the live list; nodes added to it are written out the next time the
                 * parent is parceled.
                 */
                public List<ChildServiceBean> getPatternChildList() {
                    return patternChildList;
                }

                public void setPatternChildList(List<ChildServiceBean> patternChildList) {
                    this.patternChildList = patternChildList;
                }

                public List<ServicePriceBean> getServiceOfferList() {
                    return serviceOfferList;
                }

                public void setServiceOfferList(List<ServicePriceBean> serviceOfferList) {
                    this.serviceOfferList = serviceOfferList;
                }

                public boolean isIsUnit() {
                    return isUnit;
                }

                public void setIsUnit(boolean unit) {
                    isUnit = unit;
                }

                public ArrayList<String> getUsedUnitList() {
                    return usedUnitList;
                }

                public void setUsedUnitList(ArrayList<String> usedUnitList) {
                    this.usedUnitList = usedUnitList;
                }

                public ArrayList<BottomItemBean> getUnitList() {
                    return unitList;
                }

                public void setUnitList(ArrayList<BottomItemBean> unitList) {
                    this.unitList = unitList;
                }

                public boolean isNoInput() {
                    return isNoInput;
                }

                public void setIsNoInput(boolean noInput) {
                    isNoInput = noInput;
                }

                public int getSort() {
                    return Sort;
                }

                /**
                 * Sort is written last in the Parcel; nothing in this class orders any list by it.
                 */
                public void setSort(int sort) {
                    Sort = sort;
                }

                /**
                 * Declared explicitly because the protected Parcel constructor below would
                 * otherwise remove the implicit no-argument constructor and leave callers no way
                 * to create an empty bean.
                 */
                public ChildServiceBean() {
                }

                /**
                 * One price offer for a service: a low and a high int price, a unit string and a
                 * remark, tied to a service by kwid and told apart by offerId. It is Parcelable so
                 * it can travel inside a ChildServiceBean's serviceOfferList.
                 */
                public static class ServicePriceBean implements Parcelable {
                    /**
                     * 最低单价
                     */
                    private int price;
                    /**
                     * 最高单价
                     */
                    private int maxPrice;

                    /**
                     * 父ID
                     */
                    private int kwid;

                    /**
                     * 单位唯一标识符
                     */
                    private int offerId;
                    private String unit;
                    private String remark;

                    public int getKwid() {
                        return kwid;
                    }

                    public void setKwid(int kwid) {
                        this.kwid = kwid;
                    }

                    public int getOfferId() {
                        return offerId;
                    }

                    public void setOfferId(int offerId) {
                        this.offerId = offerId;
                    }

                    public int getPrice() {
                        return price;
                    }

                    public void setPrice(int price) {
                        this.price = price;
                    }

                    public int getMaxPrice() {
                        return maxPrice;
                    }

                    public void setMaxPrice(int maxPrice) {
                        this.maxPrice = maxPrice;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    @Override
                    public int describeContents() {
                        // Returns 0 because no field of this class holds a file descriptor.
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // The order here is kwid, offerId, price, maxPrice, unit, remark, which
                        // differs from the field declaration order. The Parcel constructor must
                        // read in exactly this order, or values land in the wrong fields; swapping
                        // price and maxPrice there would turn an offer of 100 to 200 into 200 to
                        // 100.
                        dest.writeInt(this.kwid);
                        dest.writeInt(this.offerId);
                        dest.writeInt(this.price);
                        dest.writeInt(this.maxPrice);
                        dest.writeString(this.unit);
                        dest.writeString(this.remark);
                    }

                    public ServicePriceBean() {
                    }

                    /**
                     * Reads the six values back in the order writeToParcel wrote them: four ints
                     * first, then the two strings, either of which may be null.
                     */
                    protected ServicePriceBean(Parcel in) {
                        this.kwid = in.readInt();
                        this.offerId = in.readInt();
                        this.price = in.readInt();
                        this.maxPrice = in.readInt();
                        this.unit = in.readString();
                        this.remark = in.readString();
                    }

                    /**
                     * createTypedArrayList in ChildServiceBean's Parcel constructor uses this to
                     * rebuild each offer in serviceOfferList.
                     */
                    public static final Creator<ServicePriceBean> CREATOR = new Creator<ServicePriceBean>() {
                        @Override
                        public ServicePriceBean createFromParcel(Parcel source) {
                            return new ServicePriceBean(source);
                        }

                        @Override
                        public ServicePriceBean[] newArray(int size) {
                            // Gives the framework a typed array of the requested size, every slot
                            // still null.
                            return new ServicePriceBean[size];
                        }
                    };
                }


                /**
                 * Returns 0 because no field of this class holds a file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Fourteen values go out in a fixed order, and the Parcel constructor reads
                    // them back one for one; a new field must be added at the same position in
                    // both. Each boolean takes one byte, so showStatus true writes 1 and reads
                    // back as true because 1 != 0.
                    dest.writeInt(this.parentId);
                    dest.writeInt(this.kwid);
                    dest.writeString(this.title);
                    dest.writeInt(this.status);
                    dest.writeByte(this.showStatus ? (byte) 1 : (byte) 0);
                    dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
                    dest.writeString(this.smallTitle);
                    // Each child writes its own fields and then its own children, so the subtree
                    // goes out depth-first and the structure must hold no cycle for this to end. A
                    // null list is written as a length of -1 and comes back as null.
                    dest.writeTypedList(this.patternChildList);
                    dest.writeTypedList(this.serviceOfferList);
                    dest.writeByte(this.isUnit ? (byte) 1 : (byte) 0);
                    dest.writeStringList(this.usedUnitList);
                    dest.writeTypedList(this.unitList);
                    dest.writeByte(this.isNoInput ? (byte) 1 : (byte) 0);
                    dest.writeInt(this.Sort);
                }

                /**
                 * Rebuilds the bean by reading the fourteen values in the exact order
                 * writeToParcel wrote them.
                 */
                protected ChildServiceBean(Parcel in) {
                    this.parentId = in.readInt();
                    this.kwid = in.readInt();
                    this.title = in.readString();
                    this.status = in.readInt();
                    this.showStatus = in.readByte() != 0;
                    this.isSelected = in.readByte() != 0;
                    this.smallTitle = in.readString();
                    // CREATOR here is ChildServiceBean's own field, so each child is rebuilt by
                    // this same constructor, one call per level of nesting.
                    this.patternChildList = in.createTypedArrayList(CREATOR);
                    this.serviceOfferList = in.createTypedArrayList(ServicePriceBean.CREATOR);
                    this.isUnit = in.readByte() != 0;
                    this.usedUnitList = in.createStringArrayList();
                    this.unitList = in.createTypedArrayList(BottomItemBean.CREATOR);
                    this.isNoInput = in.readByte() != 0;
                    this.Sort = in.readInt();
                }

                /**
                 * Android looks up this public static CREATOR to rebuild ChildServiceBean from a
                 * Parcel, and the recursive read of patternChildList uses it too.
                 */
                public static final Parcelable.Creator<ChildServiceBean> CREATOR = new Parcelable.Creator<ChildServiceBean>() {
                    @Override
                    public ChildServiceBean createFromParcel(Parcel source) {
                        return new ChildServiceBean(source);
                    }

                    @Override
                    public ChildServiceBean[] newArray(int size) {
                        return new ChildServiceBean[size];
                    }
                };
            }
        }
    }
}
