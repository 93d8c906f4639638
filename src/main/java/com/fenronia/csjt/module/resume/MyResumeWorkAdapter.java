/*
 * Adapter that binds each work entry of a resume to one item_resume_works row, showing the
 * company, the working time and the position held.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeWorkAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.WorkListBean, CustomerViewHold> {
    public MyResumeWorkAdapter(List<ResumeBaseBean.RsBean.WorkListBean> data) {
        super(R.layout.item_resume_works,data);
    }

    @Override
    protected void convert(CustomerViewHold holder, ResumeBaseBean.RsBean.WorkListBean item) {
        holder.setText(R.id.tv_companyName,item.getCompany());
        holder.setText(R.id.tv_time,item.getWorkTime());
        holder.setText(R.id.tv_position,item.getPosition());
    }
}
