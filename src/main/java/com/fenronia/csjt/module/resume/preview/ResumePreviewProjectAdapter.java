/*
 * Shows each project-experience entry of a resume preview as one row of the
 * item_resume_preview_project layout. The list goes to BaseQuickAdapter, which calls convert for
 * every row it shows.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

/*
 * @项目--项目经历
 * */
public class ResumePreviewProjectAdapter  extends BaseQuickAdapter<ResumePreviewBean.RsBean.ProjectListBean, CustomerViewHold> {
    public ResumePreviewProjectAdapter(List<ResumePreviewBean.RsBean.ProjectListBean> data) {
        super(R.layout.item_resume_preview_project, data);
    }

    /**
     * Copies the project name, company, period, role and description into the row's text views as
     * the bean returns them, with no formatting.
     */
    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.ProjectListBean  item) {
        helper.setText(R.id.tv_name,item.getProject());
        helper.setText(R.id.tv_company,item.getCompany());
        helper.setText(R.id.tv_time,item.getProTime());
        helper.setText(R.id.tv_role,item.getRole());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
