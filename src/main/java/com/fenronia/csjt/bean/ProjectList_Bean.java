/*
 * Holds one page of the user's projects. Each row has the project, its designer and company, the
 * amount and a list of stages, each stage with an id and a number.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Page of the user's projects with their stages.
 */
public class ProjectList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String companyName;
        /** Date as yyyy-MM-dd. */
        private String createTime;
        private int designerID;
        private String designerImg;
        private String designerName;
        /** Days. */
        private int duration;
        /**
         * evaluateState and state stay 0 when absent.
         */
        private int evaluateState;
        private String intro;
        /**
         * isHost and isStages are int flags, not booleans; their values are not defined here.
         */
        private int isHost;
        private int isStages;
        /**
         * Text, not a number; nothing here parses it.
         */
        private String itemAmount;
        /**
         * PCode and PID keep their upper-case start, so the getters are getPCode and getPID.
         */
        private String PCode;
        private int PID;
        /**
         * Null when absent. Stages stay in the order read; stageNO is a separate value and this
         * class does not sort by it.
         */
        private List<ResultStagesBean> resultStages;
        private int state;
        private String title;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDesignerID() {
            return designerID;
        }

        public String getDesignerImg() {
            return designerImg;
        }

        public String getDesignerName() {
            return designerName;
        }

        public int getDuration() {
            return duration;
        }

        public int getEvaluateState() {
            return evaluateState;
        }

        public String getIntro() {
            return intro;
        }

        public int getIsHost() {
            return isHost;
        }

        public int getIsStages() {
            return isStages;
        }

        public String getItemAmount() {
            return itemAmount;
        }

        public String getPCode() {
            return PCode;
        }

        public int getPID() {
            return PID;
        }

        public List<ResultStagesBean> getResultStages() {
            return resultStages;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        /**
         * One stage: stageID and stageNO as ints.
         */
        public static class ResultStagesBean {

            private int stageID;
            private int stageNO;

            public int getStageID() {
                return stageID;
            }

            public int getStageNO() {
                return stageNO;
            }
        }
    }
}
