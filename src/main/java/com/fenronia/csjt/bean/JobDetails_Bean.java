/*
 * Holds one job offer as read from a server reply: rs carries the post's terms and, in OtherBean,
 * the company and the user's application state. All fields are private and have getters only, so
 * nothing in these classes changes them. Missing values stay null, 0 or false.
 */
package com.fenronia.csjt.bean;

import java.util.ArrayList;

/**
 * Detail of a job offer with its company (other).
 */
public class JobDetails_Bean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Terms of the post. Text fields such as salary, age and workExp are kept as given and not
     * parsed. Besides those in other, curstate is the only int and vip the only flag.
     */
    public static class RsBean {

        private String address;
        private String age;
        private String area;
        /** 3: the offer is closed. */
        private int curstate;
        private String description;
        private String education;
        private ArrayList<String> keyWords;
        private OtherBean other;
        private String postName;
        private String recruitmentNum;
        private String salary;
        private String sex;
        private String superior;
        private String treatment;
        private String workExp;
        private boolean vip;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getArea() {
            return area;
        }

        public int getCurstate() {
            return curstate;
        }

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        /**
         * Returns the list itself, not a copy, so a caller that edits it edits the bean; null when
         * no keywords were filled.
         */
        public ArrayList<String> getKeyWords() {
            return keyWords;
        }

        public OtherBean getOther() {
            return other;
        }

        public String getPostName() {
            return postName;
        }

        public String getRecruitmentNum() {
            return recruitmentNum;
        }

        public String getSalary() {
            return salary;
        }

        public String getSex() {
            return sex;
        }

        public String getSuperior() {
            return superior;
        }

        public String getTreatment() {
            return treatment;
        }

        public String getWorkExp() {
            return workExp;
        }

        public boolean isVip() {
            return vip;
        }

        /**
         * Company side of the offer, plus whether and when the user applied.
         */
        public static class OtherBean {

            private String company;
            private String companyScale;
            private String companyType;
            /** When the user applied, unix seconds. */
            private long deliverTime;
            private String logo;
            private boolean deliver;

            public String getCompany() {
                return company;
            }

            public String getCompanyScale() {
                return companyScale;
            }

            public String getCompanyType() {
                return companyType;
            }

            /**
             * Seconds, not milliseconds: multiply by 1000 before building a java.util.Date, e.g.
             * 60 becomes 60000. Stays 0 when the value was never filled.
             */
            public long getDeliverTime() {
                return deliverTime;
            }

            public String getLogo() {
                return logo;
            }

            /**
             * false both when the user has not applied and when the field was never filled.
             */
            public boolean isDeliver() {
                return deliver;
            }
        }
    }
}
