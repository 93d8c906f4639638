/*
 * Fills each item_designer_plancase row from a CaseListBean.RsBean. The image URL is loaded into
 * iv_pic through the application-wide image loader with its shared display options, and the title
 * and type name go into two text views.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseListBean;

import java.util.List;

public class DesignerPlanCaseAdapter extends BaseQuickAdapter<CaseListBean.RsBean, CustomerViewHold> {

    public DesignerPlanCaseAdapter(List<CaseListBean.RsBean> data) {
        super(R.layout.item_designer_plancase, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseListBean.RsBean item) {
        ImageView picImageView = helper.getView(R.id.iv_pic);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getImgUrl(), picImageView, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title, item.getTitle());
        // The type name is appended to a fixed label prefix. A null type name would show as the
        // text "null", because that is what string concatenation produces.
        helper.setText(R.id.tv_type, "类型: " + item.getTypeName());
    }
}
