/*
 * Renders home-tab buttons from TabHomeBtnBean items. Each row shows the bean's drawable resource
 * in the icon view and its title in the small title text, and an empty title leaves that text as
 * it was.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.TabHomeBtnBean;

import java.util.List;

public class TabHomeBtnAdapter extends BaseQuickAdapter<TabHomeBtnBean, CustomerViewHold> {
    public TabHomeBtnAdapter(List<TabHomeBtnBean> data) {
        super(R.layout.item_tab_home_btn, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, TabHomeBtnBean item) {
        ImageView imageView = helper.getView(R.id.imv_tab);
        imageView.setImageResource(item.getImgResId());
        helper.setText(R.id.tv_small_title, item.getTitle());
    }
}
