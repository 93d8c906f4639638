/*
 * Binds province entries into rows showing getP. The row at currentPosition gets theme-coloured
 * text on the line-colour background, and every other row gets grey text on white. notify moves
 * the highlight and redraws all rows. Because currentPosition starts at 0, the first row is
 * highlighted before any tap.
 */
package com.fenronia.csjt.pop.pop_area;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CityJsonBean;

import java.util.List;

public class ProvinceAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean, CustomerViewHold> {

    private int currentPosition = 0;

    public ProvinceAreaAdapter(List<CityJsonBean.CitylistBean> data) {
        super(R.layout.item_area_city, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getP());
        // Compares the stored index with the row's current adapter position each time a row is
        // bound, so recycled views pick up the right style.
        if (currentPosition == helper.getAdapterPosition()) {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.base_line_color));
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Every row is redrawn so that the previously highlighted row is reset to the plain style as
     * well as the new one being highlighted.
     */
    public void notify(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }

}
