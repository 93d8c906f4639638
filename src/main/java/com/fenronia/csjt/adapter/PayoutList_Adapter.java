/*
 * ListView adapter for capital records grouped by month, using the item_payout layout with its
 * header views. A record flagged as first shows a month header with the year, month and that
 * month's income and expense totals; all other rows hide the header. Each amount is coloured and
 * signed by its numeric value. setData replaces the list, and notifyDataSetChanged must follow it
 * before the rows redraw.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BillDetail_Bean;

import java.util.List;

public class PayoutList_Adapter extends BaseAdapter {
    Context context;
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;

    public PayoutList_Adapter(Context context, List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList) {
        this.context = context;
        this.capitalRecordList = capitalRecordList;
    }

    @Override
    public int getCount() {
        return capitalRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Hold hold = null;
        if (convertView == null) {
            hold = new Hold();
            view = View.inflate(context, R.layout.item_payout, null);
            hold.group_rl = view.findViewById(R.id.group_rl);
            hold.tv_desc = view.findViewById(R.id.tv_desc);
            hold.tv_price = view.findViewById(R.id.tv_price);
            hold.tv_time = view.findViewById(R.id.tv_time);
            hold.tvDate = view.findViewById(R.id.tv_date);
            hold.tvIncome = view.findViewById(R.id.tv_income);
            hold.tvPay = view.findViewById(R.id.tv_pay);
            view.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
            view = convertView;
        }
        BillDetail_Bean.RsBean.CapitalRecordListBean item = capitalRecordList.get(position);
        // The header's visibility is set in both branches because a recycled row may have shown
        // either kind of record before.
        if (item.isFirst()) {
            hold.group_rl.setVisibility(View.VISIBLE);
            hold.tvDate.setText(item.getYear() + "年" + item.getMonth() + "月");
            // When there are no monthly totals, the header keeps the income and expense text of
            // whatever record the row showed before.
            if (item.getCapitalByMonthListBean() != null) {
                hold.tvIncome.setText(item.getCapitalByMonthListBean().getMonthMoneyIn() + "元");
                hold.tvPay.setText(item.getCapitalByMonthListBean().getMonthMoneyOut() + "元");
            }

        } else {
            hold.group_rl.setVisibility(View.GONE);
        }
        hold.tv_time.setText(item.getCreateDt());
        String tempPrice = item.getAmount();
        // An empty amount is treated as "0.00" so parseDouble gets a number. Non-numeric text
        // still throws NumberFormatException.
        if (TextUtils.isEmpty(tempPrice)) {
            tempPrice = "0.00";
        }
        // A positive amount gets the highlight colour and a "+" prefix, so "12.50" shows as
        // "+12.50". Zero and negative values such as "-8.00" are shown in black exactly as given.
        if (Double.parseDouble(tempPrice) > 0) {
            hold.tv_price.setTextColor(Color.parseColor("#F96650"));
            hold.tv_price.setText("+" + tempPrice);
        } else {
            hold.tv_price.setTextColor(Color.parseColor("#000000"));
            hold.tv_price.setText(tempPrice);
        }

        hold.tv_desc.setText(item.getTypeName());


        return view;
    }

    public void setData(List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList) {
        this.capitalRecordList = capitalRecordList;
    }


    class Hold {
        RelativeLayout group_rl;
        TextView tvDate;
        TextView tvIncome;
        TextView tvPay;
        TextView tv_desc;
        TextView tv_time;
        TextView tv_price;

    }
}
