/*
 * ListView adapter that shows each enterprise record in an item_payout row. The creation date,
 * amount and type name are set exactly as the record gives them, with no formatting. Rows are
 * recycled through a Hold kept in the view tag. setData replaces the backing list, and
 * notifyDataSetChanged must follow it before the list redraws.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.PayoutDetail_Bean;

import java.util.List;

public class PayOutDetailList_Adapter extends BaseAdapter {
    Context context;
    List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList;

    public PayOutDetailList_Adapter(Context context, List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList) {
        this.context = context;
        this.enterpriseRecordList = enterpriseRecordList;
    }

    @Override
    public int getCount() {
        return enterpriseRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the record, so callers index enterpriseRecordList
        // themselves.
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
        // The first use inflates the row and caches its three text views in the tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            hold = new Hold();
            view = View.inflate(context, R.layout.item_payout, null);
            hold.tv_desc = view.findViewById(R.id.tv_desc);
            hold.tv_price = view.findViewById(R.id.tv_price);
            hold.tv_time = view.findViewById(R.id.tv_time);

            view.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
            view = convertView;
        }
        PayoutDetail_Bean.RsBean.EnterpriseRecordListBean item = enterpriseRecordList.get(position);
        // All three fields are set on every bind, so a recycled row never keeps text from its
        // earlier record.
        hold.tv_time.setText(item.getCreateDt());
        hold.tv_price.setText(item.getAmount());
        hold.tv_desc.setText(item.getTypeName());


        return view;
    }

    public void setData(List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList) {
        this.enterpriseRecordList = enterpriseRecordList;
    }


    class Hold {
        TextView tv_desc;
        TextView tv_time;
        TextView tv_price;

    }
}
