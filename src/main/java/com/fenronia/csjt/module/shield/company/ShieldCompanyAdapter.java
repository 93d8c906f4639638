/*
 * Renders each shield entry as one item_shield_company row, with the title in the name view and
 * the msg in the type view. The presenter's stored entries use the picked name as the title and a
 * fixed label as the msg.
 */
package com.fenronia.csjt.module.shield.company;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.MsgListBean;

import java.util.List;

public class ShieldCompanyAdapter extends BaseQuickAdapter<MsgListBean.RsBean, CustomerViewHold> {

    public ShieldCompanyAdapter(List<MsgListBean.RsBean> data) {
        super(R.layout.item_shield_company,data);
    }

    @Override
    protected void convert(CustomerViewHold helper, MsgListBean.RsBean item) {
        helper.setText(R.id.tv_shield_name,item.getTitle());
        helper.setText(R.id.tv_shield_type,item.getMsg());
    }
}
