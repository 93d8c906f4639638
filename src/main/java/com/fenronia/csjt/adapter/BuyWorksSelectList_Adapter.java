/*
 * Lists tag groups, each with a title and an embedded grid built by BuyWorksSelectGv_Adapter, and
 * allows only one selected option per group. Selection is kept in tags, a map from group position
 * to a map from item position to "1" or "0", all as strings; callers can read or replace it
 * through getTags and setTags. Each grid click rewrites both that map and the cells' TextView tags
 * and styling. It then reports additions and removals to the outer ClickListener together with the
 * group position.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.WorksTagGroup_Bean;
import com.fenronia.csjt.widget.NoScrollGridView;

import java.util.HashMap;
import java.util.List;

public class BuyWorksSelectList_Adapter extends BaseAdapter {
    Context context;
    List<WorksTagGroup_Bean.RsBean> worksSearchItemRsBeen;
    public ClickListener clickListener;
    HashMap<String, HashMap<String,String>> tags;

    public BuyWorksSelectList_Adapter(Context context, List<WorksTagGroup_Bean.RsBean> worksSearchItemRsBeen, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.worksSearchItemRsBeen = worksSearchItemRsBeen;
        this.tags = new HashMap<>();
    }

    public void setTags(HashMap<String, HashMap<String,String>> tags) {
        this.tags = tags;
    }

    public HashMap<String, HashMap<String,String>> getTags() {
        return tags;
    }

    @Override
    public int getCount() {
        return worksSearchItemRsBeen.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Hold hold;
        if (view == null) {
            hold = new Hold();
            view = View.inflate(context, R.layout.item_pop_select_lv, null);
            hold.tv_title = view.findViewById(R.id.tv_title);
            hold.gv_select = view.findViewById(R.id.gv_select);
            view.setTag(hold);
        } else {
            hold = (Hold) view.getTag();
        }
        HashMap<String, String> tag;
        // When there is no stored state, a new empty map is passed to the grid but not put into
        // tags. The click handler stores the group's map on the first click.
        if(tags.get(""+position)==null){
            tag=new HashMap<>();
        }else {
            tag=tags.get(""+position);
        }
        WorksTagGroup_Bean.RsBean rsBean = worksSearchItemRsBeen.get(position);
        hold.tv_title.setText(rsBean.getParentTitle());
        final Hold finalHold = hold;
        // A new grid adapter is set on every bind, so the grid's look is always rebuilt from tags
        // rather than carried over from a recycled grid.
        hold.gv_select.setAdapter(new BuyWorksSelectGv_Adapter(context, tag, rsBean.getItem(), new BuyWorksSelectGv_Adapter.ClickListener() {
            @Override
            public void click(final TextView tv, int tposition) {

                // single choice per row: clear every other item in this grid
                for (int i = 0; i < finalHold.gv_select.getChildCount(); i++) {
                    if (i!=tposition){
                        // Assumes each grid cell's root is a LinearLayout whose first child is the
                        // option TextView.
                        LinearLayout childAt = (LinearLayout) finalHold.gv_select.getChildAt(i);
                        TextView textView = (TextView) childAt.getChildAt(0);
                        // A previously selected other cell triggers a removal report before it is
                        // cleared. The view passed in that report is the clicked one, not the
                        // cleared cell.
                        if (textView.getTag().equals("1")) {
                            if (clickListener != null) {
                                clickListener.click(tv, position,false);
                            }
                        }
                        HashMap<String, String> tag1;
                        if(tags.get(""+position)==null){
                            tag1=new HashMap<>();
                        }else {
                            tag1=tags.get(""+position);
                        }
                        tag1.put(""+i,"0");
                        tags.put(""+position,tag1);
                        textView.setBackgroundResource(R.drawable.gv_bg_normal);
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setTag("0");

                    }
                }
                // The clicked cell is toggled after the rest are cleared. For example, in group 2
                // with item 1 selected, clicking item 3 reports item 1 removed, sets "3" to "1" in
                // tags["2"] and reports an addition. Clicking item 3 again sets it back to "0" and
                // reports a removal, leaving nothing selected in that group.
                if (tv.getTag().equals("0")) {
                    HashMap<String, String> tag1;
                    if(tags.get(""+position)==null){
                        tag1=new HashMap<>();
                    }else {
                        tag1=tags.get(""+position);
                    }
                    tag1.put(""+tposition,"1");
                    tags.put(""+position,tag1);
                    tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                    tv.setTextColor(Color.parseColor("#00B062"));
                    tv.setTag("1");
                    if (clickListener != null) {
                        clickListener.click(tv, position,true);
                    }
                } else {
                    HashMap<String, String> tag1;
                    if(tags.get(""+position)==null){
                        tag1=new HashMap<>();
                    }else {
                        tag1=tags.get(""+position);
                    }
                    tag1.put(""+tposition,"0");
                    tags.put(""+position,tag1);
                    tv.setBackgroundResource(R.drawable.gv_bg_normal);
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setTag("0");
                    if (clickListener != null) {
                        clickListener.click(tv, position,false);
                    }
                }

            }


        }));
        return view;
    }

    /**
     * Only swaps the group list reference. The tags map is kept, so positions from the old list
     * still key the selection unless setTags replaces it.
     */
    public void setData(List<WorksTagGroup_Bean.RsBean> worksSearchItemRsBeen){
        this.worksSearchItemRsBeen=worksSearchItemRsBeen;
    }
    class Hold {
        TextView tv_title;
        NoScrollGridView gv_select;
    }

    public interface ClickListener {
        void click(TextView tv, int position,boolean isAdd);
    }
}
