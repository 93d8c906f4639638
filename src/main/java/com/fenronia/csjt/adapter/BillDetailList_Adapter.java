/*
 * Shows one row per capital record with its type name, amount and creation time, reusing recycled
 * rows through a holder stored in the view's tag. The list given to the constructor or to setData
 * is read directly on every count and bind, so replacing it also needs a separate refresh of the
 * list view.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BillDetail_Bean;

import java.util.List;

public class BillDetailList_Adapter extends BaseAdapter {
    Context context;
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;

    public BillDetailList_Adapter(Context context, List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList) {
        this.context = context;
        this.capitalRecordList = capitalRecordList;
    }

    @Override
    public int getCount() {
        return capitalRecordList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Hold hold;
        // A null view means there is no recycled row, so the row is inflated and its three text
        // views are cached once. Otherwise the cached Hold is reused and findViewById is not
        // repeated.
        if (view == null) {
            hold = new Hold();
            view = View.inflate(context, R.layout.item_payout, null);
            hold.tv_desc = view.findViewById(R.id.tv_desc);
            hold.tv_price = view.findViewById(R.id.tv_price);
            hold.tv_time = view.findViewById(R.id.tv_time);
            view.setTag(hold);
        } else {
            hold = (Hold) view.getTag();
        }
        BillDetail_Bean.RsBean.CapitalRecordListBean capitalRecordListBean = capitalRecordList.get(i);
        hold.tv_time.setText(capitalRecordListBean.getCreateDt());
        hold.tv_price.setText(capitalRecordListBean.getAmount());
        hold.tv_desc.setText(capitalRecordListBean.getTypeName());
        return view;
    }

    class Hold {
        TextView tv_desc, tv_time, tv_price;
    }

    /**
     * Only swaps the reference; notifyDataSetChanged is not called here.
     */
    public void setData(List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList){
        this.capitalRecordList=capitalRecordList;
    }
}
