/*
 * Holds a designer's background record. The flag, msg and rs envelope wraps one RsBean, which
 * carries summary text plus three lists of nested entries for work, education and training
 * history. Each class is a plain holder with private fields, getters and setters. Nothing parses,
 * sorts or validates the entries, so list order and date text are whatever the setter received.
 * None of these classes implements Serializable.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class DesignerInstBean {

    private int flag;
    private String msg;
    /**
     * rs is null until setRs runs, so callers need to check it before reaching any of the lists.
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

    /**
     * The three lists stay null until their setters run, so callers iterating workExp,
     * educationExp or trainExp must guard against null as well as an empty list.
     */
    public static class RsBean {
        private int designerId;
        private String tradeTag;
        private String mostFields;
        private String SJFW;
        private String serviceCompany;
        private String serviceClient;
        private String intro;
        /**
         * workAge is an int here but a String in DesignerInfoBean.RsBean, so copying between the
         * two needs Integer.parseInt or String.valueOf. parseInt throws NumberFormatException on
         * non-numeric text such as an empty String.
         */
        private int workAge;
        private List<WorkExpBean> workExp;
        private List<EducationExpBean> educationExp;
        private List<TrainExpBean> trainExp;

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getDesignerId() {
            return designerId;
        }

        public void setDesignerId(int designerId) {
            this.designerId = designerId;
        }

        public int getWorkAge() {
            return workAge;
        }

        public void setWorkAge(int workAge) {
            this.workAge = workAge;
        }

        public String getMostFields() {
            return mostFields;
        }

        public void setMostFields(String mostFields) {
            this.mostFields = mostFields;
        }

        public String getSJFW() {
            return SJFW;
        }

        public void setSJFW(String SJFW) {
            this.SJFW = SJFW;
        }

        public String getTradeTag() {
            return tradeTag;
        }

        public void setTradeTag(String tradeTag) {
            this.tradeTag = tradeTag;
        }

        public String getServiceCompany() {
            return serviceCompany;
        }

        public void setServiceCompany(String serviceCompany) {
            this.serviceCompany = serviceCompany;
        }

        public String getServiceClient() {
            return serviceClient;
        }

        public void setServiceClient(String serviceClient) {
            this.serviceClient = serviceClient;
        }

        public List<EducationExpBean> getEducationExp() {
            return educationExp;
        }

        public void setEducationExp(List<EducationExpBean> educationExp) {
            this.educationExp = educationExp;
        }

        public List<TrainExpBean> getTrainExp() {
            return trainExp;
        }

        public void setTrainExp(List<TrainExpBean> trainExp) {
            this.trainExp = trainExp;
        }

        public List<WorkExpBean> getWorkExp() {
            return workExp;
        }

        public void setWorkExp(List<WorkExpBean> workExp) {
            this.workExp = workExp;
        }

        /**
         * Field names start with a capital letter while the getters use the usual getX form, so
         * the JavaBeans property for Company is company. The getter and setter names are what tie
         * the two together.
         */
        public static class WorkExpBean {
            private String Company;
            private String Position;
            private String Content;
            /**
             * StartTime and EndTime are plain Strings that are never parsed, so an end before a
             * start, or an empty value, is accepted as is.
             */
            private String StartTime;
            private String EndTime;
            /**
             * isHidCompany defaults to false. Its accessors are isIsHidCompany and
             * setIsHidCompany, so bean introspection names the property isHidCompany.
             */
            private boolean isHidCompany;

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getCompany() {
                return Company;
            }

            public void setCompany(String Company) {
                this.Company = Company;
            }

            public String getPosition() {
                return Position;
            }

            public void setPosition(String Position) {
                this.Position = Position;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public boolean isIsHidCompany() {
                return isHidCompany;
            }

            public void setIsHidCompany(boolean isHidCompany) {
                this.isHidCompany = isHidCompany;
            }
        }

        /**
         * All five values are Strings stored verbatim, and any of them may be null when unset.
         */
        public static class TrainExpBean {
            private String TrainBtime;
            private String TrainEtime;
            private String TrainName;
            private String TrainSubject;
            private String Certificate;

            public String getTrainBtime() {
                return TrainBtime;
            }

            public void setTrainBtime(String TrainBtime) {
                this.TrainBtime = TrainBtime;
            }

            public String getTrainEtime() {
                return TrainEtime;
            }

            public void setTrainEtime(String TrainEtime) {
                this.TrainEtime = TrainEtime;
            }

            public String getTrainName() {
                return TrainName;
            }

            public void setTrainName(String TrainName) {
                this.TrainName = TrainName;
            }

            public String getTrainSubject() {
                return TrainSubject;
            }

            public void setTrainSubject(String TrainSubject) {
                this.TrainSubject = TrainSubject;
            }

            public String getCertificate() {
                return Certificate;
            }

            public void setCertificate(String Certificate) {
                this.Certificate = Certificate;
            }
        }

        /**
         * Repeats the StartTime and EndTime fields of WorkExpBean in a separate class, so a change
         * to date handling in one does not carry over to the other.
         */
        public static class EducationExpBean {
            private String StartTime;
            private String EndTime;
            private String School;
            private String Profession;
            private String Education;

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getSchool() {
                return School;
            }

            public void setSchool(String School) {
                this.School = School;
            }

            public String getProfession() {
                return Profession;
            }

            public void setProfession(String Profession) {
                this.Profession = Profession;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String Education) {
                this.Education = Education;
            }
        }
    }
}
