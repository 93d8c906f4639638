/*
 * Binds the district entries nested under a city into rows, using the same item layout as the city
 * list and showing each entry's getS text.
 */
package com.fenronia.csjt.pop.pop_area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CityJsonBean;

import java.util.List;

public class DistAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean.CBean.ABean, CustomerViewHold> {

    public DistAreaAdapter(List<CityJsonBean.CitylistBean.CBean.ABean> data) {
        super(R.layout.item_area_dist, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean.CBean.ABean item) {
        helper.setText(R.id.tv_name, item.getS());
    }
}
