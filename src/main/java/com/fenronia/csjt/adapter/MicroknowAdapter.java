/*
 * Binds micro-knowledge display beans to a RecyclerView through BaseQuickAdapter, one
 * item_microknow card per bean. Each card's picture is loaded by the custom holder's Glide helper.
 */
package com.fenronia.csjt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.AdsMicroknowsBean;

import java.util.List;

/**
 * Cards of the design micro-knowledge gallery: one picture per card.
 */
public class MicroknowAdapter extends BaseQuickAdapter<AdsMicroknowsBean.RsBean.DisplayBean, CustomerViewHold> {

    public MicroknowAdapter(List<AdsMicroknowsBean.RsBean.DisplayBean> data) {
        // The base adapter inflates this layout for each item and then calls convert.
        super(R.layout.item_microknow, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, AdsMicroknowsBean.RsBean.DisplayBean item) {
        // Only the picture is bound; each card holds nothing else.
        helper.setGlideImage(R.id.iv_img, item.getImg());
    }
}
