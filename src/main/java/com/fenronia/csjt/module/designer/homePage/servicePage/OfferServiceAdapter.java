/*
 * Binds each service entry into a row showing its design text, an optional description and a
 * nested vertical list of price offers, with a placeholder message when there are no offers. The
 * outer convert builds a new inner adapter from the entry's offer list on every bind, and the
 * inner class formats each offer's price, unit and remark. Rows are recycled, so every text and
 * visibility is set on both branches and nothing carries over from an entry bound to the row
 * earlier.
 */
package com.fenronia.csjt.module.designer.homePage.servicePage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ServiceListBean;

import java.util.List;

public class OfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean, CustomerViewHold> {


    public OfferServiceAdapter(List<ServiceListBean.RsBean> data) {
        super(R.layout.item_offter_service, data);

    }


    @Override
    protected void convert(CustomerViewHold holder, ServiceListBean.RsBean item) {
        holder.setText(R.id.tv_service_content, item.getDesign());
        // The empty branch clears the text as well as hiding it, so a recycled row never keeps the
        // previous entry's description.
        if (!TextUtils.isEmpty(item.getDescribe())){
            holder.setText(R.id.tv_service_describe,item.getDescribe());
            holder.setVisiable(R.id.tv_service_describe,true);
        }else{
            holder.setText(R.id.tv_service_describe,"");
            holder.setVisiable(R.id.tv_service_describe,false);
        }

        // A new layout manager and adapter are set on every bind, and nested scrolling is turned
        // off for the inner list, which sits inside the outer scrolling list.
        RecyclerView recyclerView = holder.getView(R.id.item_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);

        List<ServiceListBean.RsBean.ServiceOffer> offers = item.getServiceOffer();
        if (offers==null||offers.size()==0){
            recyclerView.setVisibility(View.GONE);
            holder.setVisiable(R.id.ll_no_price_msg,true);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            holder.setVisiable(R.id.ll_no_price_msg,false);
            ItemOfferServiceAdapter itemAdapter = new ItemOfferServiceAdapter(offers);
            recyclerView.setAdapter(itemAdapter);
        }
        // Hides the divider only on the last data row: with one header and three entries, the last
        // row's layout position 3 minus 1 header equals size 3 minus 1, so its line is hidden.
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1) {
            holder.setVisiable(R.id.view_line,false);
        }else{
            holder.setVisiable(R.id.view_line,true);
        }

    }


    public class ItemOfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean.ServiceOffer,CustomerViewHold>{

        public ItemOfferServiceAdapter(List<ServiceListBean.RsBean.ServiceOffer> data) {
            super(R.layout.item_item_offter_service, data);
        }

        @Override
        protected void convert(CustomerViewHold holder, ServiceListBean.RsBean.ServiceOffer item) {
            // A max price of 0 shows only a starting price, e.g. price 200 and unit m give "200元/m
            // 起"; otherwise a range such as "200 - 500元/m" is shown.
            if (item.getMaxPrice()==0){
                holder.setText(R.id.tv_price,item.getPrice()+"元/"+item.getUnit()+"  起");
            }else{
                holder.setText(R.id.tv_price,item.getPrice()+" - "+item.getMaxPrice()+"元/"+item.getUnit());
            }
            holder.setText(R.id.tv_service_remark,item.getRemark());
            // The edit icon in the row layout is hidden for every offer shown here.
            holder.setVisiable(R.id.imv_edit,false);
        }
    }

}
