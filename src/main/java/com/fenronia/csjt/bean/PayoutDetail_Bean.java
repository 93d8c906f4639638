/*
 * Declares the row of a company money record. The outer classes hold no fields and only name the
 * row's place in the reply.
 */
package com.fenronia.csjt.bean;

/**
 * Company money records. Only the record row is read (by PayOutDetailList_Adapter).
 */
public class PayoutDetail_Bean {

    public static class RsBean {

        public static class EnterpriseRecordListBean {

            /**
             * Amount and date are kept as text, not parsed.
             */
            private String amount;
            private String createDt;
            private String typeName;

            public String getAmount() {
                return amount;
            }

            public String getCreateDt() {
                return createDt;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
