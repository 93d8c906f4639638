/*
 * Holds the detail reply for one project, with flag and msg as status fields and, in RsBean, the
 * project's fields, its reference images, its stages and a list of stage results. Every class here
 * implements Serializable, since Java serialization of the outer bean walks into rs and into each
 * list element and would fail on any nested type that did not. Times are kept as strings and
 * money, counts and states as ints, exactly as set; nothing here parses, validates or converts
 * them.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 桌面项目详情
 */
public class ProjectDetail_Bean implements Serializable {

    /**
     * Null until setRs is called, so readers must check it before using any project field.
     */
    private RsBean rs;
    private String msg;
    private int flag;


    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * All fields of one project, each stored as given with no checks; the three lists stay null
     * until set.
     */
    public static class RsBean implements Serializable {

        private int pID;      //项目id
        private String pCode;       //项目编号
        private int rewards;         //项目费用
        private String endTime;         //截至时间
        /**
         * Kept as an int code; no meaning for its values is defined in this class.
         */
        private int state;          //状态
        private String createTime; //创建时间
        private String title;       //标题
        private String intro;   //介绍
        private int duration;           //有效期
        /**
         * isHost and isStages are ints rather than booleans, so callers compare them with numbers.
         */
        private int isHost;           //重点项目
        private int isStages;           //阶段行项目
        private String startTime;   //开始时间
        private int hasResult;        //提交进度
        private int itemAmount;    //项目数量
        private int companyID;    //分配设计单位
        private String companyName; //设计单位名称
        private int designerID;   //设计师ID
        private String designerName; // 设计师名字
        private String designerImg; // 设计师头像
        private int evaluateState;//评价状态

        /**
         * These accessors sit among the field declarations; the list fields declared after them
         * are still ordinary fields of RsBean.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Each element wraps one image location string in its ImgUrl field.
         */
        private List<ReferImgsBean> referImgs;   //参考图集合
        /**
         * Kept in the order received; nothing here sorts stages by start time or by id.
         */
        private List<StagesBean> stages;          //阶段集合
        /**
         * Kept apart from stages; nothing here links an entry to the StagesBean with the same
         * stageID.
         */
        private List<ResultStagesBean> resultStages;

        public int getIsStages() {
            return isStages;
        }

        public void setIsStages(int isStages) {
            this.isStages = isStages;
        }

        public int getItemAmount() {
            return itemAmount;
        }

        public void setItemAmount(int itemAmount) {
            this.itemAmount = itemAmount;
        }


        public int getHasResult() {
            return hasResult;
        }

        public void setHasResult(int hasResult) {
            this.hasResult = hasResult;
        }


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }


        public int getRewards() {
            return rewards;
        }

        public void setRewards(int rewards) {
            this.rewards = rewards;
        }

        public String getPCode() {
            return pCode;
        }

        public void setPCode(String PCode) {
            this.pCode = PCode;
        }


        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }


        public int getEvaluateState() {
            return evaluateState;
        }

        public void setEvaluateState(int evaluateState) {
            this.evaluateState = evaluateState;
        }


        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }


        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }


        public int getIsHost() {
            return isHost;
        }

        public void setIsHost(int isHost) {
            this.isHost = isHost;
        }


        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        public int getPID() {
            return pID;
        }

        public void setPID(int PID) {
            this.pID = PID;
        }

        public String getDesignerName() {
            return designerName;
        }

        public void setDesignerName(String designerName) {
            this.designerName = designerName;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public void setDesignerImg(String designerImg) {
            this.designerImg = designerImg;
        }

        public int getCompanyID() {
            return companyID;
        }

        public void setCompanyID(int companyID) {
            this.companyID = companyID;
        }

        public int getDesignerID() {
            return designerID;
        }

        public void setDesignerID(int designerID) {
            this.designerID = designerID;
        }

        public List<ReferImgsBean> getReferImgs() {
            return referImgs;
        }

        public void setReferImgs(List<ReferImgsBean> referImgs) {
            this.referImgs = referImgs;
        }

        /**
         * Returns the held list itself, so changes made through it change this bean.
         */
        public List<StagesBean> getStages() {
            return stages;
        }

        public void setStages(List<StagesBean> stages) {
            this.stages = stages;
        }

        public List<ResultStagesBean> getResultStages() {
            return resultStages;
        }

        public void setResultStages(List<ResultStagesBean> resultStages) {
            this.resultStages = resultStages;
        }


        /**
         * Wraps a single image location string with one getter and one setter.
         */
        public static class ReferImgsBean implements Serializable {

            private String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }

        /**
         * Two ints, stageNO and stageID, both 0 until set.
         */
        public static class ResultStagesBean implements Serializable {
            private int stageNO;
            private int stageID;

            public int getStageNO() {
                return stageNO;
            }

            public void setStageNO(int stageNO) {
                this.stageNO = stageNO;
            }

            public int getStageID() {
                return stageID;
            }

            public void setStageID(int stageID) {
                this.stageID = stageID;
            }
        }


        /**
         * One stage of a project. Dates, acceptLevel and delivery stay strings; in the sample
         * reply delivery joins several file types with a comma, and nothing here splits it.
         */
        public static class StagesBean implements Serializable {
            /**
             * StageID : 3
             * Title : 阶段1
             * StartTime : 2018-07-15
             * Amount : 5
             * EndTime : 2018-07-30
             * AcceptLevel : 包装1
             * DeliveryNum : 1
             * Delivery : mp3,jpg
             * PayPercent : 0
             * HasResult : 0
             * DeliveryUnit : 7
             */

            private int stageID;
            private String title;
            private String startTime;
            private int amount;
            private String endTime;
            private String acceptLevel;
            private int deliveryNum;
            private String delivery;
            /**
             * A whole-number int; nothing here checks its range or that the percentages of all
             * stages add up to any total.
             */
            private int payPercent;
            private int hasResult;
            /**
             * Stored as an int code next to deliveryNum; nothing in this class turns it into a
             * unit name.
             */
            private int deliveryUnit;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }


            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }



            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }


            public int getStageID() {
                return stageID;
            }

            public void setStageID(int stageID) {
                this.stageID = stageID;
            }


            public int getHasResult() {
                return hasResult;
            }

            public void setHasResult(int hasResult) {
                this.hasResult = hasResult;
            }

            public int getPayPercent() {
                return payPercent;
            }

            public void setPayPercent(int payPercent) {
                this.payPercent = payPercent;
            }

            public int getDeliveryNum() {
                return deliveryNum;
            }

            public void setDeliveryNum(int deliveryNum) {
                this.deliveryNum = deliveryNum;
            }

            public String getDelivery() {
                return delivery;
            }

            public void setDelivery(String delivery) {
                this.delivery = delivery;
            }


            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getAcceptLevel() {
                return acceptLevel;
            }

            public void setAcceptLevel(String acceptLevel) {
                this.acceptLevel = acceptLevel;
            }


            public int getDeliveryUnit() {
                return deliveryUnit;
            }

            public void setDeliveryUnit(int deliveryUnit) {
                this.deliveryUnit = deliveryUnit;
            }
        }


    }
}
