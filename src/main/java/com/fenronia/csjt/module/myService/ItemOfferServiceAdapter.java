/*
 * Shows a service's priced offers as rows of price per unit and remark, and opens the edit screen
 * for a row when its edit icon is tapped. Each bound row adds its unit to unitList. The edit
 * screen gets that list minus the row's own unit, so the unit picker hides units other prices use.
 * serviceNum is the list size at construction.
 */
package com.fenronia.csjt.module.myService;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

public class ItemOfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean.ServiceOffer, CustomerViewHold> {
    private String typeName;
    private String kwId;
    private int serviceNum;
    private ArrayList<String> unitList = new ArrayList<>();

    public ItemOfferServiceAdapter(List<ServiceListBean.RsBean.ServiceOffer> data, String typeName, String kwId) {
        super(R.layout.item_item_offter_service, data);
        this.serviceNum = 0;
        this.typeName = typeName;
        this.kwId = kwId;
        if(data != null) {
            this.serviceNum = data.size();
        }
    }

    @Override
    protected void convert(CustomerViewHold helper, final ServiceListBean.RsBean.ServiceOffer item) {
        helper.setText(R.id.tv_price,item.getPrice() + "元/"+item.getUnit());
        helper.setText(R.id.tv_service_remark, item.getRemark());
        // unitList only grows as rows are bound, so it holds units of rows shown so far.
        unitList.add(item.getUnit());
        helper.getView(R.id.imv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy, so removing this row's unit leaves the adapter's list intact; remove
                // drops a single matching entry.
                ArrayList<String> unitListtest = new ArrayList<>();
                unitListtest.addAll(getUnitList());
                unitListtest.remove(item.getUnit());
                AddServicePriceActivity.newInstance(mContext, false, typeName, kwId, item, serviceNum, unitListtest, false);
            }
        });
    }

    public ArrayList<String> getUnitList() {
        return unitList;
    }
}
