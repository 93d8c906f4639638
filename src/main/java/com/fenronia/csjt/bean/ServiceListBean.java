/*
 * Holds a flag and a list of services as RsBean entries. Each entry carries a description, design,
 * kwid, status, a unit-price switch and a list of ServiceOffer prices. unitList is the only field
 * in the whole file with a setter, so it is the one part that can be changed after the bean is
 * filled; every other value is only read. ServiceOffer is Serializable, so an offer can be passed
 * on in serialized form, while RsBean and the outer class are not.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Services a designer offers, each with its price offers. unitList is filled by the app with
 * the units already used.
 */
public class ServiceListBean {

    private int flag;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String describe;
        private String design;
        private String kwid;
        private List<ServiceOffer> serviceOffer;
        /**
         * Null until setUnitList or an outside filler sets it; getUnitList returns this same list,
         * so changes made through the getter show here.
         */
        private ArrayList<String> unitList;
        /** Whether the service has unit prices. */
        private boolean isUnit;
        private boolean status;

        public String getDescribe() {
            return describe;
        }

        public String getDesign() {
            return design;
        }

        public String getKwid() {
            return kwid;
        }

        public List<ServiceOffer> getServiceOffer() {
            return serviceOffer;
        }

        public ArrayList<String> getUnitList() {
            return unitList;
        }

        public void setUnitList(ArrayList<String> unitList) {
            this.unitList = unitList;
        }

        public boolean IsUnit() {
            return isUnit;
        }

        public boolean isStatus() {
            return status;
        }

        public static class ServiceOffer implements Serializable {

            /** 0 when there is no upper price. */
            private int maxPrice;
            private int price;
            private String remark;
            private int serviceoffer_id;
            private String unit;

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public int getServiceoffer_id() {
                return serviceoffer_id;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
