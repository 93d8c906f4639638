/*
 * Shows the chosen industries as green chips with a "×" mark. Tapping a chip passes its data index
 * and the adapter's whole data list to a listener; the adapter does not remove the item itself.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;

import java.util.List;

/**
 * 已选择的行业类型 data
 */

public class HasProvideIndustryAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.IndustryBean, CustomerViewHold> {

    private OnDeleteItemListener onDeleteItemListener;

    public HasProvideIndustryAdapter(List<IndustryServiceBean.RsBean.IndustryBean> data) {
        super(R.layout.item_child_provide_service, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, IndustryServiceBean.RsBean.IndustryBean item) {
        TextView tvChildName = helper.getView(R.id.tv_child_name);
        // Titles shorter than 4 characters get three spaces before the ×, others get one. For
        // example, "设计" shows as "设计   ×".
        if (item.getTitle().length() < 4)
            tvChildName.setText(item.getTitle() + "   ×");
        else tvChildName.setText(item.getTitle() + " ×");
        tvChildName.setTextColor(Color.parseColor("#01AF63"));
        tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
        // Hides the check icon, which this chip layout shares with other uses.
        helper.setVisiable(R.id.imv_is_need_check, false);
        tvChildName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<IndustryServiceBean.RsBean.IndustryBean> list = getData();
                // The index is worked out at tap time, with headers subtracted, so it still
                // matches the data after rows shift.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (onDeleteItemListener != null) {
                    onDeleteItemListener.deleteItem(position, list);
                }
            }
        });
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }


    public interface OnDeleteItemListener {
        void deleteItem(int position, List<IndustryServiceBean.RsBean.IndustryBean> list);
    }

}
