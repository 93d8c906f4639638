/*
 * Binds each education entry of a resume preview to one row of item_resume_preview_edu, using the
 * list given at construction as its data.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

public class ResumePreviewEduAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.EduListBean, CustomerViewHold> {


    public ResumePreviewEduAdapter(List<ResumePreviewBean.RsBean.EduListBean> data) {
        super(R.layout.item_resume_preview_edu, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.EduListBean item) {
        helper.setText(R.id.tv_school,item.getSchool());
        helper.setText(R.id.tv_time,item.getStudyTime());
        helper.setText(R.id.tv_edu,item.getEducation());
        helper.setText(R.id.tv_zy,item.getMajor());

    }
}
