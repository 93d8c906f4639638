/*
 * Adapter that binds each project entry of a resume to one item_resume_project row, showing the
 * project name and its time in two text views.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeProjectAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.ProjectListBean, CustomerViewHold> {
    public MyResumeProjectAdapter(List<ResumeBaseBean.RsBean.ProjectListBean> data) {
        super(R.layout.item_resume_project,data);
    }

    @Override
    protected void convert(CustomerViewHold holder, ResumeBaseBean.RsBean.ProjectListBean item) {
        holder.setText(R.id.tv_project_name,item.getProject());
        holder.setText(R.id.tv_time,item.getProTime());
    }
}
