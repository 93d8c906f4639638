/*
 * Renders one group's tag options as a grid of text cells. Each cell is painted selected or
 * unselected from a map keyed by the cell position as a string. The state is also written to each
 * TextView's tag as "1" or "0", which the enclosing list adapter reads and rewrites when a cell is
 * clicked. Clicks are only forwarded through the ClickListener; this adapter never changes the map
 * itself.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.WorksTagGroup_Bean;

import java.util.HashMap;
import java.util.List;

public class BuyWorksSelectGv_Adapter extends BaseAdapter {
    Context context;
    List<WorksTagGroup_Bean.RsBean.ItemBean> item;
    HashMap<String, String> tags;
    public ClickListener clickListener;

    public BuyWorksSelectGv_Adapter(Context context, HashMap<String, String> tags, List<WorksTagGroup_Bean.RsBean.ItemBean> item,ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.item = item;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return item.size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final Hold hold;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_pop_select_gv, null);
            hold.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }
        WorksTagGroup_Bean.RsBean.ItemBean itemBean = item.get(position);
        hold.tv.setText(itemBean.getTitle());
        // Keys are positions as strings, so position 2 looks up "2". A missing key or any value
        // other than "1" counts as unselected.
        String tag = tags.get("" + position);
        if (tag != null && tag.equals("1")) {
            hold.tv.setTag("1");
            hold.tv.setBackgroundResource(R.drawable.gv_bg_pressed);
            hold.tv.setTextColor(Color.parseColor("#00B062"));
        } else {
            hold.tv.setTag("0");
            hold.tv.setBackgroundResource(R.drawable.gv_bg_normal);
            hold.tv.setTextColor(Color.parseColor("#333333"));
        }
        // Set on every bind because a recycled cell may now stand for a different position. The
        // final position and holder are captured for the callback.
        hold.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.click(hold.tv,position);
                }
            }
        });
        return convertView;
    }

    public void addImags(String[] imags) {

    }

    class Hold {
        TextView tv;
    }
    interface ClickListener{
        void click(TextView tv,int position);
    }
}
