/*
 * Carries the query conditions for a paged list as public fields with defaults, and implements
 * Parcelable so the whole set can pass between Android components. writeToParcel writes all
 * thirteen fields in a fixed order and the Parcel constructor reads them back in that same order,
 * so the two must always change together.
 */
package com.fenronia.csjt.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseProductTypeBean implements Parcelable {
    /**
     * 案例/产品列表的查询条件
     * sjlx：数据类型，sysc：所属市场，jgfw：价格范围，ztys：主体颜色，
     * cpcz：材料材质，sjfg：设计风格，orderby：排序规则，duserId：用户id
     */
    public String type="case";
    /**
     * The defaults ask for the first page of 20 items.
     */
    public int pageIndex=1;
    public int pageSize=20;
    public String keyword="";
    public String sjlx="0";
    public String sysc="0";
    public String jgfw="0";
    public String ztys="0";
    public String gnx="0";
    public String cpcz="0";
    public String sjfg="0";
    public String orderby="zhpx";
    public String duserId="0";
    public CaseProductTypeBean(){

    }

    /**
     * If a field is added to one side but not the other, or moved, every later read lands on the
     * wrong value.
     */
    protected CaseProductTypeBean(Parcel in) {
        type = in.readString();
        pageIndex = in.readInt();
        pageSize = in.readInt();
        keyword = in.readString();
        sjlx = in.readString();
        sysc = in.readString();
        jgfw = in.readString();
        ztys = in.readString();
        gnx = in.readString();
        cpcz = in.readString();
        sjfg = in.readString();
        orderby = in.readString();
        duserId = in.readString();
    }

    /**
     * Android rebuilds instances through this static field, and it delegates to the protected
     * constructor.
     */
    public static final Creator<CaseProductTypeBean> CREATOR = new Creator<CaseProductTypeBean>() {
        @Override
        public CaseProductTypeBean createFromParcel(Parcel in) {
            return new CaseProductTypeBean(in);
        }

        @Override
        public CaseProductTypeBean[] newArray(int size) {
            return new CaseProductTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(pageIndex);
        dest.writeInt(pageSize);
        dest.writeString(keyword);
        dest.writeString(sjlx);
        dest.writeString(sysc);
        dest.writeString(jgfw);
        dest.writeString(ztys);
        dest.writeString(gnx);
        dest.writeString(cpcz);
        dest.writeString(sjfg);
        dest.writeString(orderby);
        dest.writeString(duserId);
    }
}
