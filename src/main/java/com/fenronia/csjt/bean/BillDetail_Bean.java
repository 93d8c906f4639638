/*
 * Totals and records arrive as two separate lists with no reference between them. The only shared
 * key is the month, held as one date string on the totals and as int year and month fields on the
 * records. Every record field has a setter, so a record can be rebuilt field by field.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Money records of the account with monthly totals. Records are copied into new beans that
 * mark the first record of each month (first, date, capitalByMonthListBean are set by the app).
 */
public class BillDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<CapitalByMonthListBean> capitalByMonthList;
        private List<CapitalRecordListBean> capitalRecordList;

        public List<CapitalByMonthListBean> getCapitalByMonthList() {
            return capitalByMonthList;
        }

        public List<CapitalRecordListBean> getCapitalRecordList() {
            return capitalRecordList;
        }

        /**
         * Totals of one month; date is year and month joined, e.g. "20193".
         */
        public static class CapitalByMonthListBean {

            /**
             * The month is not zero-padded. Joining a record's year and month as text gives
             * "201912" for 2019 and 12, which matches this form, while two-digit formatting would
             * give "201903" for March and fail to match "20193".
             */
            private String date;
            private String monthMoneyIn;
            private String monthMoneyOut;

            public String getDate() {
                return date;
            }

            public String getMonthMoneyIn() {
                return monthMoneyIn;
            }

            public String getMonthMoneyOut() {
                return monthMoneyOut;
            }
        }

        public static class CapitalRecordListBean {

            /**
             * amount, like the monthly totals, is text, so it must be parsed before any sum is
             * taken.
             */
            private String amount;
            private String createDt;
            private int month;
            private String payUserName;
            private String remark;
            private int type;
            private String typeName;
            private int year;
            /**
             * first, date and capitalByMonthListBean start as false, null and null, and they stay
             * that way until setFirst, setDate and setCapitalByMonthListBean are called.
             */
            private boolean first;
            private String date;
            private CapitalByMonthListBean capitalByMonthListBean;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateDt() {
                return createDt;
            }

            public void setCreateDt(String createDt) {
                this.createDt = createDt;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public void setPayUserName(String payUserName) {
                this.payUserName = payUserName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }

            /**
             * date has a setter but no getter, so once set it cannot be read back through this
             * class.
             */
            public void setDate(String date) {
                this.date = date;
            }

            public CapitalByMonthListBean getCapitalByMonthListBean() {
                return capitalByMonthListBean;
            }

            /**
             * Stores the given object itself rather than a copy, so several records may point at
             * the same monthly total.
             */
            public void setCapitalByMonthListBean(CapitalByMonthListBean capitalByMonthListBean) {
                this.capitalByMonthListBean = capitalByMonthListBean;
            }
        }
    }
}
