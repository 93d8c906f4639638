/*
 * Holds the user's whole resume as read from one reply. RsBean groups a base data object, a wished
 * position object and four lists of work, education, training and project entries. BaseInfoBean
 * and WantInfoBean implement Parcelable with matching write and read order, so each can be put
 * into an Intent. RsBean and the four entry types implement neither Parcelable nor Serializable,
 * so they cannot be parcelled as they are.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's resume: base data, wished position and the work, education, training and project
 * entries. Base data and wished position are handed to their edit screens as Parcelables.
 */
public class ResumeBaseBean {

    /**
     * Null when the reply has no rs; check it before reaching the parts.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private BaseInfoBean baseInfo;
        /**
         * Each list is null when absent and is returned itself, not a copy.
         */
        private List<EduListBean> eduList;
        private List<ProjectListBean> projectList;
        private List<TrainListBean> trainList;
        private WantInfoBean wantInfo;
        private List<WorkListBean> workList;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public List<EduListBean> getEduList() {
            return eduList;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public List<TrainListBean> getTrainList() {
            return trainList;
        }

        public WantInfoBean getWantInfo() {
            return wantInfo;
        }

        public List<WorkListBean> getWorkList() {
            return workList;
        }

        /**
         * Base data of the resume. Several values come in pairs of display text and int code: edu
         * with eduCode, marry with marryCode, and sex with sexCode.
         */
        public static class BaseInfoBean implements Parcelable {

            private String birthday;
            private String edu;
            /**
             * The code that goes with edu. The two are held separately, so changing one does not
             * change the other.
             */
            private int eduCode;
            private String email;
            private String evaluation;
            private String marry;
            private int marryCode;
            private String mobile;
            private String realImg;
            private String realName;
            private String sex;
            private int sexCode;
            /** Resume id. */
            private int urid;
            private String workAge;
            /**
             * workYear is an int while workAge is text; this class does not derive one from the
             * other.
             */
            private int workYear;

            public String getBirthday() {
                return birthday;
            }

            public String getEdu() {
                return edu;
            }

            public int getEduCode() {
                return eduCode;
            }

            public String getEmail() {
                return email;
            }

            public String getEvaluation() {
                return evaluation;
            }

            public String getMarry() {
                return marry;
            }

            public int getMarryCode() {
                return marryCode;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRealImg() {
                return realImg;
            }

            public String getRealName() {
                return realName;
            }

            public String getSex() {
                return sex;
            }

            public int getSexCode() {
                return sexCode;
            }

            public int getUrid() {
                return urid;
            }

            public String getWorkAge() {
                return workAge;
            }

            public int getWorkYear() {
                return workYear;
            }

            /**
             * 0: none of the written values are file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /** Writes the fields in declaration order; the Parcel constructor reads them in the same order. */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Ten strings and five ints in a fixed order. The type of each write must match
                // the read at the same place; otherwise the Parcel returns wrong values for that
                // field and every later one.
                dest.writeString(this.birthday);
                dest.writeString(this.edu);
                dest.writeInt(this.eduCode);
                dest.writeString(this.email);
                dest.writeString(this.evaluation);
                dest.writeString(this.marry);
                dest.writeInt(this.marryCode);
                dest.writeString(this.mobile);
                dest.writeString(this.realImg);
                dest.writeString(this.realName);
                dest.writeString(this.sex);
                dest.writeInt(this.sexCode);
                // urid follows sexCode as an int: a resume with sexCode 1 and urid 7 writes 1 then
                // 7, and the constructor reads them back in that order.
                dest.writeInt(this.urid);
                dest.writeString(this.workAge);
                dest.writeInt(this.workYear);
            }

            /**
             * The only constructor, so the class has no no-arg constructor; it reads back what
             * writeToParcel wrote.
             */
            protected BaseInfoBean(Parcel in) {
                this.birthday = in.readString();
                this.edu = in.readString();
                this.eduCode = in.readInt();
                this.email = in.readString();
                this.evaluation = in.readString();
                this.marry = in.readString();
                this.marryCode = in.readInt();
                this.mobile = in.readString();
                this.realImg = in.readString();
                this.realName = in.readString();
                this.sex = in.readString();
                this.sexCode = in.readInt();
                this.urid = in.readInt();
                this.workAge = in.readString();
                this.workYear = in.readInt();
            }

            /**
             * Android finds this public static field by name when it rebuilds the object from a
             * Parcel.
             */
            public static final Creator<BaseInfoBean> CREATOR = new Creator<BaseInfoBean>() {
                @Override
                public BaseInfoBean createFromParcel(Parcel source) {
                    return new BaseInfoBean(source);
                }

                @Override
                public BaseInfoBean[] newArray(int size) {
                    // An array of nulls of the asked size, for reading typed arrays.
                    return new BaseInfoBean[size];
                }
            };
        }

        /**
         * Wished position: the area and its location code as text, a salary range as two ints, and
         * the position.
         */
        public static class WantInfoBean implements Parcelable {

            private String wantArea;
            private String wantLocationCode;
            /**
             * Max is declared, written and read before min. With a range of 5000 to 8000, the
             * Parcel holds 8000 then 5000, and the constructor puts them back in the same fields.
             */
            private int wantMaxSalary;
            /**
             * Both salaries stay 0 when absent, which reads as a range of 0 to 0.
             */
            private int wantMinSalary;
            private String wantPosition;

            public String getWantArea() {
                return wantArea;
            }

            public String getWantLocationCode() {
                return wantLocationCode;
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

            @Override
            public int describeContents() {
                return 0;
            }

            /** Writes the fields in declaration order; the Parcel constructor reads them in the same order. */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.wantArea);
                dest.writeString(this.wantLocationCode);
                dest.writeInt(this.wantMaxSalary);
                dest.writeInt(this.wantMinSalary);
                dest.writeString(this.wantPosition);
            }

            /**
             * Reads string, string, int, int, string, the same pattern writeToParcel uses.
             */
            protected WantInfoBean(Parcel in) {
                this.wantArea = in.readString();
                this.wantLocationCode = in.readString();
                this.wantMaxSalary = in.readInt();
                this.wantMinSalary = in.readInt();
                this.wantPosition = in.readString();
            }

            public static final Creator<WantInfoBean> CREATOR = new Creator<WantInfoBean>() {
                @Override
                public WantInfoBean createFromParcel(Parcel source) {
                    return new WantInfoBean(source);
                }

                @Override
                public WantInfoBean[] newArray(int size) {
                    return new WantInfoBean[size];
                }
            };
        }

        /**
         * One education entry: an int id with school, major and studyTime as text.
         */
        public static class EduListBean {

            private int id;
            private String major;
            private String school;
            /**
             * Kept as one string; nothing here parses it.
             */
            private String studyTime;

            public int getId() {
                return id;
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
         * One project entry: an int id, its time as text and the project text.
         */
        public static class ProjectListBean {

            private int id;
            private String proTime;
            private String project;

            public int getId() {
                return id;
            }

            public String getProTime() {
                return proTime;
            }

            public String getProject() {
                return project;
            }
        }

        /**
         * One training entry: an int id, with jigou and trainTime as text.
         */
        public static class TrainListBean {

            private int id;
            private String jigou;
            private String trainTime;

            public int getId() {
                return id;
            }

            public String getJigou() {
                return jigou;
            }

            public String getTrainTime() {
                return trainTime;
            }
        }

        /**
         * One work entry: an int id with company, position and workTime as text.
         */
        public static class WorkListBean {

            private String company;
            private int id;
            private String position;
            private String workTime;

            public String getCompany() {
                return company;
            }

            public int getId() {
                return id;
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
