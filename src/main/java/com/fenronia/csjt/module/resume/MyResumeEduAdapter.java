/*
 * Adapter that binds each education entry of a resume to one item_resume_edu row, showing its
 * school, study time and major.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeEduAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.EduListBean, CustomerViewHold> {
    public MyResumeEduAdapter(List<ResumeBaseBean.RsBean.EduListBean> data) {
        super(R.layout.item_resume_edu,data);
    }

    /**
     * Called for every visible row; each entry fills three text views in the row's holder.
     */
    @Override
    protected void convert(CustomerViewHold holder, ResumeBaseBean.RsBean.EduListBean item) {
        holder.setText(R.id.tv_school,item.getSchool());
        holder.setText(R.id.tv_time,item.getStudyTime());
        holder.setText(R.id.tv_zy,item.getMajor());
    }
}
