/*
 * Binds one designer work per grid cell: it loads the large image, sets the title and date, and
 * chooses the price text and colour. It also decides whether the prize badge shows.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.WorksList_Bean;

import java.util.List;

public class DesignerProductAdapter extends BaseQuickAdapter<WorksList_Bean.RsBean,CustomerViewHold> {    public DesignerProductAdapter(List<WorksList_Bean.RsBean> data) {
        super(R.layout.item_designer_product, data);
    }
    @Override
    protected void convert(CustomerViewHold helper, WorksList_Bean.RsBean item) {
        ImageView photoimage= helper.getView(R.id.iv_photo);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getBigImg(), photoimage, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_date,item.getAddTime());
        TextView tvPrice= helper.getView(R.id.tv_price);
        // A price above zero shows in red as "¥ " plus the number, so 120 becomes "¥ 120". Zero or
        // a negative price shows the grey produced label.
        if (item.getBuyPrice()>0){
            tvPrice.setTextColor(Color.parseColor("#df3130"));
            tvPrice.setText("¥ "+item.getBuyPrice());

        }else {
            tvPrice.setText("已生产");
            tvPrice.setTextColor(Color.parseColor("#999999"));
        }
        // The badge is set to either VISIBLE or GONE on every bind, because recycled cells would
        // otherwise keep the last item's visibility.
        if (item.getPrizeFlag()==1){
            helper.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_jiang).setVisibility(View.GONE);
        }

    }
}
