/*
 * ListView adapter that shows one item_mydemand row per demand record. Inflated rows are reused
 * through a Hold of view references stored in each row's tag. getView fills the title, deadline,
 * budget, design type and status from the record at the given position. setData only replaces the
 * list reference, so notifyDataSetChanged must follow it before the rows redraw.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.utils.DateUtil;

import java.util.List;

public class MyDemandList_Adapter extends BaseAdapter {
    Context context;
    List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList;

    public MyDemandList_Adapter(Context context, List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
        this.context = context;
        this.demandInfoList = demandInfoList;
    }

    @Override
    public int getCount() {
        return demandInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record, so callers must index the list to get the
        // data.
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
        // A null convertView means there is no row to recycle. A new row is inflated and its child
        // views are looked up once and kept in the tag, and recycled rows read them back from the
        // tag.
        if (convertView == null) {
            hold = new Hold();
            view = View.inflate(context, R.layout.item_mydemand, null);
            hold.tv_title = view.findViewById(R.id.tv_title);
            hold.tv_time = view.findViewById(R.id.tv_time);
            hold.tv_price = view.findViewById(R.id.tv_price);
            hold.tv_category = view.findViewById(R.id.tv_category);
            hold.mTvStatus = view.findViewById(R.id.tv_status);
            view.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
            view = convertView;
        }

        DemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);

        hold.tv_title.setText(demandInfoListBean.getTaskTitle());
        // A project time of 0 gets the fixed long-term label. Any other value is in seconds and is
        // multiplied by 1000L so the product is a long, so 1600000000 becomes 1600000000000 ms.
        if (demandInfoListBean.getTaskProjectTime() == 0) {
            hold.tv_time.setText("长期有效");
        } else {
            hold.tv_time.setText(DateUtil.getDateTo3String(demandInfoListBean.getTaskProjectTime() * 1000L));
        }
        hold.tv_price.setText(demandInfoListBean.getTaskBudget());
        hold.tv_category.setText(demandInfoListBean.getTaskDesignType());
        // An empty status description leaves the status text from the recycled row in place.
        if (!TextUtils.isEmpty(demandInfoListBean.getTaskStatusDes())){
            hold.mTvStatus.setText(demandInfoListBean.getTaskStatusDes());
        }

        return view;
    }

    public void setData(List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
        this.demandInfoList = demandInfoList;
    }


    class Hold {
        TextView tv_title;
        TextView tv_time;
        TextView tv_price;
        TextView tv_category;
        TextView mTvStatus;
    }
}
