/*
 * Holds a nested theme structure: an outer flag and message with one RsBean giving a theme's owner
 * id, id, title, a public flag and a list of ThemeDevelopmentListBean items. Each development item
 * has titles, an introduction, counts, a price and a status, plus three lists: product portfolio
 * lines, reference image pairs and theme desk entries. Every type is a mutable holder with getters
 * and setters and no logic, so lists are handed out as stored, and any unset list or object reads
 * as null.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * 主题开发
 */

public class CaseYunYongBean {

    /**
     * flag is an int whose values are not defined here, and 0 is also its unset default.
     */
    private int flag;
    private String msg;
    /**
     * Null until set, so check it before reading the theme fields.
     */
    private RsBean rs;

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

    public static class RsBean {

        /**
         * Both ids are ints and read as 0 when unset.
         */
        private int duserId;
        private int themeId;
        private String themeTitle;
        /**
         * Unlike the other RsBean fields, this one is public and has no getter or setter, so it is
         * read and written directly as rs.isPublic; it defaults to false.
         */
        public boolean isPublic;
        private List<ThemeDevelopmentListBean> themeDevelopmentList;

        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public int getDuserId() {
            return duserId;
        }

        public void setDuserId(int duserId) {
            this.duserId = duserId;
        }

        public String getThemeTitle() {
            return themeTitle;
        }

        public void setThemeTitle(String themeTitle) {
            this.themeTitle = themeTitle;
        }

        /**
         * Returns the stored list, not a copy; null if never set.
         */
        public List<ThemeDevelopmentListBean> getThemeDevelopmentList() {
            return themeDevelopmentList;
        }

        public void setThemeDevelopmentList(List<ThemeDevelopmentListBean> themeDevelopmentList) {
            this.themeDevelopmentList = themeDevelopmentList;
        }

        /**
         * One development item; its fields use upper-case names except themeDeskList, and each
         * accessor keeps its field's spelling after the get or set prefix.
         */
        public static class ThemeDevelopmentListBean {

            private int DeveID;
            private String DevelopmentTitle;
            private String TypeTitle;
            private String Introduction;
            /**
             * CreationNum and NumUnit are plain ints with no range check, so negative values pass
             * through unchanged.
             */
            private int CreationNum;
            private int NumUnit;
            /**
             * BuyerPrice is an int and holds whole amounts only, while ThemeDeskListBean.SalePrice
             * is a String that must be parsed before any arithmetic.
             */
            private int BuyerPrice;
            /**
             * Status is an int code whose values are not defined here; 0 is also its unset
             * default.
             */
            private int Status;
            /**
             * Each of the three lists is null until set, independently of the others.
             */
            private List<ProPortfolioListBean> ProPortfolioList;
            private List<ReferImgsBean> ReferImgs;
            private List<ThemeDeskListBean> themeDeskList;

            public int getDeveID() {
                return DeveID;
            }

            public void setDeveID(int DeveID) {
                this.DeveID = DeveID;
            }

            public String getDevelopmentTitle() {
                return DevelopmentTitle;
            }

            public void setDevelopmentTitle(String DevelopmentTitle) {
                this.DevelopmentTitle = DevelopmentTitle;
            }

            public String getTypeTitle() {
                return TypeTitle;
            }

            public void setTypeTitle(String TypeTitle) {
                this.TypeTitle = TypeTitle;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String Introduction) {
                this.Introduction = Introduction;
            }

            public int getCreationNum() {
                return CreationNum;
            }

            public void setCreationNum(int CreationNum) {
                this.CreationNum = CreationNum;
            }

            public int getNumUnit() {
                return NumUnit;
            }

            public void setNumUnit(int NumUnit) {
                this.NumUnit = NumUnit;
            }

            public int getBuyerPrice() {
                return BuyerPrice;
            }

            public void setBuyerPrice(int BuyerPrice) {
                this.BuyerPrice = BuyerPrice;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public List<ProPortfolioListBean> getProPortfolioList() {
                return ProPortfolioList;
            }

            public void setProPortfolioList(List<ProPortfolioListBean> ProPortfolioList) {
                this.ProPortfolioList = ProPortfolioList;
            }

            public List<ReferImgsBean> getReferImgs() {
                return ReferImgs;
            }

            public void setReferImgs(List<ReferImgsBean> ReferImgs) {
                this.ReferImgs = ReferImgs;
            }

            public List<ThemeDeskListBean> getThemeDeskList() {
                return themeDeskList;
            }

            public void setThemeDeskList(List<ThemeDeskListBean> themeDeskList) {
                this.themeDeskList = themeDeskList;
            }

            /**
             * Each desk entry repeats DeveID and ThemeID, but nothing here checks that they match
             * the enclosing development item or theme.
             */
            public static class ThemeDeskListBean {

                /**
                 * UserID is stored as given; nothing here ties it to RsBean.duserId.
                 */
                private int ArtID;
                private int DeveID;
                private int ThemeID;
                private int UserID;
                /**
                 * Kept as a String, so any date parsing is left to the reader.
                 */
                private String AddTime;
                private boolean IsSale;
                private String CreationImg;
                /**
                 * A String, so it may be null or non-numeric; parse it before comparing or summing
                 * prices.
                 */
                private String SalePrice;

                /**
                 * isSale/setSale and isIsSale/setIsSale read and write the same IsSale field, so
                 * either pair can be used and they always agree.
                 */
                public boolean isSale() {
                    return IsSale;
                }

                public void setSale(boolean sale) {
                    IsSale = sale;
                }

                public String getSalePrice() {
                    return SalePrice;
                }

                public void setSalePrice(String salePrice) {
                    SalePrice = salePrice;
                }

                public int getArtID() {
                    return ArtID;
                }

                public void setArtID(int artID) {
                    ArtID = artID;
                }

                public int getDeveID() {
                    return DeveID;
                }

                public void setDeveID(int deveID) {
                    DeveID = deveID;
                }

                public int getThemeID() {
                    return ThemeID;
                }

                public void setThemeID(int themeID) {
                    ThemeID = themeID;
                }

                public int getUserID() {
                    return UserID;
                }

                public void setUserID(int userID) {
                    UserID = userID;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String addTime) {
                    AddTime = addTime;
                }

                public boolean isIsSale() {
                    return IsSale;
                }

                public void setIsSale(boolean isSale) {
                    IsSale = isSale;
                }

                public String getCreationImg() {
                    return CreationImg;
                }

                public void setCreationImg(String creationImg) {
                    CreationImg = creationImg;
                }
            }

            /**
             * One product line of a development item: a name, a count and a note.
             */
            public static class ProPortfolioListBean {

                private String DeveProductName;
                /**
                 * DeveProductNum is an int count, and 0 is also what it reads when unset.
                 */
                private int DeveProductNum;
                private String DeveProductNote;

                public String getDeveProductName() {
                    return DeveProductName;
                }

                public void setDeveProductName(String DeveProductName) {
                    this.DeveProductName = DeveProductName;
                }

                public int getDeveProductNum() {
                    return DeveProductNum;
                }

                public void setDeveProductNum(int DeveProductNum) {
                    this.DeveProductNum = DeveProductNum;
                }

                public String getDeveProductNote() {
                    return DeveProductNote;
                }

                public void setDeveProductNote(String DeveProductNote) {
                    this.DeveProductNote = DeveProductNote;
                }
            }

            /**
             * A full image string and its thumbnail; either can be null independently, since
             * nothing here requires both.
             */
            public static class ReferImgsBean {

                private String Img;
                private String ThumbnailImg;

                public String getImg() {
                    return Img;
                }

                public void setImg(String Img) {
                    this.Img = Img;
                }

                public String getThumbnailImg() {
                    return ThumbnailImg;
                }

                public void setThumbnailImg(String ThumbnailImg) {
                    this.ThumbnailImg = ThumbnailImg;
                }
            }
        }
    }
}
