/*
 * Draws the top tab strip of the designer page. The tab whose data index equals currentPosition is
 * drawn green with its underline shown, and the other tabs are grey with the underline hidden but
 * still taking space.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.TabHomeBtnBean;

import java.util.List;

/**
 * 设计师页面  最上面的导航
 */
public class DesignerPageLableAdapter extends BaseQuickAdapter<TabHomeBtnBean, CustomerViewHold> {

    private int currentPosition = 0;

    public DesignerPageLableAdapter( List<TabHomeBtnBean> data) {
        super(R.layout.item_designer_page_lable, data);
    }

    public DesignerPageLableAdapter() {
        super(R.layout.item_designer_page_lable);
    }

    @Override
    protected void convert(CustomerViewHold helper, TabHomeBtnBean item) {
        TextView tvLableTitle=helper.getView(R.id.tv_lable_title);
        View viewLine=helper.getView(R.id.view_line);
        tvLableTitle.setText(item.getTitle());
        // Subtracts header rows so the index lines up with currentPosition, which counts data
        // items only.
        int position=helper.getLayoutPosition()-getHeaderLayoutCount();
        if (currentPosition==position){
            tvLableTitle.setTextColor(Color.parseColor("#00B062"));
            viewLine.setVisibility(View.VISIBLE);
        }else {
            tvLableTitle.setTextColor(Color.parseColor("#999999"));
            viewLine.setVisibility(View.INVISIBLE);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Rebinds every tab so the old highlight clears and the new one shows.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
