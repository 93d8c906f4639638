/*
 * Binds demand records to the rows of a list view, reusing each row's inflated views through a
 * holder stored in the view tag. The owner passes the record list at construction or through
 * setData, and must then call notifyDataSetChanged for the list to redraw.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.FindDemandList_Bean;

import java.util.List;

public class FindDemandList_Adapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, shared with the caller; getCount and getView read it directly, so it must
     * be non-null.
     */
    List<FindDemandList_Bean.RsBean.DemandInfoListBean> demandInfoList;
    public FindDemandList_Adapter(Context context, List<FindDemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
        this.context = context;
        this.demandInfoList = demandInfoList;
    }

    @Override
    public int getCount() {
        return demandInfoList.size();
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
        Hold hold;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its four TextViews are cached in a Hold set as the tag; recycled rows then skip
        // findViewById.
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_mydemand, null);
            hold.tv_title = convertView.findViewById(R.id.tv_title);
            hold.tv_publisher = convertView.findViewById(R.id.tv_publisher);
            hold.tv_desc = convertView.findViewById(R.id.tv_desc);
            hold.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
        // Publisher is hidden on every bind, recycled row or not, so the text set below is never
        // shown.
        hold.tv_publisher.setVisibility(View.GONE);
        hold.tv_title.setText(demandInfoListBean.getTaskTitle());
        hold.tv_desc.setText(demandInfoListBean.getTaskDetail());
        hold.tv_publisher.setText(demandInfoListBean.getTaskUserName());
        hold.tv_time.setText(demandInfoListBean.getTaskStarTime());


        return convertView;
    }

    /**
     * Only swaps the reference; nothing redraws until notifyDataSetChanged is called.
     */
    public void setData(List<FindDemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
        this.demandInfoList = demandInfoList;

    }

    class Hold {
        TextView tv_title;
        TextView tv_publisher;
        TextView tv_desc;
        TextView tv_time;
    }
}
