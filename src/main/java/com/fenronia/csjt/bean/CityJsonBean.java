/*
 * Mirrors a three-level region tree. Each CitylistBean holds a code, a name field and a list of
 * CBean; each CBean holds a code, a name field and a list of ABean; each ABean holds a code and a
 * name field. Setters exist on the first two levels but not on ABean, and CBean has no setA, so a
 * CBean's list of ABean can be read but not replaced.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Provinces (p), their cities (n) and districts (s) with their codes, read from the bundled city JSON.
 */
public class CityJsonBean {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public static class CitylistBean {

        /**
         * Until assigned, c is null rather than an empty list, so iterating it needs a null check.
         */
        private List<CBean> c;
        private String code;
        private String p;

        public List<CBean> getC() {
            return c;
        }

        public void setC(List<CBean> c) {
            this.c = c;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }

        public static class CBean {

            private List<ABean> a;
            private String code;
            private String n;

            public List<ABean> getA() {
                return a;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getN() {
                return n;
            }

            public void setN(String n) {
                this.n = n;
            }

            public static class ABean {

                private String code;
                private String s;

                public String getCode() {
                    return code;
                }

                public String getS() {
                    return s;
                }
            }
        }
    }
}
