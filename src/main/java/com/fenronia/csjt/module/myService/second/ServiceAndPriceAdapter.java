/*
 * Binds each selected service row: its title, a red marker, a nested list of price quotes, a
 * two-column grid of package items, and delete and add-price buttons. Clicks are not acted on
 * here. They go to two listeners that the host sets, with the row position adjusted for header
 * rows. Every bind builds new inner adapters, and the quote adapter's used-unit list is stored
 * back on the item through setUsedUnitList. Both inner adapters are inner classes, so they reach
 * mContext and the outer delete listener.
 */
package com.fenronia.csjt.module.myService.second;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.module.myService.AddServicePriceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中的服务列表 及 报价；
 */

public class ServiceAndPriceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

    /**
     * The data passed here is the backing list that getData() returns, so the delete callback
     * receives this same list.
     */
    public ServiceAndPriceAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data) {
        super(R.layout.item_service_and_price, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {
        helper.setText(R.id.tv_service_title, item.getTitle());
        //   红色新  是否展示红点
        if (item.isShowStatus() && (item.getStatus() == 0)) {
            helper.setVisiable(R.id.imv_is_need_check, true);
        } else {
            helper.setVisiable(R.id.imv_is_need_check, false);
        }

        //recyclerView 价格和服务
        RecyclerView recyclerView = helper.getView(R.id.item_price_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> servicePriceBeanList = item.getServiceOfferList();
        // With no quotes, the list is hidden and the item gets a new empty unit list, so the
        // item's unit list is reset rather than left as it was.
        if (servicePriceBeanList == null || servicePriceBeanList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            item.setUsedUnitList(new ArrayList<String>());
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // The inner adapter carries the service title, small title and kwid, so its edit
            // button can open AddServicePriceActivity for this service.
            ItemServicePriceAdapter servicePriceAdapter = new ItemServicePriceAdapter(servicePriceBeanList, item.getTitle(), item.getSmallTitle(), item.getKwid());
            // The inner adapter fills this list only as its rows are bound, so at this point it is
            // still empty.
            item.setUsedUnitList(servicePriceAdapter.getUsedUnitList());
            recyclerView.setAdapter(servicePriceAdapter);
        }

        //  套餐具体内容
        RecyclerView recyclerViewChildService = helper.getView(R.id.recycler_view_child_service);
        // Two columns per row, so five package items lay out as three rows.
        recyclerViewChildService.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerViewChildService.setNestedScrollingEnabled(false);
        List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> patternChildList = item.getPatternChildList();
        if (patternChildList == null || patternChildList.size() == 0) {
            recyclerViewChildService.setVisibility(View.GONE);
        } else {
            recyclerViewChildService.setVisibility(View.VISIBLE);
            // getData().size() is the count of all services in this outer list, not of the package
            // items; the delete callback later receives it as allServiceSize.
            recyclerViewChildService.setAdapter(new PatternChildAdapter(patternChildList, getData().size(), item.getTitle()));
        }

//      是否隐藏右侧添加报价的文字
        if (item.isIsUnit()) {
            helper.setVisiable(R.id.tv_add_offer_price, false);
        } else {
            helper.setVisiable(R.id.tv_add_offer_price, true);
        }

        helper.getView(R.id.imv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> allData = getData();
                // getLayoutPosition counts header rows, so subtracting getHeaderLayoutCount gives
                // the index into getData(). For example, with one header the first service sits at
                // layout position 1 and index 0.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                // The adapter removes nothing itself; with no listener set, the tap does nothing.
                if (onItemDeleteServiceListener != null) {
                    onItemDeleteServiceListener.onItemDeleteService(position, allData);
                }

            }
        });

        //添加价格
        helper.getView(R.id.tv_add_offer_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (onAddServicePriceListener != null) {
                    // The bound item is passed directly along with its index, and the listener
                    // decides what to do with it.
                    onAddServicePriceListener.addServicePrice(position, item);
                }
            }
        });
    }

    /**
     * Shared by the outer delete button and by each PatternChildAdapter cell click.
     */
    private OnItemDeleteServiceListener onItemDeleteServiceListener;

    public void setOnItemDeleteServiceListener(OnItemDeleteServiceListener onItemDeleteServiceListener) {
        this.onItemDeleteServiceListener = onItemDeleteServiceListener;
    }

    /**
     * onItemDeleteService handles a whole service row; onDeletePatternChild handles one package
     * item inside a row.
     */
    public interface OnItemDeleteServiceListener {
        void onItemDeleteService(int position, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> allData);
        void onDeletePatternChild(int childPosition, int allServiceSize, String parentTitle, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> alldata);
    }


    private OnAddServicePriceListener onAddServicePriceListener;

    public void setOnAddServicePriceListener(OnAddServicePriceListener onAddServicePriceListener) {
        this.onAddServicePriceListener = onAddServicePriceListener;
    }

    public interface OnAddServicePriceListener {
        void addServicePrice(int position, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item);
    }

    //服务报价列表（一个服务一行，多个报价多个自服务）
    public class ItemServicePriceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean, CustomerViewHold> {

        private String serviceName;
        private String smallServiceName;
        private int kwId;
        /**
         * The quote count, fixed when the adapter is built; it stays 0 when data is null and is
         * passed to the price editor.
         */
        private int serviceNum = 0;
        /**
         * Starts empty and gains the unit of each quote as convert binds it.
         */
        private ArrayList<String> usedUnitList = new ArrayList<>();

        public ItemServicePriceAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> data, String serviceName, String smallServiceName, int kwId) {
            super(R.layout.item_item_service_price, data);
            this.serviceName = serviceName;
            this.smallServiceName = smallServiceName;
            this.kwId = kwId;
            if (data != null) {
                serviceNum = data.size();
            }
        }

        @Override
        protected void convert(CustomerViewHold helper, final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean item) {
            // A maxPrice of 0 means a single starting price. For example, price 100 with unit 次
            // shows "100元/次  起", while a maxPrice of 300 would show "100-300元/次".
            if (item.getMaxPrice() == 0 || TextUtils.isEmpty("" + item.getMaxPrice())) {
                helper.setText(R.id.tv_price, "" + item.getPrice() + "元/" + item.getUnit() + "  起");
            } else {
                helper.setText(R.id.tv_price, "" + item.getPrice() + "-" + item.getMaxPrice() + "元/" + item.getUnit());
            }
            helper.setText(R.id.tv_service_remark, item.getRemark());
            usedUnitList.add(item.getUnit());
            // The dashed divider is hidden only under the last quote, found by comparing the
            // header-adjusted position with the last index of getData().
            if (helper.getLayoutPosition() - getHeaderLayoutCount() == (getData().size() - 1)) {
                helper.setVisiable(R.id.dashed_line_view, false);
            } else {
                helper.setVisiable(R.id.dashed_line_view, true);
            }
            helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the used units and drops this quote's own unit, so the editor gets
                    // only the units taken by the other quotes. List.remove drops just the first
                    // match.
                    ArrayList<String> unitList = new ArrayList();
                    unitList.addAll(getUsedUnitList());
                    unitList.remove(item.getUnit());
                    // Passes the quote being edited together with serviceNum, the quote count
                    // fixed at construction.
                    AddServicePriceActivity.newInstance(mContext, kwId, false, serviceName, smallServiceName, item, serviceNum, unitList);
                }
            });
        }

        public ArrayList<String> getUsedUnitList() {
            return usedUnitList;
        }
    }


    //套餐具体内容的 适配器
    public class PatternChildAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

        /**
         * The outer list's size when this adapter was built, not the size of this adapter's own
         * list.
         */
        private int allServiceSize = 0;  //服务总数
        private String parentTitle = "";  //父类标题

        public PatternChildAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data, int allSize, String parentTitle) {
            super(R.layout.item_pattern_child, data);
            allServiceSize = allSize;
            this.parentTitle = parentTitle;
        }

        @Override
        protected void convert(final CustomerViewHold helper, final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {
            TextView tv_name = helper.getView(R.id.tv_child_name);
            tv_name.setText(item.getTitle());

            // The whole cell is the click target; a tap reports this package item through the
            // outer adapter's delete listener.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> allData = getData();
                    // Here allData is this adapter's package list, and position indexes into it,
                    // not into the outer services.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    if (onItemDeleteServiceListener != null) {
                        onItemDeleteServiceListener.onDeletePatternChild(position, allServiceSize, parentTitle, allData);
                    }
                }
            });

        }
    }

}
