/*
 * Fills one item_sign_up_list row for each demand from the bean's fields, showing fixed text where
 * the deadline or the quote is zero.
 */
package com.fenronia.csjt.module.demand.list;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.utils.DateUtil;

import java.util.List;

public class SignUpListAdapter extends BaseQuickAdapter<DemandList_Bean.RsBean.DemandInfoListBean, CustomerViewHold> {

    public SignUpListAdapter(List<DemandList_Bean.RsBean.DemandInfoListBean> data) {
        super(R.layout.item_sign_up_list, data);
    }

    @Override
    protected void convert(CustomerViewHold hold, DemandList_Bean.RsBean.DemandInfoListBean item) {

        // A null or empty status description is written as an empty string, so a recycled row
        // never keeps the previous item's status.
        if (!TextUtils.isEmpty(item.getTaskStatusDes())) {
            hold.setText(R.id.tv_status, item.getTaskStatusDes());
        } else {
            hold.setText(R.id.tv_status, "");
        }

        hold.setText(R.id.tv_demand_type, item.getTaskDesignType());
        hold.setText(R.id.tv_title, item.getTaskTitle());
        // taskProjectTime is read as seconds, and 0 means no deadline. Other values are multiplied
        // by 1000L in long arithmetic before formatting, e.g. 90 becomes 90000 ms.
        if (item.getTaskProjectTime() == 0) {
            hold.setText(R.id.tv_end_date, "长期有效");
        } else {
            hold.setText(R.id.tv_end_date, DateUtil.getDateTo3String(item.getTaskProjectTime() * 1000L));
        }

        hold.setText(R.id.tv_budget_money, item.getTaskBudget());
        hold.setText(R.id.tv_works_num, item.getTaskCount());

        // A zero quote shows a dash placeholder. Otherwise the amount, "元/" and the quote manner
        // are joined, e.g. 500 with manner X gives "500元/X".
        if (item.getDesignQuote() == 0) {
            hold.setText(R.id.tv_quote_price, "——");
        } else {
            hold.setText(R.id.tv_quote_price, item.getDesignQuote() + "元/" + item.getQuoteManner());
        }
    }
}
