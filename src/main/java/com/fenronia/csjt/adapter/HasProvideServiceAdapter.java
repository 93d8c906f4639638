/*
 * Binds each service group to a row that shows the group title and, when the group has child
 * services, a nested three-column grid of removable child items. The outer convert builds a fresh
 * ChildProvideServiceAdapter for every bind, so each grid always reflects the bean being shown. A
 * tap on a child's text is passed up to the single listener held by the outer adapter, together
 * with the child's index and the child adapter's data list. The adapters never remove items
 * themselves; removal and refreshing are up to whoever handles that callback.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;

import java.util.List;

public class HasProvideServiceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean,CustomerViewHold> {


    public HasProvideServiceAdapter(List<IndustryServiceBean.RsBean.ServiceBean> data){
        super(R.layout.item_expand_service_group,data);
    }


    @Override
    protected void convert(CustomerViewHold helper, IndustryServiceBean.RsBean.ServiceBean bean) {
        // A full-width colon is appended to the group title, so a title "A" shows as "A：".
        helper.setText(R.id.tv_parent_title,bean.getPtitle()+"：");
        RecyclerView recyclerView = helper.getView(R.id.rv_child_service);

        // A group with an empty child list hides its grid, so a recycled row does not keep showing
        // the previous group's children.
        if (bean.getServices().size() == 0){
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are attached on each bind because the row view may
            // be reused for a different group.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            ChildProvideServiceAdapter adapter = new ChildProvideServiceAdapter(bean.getServices());
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            // The grid does not scroll on its own or take focus, so scrolling and focus stay with
            // the outer list.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setFocusable(false);
        }
    }

    /**
     * Inner (non-static) class, so its click handler can read the outer adapter's listener field
     * at the moment of the tap.
     */
    public class ChildProvideServiceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean,CustomerViewHold> {

        public ChildProvideServiceAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data) {
            super(R.layout.item_child_provide_service, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean) {
            TextView tv = helper.getView(R.id.tv_child_name);
            // Short titles get extra spaces before the cross, e.g. "ab" becomes "ab   ×" while
            // "abcd" becomes "abcd ×".
            if (bean.getTitle().length() < 4){
                tv.setText(bean.getTitle()+"   ×");
            }else {
                tv.setText(bean.getTitle()+" ×");
            }
            tv.setTextColor(Color.parseColor("#01AF63"));
            tv.setBackgroundResource(R.drawable.shape_green_line_white);

            // The check icon shows only when both conditions hold: showStatus is true and status
            // is exactly 0.
            if (bean.isShowStatus() && bean.getStatus() == 0){
               helper.setVisiable(R.id.imv_is_need_check,true);
            }else {
               helper.setVisiable(R.id.imv_is_need_check,false);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data = getData();
                    // The index is taken at click time and header rows are subtracted, e.g. layout
                    // position 3 with one header gives index 2 in the child list.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    // With no listener set, the tap does nothing.
                    if (onDeleteItemListener != null){
                        onDeleteItemListener.deleteItem(position,data);
                    }
                }
            });
        }
    }

    private OnDeleteItemListener onDeleteItemListener;

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    /**
     * Receives the tapped child's index and the child adapter's own list; despite the parameter
     * name, the index is taken within the child list.
     */
    public interface OnDeleteItemListener{
        void deleteItem(int parentPosition, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data);
    }
}
