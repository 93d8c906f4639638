/*
 * Carries a sign-in reply and can travel between screens through a Parcel. writeToParcel writes
 * code, flag, msg and then the nested RsBean, and the Parcel constructor reads them back in that
 * order through CREATOR. RsBean does the same for the account fields. Both classes declare only
 * the Parcel constructor, so they have no no-arg constructor.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of a sign-in: flag, code telling what the account still needs, message and the user.
 * Parcelable because it is handed to the screen that completes the profile.
 */
public class Login_Bean implements Parcelable {

    private int code;
    private int flag;
    private String msg;
    private RsBean rs;

    public int getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * 0: no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the fields in declaration order; the Parcel constructor reads them in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeInt(this.flag);
        dest.writeString(this.msg);
        // Passes flags on to the nested write. A null rs is written as a null marker and read back
        // as null.
        dest.writeParcelable(this.rs, flags);
    }

    protected Login_Bean(Parcel in) {
        this.code = in.readInt();
        this.flag = in.readInt();
        this.msg = in.readString();
        // The class loader of RsBean lets the Parcel find RsBean.CREATOR when it rebuilds the
        // nested object.
        this.rs = in.readParcelable(RsBean.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: Android looks up this public static CREATOR field by
     * name to rebuild the object.
     */
    public static final Creator<Login_Bean> CREATOR = new Creator<Login_Bean>() {
        @Override
        public Login_Bean createFromParcel(Parcel source) {
            return new Login_Bean(source);
        }

        @Override
        public Login_Bean[] newArray(int size) {
            // Gives an array of nulls of the asked length, used when a Parcel reads a Login_Bean
            // array.
            return new Login_Bean[size];
        }
    };

    /**
     * Account data of the signed-in user; it is parcelled as part of Login_Bean.
     */
    public static class RsBean implements Parcelable {

        private String accessToken;
        private String email;
        private String headerImg;
        /** Chat (IM) account id. */
        private String hxId;
        private String mobile;
        private String nickName;
        private String userId;
        private String userName;
        /**
         * userType is the only int here, so writeToParcel writes it with writeInt after the eight
         * strings.
         */
        private int userType;

        public String getAccessToken() {
            return accessToken;
        }

        public String getEmail() {
            return email;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public String getHxId() {
            return hxId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /** Writes the fields in declaration order; the Parcel constructor reads them in the same order. */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accessToken);
            dest.writeString(this.email);
            dest.writeString(this.headerImg);
            dest.writeString(this.hxId);
            dest.writeString(this.mobile);
            dest.writeString(this.nickName);
            dest.writeString(this.userId);
            dest.writeString(this.userName);
            dest.writeInt(this.userType);
        }

        /**
         * Reads eight strings and then one int. Inserting a field in the middle of only one side
         * shifts every later value, e.g. userId would come back holding userName.
         */
        protected RsBean(Parcel in) {
            this.accessToken = in.readString();
            this.email = in.readString();
            this.headerImg = in.readString();
            this.hxId = in.readString();
            this.mobile = in.readString();
            this.nickName = in.readString();
            this.userId = in.readString();
            this.userName = in.readString();
            this.userType = in.readInt();
        }

        public static final Creator<RsBean> CREATOR = new Creator<RsBean>() {
            @Override
            public RsBean createFromParcel(Parcel source) {
                return new RsBean(source);
            }

            @Override
            public RsBean[] newArray(int size) {
                return new RsBean[size];
            }
        };
    }
}
