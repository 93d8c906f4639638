/*
 * Fills one article row from a GankBean item: title, category, read count and cover image, using
 * the item_collection_designe layout.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.GankBean;

import java.util.List;

public class DesignerGankAdapter extends BaseQuickAdapter<GankBean.RsBean, CustomerViewHold> {
    public DesignerGankAdapter(List<GankBean.RsBean> list) {
        super(R.layout.item_collection_designe, list);
    }

    @Override
    protected void convert(CustomerViewHold helper, GankBean.RsBean item) {
        helper.setText(R.id.tv_title, item.getNewsTitle());
        helper.setText(R.id.tv_categort, item.getCateName());
        // String concatenation turns the view time into text after the fixed label.
        helper.setText(R.id.tv_nums, "阅读 : " + item.getViewTime());
        // The article image URL goes straight to the holder's own setGlideImage helper.
        helper.setGlideImage(R.id.iv_pic, item.getNewsImg());
    }
}
