/*
 * Binds a list of city entries into rows that show only each entry's name from getN. notify
 * records a position and redraws every row, while setCurrentPosition records one without
 * redrawing.
 */
package com.fenronia.csjt.pop.pop_area;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CityJsonBean;

import java.util.List;

public class CityAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean.CBean, CustomerViewHold> {

    private int currentPosition = 0;

    public CityAreaAdapter(List<CityJsonBean.CitylistBean.CBean> data) {
        super(R.layout.item_area_dist, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean.CBean item) {
        TextView textView = helper.getView(R.id.tv_name);
        textView.setText(item.getN());
    }

    /**
     * Stores the position first, then refreshes every row rather than only the affected ones.
     */
    public void notify(int position) {
        this.currentPosition = position;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
