/*
 * Binds the level-two list of the design-type popup, giving the row at currentPosition
 * theme-coloured text and every other row grey text, with no background change. notify stores a
 * position and rebinds all rows, while setCurrentPosition only stores it, so that highlight
 * appears at the next rebind.
 */
package com.fenronia.csjt.pop.pop_design;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;

import java.util.List;

public class DesignTypeRightAdapter extends BaseQuickAdapter<String, CustomerViewHold> {

    /**
     * Defaults to 0, so a freshly built adapter highlights its first row.
     */
    private int currentPosition=0;

    public DesignTypeRightAdapter(List<String> data) {
        super(R.layout.item_area_dist, data);
    }


    @Override
    protected void convert(CustomerViewHold helper, String item) {
         TextView mTvDist = helper.getView(R.id.tv_name);
         mTvDist.setText(item);
        if (currentPosition == helper.getAdapterPosition()) {
            mTvDist.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            mTvDist.setTextColor(Color.parseColor("#999999"));
        }
    }

    public void notify(int position){
        currentPosition = position;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
