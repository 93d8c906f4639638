/*
 * Holds a resume reply as nested read-only objects: the outer object carries a message and one
 * RsBean, which holds the person's details and wishes plus four lists of entries (education,
 * projects, training, work). No field is assigned inside the class and there are no setters, so
 * values come only from outside it, for example by reflection. Anything not filled stays null, or
 * 0 for the two int salaries. Getters return the stored references, so a caller that changes a
 * returned list changes this bean's own list.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * A resume as seen by companies (preview) or to be confirmed before it is claimed.
 */
public class ResumePreviewBean {

    private String msg;
    /**
     * Null when not filled; check it before reading any resume field.
     */
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String birthday;
        /**
         * Like the other lists here, this is null rather than empty when not filled, so check it
         * before iterating.
         */
        private List<EduListBean> eduList;
        private String education;
        private String email;
        private String evaluation;
        private String expertise;
        private String jobStatus;
        private List<String> keywords;
        private String marry;
        private String mobile;
        private List<ProjectListBean> projectList;
        private String realImg;
        private String realName;
        private String salaryRange;
        private String sex;
        private List<TrainListBean> trainList;
        private String wantLocation;
        /**
         * Plain ints, so an absent value reads as 0 and can't be told apart from a real 0;
         * salaryRange is a separate string that this class does not tie to these two numbers.
         */
        private int wantMaxSalary;
        private int wantMinSalary;
        private String wantPosition;
        private String workAge;
        private List<WorkListBean> workList;

        public String getBirthday() {
            return birthday;
        }

        public List<EduListBean> getEduList() {
            return eduList;
        }

        public String getEducation() {
            return education;
        }

        public String getEmail() {
            return email;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getExpertise() {
            return expertise;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getMarry() {
            return marry;
        }

        public String getMobile() {
            return mobile;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public String getRealImg() {
            return realImg;
        }

        public String getRealName() {
            return realName;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public String getSex() {
            return sex;
        }

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        public String getWantLocation() {
            return wantLocation;
        }

        public int getWantMaxSalary() {
            return wantMaxSalary;
        }

        public int getWantMinSalary() {
            return wantMinSalary;
        }

        public String getWantPosition() {
            return wantPosition;
        }

        public String getWorkAge() {
            return workAge;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        /**
         * Education entry in preview form; the study period is one string, studyTime, not separate
         * start and end fields.
         */
        public static class EduListBean {

            private String education;
            private String major;
            private String school;
            private String studyTime;

            public String getEducation() {
                return education;
            }

            public String getMajor() {
                return major;
            }

            public String getSchool() {
                return school;
            }

            public String getStudyTime() {
                return studyTime;
            }
        }

        /**
         * Project entry in preview form: unlike ResumeProjectBean.RsBean, which has startTime and
         * endTime, this one gives the whole period as the single string proTime.
         */
        public static class ProjectListBean {

            private String company;
            private String content;
            private String proTime;
            private String project;
            private String role;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getProTime() {
                return proTime;
            }

            public String getProject() {
                return project;
            }

            public String getRole() {
                return role;
            }
        }

        /**
         * Training entry in preview form; its period is the single string trainTime, where
         * ResumeTrainBean.RsBean keeps startTime and endTime apart.
         */
        public static class TrainListBean {

            private String certificate;
            private String jigou;
            private String subject;
            private String trainTime;

            public String getCertificate() {
                return certificate;
            }

            public String getJigou() {
                return jigou;
            }

            public String getSubject() {
                return subject;
            }

            public String getTrainTime() {
                return trainTime;
            }
        }

        /**
         * Work entry in preview form; workTime holds the whole period in one string, where
         * WorkExperienceBean.RsBean has startTime and endTime.
         */
        public static class WorkListBean {

            private String company;
            private String content;
            private String position;
            private String workTime;

            public String getCompany() {
                return company;
            }

            public String getContent() {
                return content;
            }

            public String getPosition() {
                return position;
            }

            public String getWorkTime() {
                return workTime;
            }
        }
    }
}
