/*
 * Binds the level-one list of the design-type popup. The row at currentPosition gets the base line
 * background and theme-coloured text, and every other row is white with grey text. Callers select
 * a row through notify, which stores the position and rebinds every row so that only one stays
 * highlighted.
 */
package com.fenronia.csjt.pop.pop_design;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;

import java.util.List;

public class DesignTypeLeftAdapter extends BaseQuickAdapter<String, CustomerViewHold> {
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int currentPosition = 0;
    public DesignTypeLeftAdapter(List<String> data) {
        super(R.layout.item_area_city, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, String item) {
         TextView mTvCity = helper.getView(R.id.tv_name);
         mTvCity.setText(item);
        if (currentPosition == helper.getAdapterPosition()) {
            mTvCity.setBackgroundColor(mContext.getResources().getColor(R.color.base_line_color));
            mTvCity.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            mTvCity.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mTvCity.setTextColor(Color.parseColor("#999999"));
        }
    }
    public void notify(int position){
        currentPosition = position;
        notifyDataSetChanged();
    }
}
