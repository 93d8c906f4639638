/*
 * Binds each collected gank entry to one row of item_collection_gank, filling in its title,
 * category name, hit count and a picture that the holder loads through its Glide helper.
 */
package com.fenronia.csjt.module.collection.gank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CollectionGankBean;

import java.util.List;

public class CollectionGankAdapter extends BaseQuickAdapter<CollectionGankBean.RsBean, CustomerViewHold> {

    public CollectionGankAdapter(List<CollectionGankBean.RsBean> mData) {
        super(R.layout.item_collection_gank, mData);
    }

    @Override
    protected void convert(CustomerViewHold helper, CollectionGankBean.RsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_categort,item.getCateName());
        // The hit count goes after a fixed label prefix, so a count of 42 shows as that label
        // followed by 42.
        helper.setText(R.id.tv_nums,"阅读 : "+item.getHits());
        helper.setGlideImage(R.id.iv_pic,item.getPicUrl());
    }
}
