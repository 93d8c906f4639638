/*
 * Binds one designer order per row: the title, a type label hidden when empty, the purchase price
 * with a yuan sign, and a win marker whose background depends on whether the order was won. Both
 * visibility states of the type label are set explicitly, so a recycled row never keeps a previous
 * order's label.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerOrderBean;

import java.util.List;

public class DesignerTaskAdapter extends BaseQuickAdapter<DesignerOrderBean.RsBean, CustomerViewHold> {

    public DesignerTaskAdapter(List<DesignerOrderBean.RsBean> data) {
        super(R.layout.item_designer_task, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerOrderBean.RsBean item) {
        helper.setText(R.id.tv_title,item.getOrderTitle());
        TextView tv_type=helper.getView(R.id.tv_type);
        TextView tv_price=helper.getView(R.id.tv_price);

        if (TextUtils.isEmpty(item.getOrderType())){
            tv_type.setVisibility(View.GONE);
        }else{
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(item.getOrderType());
        }

        // The price is concatenated as returned, so a buy price of 1200 shows as ¥1200 with no
        // formatting.
        tv_price.setText("¥"+item.getBuyPrice());
        TextView tv_win=helper.getView(R.id.tv_win);
        // Only the background is switched by the win state; no text is set on this view here.
        if (item.isIsWinning()){
            tv_win.setBackgroundResource(R.drawable.shape_round_blue);
        }else{
            tv_win.setBackgroundResource(R.drawable.shape_round_light);
        }
    }
}
