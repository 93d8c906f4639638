/*
 * Binds each training-experience entry of a resume preview into an item_resume_preview_train row.
 * BaseQuickAdapter owns the list and calls convert once per row it shows.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

/*
 * @项目--培训经历
 * */
public class ResumePreviewTrainAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.TrainListBean, CustomerViewHold> {
    public ResumePreviewTrainAdapter(List<ResumePreviewBean.RsBean.TrainListBean> data) {
        super(R.layout.item_resume_preview_train, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.TrainListBean  item) {
      helper.setText(R.id.tv_name,item.getJigou());
      helper.setText(R.id.tv_time,item.getTrainTime());
      // The subject is shown after a fixed label, and string concatenation turns a null subject
      // into the literal text null after that label.
      helper.setText(R.id.tv_subject,"培训科目: "+item.getSubject());
      helper.setText(R.id.tv_cel,item.getCertificate());
    }
}
