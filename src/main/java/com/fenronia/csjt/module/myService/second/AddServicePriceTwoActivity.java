package com.fenronia.csjt.module.myService.second;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.module.myService.AddServicePriceActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Adding or editing one price of a service in the service management list: the same form as
 * AddServicePriceActivity, started from the newer service beans.
 */
public class AddServicePriceTwoActivity extends AddServicePriceActivity {

    /**
     * serviceNum is the number of prices the service has; unitList the units already priced
     * (left out of the unit picker); offer is null when adding.
     */
    public static void newInstance(Context context, int kwId, boolean isAddPrice, String serviceName, String smallServiceName,
                                   IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean offer,
                                   int serviceNum, ArrayList<String> unitList) {
        // The extra names are the ones AddServicePriceActivity reads.
        Intent intent = new Intent(context, AddServicePriceTwoActivity.class);
        intent.putExtra("isAddPrice", isAddPrice);
        intent.putExtra("typeName", TextUtils.isEmpty(smallServiceName) ? serviceName : serviceName + "（" + smallServiceName + "）");
        intent.putExtra("kwId", String.valueOf(kwId));
        intent.putExtra("offerBean", toServiceOffer(offer));
        intent.putExtra("serviceNum", serviceNum);
        intent.putStringArrayListExtra("usedUnitList", unitList);
        // The service is already in the list, so saving a price does not switch it on.
        intent.putExtra("isOpen", false);
        context.startActivity(intent);
    }

    private static ServiceListBean.RsBean.ServiceOffer toServiceOffer(
            IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean offer) {
        if (offer == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("serviceoffer_id", offer.getOfferId());
        json.addProperty("price", offer.getPrice());
        json.addProperty("maxPrice", offer.getMaxPrice());
        json.addProperty("unit", offer.getUnit());
        json.addProperty("remark", offer.getRemark());
        return new Gson().fromJson(json, ServiceListBean.RsBean.ServiceOffer.class);
    }
}
