/*
 * Binds one service row per item: the title, the description, an on/off icon, a collapsible panel
 * holding a nested list of price offers, and an add-price link. Tapping the icon either confirms
 * and sends a status update, or opens AddServicePriceActivity when the service has no offers yet.
 * openServiceNum is shared with the list activity: it calls setOpenServiceNum(0) before
 * notifyDataSetChanged so binding rebuilds the count, and it reads the count to decide whether the
 * global switch may turn on. After a successful update an EventBus REFRESH_MY_SERVICE_LIST event
 * makes the activity reload.
 */
package com.fenronia.csjt.module.myService;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyOfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean, CustomerViewHold> {
    /**
     * Counts enabled rows as they are bound. convert adds one for each bind of a row whose status
     * is true, and nothing here subtracts, so the value matches the list only right after the
     * activity resets it to 0 and rebinds.
     */
    private int openServiceNum = 0;//打开的服务个数
    /**
     * Kwid of the row whose add-price link was last tapped. It outlives rebinds, so that row
     * reopens expanded after the refresh.
     */
    private String lastKwId = "";//最后编辑的服务Kwid

    public MyOfferServiceAdapter(List<ServiceListBean.RsBean> data) {
        super(R.layout.item_my_offter_service, data);
    }

    @Override
    protected void convert(final CustomerViewHold holder, final ServiceListBean.RsBean item) {

        holder.setText(R.id.tv_service_content, item.getDesign());
        holder.setText(R.id.tv_service_describe, item.getDescribe());

        ImageView imvServiceSTate = holder.getView(R.id.imv_service_state);

        final ImageView imvIsExpand = holder.getView(R.id.imv_is_expand);
        final LinearLayout llContent = holder.getView(R.id.ll_expand_or_not);
        // Enabled rows always start expanded. Disabled rows start collapsed unless they are the
        // lastKwId row.
        if (item.isStatus()) {
            openServiceNum = openServiceNum + 1;
            imvServiceSTate.setImageResource(R.mipmap.icon_cb_open);
            imvIsExpand.setBackgroundResource(R.mipmap.icon_shrink);
            llContent.setVisibility(View.VISIBLE);
        } else {//不是展开状态,但是添加完成后,应该是展开状态
            imvServiceSTate.setImageResource(R.mipmap.icon_cb_close);
            imvIsExpand.setBackgroundResource(R.mipmap.icon_expand);
            llContent.setVisibility(View.GONE);

            // Example: tapping add price on a disabled row sets lastKwId to its Kwid, so after the
            // list reloads that row shows the shrink icon and its offer panel even though its
            // status is false.
            if (TextUtils.equals(lastKwId,item.getKwid())){
                imvIsExpand.setBackgroundResource(R.mipmap.icon_shrink);
                llContent.setVisibility(View.VISIBLE);
            }
        }

        imvServiceSTate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turning off: if this is the only enabled service (openServiceNum == 1), the
                // dialog warns that the account becomes "not offering services". Both dialogs call
                // updateServiceStatus(item, false) only on confirm.
                if (item.isStatus()) {//操作状态改变
                    if (openServiceNum == 1) {
                        BaseDialog.showDialg(mContext, "您当前仅提供了" + item.getDesign() + "一项服务，关闭后您将变更“不提供服务”状态", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                updateServiceStatus(item, false);
                            }
                        });
                    } else {
                        BaseDialog.showDialg(mContext, "确认不再提供" + item.getDesign() + "服务吗？", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                updateServiceStatus(item, false);
                            }
                        });
                    }
                } else {//判断有没有 添加报价单
                    // Turning on needs at least one offer. With a null or empty offer list, the
                    // dialog leads to the add-price screen with isAddServiceType true instead of
                    // sending an update.
                    if (item.getServiceOffer() == null || item.getServiceOffer().size() == 0) {
                        BaseDialog.showDialg(mContext, "请先添加服务报价", "添加报价", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {

                                addServicePrice(item, true);
                            }
                        });
                    } else {
                        updateServiceStatus(item, true);
                    }

                }

            }
        });


        // Expansion is kept only in the views, not in item, so the next bind resets it from status
        // and lastKwId.
        imvIsExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llContent.getVisibility() == View.VISIBLE) {
                    llContent.setVisibility(View.GONE);
                    imvIsExpand.setBackgroundResource(R.mipmap.icon_expand);
                } else {
                    llContent.setVisibility(View.VISIBLE);
                    imvIsExpand.setBackgroundResource(R.mipmap.icon_shrink);
                }
            }
        });


        RecyclerView slistView = holder.getView(R.id.item_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        slistView.setLayoutManager(manager);
        slistView.addItemDecoration(new RecycleViewDivider(mContext, 0, DimenUtil.dip2px(1)));

        // Nested scrolling is off so the outer scrolling container moves the inner offer list with
        // the page.
        slistView.setNestedScrollingEnabled(false);

        List<ServiceListBean.RsBean.ServiceOffer> offList = item.getServiceOffer();
        if (offList != null && offList.size() != 0) {
            slistView.setVisibility(View.VISIBLE);
            holder.setVisiable(R.id.tv_no_price_msg, false);
            holder.setVisiable(R.id.view_line1,false);
//            父级名称
            ItemOfferServiceAdapter subAdapter = new ItemOfferServiceAdapter(offList, item.getDesign(), item.getKwid());
            // The unit list built by the sub-adapter is stored on the item so that addServicePrice
            // can pass it to the add-price screen. A row with no offers gets an empty list
            // instead.
            item.setUnitList(subAdapter.getUnitList());//服务单位集合
            slistView.setAdapter(subAdapter);

        } else {
            slistView.setVisibility(View.GONE);
            holder.setVisiable(R.id.tv_no_price_msg, true);
            holder.setVisiable(R.id.view_line1,true);
            item.setUnitList(new ArrayList<String>());//服务单位集合
        }

        // The add-price link is hidden when IsUnit is true and shown otherwise.
        if (item.IsUnit()){//是否有服务单价
            holder.setVisiable(R.id.tv_add_offer_price,false);
        }else {
            holder.setVisiable(R.id.tv_add_offer_price,true);
        }
        //添加报价
        holder.getView(R.id.tv_add_offer_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before opening the screen so that the refresh after adding keeps this
                // row expanded.
                lastKwId = item.getKwid();//最后编辑 服务的ID
                addServicePrice(item, false);
            }
        });


    }

    public int getOpenServiceNum() {
        return openServiceNum;
    }

    public void setOpenServiceNum(int openServiceNum) {
        this.openServiceNum = openServiceNum;
    }

    /**
     * isAddServiceType   是否选择分类
     */
    private void addServicePrice(ServiceListBean.RsBean item, boolean isAddServiceType) {

        // The new offer's position equals the current offer count, e.g. 3 existing offers give
        // position 3. It stays 0 when the list is null.
        int serviceSuPosition = 0;
        if (item.getServiceOffer() != null)
            serviceSuPosition = item.getServiceOffer().size();
        AddServicePriceActivity.newInstance(mContext, true, item.getDesign(), item.getKwid(), null, serviceSuPosition, item.getUnitList(), isAddServiceType);
    }

    /**
     * 修改服务状态
     *
     * @param status 状态
     */
    private void updateServiceStatus(final ServiceListBean.RsBean item, final boolean status) {
        UserRequest.UpdateServiceStatus(mContext, UserInfoManager.getInstance(mContext).getUserId(), item.getKwid(), status, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                CommonBean bean = new Gson().fromJson(jsonData, CommonBean.class);

                if (bean != null) {
                    if (bean.getFlag() == 1) {

                        // Uses the count at response time. Turning off the last enabled service
                        // (count 1) clears the user's stored isOrder flag, and turning one on when
                        // none were enabled (count 0) sets it. Other cases leave the flag alone.
                        if (openServiceNum == 1 && !status) {
                           UserInfoManager.getInstance(mContext).setIsOrder(false);
                        }else if (openServiceNum==0&&status) {
                           UserInfoManager.getInstance(mContext).setIsOrder(true);
                        }

                        // Posted only when flag is 1; the activity then reloads the list, which
                        // rebinds every row. The error callbacks do nothing, so the icon keeps its
                        // old state.
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST, null));

                    }

                }
            }

            @Override
            public void dataError(String errorMsg) {

            }

            @Override
            public void dataSucceedFlag0(String jsonData) {

            }
        });

    }


}
