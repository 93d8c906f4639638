/*
 * Binds each case work of a designer to one grid cell: title, large image, date, and an award
 * badge. The fragment keeps changing the same list it passes in here and then calls
 * notifyDataSetChanged, so the adapter always reads that list.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;

import java.util.List;

/**
 * 设计师案例列表：标题、大图、日期、获奖标识
 */
public class DesignerCaseAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean, CustomerViewHold> {


    public DesignerCaseAdapter(List<WorksList_Bean.RsBean> data) {
        // Every row inflates item_designer_case.
        super(R.layout.item_designer_case, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The image loader and its display options both come from the application-wide object, so
        // all rows share one image configuration.
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), imageView, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_date, item.getAddTime());

        // Only a prize flag of exactly 1 shows the badge, and any other value such as 0 or 2 hides
        // it with GONE so it takes no space. Both branches are needed because a recycled row may
        // still carry the previous item's visibility.
        if (item.getPrizeFlag() == 1) {
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }
    }
}
