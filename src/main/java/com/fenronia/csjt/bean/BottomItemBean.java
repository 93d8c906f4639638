package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An entry of a choice list (id and shown text), built by the app. Parcelable because service
 * beans carry lists of it.
 */
public class BottomItemBean implements Parcelable {

    private int id;
    private String key;

    public BottomItemBean(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /** Writes the fields in declaration order; the Parcel constructor reads them in the same order. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.key);
    }

    /**
     * key may be null; writeString and readString carry null through.
     */
    protected BottomItemBean(Parcel in) {
        this.id = in.readInt();
        this.key = in.readString();
    }

    /**
     * Android finds this through the public static final field named CREATOR; renaming it breaks
     * unparcelling.
     */
    public static final Creator<BottomItemBean> CREATOR = new Creator<BottomItemBean>() {
        @Override
        public BottomItemBean createFromParcel(Parcel source) {
            return new BottomItemBean(source);
        }

        @Override
        public BottomItemBean[] newArray(int size) {
            return new BottomItemBean[size];
        }
    };
}
