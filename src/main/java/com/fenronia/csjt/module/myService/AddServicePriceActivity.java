/*
 * Lets a user add, edit or delete one priced offer of a service: a price, an optional maximum
 * price, a unit picked from a bottom dialog and a remark. newInstance packs the service and offer
 * into the intent, initView unpacks them and fills the form, and initData builds the unit choices
 * for the service id minus units other offers already use. Every edit or unit pick re-runs
 * checkInput and recolors the save button. Saving posts the offer, may switch the service on, then
 * refreshes the service list and either offers another add or closes. Deleting first asks for
 * confirmation.
 */
package com.fenronia.csjt.module.myService;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.BottomServiceTypeDialog;
import com.fenronia.csjt.dialog.BottomServiceUnitDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.magic.cube.utils.KeyBoardUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加服务报价
 */
public class AddServicePriceActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;//标题
    @Bind(R.id.tv_save)
    TextView tvSave;//保存
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;//服务类别
    @Bind(R.id.et_service_price)
    EditText etServicePrice;//添加价格
    /**
     * Not bound by ButterKnife. initView looks it up, so it is null until then, and clearData and
     * saving both depend on that lookup.
     */
    EditText etMaxPrice;//最高价，可不填
    @Bind(R.id.tv_unit)
    TextView tvUnit;//选择单位
    @Bind(R.id.et_service_explain)
    EditText etServiceExplain;//服务说明
    @Bind(R.id.tv_delete_price)
    TextView tvDeletePrice; //删除服务报价

    /**
     * Intent extra keys shared by newInstance and initView; a key changed in one place must change
     * in both.
     */
    private static final String IS_ADD_PRICE = "isAddPrice";
    private static final String TYPE_NAME = "typeName";
    private static final String KW_ID = "kwId";
    private static final String OFFER_BEAN = "offerBean";
    private static final String SERVICE_NUM = "serviceNum";
    private static final String USED_UNIT_LIST = "usedUnitList";
    private static final String IS_OPEN = "isOpen";

    private BottomServiceTypeDialog serviceTypeDialog;
    private BottomServiceUnitDialog serviceUnitDialog;

    /**
     * Service catalogue from CommonUtil, used only in initData to find the entry whose type id
     * equals kwId.
     */
    private List<BasicInfo_Bean.RsBean.DesignerUnits> serviceTypeData = new ArrayList<>();
    /**
     * Units the unit dialog offers: the matching service's units, less those in unitList. A
     * successful add also removes the unit just saved.
     */
    private List<BottomItemBean> unitInfoListBeanList = new ArrayList<>();
    /**
     * Units already taken by the service's other prices, passed in by the caller; null when the
     * extra is missing.
     */
    private ArrayList<String> unitList = new ArrayList<>();

    /**
     * Chooses add or edit mode: the title, whether delete is shown, and whether the
     * continue-adding prompt can appear.
     */
    private boolean isAddPrice = false;
    private String typeName = "";
    private String kwId = "";
    private ServiceListBean.RsBean.ServiceOffer offerBean;
    /**
     * Server id of the offer being edited, 0 while adding; sent with every save and delete.
     */
    private int offerPriceId = 0;
    /**
     * Number of prices the service has. A value of 1 means the shown price is the last one, which
     * changes both the delete prompt and what happens after deletion.
     */
    private int serviceNum = 0;
    /**
     * When true, a successful save also switches the service on.
     */
    private boolean isOpen = false;
    /**
     * The chosen unit, kept in step with tvUnit's text.
     */
    private String unitStr = "";

    /**
     * Example: adding a price to a service with two used units passes isAddPrice true, a null
     * offer and those two units. The offer goes in as a Serializable, because initView reads it
     * back with getSerializableExtra.
     */
    public static void newInstance(Context context, boolean isAddPrice, String typeName, String kwId, ServiceListBean.RsBean.ServiceOffer offer, int serviceNum, ArrayList<String> unitList, boolean isOpen) {
        Intent intent = new Intent(context, AddServicePriceActivity.class);
        intent.putExtra(IS_ADD_PRICE, isAddPrice);
        intent.putExtra(TYPE_NAME, typeName);
        intent.putExtra(KW_ID, kwId);
        intent.putExtra(OFFER_BEAN, offer);
        intent.putExtra(SERVICE_NUM, serviceNum);
        intent.putStringArrayListExtra(USED_UNIT_LIST, unitList);
        intent.putExtra(IS_OPEN, isOpen);
        context.startActivity(intent);
    }

    /**
     * Starts the screen from the service management list (ServiceManageListActivity): the service's
     * name with its sub-title, and the price being edited (null when adding). The service is
     * already listed, so saving a price does not switch it on.
     */
    public static void newInstance(Context context, int kwId, boolean isAddPrice, String serviceName, String smallServiceName,
                                   IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean offer,
                                   int serviceNum, ArrayList<String> unitList) {
        // The list screen's price bean is a different class. Its fields are copied by key into a
        // JsonObject and read back through Gson as the ServiceOffer this screen works with. A null
        // offer stays null, which leaves the form empty.
        ServiceListBean.RsBean.ServiceOffer serviceOffer = null;
        if (offer != null) {
            JsonObject json = new JsonObject();
            json.addProperty("serviceoffer_id", offer.getOfferId());
            json.addProperty("price", offer.getPrice());
            json.addProperty("maxPrice", offer.getMaxPrice());
            json.addProperty("unit", offer.getUnit());
            json.addProperty("remark", offer.getRemark());
            serviceOffer = new Gson().fromJson(json, ServiceListBean.RsBean.ServiceOffer.class);
        }
        // Example: service "Design" with sub-title "Floor" gives "Design（Floor）"; an empty
        // sub-title gives just "Design".
        String typeName = TextUtils.isEmpty(smallServiceName) ? serviceName : serviceName + "（" + smallServiceName + "）";
        // The int id becomes text because this screen keeps kwId as a String.
        newInstance(context, isAddPrice, typeName, String.valueOf(kwId), serviceOffer, serviceNum, unitList, false);
    }

    @Override
    protected int getView() {
        return R.layout.activity_add_service_price;
    }

    @Override
    protected void initView() {
        // Without an intent every field keeps its default: not in add mode, empty type and id, no
        // offer.
        Intent intent = getIntent();
        if (intent != null) {
            isAddPrice = intent.getBooleanExtra(IS_ADD_PRICE, false);
            typeName = intent.getStringExtra(TYPE_NAME);
            kwId = intent.getStringExtra(KW_ID);
            offerBean = (ServiceListBean.RsBean.ServiceOffer) intent.getSerializableExtra(OFFER_BEAN);
            serviceNum = intent.getIntExtra(SERVICE_NUM, 0);
            unitList = intent.getStringArrayListExtra(USED_UNIT_LIST);
            isOpen = intent.getBooleanExtra(IS_OPEN, false);
        }
        // Only edit mode shows the delete button, since a new price has nothing to delete yet.
        if(isAddPrice) {
            tvTiitleText.setText("添加服务报价");
            tvDeletePrice.setVisibility(View.GONE);
        } else {
            tvTiitleText.setText("编辑服务报价");
            tvDeletePrice.setVisibility(View.VISIBLE);
        }

        tvServiceType.setText(typeName);
        // Must run before the offer is loaded below, which writes into this field.
        etMaxPrice = findViewById(R.id.et_max_price);
        if(offerBean != null) {
            offerPriceId = offerBean.getServiceoffer_id();
            etServicePrice.setText(String.valueOf(offerBean.getPrice()));
            // A max price of 0 or less shows as blank, so an unchanged form saves it back as 0.
            etMaxPrice.setText(offerBean.getMaxPrice() > 0 ? String.valueOf(offerBean.getMaxPrice()) : "");
            // Setting unitStr here makes initData keep this unit rather than auto-pick the only
            // one left.
            unitStr = offerBean.getUnit();
            tvUnit.setText(offerBean.getUnit());
            etServiceExplain.setText(offerBean.getRemark());
        }
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated call from doubling the catalogue.
        serviceTypeData.clear();
        serviceTypeData.addAll(CommonUtil.getDesignerUnits());
        for (int i = 0; i < serviceTypeData.size(); i++) {
            int typeID = serviceTypeData.get(i).getTypeID();
            // Ids are compared as text because kwId arrives as a String. Only the first matching
            // type's units are copied.
            if (TextUtils.equals(kwId, String.valueOf(typeID))) {
                for (BasicInfo_Bean.RsBean.DesignerUnits.UnitInfoListBean bean : serviceTypeData.get(i).getUnitInfoList()) {
                    BottomItemBean itemBean = new BottomItemBean(bean.getUnitID(), bean.getUnitTitle());
                    unitInfoListBeanList.add(itemBean);
                }
                break;
            }
        }
        // Removes at most one choice per used unit. The loop breaks right after a removal, so it
        // never goes on iterating the changed list. Example: units A, B, C with A used leaves B
        // and C.
        if(unitList != null && unitList.size() > 0) {
            for(String str : unitList) {
                for(BottomItemBean bean : unitInfoListBeanList) {
                    if(TextUtils.equals(str, bean.getKey())) {
                        unitInfoListBeanList.remove(bean);
                        break;
                    }
                }
            }
        }
        // With one unit left and none set by an offer, that unit is picked automatically, so the
        // user need not open the dialog.
        if(unitInfoListBeanList.size() == 1 && TextUtils.isEmpty(unitStr)) {
            unitStr = unitInfoListBeanList.get(0).getKey();
            tvUnit.setText(unitInfoListBeanList.get(0).getKey());
        }
        // Sets the save button's first state; in edit mode a complete offer starts enabled.
        boolean checkInput = checkInput();
        saveBtnUsable(checkInput);
    }

    @Override
    protected void initListerner() {
        // Only price and remark are watched. The max price is optional, and unit changes go
        // through the dialog listener, which calls checkInput itself.
        etServicePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean inputSuccess = checkInput();
                saveBtnUsable(inputSuccess);
            }
        });
        etServiceExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean inputSuccess = checkInput();
                saveBtnUsable(inputSuccess);
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.tv_unit, R.id.tv_delete_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                saveServiceOfferPrice();
                break;
            case R.id.tv_unit:
                // Hides the keyboard so it does not cover the bottom dialog. The current unit text
                // is passed to the dialog along with the choices.
                KeyBoardUtils.closeKeybord(context, etServicePrice);
                showUnitDialog(tvUnit.getText().toString());
                break;
            case R.id.tv_delete_price:
                // Deleting the last price also closes the service, so this prompt names the
                // service and warns of that. Both branches confirm and then call the same delete.
                if(serviceNum == 1) {
                    BaseDialog.showDialg(this, "删除后该服务已无报价，将同步关闭"+typeName+"服务",
                            "删除报价", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceOfferPrice();
                        }
                    });
                } else {
                    BaseDialog.showDialg(this, "确定删除该服务报价吗？",
                            "删除报价", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceOfferPrice();
                        }
                    });
                }
                break;
            default:
        }
    }

    private void showServiceTypeDialog(String typeId) {
        // Built once and reused. The listener is attached only at creation and reads the
        // activity's fields when a pick happens.
        if (serviceTypeDialog == null) {
            serviceTypeDialog = new BottomServiceTypeDialog(this);
            serviceTypeDialog.setOnItemSelectListener(new BottomServiceTypeDialog.onItemSelectListener() {
                @Override
                public void onSelectItem(BasicInfo_Bean.RsBean.DesignerUnits bean) { //单选
                    tvServiceType.setText(bean.getTypeName());//服务类别
                    kwId = "" + bean.getTypeID();
                    //遍历之前的单位
                    boolean isUnitContain = false;
                    // The old unit survives a type change only if the new type lists it by title;
                    // otherwise it is cleared. A type with exactly one unit then gets that unit
                    // set. Example: unit X stays when the new type offers X.
                    if (!TextUtils.isEmpty(unitStr) && bean.getUnitInfoList() != null) {
                        for (int i = 0; i < bean.getUnitInfoList().size(); i++) {
                            if (TextUtils.equals(unitStr, String.valueOf(bean.getUnitInfoList().get(i).getUnitTitle()))) {
                                isUnitContain = true;
                                break;
                            }
                        }
                    }
                    if (!isUnitContain) {
                        unitStr = "";
                        tvUnit.setText("");
                    }
                    if (bean.getUnitInfoList() != null && bean.getUnitInfoList().size() == 1) {
                        unitStr = bean.getUnitInfoList().get(0).getUnitTitle();
                        tvUnit.setText(bean.getUnitInfoList().get(0).getUnitTitle());
                    }
                    boolean canSaved = checkInput();
                    saveBtnUsable(canSaved);
                }
            });
        }
        serviceTypeDialog.showDialog(typeId);
    }

    private void showUnitDialog(String unit) {
        if (serviceUnitDialog == null) {
            serviceUnitDialog = new BottomServiceUnitDialog(this);
            serviceUnitDialog.setOnItemSelectListener(new BottomServiceUnitDialog.OnItemSelectListener() {
                           @Override
                           public void onItemSelect(BottomItemBean bean) {
                               // A null pick or one with an empty key leaves the old unit, but the
                               // save state is still rechecked.
                               if(bean != null && !TextUtils.isEmpty(bean.getKey())) {
                                   unitStr = bean.getKey();
                                   tvUnit.setText(bean.getKey());
                               }
                               boolean checkInput = checkInput();
                               saveBtnUsable(checkInput);
                           }
                       }
            );
        }
        // The current choice list is passed on each show, so units removed after an add are no
        // longer offered.
        serviceUnitDialog.show(unit, unitInfoListBeanList);
    }

    /**
     * True only when the service id, price, unit and remark are all non-empty. The max price is
     * not checked, and neither is whether the price text is a number.
     */
    private boolean checkInput() {
        boolean isPriceSuccess = false;
        if(TextUtils.isEmpty(kwId)) {
            return isPriceSuccess;
        }
        if(TextUtils.isEmpty(etServicePrice.getText().toString())) {
            return isPriceSuccess;

        }
        if(TextUtils.isEmpty(tvUnit.getText().toString())) {
            return isPriceSuccess;

        }
        if(TextUtils.isEmpty(etServiceExplain.getText().toString())) {
            return isPriceSuccess;
        }
        isPriceSuccess = true;
        return isPriceSuccess;
    }

    /**
     * Green and enabled when the form is complete, grey and disabled otherwise, so save taps reach
     * onViewClicked only for a complete form.
     */
    private void saveBtnUsable(boolean isUsable) {
        if(isUsable) {
            tvSave.setTextColor(Color.parseColor("#00b062"));
            tvSave.setEnabled(true);
        } else {
            tvSave.setTextColor(Color.parseColor("#888888"));
            tvSave.setEnabled(false);
        }
    }

    private void saveServiceOfferPrice() {
        // The price texts are parsed with Integer.parseInt, so non-integer text throws here instead
        // of showing an error; an empty maximum is 0 (a "from" price).
        String maxPrice = etMaxPrice.getText().toString();
        // offerPriceId is sent as text, "0" for a new price. The unit and remark are sent as they
        // appear on screen.
        UserRequest.AddServiceOffer(AddServicePriceActivity.this, UserInfoManager.getInstance(AddServicePriceActivity.this).getUserId(),
                Integer.parseInt(etServicePrice.getText().toString()), TextUtils.isEmpty(maxPrice) ? 0 : Integer.parseInt(maxPrice), tvUnit.getText().toString(),
                kwId, etServiceExplain.getText().toString(), offerPriceId + "", true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        // Only a reply with flag 1 counts as saved; other flags show the retry
                        // toast, and dataSucceedFlag0 does nothing.
                        CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            // When isOpen is set, the service is switched on after the price
                            // saves, and afterSaveSuccess follows that step either way. The
                            // flag is cleared so a later "continue adding" save does not switch it
                            // on again.
                            if(isOpen) {
                                updateServiceStatus(kwId, true);
                                isOpen = false;
                            } else {
                                afterSaveSuccess();
                            }

                        } else {
                            ToastUtils.showBottomToast("保存失败，请重试");
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        ToastUtils.showBottomToast("保存失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String json) {
                    }
                });
    }

    private void afterSaveSuccess() {
        // The list screen is refreshed on every successful save, before the continue-or-close
        // choice.
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST, null));
        // The && keeps deleteUnitLaterNum, which drops the saved unit from the choices, from
        // running on edits. Example: with two free units and one just saved, one is left, so the
        // dialog asks whether to continue. With none left, the screen closes.
        if (isAddPrice && deleteUnitLaterNum() != 0) {
            BaseDialog.showDialg(AddServicePriceActivity.this, "服务报价添加成功，是否继续添加服务报价？",
                        "继续添加", "返回",
                        new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                clearData();
                            }
                        },
                        new BaseDialog.CancelClickListener() {
                            @Override
                            public void cancelClick() {
                                AddServicePriceActivity.this.finish();
                            }
                        });
            } else {
                finish();
            }
    }

    /**
     * Removes the one entry whose key equals unitStr, if present, and returns how many units are
     * still free.
     */
    private int deleteUnitLaterNum() {
        for (BottomItemBean bean : unitInfoListBeanList) {
            if(TextUtils.equals(bean.getKey(), unitStr)) {
                unitInfoListBeanList.remove(bean);
                break;
            }
        }
        if(unitInfoListBeanList == null) {
            return 0;
        }
        return unitInfoListBeanList.size();
    }

    /**
     * Resets the form for the next price but keeps the service, its id and the reduced unit list.
     * offerPriceId goes back to 0, so the next save is sent the same way as a new price.
     */
    private void clearData() {
        etServicePrice.setText("");
        etMaxPrice.setText("");
        unitStr = "";
        tvUnit.setText("");
        etServiceExplain.setText("");
        offerPriceId = 0;
        // Same single-unit default as initData: when two units were free and one is now used, the
        // last one is filled in.
        if(unitInfoListBeanList.size() == 1) {
            unitStr = unitInfoListBeanList.get(0).getKey();
            tvUnit.setText(unitInfoListBeanList.get(0).getKey());
        }
    }

    private void deleteServiceOfferPrice() {
        // kwId is read as an integer here, so it must be numeric text. offerPriceId names the
        // price to delete.
        UserRequest.DeleteServiceOffer(AddServicePriceActivity.this, UserInfoManager.getInstance(AddServicePriceActivity.this).getUserId(),
                offerPriceId, Integer.valueOf(kwId), 0, true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                        if (commonBean != null && commonBean.getFlag() == 1) {
                            // Removing the last price closed the service, so the user's order flag
                            // is fetched again before closing. Otherwise the list is refreshed and
                            // the screen closes at once.
                            if(serviceNum == 1) {
                                refreshOrderFlagAndFinish(UserInfoManager.getInstance(AddServicePriceActivity.this).getUserId());
                            } else {
                                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST, null));
                                ToastUtils.showBottomToast("删除成功");
                                finish();
                            }
                        } else {
                            ToastUtils.showBottomToast("删除失败，请重试");
                        }
                    }

                    @Override
                    public void dataError(String error) {
                        ToastUtils.showBottomToast("删除失败，请重试");
                    }

                    @Override
                    public void dataSucceedFlag0(String json) {
                    }
                });
    }

    /*
    更新服务状态
     */
    private void updateServiceStatus(String typeId, boolean isOpen) {
        // Runs only after a save with isOpen set. On flag 1 the user is marked as taking orders
        // and the post-save flow follows; any other result goes to onOpenServiceFailed.
        UserRequest.UpdateServiceStatus(this, UserInfoManager.getInstance(this).getUserId(), typeId, isOpen, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean bean = new Gson().fromJson(json, CommonBean.class);
                if(bean != null && bean.getFlag() == 1) {
                    UserInfoManager.getInstance(AddServicePriceActivity.this).setIsOrder(true);
                    AddServicePriceActivity.this.afterSaveSuccess();
                } else {
                    onOpenServiceFailed();
                }
            }

            @Override
            public void dataError(String error) {
                onOpenServiceFailed();
            }

            @Override
            public void dataSucceedFlag0(String json) {
                onOpenServiceFailed();
            }
        });
    }

    /**
     * The price is already stored, so the toast reports only the failed opening, and the normal
     * post-save flow still runs.
     */
    private void onOpenServiceFailed() {
        ToastUtils.showBottomToast("报价已保存，服务开启失败");
        afterSaveSuccess();
    }

    public void refreshOrderFlagAndFinish(String accountId) {
        // Copies isOrder from the fetched user info, then refreshes the list, shows the toast and
        // closes. With no rs block the flag is left as it was. dataError and dataSucceedFlag0 do
        // nothing, so the screen then stays open.
        UserRequest.getUserInfoFalse(context, accountId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserInfo_Bean bean = new Gson().fromJson(json, GetUserInfo_Bean.class);
                if(bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = bean.getRs();
                    UserInfoManager.getInstance(context).setIsOrder(rsBean.isOrder());
                }
                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST, null));
                ToastUtils.showBottomToast("删除成功");
                finish();
            }

            @Override
            public void dataError(String error) {
            }

            @Override
            public void dataSucceedFlag0(String json) {
            }
        });
    }
}
