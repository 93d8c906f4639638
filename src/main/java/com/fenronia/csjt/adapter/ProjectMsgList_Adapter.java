/*
 * Binds project message rows. Each row shows a title, message text, a relative time worked out
 * from a seconds timestamp, and a tip icon shown only while the message's state is 0. Rows are
 * recycled through a Hold tag, and setData swaps the backing list.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.ProjectMsgList_Bean;
import com.magic.cube.utils.TimeUtil;

import java.util.List;

public class ProjectMsgList_Adapter extends BaseAdapter {
    Context context;
    List<ProjectMsgList_Bean.RsBean> rsBeanList;
    public ProjectMsgList_Adapter(Context context,List<ProjectMsgList_Bean.RsBean> rsBeanList){
        this.context=context;
        this.rsBeanList=rsBeanList;
    }
    @Override
    public int getCount() {
        return rsBeanList.size();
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
        View view=null;
        Hold hold;
        // A fresh layout is inflated only when no recycled row is given. Otherwise the cached Hold
        // comes back from the tag.
        if (convertView==null){
            hold=new Hold();
            view=View.inflate(context, R.layout.item_projectmsg_lv,null);
            hold.tv_title= view.findViewById(R.id.tv_title);
            hold.tv_desc= view.findViewById(R.id.tv_desc);
            hold.tv_time= view.findViewById(R.id.tv_time);
            hold.iv_tip= view.findViewById(R.id.iv_tip);
            view.setTag(hold);
        }else {
            view=convertView;
            hold= (Hold) view.getTag();
        }
        ProjectMsgList_Bean.RsBean rsBean=rsBeanList.get(position);
        hold.tv_title.setText(rsBean.getTitle());
        hold.tv_desc.setText(rsBean.getMsg());
        // addTime is a string holding seconds, and it is multiplied by 1000 to get milliseconds.
        // For example, "1500" becomes 1,500,000 ms. Long.valueOf throws NumberFormatException for
        // null or non-numeric text.
        String time= TimeUtil.getStringByFormat(Long.valueOf(rsBean.getAddTime())*1000,"yyyy-MM-dd HH:mm:ss");
        Log.i("devlog","stringByFormat:"+time);
        hold.tv_time.setText(TimeUtil.getTimeStr(time));
        // State 0 shows the tip icon and any other state hides it. Both branches are set so
        // recycled rows do not keep an old icon.
        if (rsBean.getState()==0){
            hold.iv_tip.setVisibility(View.VISIBLE);
        }else {
            hold.iv_tip.setVisibility(View.GONE);
        }
        return view;
    }
    private class Hold{
        TextView tv_title,tv_desc,tv_time;
        ImageView iv_tip;
    }
    /**
     * Only replaces the list reference. A redraw needs notifyDataSetChanged from the caller.
     */
    public void setData(List<ProjectMsgList_Bean.RsBean> rsBeanList){
        this.rsBeanList=rsBeanList;
    }
}
