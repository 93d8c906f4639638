/*
 * Renders buyable coupon options as rows with a title and prices, highlights one selected row and
 * reports that row to a listener. The selected index starts at 0 and changes only through notify.
 * notify rebinds every row, so only the row at that index gets the highlighted style and the
 * others get the plain style.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BuyCouponsInfoBean;

import java.util.List;

public class BuyCouponsAdapter extends BaseQuickAdapter<BuyCouponsInfoBean.RsBean, CustomerViewHold> {
    public onSelectListener mSelectListener;

    public void setOnSelectListener(onSelectListener onSelectListener) {
        mSelectListener = onSelectListener;
    }

    public BuyCouponsAdapter(List<BuyCouponsInfoBean.RsBean> list) {
        super(R.layout.item_coupons_buy, list);
    }

    /**
     * Adapter position of the highlighted row; 0 selects the first item before any tap.
     */
    private int currentSelect = 0;

    @Override
    protected void convert(CustomerViewHold helper, BuyCouponsInfoBean.RsBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        LinearLayout bg = helper.getView(R.id.layout_bg);
        TextView tv_buy_price = helper.getView(R.id.tv_buy_price);
        TextView tv_orgin_price = helper.getView(R.id.tv_orgin_price);


        helper.setText(R.id.tv_type, item.getCouponsTitle());

        // Discounted items show the original money struck through. Both branches show
        // discountPrice as the buy price. The original-price view's visibility is set in both
        // branches because rows are recycled.
        if (item.getIsDiscount() == 1){

            tv_orgin_price.setVisibility(View.VISIBLE);
            tv_orgin_price.setText("¥ "+item.getMoney());
            tv_orgin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            tv_buy_price.setText("¥ "+item.getDiscountPrice());

        }else {
            tv_buy_price.setText("¥ "+item.getDiscountPrice());
            tv_orgin_price.setVisibility(View.GONE);
        }


        if (currentSelect == helper.getAdapterPosition()) {
            bg.setBackgroundResource(R.drawable.shape_green_line_white);
            tv_type.setTextColor(Color.parseColor("#00B062"));
            // Fires on every bind of the selected row, including the first bind of row 0 and each
            // notify, so the listener can receive repeated calls with the same item.
            if (mSelectListener != null)
                mSelectListener.onItemSelect(item);
        } else {
            bg.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            tv_type.setTextColor(Color.parseColor("#333333"));

        }

    }

    public void notify(int currentSelect) {
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }

    public interface onSelectListener {
        public void onItemSelect(BuyCouponsInfoBean.RsBean item);
    }
}
