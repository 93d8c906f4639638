/*
 * Binds each work-experience entry of a DesignerInstBean into an item_designer_work row showing
 * company, date range, position and content. Each view is set on every bind, with "" for empty
 * values, so recycled rows don't show a previous item's data.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.List;

public class DesignerInstWorkAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.WorkExpBean, CustomerViewHold> {

    public DesignerInstWorkAdapter(List<DesignerInstBean.RsBean.WorkExpBean> data) {
        super(R.layout.item_designer_work, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.WorkExpBean item) {

        if (!TextUtils.isEmpty(item.getCompany()))
            helper.setText(R.id.tv_company, item.getCompany());
        else
            helper.setText(R.id.tv_company, "");

        // Start and end are joined as "start - end" only when both are non-empty. If one is
        // missing, the other is shown alone, and if both are missing the date is blank.
        // Whitespace-only strings count as present, because TextUtils.isEmpty does not trim them.
        if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_date, item.getStartTime() + " - " + item.getEndTime());
        } else if (TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item
                .getEndTime())) {
            helper.setText(R.id.tv_date, item.getEndTime());
        } else if (!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item
                .getEndTime())) {
            helper.setText(R.id.tv_date, item.getStartTime());
        } else {
            helper.setText(R.id.tv_date, "");
        }

        if (!TextUtils.isEmpty(item.getPosition()))
            helper.setText(R.id.tv_position, item.getPosition());
        else
            helper.setText(R.id.tv_position, "");

        if (!TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.tv_content, item.getContent());
        else
            helper.setText(R.id.tv_content, "");
    }
}
