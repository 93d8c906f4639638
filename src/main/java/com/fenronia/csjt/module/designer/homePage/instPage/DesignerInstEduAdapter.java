/*
 * Fills one education row per item with school, date range, major and degree, writing an empty
 * string whenever a value is missing so a recycled row never keeps text from an earlier item.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.List;

public class DesignerInstEduAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.EducationExpBean, CustomerViewHold> {

    public DesignerInstEduAdapter(List<DesignerInstBean.RsBean.EducationExpBean> mList) {
        super(R.layout.item_designer_ed, mList);
    }

    @Override
    protected void convert(CustomerViewHold holder, DesignerInstBean.RsBean.EducationExpBean item) {
        if (!TextUtils.isEmpty(item.getSchool())) {
            holder.setText(R.id.tv_unvi, item.getSchool());
        } else {
            holder.setText(R.id.tv_unvi, "");
        }
        // Dates join as start - end when both exist; for start 2010 and end 2014 the row reads
        // 2010 - 2014, with only the end it reads 2014, and with neither it is blank.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            holder.setText(R.id.tv_date, item.getStartTime() + " - " + item.getEndTime());
        } else if (TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            holder.setText(R.id.tv_date, item.getEndTime());
        } else if (!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())) {
            holder.setText(R.id.tv_date, item.getStartTime());
        } else {
            holder.setText(R.id.tv_date, "");
        }
        // The gray dot separating profession from education is shown only when both have text.
        // getEducation() is trimmed when it is not null.
        if (!TextUtils.isEmpty(item.getProfession()) && item.getEducation() != null && !TextUtils.isEmpty(item.getEducation().trim())){
            holder.setVisiable(R.id.imv_gray_point,true);
        }else {
            holder.setVisiable(R.id.imv_gray_point,false);
        }
        // Profession is not trimmed, so whitespace-only text still counts as present here and for
        // the dot.
        if (!TextUtils.isEmpty(item.getProfession())) {
            holder.setText(R.id.tv_zy, item.getProfession());
        } else {
            holder.setText(R.id.tv_zy, "");
        }
        // Education is checked after trim, so whitespace-only text shows as blank, but non-blank
        // text is displayed untrimmed.
        if (item.getEducation() != null && !TextUtils.isEmpty(item.getEducation().trim())) {
            holder.setText(R.id.tv_edu, item.getEducation());
        } else {
            holder.setText(R.id.tv_edu, "");
        }
    }
}
