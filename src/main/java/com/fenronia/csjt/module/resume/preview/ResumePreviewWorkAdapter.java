/*
 * Binds each work-experience entry of a resume preview into an item_resume_preview_works row, with
 * BaseQuickAdapter calling convert for every row it displays.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

/*
 * @项目--工作经历
 * */
public class ResumePreviewWorkAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.WorkListBean, CustomerViewHold> {
    public ResumePreviewWorkAdapter(List<ResumePreviewBean.RsBean.WorkListBean> data) {
        super(R.layout.item_resume_preview_works, data);
    }

    /**
     * Only company, position, period and description are shown, and the values go into the text
     * views exactly as the bean returns them.
     */
    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.WorkListBean  item) {
        helper.setText(R.id.tv_companyName,item.getCompany());
        helper.setText(R.id.tv_position,item.getPosition());
        helper.setText(R.id.tv_time,item.getWorkTime());
        helper.setText(R.id.tv_content,item.getContent());

    }
}
