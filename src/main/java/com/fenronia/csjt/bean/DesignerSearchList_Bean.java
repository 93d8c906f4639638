/*
 * Holds one page of designer search results. The envelope adds totalCount next to flag and msg,
 * and rs is a list of RsBean rows, each of which can carry a list of SjfwBean keywords and a list
 * of ServiceOfferBean price entries. Every class is a plain holder with getters and setters and no
 * computation. Because the whole tree is Serializable, writing the top object also writes every
 * row and nested entry, provided each assigned list implementation is itself serializable.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search result page. totalCount sits beside the rs list, so a paged caller can tell whether more
 * rows remain. The nested row and item classes are Serializable as well.
 */
public class DesignerSearchList_Bean implements Serializable{

    private int flag;
    private String msg;
    /**
     * totalCount is independent of rs.size(). Nothing here keeps the two in step, and totalCount
     * reads 0 if never set.
     */
    private int totalCount;
    /**
     * rs is null until setRs runs, which is distinct from an empty page, so a caller reading
     * getRs().size() must check for null first.
     */
    private List<RsBean> rs;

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

    public List<RsBean> getRs() {
        return rs;
    }

    public void setRs(List<RsBean> rs) {
        this.rs = rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One row of the result list. Unlike in DesignerInfoBean.RsBean, isForeign and isMaster are
     * ints here, and userId is an int, so values copied across need converting.
     */
    public static class RsBean implements Serializable {
        private int userId;
        private String userImg;
        private String userNm;
        private int grade;
        /**
         * isForeign, isMaster, isContact and isAppUser are ints, not booleans, with getters such
         * as getIsForeign. This class does not define what each number means, and an unset one
         * reads 0.
         */
        private int isForeign;
        private int isMaster;
        private String mostFields;
        private String area;
        private int cases;
        private int creation;
        private int strength;
        /**
         * isSign and isEnsure are booleans with isSign()/isEnsure() getters, so bean introspection
         * sees them as sign and ensure. The int flags above keep their is prefix in the property
         * name.
         */
        private boolean isSign;
        private boolean isEnsure;
        private String url;
        /**
         * jobState starts at -1 rather than the int default 0, so a row whose jobState was never
         * set can be told apart from one explicitly set to 0.
         */
        private int jobState=-1;
        private int isContact;
        private int isAppUser;
        private int soldCreations;
        private String slogan;
        /**
         * service and provideService are two separate Strings with no link between them, so
         * setting one leaves the other unchanged.
         */
        private String service;
        private String provideService;
        private String workAge;
        private String industry;
        private List<ServiceOfferBean> serviceOffers;

        public List<ServiceOfferBean> getServiceOffers() {
            return serviceOffers;
        }

        public void setServiceOffers(List<ServiceOfferBean> serviceOffers) {
            this.serviceOffers = serviceOffers;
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

        public boolean isSign() {
            return isSign;
        }

        public void setSign(boolean sign) {
            isSign = sign;
        }

        public boolean isEnsure() {
            return isEnsure;
        }

        public void setEnsure(boolean ensure) {
            isEnsure = ensure;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public int getJobState() {
            return jobState;
        }

        public void setJobState(int jobState) {
            this.jobState = jobState;
        }

        /**
         * sjfw is declared among the methods, but field placement has no effect in Java. It is a
         * private field of RsBean like the others and starts null.
         */
        private List<SjfwBean> sjfw;

        public List<SjfwBean> getSjfw() {
            return sjfw;
        }

        public void setSjfw(List<SjfwBean> sjfw) {
            this.sjfw = sjfw;
        }

        public String getMostFields() {
            return mostFields;
        }

        public void setMostFields(String mostFields) {
            this.mostFields = mostFields;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getIsAppUser() {
            return isAppUser;
        }

        public void setIsAppUser(int isAppUser) {
            this.isAppUser = isAppUser;
        }

        public int getIsContact() {
            return isContact;
        }

        public void setIsContact(int isContact) {
            this.isContact = isContact;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserNm() {
            return userNm;
        }

        public void setUserNm(String userNm) {
            this.userNm = userNm;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getIsForeign() {
            return isForeign;
        }

        public void setIsForeign(int isForeign) {
            this.isForeign = isForeign;
        }

        public int getIsMaster() {
            return isMaster;
        }

        public void setIsMaster(int isMaster) {
            this.isMaster = isMaster;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getCases() {
            return cases;
        }

        public void setCases(int cases) {
            this.cases = cases;
        }

        public int getCreation() {
            return creation;
        }

        public void setCreation(int creation) {
            this.creation = creation;
        }

        public int getStrength() {
            return strength;
        }

        public void setStrength(int strength) {
            this.strength = strength;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public static class SjfwBean implements Serializable {
            private int kwid;
            private String keywordTitle;

            public int getKwid() {
                return kwid;
            }

            public void setKwid(int kwid) {
                this.kwid = kwid;
            }

            public String getKeywordTitle() {
                return keywordTitle;
            }

            public void setKeywordTitle(String keywordTitle) {
                this.keywordTitle = keywordTitle;
            }
        }

        /**
         * One priced offer in a row. price and maxPrice are stored independently as ints, so, for
         * example, price 300 with maxPrice 0 is kept as given. unit and remark are free text.
         */
        public static class ServiceOfferBean implements Serializable {
            private int offerId;
            /**
             * kwid here and in SjfwBean are both ints, but nothing in these classes links an
             * offer's kwid to an entry of the row's sjfw list.
             */
            private int kwid;
            private String kwName;
            private int price;
            private int maxPrice;
            private String unit;
            private String remark;

            public int getOfferId() {
                return offerId;
            }

            public void setOfferId(int offerId) {
                this.offerId = offerId;
            }

            public int getKwid() {
                return kwid;
            }

            public void setKwid(int kwid) {
                this.kwid = kwid;
            }

            public String getKwName() {
                return kwName;
            }

            public void setKwName(String kwName) {
                this.kwName = kwName;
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
        }
    }
}
