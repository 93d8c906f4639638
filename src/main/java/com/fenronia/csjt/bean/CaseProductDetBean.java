/*
 * Holds the detail of one works entry in a single RsBean. Its texts, picture addresses and tags
 * are string lists, alongside a product list and honour and yearbook lists that both use
 * HonorListBean. It also carries designer state such as a follow count and several boolean badges.
 * Because honours and yearbook entries share one type, code that reads one list reads the other
 * the same way.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Detail of one case product (works): pictures, tags, awards, yearbooks and its designer.
 */
public class CaseProductDetBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * careNum and hot are ints, so they read 0 when no value is given.
         */
        private int careNum;
        private String cityName;
        private String createYear;
        private String dciNum;
        private String description;
        private String designService;
        private String headImg;
        private List<HonorListBean> honorList;
        private int hot;
        /**
         * imgs and tags are plain string lists, with no big and small address pairing as HonorBean
         * has.
         */
        private List<String> imgs;
        private List<ProListBean> proList;
        private String sampleState;
        private String servicePrice;
        private String serviceType;
        private List<String> tags;
        private String title;
        /**
         * userId is text here, while ThemeListBean in CaseProductBean holds it as an int.
         */
        private String userId;
        private String userName;
        /** Yearbook entries, shown with the honours in one list. */
        private List<HonorListBean> yearbookList;
        private boolean ensure;
        private boolean friend;
        /**
         * These fields get the getters isIsCare() and isIsMaster() because their names already
         * start with is.
         */
        private boolean isCare;
        private boolean isMaster;
        private boolean sign;

        public int getCareNum() {
            return careNum;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateYear() {
            return createYear;
        }

        public String getDciNum() {
            return dciNum;
        }

        public String getDescription() {
            return description;
        }

        public String getDesignService() {
            return designService;
        }

        public String getHeadImg() {
            return headImg;
        }

        public List<HonorListBean> getHonorList() {
            return honorList;
        }

        public int getHot() {
            return hot;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        public String getSampleState() {
            return sampleState;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getServiceType() {
            return serviceType;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Replaces userId only. userName, headImg and the other designer fields keep their old
         * values, so they can fall out of step with the new id.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public List<HonorListBean> getYearbookList() {
            return yearbookList;
        }

        public boolean isEnsure() {
            return ensure;
        }

        public boolean isFriend() {
            return friend;
        }

        public boolean isIsCare() {
            return isCare;
        }

        public boolean isIsMaster() {
            return isMaster;
        }

        public boolean isSign() {
            return sign;
        }

        /**
         * An award or yearbook entry with its pictures.
         */
        public static class HonorListBean {

            /**
             * Each HonorBean gives a big and a small address for one picture of this entry.
             */
            private List<HonorBean> honor;
            /**
             * jigou, match, name and time are all held as text, time included, so no date parsing
             * happens here.
             */
            private String jigou;
            private String match;
            private String name;
            private String time;

            public List<HonorBean> getHonor() {
                return honor;
            }

            public String getJigou() {
                return jigou;
            }

            public String getMatch() {
                return match;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public static class HonorBean {

                private String big;
                private String small;

                public String getBig() {
                    return big;
                }

                public String getSmall() {
                    return small;
                }
            }
        }

        /**
         * Pairs one image address with its intro text; proList keeps entries in the order they
         * were added.
         */
        public static class ProListBean {

            private String img;
            private String intro;

            public String getImg() {
                return img;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
