/*
 * Reads three lists from the intent's "bundle": the chosen services, the parent ids and the
 * pattern children. It then adds one PriceRow per service to ll_services. Each row edits the first
 * ServicePriceBean of its service in place, so store() writes typed values into the same objects
 * that setChooseResult returns on back or swipe. save() checks the rows and builds a JSON offer
 * for each service, or for each pattern child. It sends them in one request and, on success, posts
 * two EventBus events and finishes. A row's units come from CommonUtil's designer units that match
 * its kwid, else from the service's own list.
 */
package com.fenronia.csjt.module.myService.second;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BottomServiceUnitDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;
import com.magic.cube.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Second step of adding services: a price (from, optional up to), a unit and a note for each
 * service picked in AddServiceOneActivity. Saving sends all prices at once; going back returns
 * the services with what was typed so far. The pattern group (kwid 2655) gets one price that is
 * saved for each of its children ("pattern_child_list").
 */
public class AddServiceTwoActivity extends BaseActivity {

    /**
     * A row with this kwid is not sent under its own kwid while patternChildList has entries; its
     * price goes to each child instead.
     */
    private static final int PATTERN_KWID = 2655;

    /**
     * Starts empty, so a missing bundle or list gives a screen with no rows instead of a null
     * list.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> serviceList = new ArrayList<>();
    /**
     * Handed back unchanged in the result; null when the bundle does not carry it.
     */
    private ArrayList<Integer> parentList;
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> patternChildList = new ArrayList<>();
    private final List<PriceRow> rows = new ArrayList<>();
    private BottomServiceUnitDialog unitDialog;

    @Override
    protected int getView() {
        return R.layout.activity_add_service_two;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title_text)).setText("设置服务报价");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> services = bundle.getParcelableArrayList("choose_service_ist");
            if (services != null) {
                serviceList = services;
            }
            parentList = bundle.getIntegerArrayList("choose_parent_list");
            ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> pattern = bundle.getParcelableArrayList("pattern_child_list");
            if (pattern != null) {
                patternChildList = pattern;
            }
        }
        LinearLayout llServices = findViewById(R.id.ll_services);
        // rows ends up in the same order as serviceList.
        for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean service : serviceList) {
            PriceRow row = new PriceRow(service);
            rows.add(row);
            llServices.addView(row.view);
        }
    }

    @Override
    protected void initListerner() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToChoose();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideKeyboard(AddServiceTwoActivity.this);
                save();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onKeyBackClick() {
        // The hardware back key and the title-bar back both go through backToChoose, so the typed
        // prices are always returned.
        backToChoose();
        return true;
    }

    @Override
    public boolean onMyBackClick() {
        backToChoose();
        return true;
    }

    @Override
    public void onSwipeFinished() {
        // The result is set first so that it is in place when super finishes the activity.
        setChooseResult();
        super.onSwipeFinished();
    }

    /**
     * Back to the first step with the services and the prices typed so far.
     */
    private void backToChoose() {
        // setResult comes before finish so the caller receives the bundle along with RESULT_OK.
        setChooseResult();
        finish();
        outAnimation();
    }

    private void setChooseResult() {
        for (PriceRow row : rows) {
            // store() writes into the services' own price objects, so the returned list carries
            // the typed values even though nothing was saved.
            row.store();
        }
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("choose_parent_list", parentList);
        bundle.putParcelableArrayList("choose_service_ist", serviceList);
        setResult(Activity.RESULT_OK, new Intent().putExtra("bundle", bundle));
    }

    private void save() {
        JSONArray offers = new JSONArray();
        try {
            for (PriceRow row : rows) {
                // Rows already priced hide their inputs, so they are neither checked nor sent.
                if (row.service.isNoInput()) {
                    // Already priced earlier; nothing new to send.
                    continue;
                }
                String error = row.check();
                // The first invalid row ends the whole save with its message, and nothing is sent.
                if (error != null) {
                    ToastUtils.showBottomToast(error);
                    return;
                }
                row.store();
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean price = row.price();
                // For example, a pattern row with three children yields three offers that share
                // its price, unit and remark, and none under 2655 itself. With no children, it is
                // sent under its own kwid.
                if (row.service.getKwid() == PATTERN_KWID && !patternChildList.isEmpty()) {
                    for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean child : patternChildList) {
                        offers.put(offerJson(child.getKwid(), price));
                    }
                } else {
                    offers.put(offerJson(row.service.getKwid(), price));
                }
            }
        } catch (JSONException e) {
            ToastUtils.showBottomToast("保存失败，请重试");
            return;
        }
        // Reached when every row was already priced.
        if (offers.length() == 0) {
            ToastUtils.showBottomToast("没有需要保存的报价");
            return;
        }
        UserRequest.BatchAddServiceOffer(context, UserInfoManager.getInstance(context).getUserId(), offers, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                // Even dataSucceed counts as saved only when the flag is 1.
                if (bean != null && bean.getFlag() == 1) {
                    ToastUtils.showBottomToast("保存成功");
                    // 29 reloads the service list, 34 closes the first step.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST, null));
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.FINISH_LAST_ACTIVITY, null));
                    finish();
                } else {
                    ToastUtils.showBottomToast("保存失败，请重试");
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                // Shows the server's message when there is one, else the generic failure text.
                ToastUtils.showBottomToast(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "保存失败，请重试");
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("保存失败，请重试");
            }
        });
    }

    /**
     * A null remark is sent as an empty string. A maxPrice of 0 is what a blank upper-price field
     * stores, since check() accepts it.
     */
    private static JSONObject offerJson(int kwid, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean price) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("kwid", kwid);
        json.put("price", price.getPrice());
        json.put("maxPrice", price.getMaxPrice());
        json.put("unit", price.getUnit());
        json.put("remark", price.getRemark() == null ? "" : price.getRemark());
        return json;
    }

    /**
     * The units the service can be priced in: the designer units of its type, else its own list.
     */
    private static List<BottomItemBean> unitsOf(IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean service) {
        List<BottomItemBean> units = new ArrayList<>();
        // The first designer-units entry whose type matches the kwid and whose unit list is not
        // null is used; entries with a null list are passed over.
        for (BasicInfo_Bean.RsBean.DesignerUnits designerUnits : CommonUtil.getDesignerUnits()) {
            if (designerUnits.getTypeID() == service.getKwid() && designerUnits.getUnitInfoList() != null) {
                for (BasicInfo_Bean.RsBean.DesignerUnits.UnitInfoListBean unit : designerUnits.getUnitInfoList()) {
                    units.add(new BottomItemBean(unit.getUnitID(), unit.getUnitTitle()));
                }
                break;
            }
        }
        // The service's own unit list is the fallback when no entry matched or the matched entry
        // listed no units.
        if (units.isEmpty() && service.getUnitList() != null) {
            units.addAll(service.getUnitList());
        }
        return units;
    }

    /**
     * The input row of one service.
     */
    private class PriceRow {
        final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean service;
        final View view;
        final EditText etMinPrice;
        final EditText etMaxPrice;
        final TextView tvUnit;
        final EditText etRemark;
        final List<BottomItemBean> units;

        PriceRow(IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean service) {
            this.service = service;
            view = View.inflate(context, R.layout.item_add_service_two, null);
            ((TextView) view.findViewById(R.id.tv_service_title)).setText(service.getTitle());
            TextView tvSmallTitle = view.findViewById(R.id.tv_small_title);
            tvSmallTitle.setText(service.getSmallTitle());
            tvSmallTitle.setVisibility(TextUtils.isEmpty(service.getSmallTitle()) ? View.GONE : View.VISIBLE);
            etMinPrice = view.findViewById(R.id.et_min_price);
            etMaxPrice = view.findViewById(R.id.et_max_price);
            tvUnit = view.findViewById(R.id.tv_unit);
            etRemark = view.findViewById(R.id.et_remark);
            units = unitsOf(service);

            // Rows priced earlier show the has-price label in place of the inputs.
            boolean noInput = service.isNoInput();
            view.findViewById(R.id.tv_has_price).setVisibility(noInput ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.ll_price_input).setVisibility(noInput ? View.GONE : View.VISIBLE);

            IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean price = price();
            // A value of 0 means no price is set yet, so the field stays blank.
            if (price.getPrice() > 0) {
                etMinPrice.setText(String.valueOf(price.getPrice()));
            }
            if (price.getMaxPrice() > 0) {
                etMaxPrice.setText(String.valueOf(price.getMaxPrice()));
            }
            if (!TextUtils.isEmpty(price.getUnit())) {
                tvUnit.setText(price.getUnit());
            } else if (units.size() == 1) {
                tvUnit.setText(units.get(0).getKey());
            }
            etRemark.setText(price.getRemark());
            tvUnit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyBoardUtils.closeKeybord(context, etMinPrice);
                    showUnitDialog(PriceRow.this);
                }
            });
        }

        /** The service's first price, which this row edits (AddServiceOneActivity adds one). */
        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean price() {
            // Creates the list, and a first price bound to the service's kwid, when they are
            // missing. Callers therefore always get an object, and later calls return that same
            // one.
            List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> prices = service.getServiceOfferList();
            if (prices == null) {
                prices = new ArrayList<>();
                service.setServiceOfferList(prices);
            }
            if (prices.isEmpty()) {
                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean price =
                        new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean();
                price.setKwid(service.getKwid());
                prices.add(price);
            }
            return prices.get(0);
        }

        /** Null when the row can be saved, else what is missing. */
        String check() {
            // parse gives 0 for blank or non-numeric text, so "abc" fails as a missing price.
            int min = parse(etMinPrice);
            int max = parse(etMaxPrice);
            if (min <= 0) {
                return "请填写" + service.getTitle() + "的价格";
            }
            // With min 100 and max 80 the row is rejected. A blank max reads as 0 and passes as
            // having no upper price.
            if (max != 0 && max < min) {
                return service.getTitle() + "的最高价不能低于最低价";
            }
            // The unit is whatever tvUnit shows: the saved unit, the single preset unit or the
            // choice from the dialog.
            if (TextUtils.isEmpty(tvUnit.getText().toString())) {
                return "请选择" + service.getTitle() + "的单位";
            }
            return null;
        }

        /** Copies what was typed into the service's price. */
        void store() {
            IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean price = price();
            price.setKwid(service.getKwid());
            price.setPrice(parse(etMinPrice));
            price.setMaxPrice(parse(etMaxPrice));
            price.setUnit(tvUnit.getText().toString());
            price.setRemark(etRemark.getText().toString().trim());
        }
    }

    private void showUnitDialog(final PriceRow row) {
        // With no units there is nothing to pick, so a toast is shown instead of the dialog.
        if (row.units.isEmpty()) {
            ToastUtils.showBottomToast("该服务暂无可选单位");
            return;
        }
        unitDialog = new BottomServiceUnitDialog(this);
        unitDialog.setOnItemSelectListener(new BottomServiceUnitDialog.OnItemSelectListener() {
            @Override
            public void onItemSelect(BottomItemBean bean) {
                // A null or blank choice is ignored, so the previous unit stays.
                if (bean != null && !TextUtils.isEmpty(bean.getKey())) {
                    row.tvUnit.setText(bean.getKey());
                }
            }
        });
        // The current unit is passed along with the options.
        unitDialog.show(row.tvUnit.getText().toString(), row.units);
    }

    /** The whole number typed, 0 when empty or not a number. */
    private static int parse(EditText editText) {
        try {
            // Text is trimmed so surrounding spaces still parse; decimals such as "12.5" or
            // numbers beyond int range give 0.
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
