/*
 * Adapter that binds each training entry of a resume to one item_resume_train row, showing the
 * value of getJigou and the training time.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeTrainAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.TrainListBean, CustomerViewHold> {
    public MyResumeTrainAdapter(List<ResumeBaseBean.RsBean.TrainListBean> data) {
        super(R.layout.item_resume_train,data);
    }

    @Override
    protected void convert(CustomerViewHold holder, ResumeBaseBean.RsBean.TrainListBean item) {
        holder.setText(R.id.tv_train_name,item.getJigou());
        holder.setText(R.id.tv_time,item.getTrainTime());
    }
}
