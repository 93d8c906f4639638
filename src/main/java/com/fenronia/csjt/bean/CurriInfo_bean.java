/*
 * Maps the course reply to a nested rs holding the course id, title, picture, fee, isBuy flag and
 * list of lesson types. Nothing is derived here, so readers take each value as sent.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * A course with its lesson types; read before opening the course player.
 */
public class CurriInfo_bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * courseFee is an int, so it can hold only whole amounts.
         */
        private int courseFee;
        private int courseId;
        private String courseImg;
        private String courseTitle;
        private List<TypesBean> types;
        /**
         * The getter for this field is isIsBuy, because the field name already begins with is.
         */
        private boolean isBuy;

        public int getCourseFee() {
            return courseFee;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseImg() {
            return courseImg;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public List<TypesBean> getTypes() {
            return types;
        }

        public boolean isIsBuy() {
            return isBuy;
        }

        public static class TypesBean {

            private int typeId;
            private String typeName;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
