/*
 * Manages a provider's business settings on one screen: a grid of up to three chosen hot
 * industries, a list of offered services with prices, and a toggle that turns the provider's
 * service state on or off. initView attaches both RecyclerViews to adapters over the lists
 * mIndustryData and mServiceData and builds a two-level industry picker from locally stored basic
 * info, while initData loads the current state, industries and services from the server. Each
 * industry add or delete sends the whole industry list to the server through saveIndustryData. A
 * successful service delete posts a refresh event that this activity also receives, and
 * getIndustryServiceList then rebuilds both lists. View fields are bound in onCreate and unbound
 * in onDestroy, which also unregisters from EventBus.
 */
package com.fenronia.csjt.module.myService.second;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.HasProvideIndustryAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.IndustryServiceBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.myService.AddServicePriceActivity;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 服务管理列表页
 */

public class ServiceManageListActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.tv_add_business)
    TextView tvAddBusiness;
    @Bind(R.id.tv_no_business_msg)
    TextView tvNoBusinessMsg;
    @Bind(R.id.rv_good_business)
    RecyclerView rvGoodBusiness;
    @Bind(R.id.tv_add_service)
    TextView tvAddService;
    @Bind(R.id.imv_is_offer_service)
    ImageView imvIsOfferService;
    @Bind(R.id.imv_no_data)
    ImageView imvNoData;
    @Bind(R.id.tv_no_service_msg)
    TextView tvNoServiceMsg;
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    /**
     * Adapter over mServiceData. That list is never reassigned, only edited in place and then
     * notified.
     */
    ServiceAndPriceAdapter serviceAndPriceAdapter;

    /**
     * Flat list of industry entries parsed from local basic info. Level-1 entries become
     * first-column picker choices, entries whose parent id matches become their children, and the
     * list is also used to map a picked title back to its id.
     */
    private List<BasicInfo_Bean.RsBean.BusinessTypeBean> businessList;
    OptionsPickerView<String> optionsPickerView;
    /**
     * First picker column of level-1 titles. options2Items holds, at the same index, that title's
     * child list, so the two indexes from the picker callback address both lists directly.
     */
    ArrayList<String> options1Items = null;
    ArrayList<ArrayList<String>> options2Items = null;
    private String childContent = "";
    /**
     * Industries shown in the grid and sent to the server. It is never reassigned, only cleared,
     * filled, added to or removed from, followed by notifyDataSetChanged.
     */
    private List<IndustryServiceBean.RsBean.IndustryBean> mIndustryData = new ArrayList<>();
    private HasProvideIndustryAdapter industryAdapter;

    /**
     * Set from the server reply in getIndustryServiceList, and toggled in updateServiceStatus only
     * after the server reports success.
     */
    private boolean isServiceState;//false 关闭 true 开启服务
    /**
     * Services already offered, each marked selected, handed to the add-service screen. It is
     * cleared and rebuilt on every reload.
     */
    private ArrayList<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> chooseServiceList = new ArrayList<>();
    /**
     * Parent ids of offered services, one entry for each child service, so one parent id can
     * appear several times. It is handed to the add-service screen together with
     * chooseServiceList.
     */
    private ArrayList<Integer> parentIdSelectList = new ArrayList<>();
    /**
     * Rows for the service list: ordinary child services plus, when the grouped parent is present,
     * one combined row that holds its children.
     */
    private List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> mServiceData = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_service_manage_list;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy. Without it, the refresh event posted after a
        // successful delete would not reload this screen.
        EventBus.getDefault().register(this);
        //表演商机--热门行业列表
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        rvGoodBusiness.setLayoutManager(layoutManager);
        // With a fixed size and nested scrolling turned off, the grid leaves scrolling to its
        // parent instead of scrolling on its own. The service list below is set up the same way.
        rvGoodBusiness.setHasFixedSize(true);
        rvGoodBusiness.setNestedScrollingEnabled(false);
        // Later code edits mIndustryData and calls notifyDataSetChanged instead of handing the
        // adapter new data.
        industryAdapter = new HasProvideIndustryAdapter(mIndustryData);
        rvGoodBusiness.setAdapter(industryAdapter);
        //表演商机--服务列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(layoutManager1);
        rvService.setHasFixedSize(true);
        rvService.setNestedScrollingEnabled(false);
        serviceAndPriceAdapter = new ServiceAndPriceAdapter(mServiceData);
        rvService.setAdapter(serviceAndPriceAdapter);

        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        optionsPickerView = new OptionsPickerView<>(this);//条件选择
        optionsPickerView.setTitle("选择行业");
        Gson gson = new Gson();

        // Requires stored basic info that contains an rs object. The picker is filled only when
        // its business list is non-empty; otherwise tapping add-business shows a no-data toast.
        BasicInfo_Bean adveryBean = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        businessList = adveryBean.getRs().getBusinessList();
        if (businessList != null && businessList.size() > 0) {
            initBusinessData();
        }
    }

    @Override
    protected void initData() {
        getIndustryServiceList();
    }

    // 初始化表演商机下拉框数据
    private void initBusinessData() {
        // 选项1  行业
        for (BasicInfo_Bean.RsBean.BusinessTypeBean businessBean : businessList) {
            // Only level-1 entries become first-column choices, in the order they appear in
            // businessList.
            if (businessBean.getLvl() == 1) {
                options1Items.add(businessBean.getTitle());
            }
        }
        // 选项2  行业底下的详细行业
        for (String title : options1Items) {
            ArrayList<String> childList = new ArrayList<>();
            // Uses the id of the first entry with this title, even if that entry is not the
            // level-1 one. That id selects the children in the loop below.
            int id = 0;
            for (BasicInfo_Bean.RsBean.BusinessTypeBean businessBean : businessList) {
                if (businessBean.getTitle().equals(title)) {
                    id = businessBean.getID();
                    break;
                }
            }
            // The parent title goes first in its own child list, so picking index 0 in the second
            // column selects the industry itself. Example: parent A with id 5 and children B and C
            // with parent id 5 gives the list [A, B, C].
            childList.add(title);
            for (BasicInfo_Bean.RsBean.BusinessTypeBean businessBean : businessList) {
                if (businessBean.getParentID() == id) {
                    childList.add(businessBean.getTitle());
                }
            }
            options2Items.add(childList);
        }
        // Called once from initView, so the picker's columns are not refilled later.
        optionsPickerView.setPicker(options1Items, options2Items, true);
    }

    @Override
    protected void initListerner() {
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Checks the three-industry limit again at selection time, before anything is
                // added.
                if (mIndustryData.size() >= 3) {
                    ToastUtils.showBottomToast("最多选择3个行业");
                    return;
                }
                // options1 and options2 index the columns built in initBusinessData, so the result
                // is either a level-1 title or one of its children.
                childContent = options2Items.get(options1).get(options2);
                //检查是否重复选中
                for (int i = 0; i < mIndustryData.size(); i++) {
                    IndustryServiceBean.RsBean.IndustryBean itemBean = mIndustryData.get(i);
                    if (childContent.equals(itemBean.getTitle())) {
                        ToastUtils.showBottomToast("不能重复添加");
                        return;
                    }
                }
                // Maps the title back to the first entry with that title to get its id. If no
                // entry matches, nothing is added, and the save below still sends the unchanged
                // list.
                for (BasicInfo_Bean.RsBean.BusinessTypeBean businessBean : businessList) {
                    if (businessBean.getTitle().equals(childContent)) {
                        IndustryServiceBean.RsBean.IndustryBean bean = new IndustryServiceBean.RsBean.IndustryBean();
                        bean.setKwid(businessBean.getID());
                        bean.setTitle(businessBean.getTitle());
                        mIndustryData.add(bean);
                        industryAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // The empty message is hidden, then the full list is saved with mode 0, so the
                // result toasts use add wording.
                if (tvNoBusinessMsg != null)
                    tvNoBusinessMsg.setVisibility(View.GONE);
                //保存商机热门行业添加的记录
                saveIndustryData(0);
            }
        });
        //表演商机--热门行业添加数据监听
        industryAdapter.setOnDeleteItemListener(new HasProvideIndustryAdapter.OnDeleteItemListener() {
            @Override
            public void deleteItem(int position, List<IndustryServiceBean.RsBean.IndustryBean> dataList) {
                // At least one industry must remain. With one left, only an information dialog is
                // shown and nothing is removed.
                if (dataList.size() == 1) {
                    ShowMsgDialog.showDialg(context, "至少保留一个行业，不能再删除了", "知道了");
                } else {
                    //弹窗确定是否删除行业
                    final IndustryServiceBean.RsBean.IndustryBean deleteBean = dataList.get(position);
                    BaseDialog.showDialg(context, "确定删除行业？", deleteBean.getTitle(), "删除", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            mIndustryData.remove(deleteBean);
                            industryAdapter.notifyDataSetChanged();
                            if (tvNoBusinessMsg != null) {
                                if (mIndustryData == null || mIndustryData.size() == 0) {
                                    tvNoBusinessMsg.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoBusinessMsg.setVisibility(View.GONE);
                                }
                            }

                            // Mode 1 selects delete wording in the toasts. The server receives the
                            // remaining list, not the removed id.
                            saveIndustryData(1);//商机热门行业删除行业
                        }
                    });
                }
            }
        });
        //表演商机--服务-删除按钮点击监听
        serviceAndPriceAdapter.setOnItemDeleteServiceListener(new ServiceAndPriceAdapter.OnItemDeleteServiceListener() {
            @Override
            public void onItemDeleteService(int position, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> mData) {
                //弹窗确定是否删除服务
                final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean = mData.get(position);
                // Both branches delete by the row's kwid and differ only in the warning text. The
                // single-service text warns that the provider's service state will be switched
                // off.
                if (mData.size() == 1) {
                    BaseDialog.showDialg(context, "确定删除【" + bean.getTitle() + "】吗？", "您当前仅提供一项服务，删除后将同步关闭您的平台服务提供状态", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            // The list is not edited here. It reloads through the refresh event
                            // posted when the delete succeeds.
                            deleteServiceAndPrice(bean.getKwid());
                        }
                    });
                } else {
                    BaseDialog.showDialg(context, "确定删除【" + bean.getTitle() + "】吗？", "删除后该服务的所有信息将同步删除，可能错失重要商机", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceAndPrice(bean.getKwid());
                        }
                    });
                }
            }

            @Override
            public void onDeletePatternChild(int parentPos, int childPos, String parentTitle, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> mData) {
                // If mData holds a single entry, the delete targets that entry's parent id,
                // removing the whole group; childPos 1 only chooses the stronger warning.
                // Otherwise the entry at parentPos in mData is deleted by its own kwid.
                if (childPos == 1 && mData.size() == 1) {
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean = mData.get(0);
                    BaseDialog.showDialg(context, "确定删除【" + parentTitle + "】吗？", "您当前仅提供一项服务，删除后将同步关闭您的平台服务提供状态", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceAndPrice(bean.getParentId());
                        }
                    });
                } else if (mData.size() == 1) {
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean = mData.get(0);
                    BaseDialog.showDialg(context, "确定删除【" + parentTitle + "】吗？", "仅剩一个服务，删除后将同步删除" + parentTitle + "服务", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceAndPrice(bean.getParentId());
                        }
                    });
                } else {
                    //弹窗确定是否删除服务
                    final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean = mData.get(parentPos);
                    BaseDialog.showDialg(context, "确定删除【" + bean.getTitle() + "】吗？", "删除后该服务的所有信息将同步删除，可能错失重要商机", "删除服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            deleteServiceAndPrice(bean.getKwid());
                        }
                    });
                }
            }
        });
        //表演商机--服务及报价--添加服务的价格
        serviceAndPriceAdapter.setOnAddServicePriceListener(new ServiceAndPriceAdapter.OnAddServicePriceListener() {
            @Override
            public void addServicePrice(int position, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean bean) {
                // serviceCount is the number of existing price offers, or 0 when that list is null
                // or empty. It is passed to the price editor together with the row's units.
                int serviceCount = 0;
                //获取服务的子服务数量
                if (bean.getServiceOfferList() != null && bean.getServiceOfferList().size() != 0)
                    serviceCount = bean.getServiceOfferList().size();
                AddServicePriceActivity.newInstance(context, bean.getKwid(), true, bean.getTitle(), bean.getSmallTitle(), null, serviceCount, bean.getUsedUnitList());
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_add_business, R.id.tv_add_service, R.id.imv_is_offer_service})
    public void onViewClicked(View view) {
        // One handler for the four views wired in the binder.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.tv_add_business:
                // Stops the picker from opening once three industries exist. An empty business
                // list shows a no-data toast instead of an empty picker.
                if (mIndustryData.size() >= 3) {
                    ToastUtils.showBottomToast("最多选择3个行业");
                    return;
                }
                if (businessList != null && businessList.size() > 0)
                    optionsPickerView.show();
                else
                    ToastUtils.showBottomToast("暂无行业数据");
                break;
            case R.id.tv_add_service:
                // Passes the current selections so the next screen starts from what is already
                // offered.
                AddServiceOneActivity.newInstance(context, parentIdSelectList, chooseServiceList);
                break;
            case R.id.imv_is_offer_service:
                // Closing the service asks for confirmation first. Opening it needs no dialog but
                // requires at least one service row.
                if (isServiceState) {
                    //关闭服务
                    BaseDialog.showDialg(this, "确定关闭服务吗？", "若关闭服务，您的排名将靠后且平台不再推荐您，可能错失重要商机", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            // The icon changes at once. On success, updateServiceStatus sets it
                            // again from the toggled flag.
                            imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                            updateServiceStatus(false);
                        }
                    });
                } else {
                    //开启服务 -- 添加了服务才能开启
                    if (mServiceData.size() == 0) {
                        ShowMsgDialog.showDialg(context, "请先至少添加一个服务", "知道了");
                        return;
                    }
                    imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                    // The argument goes to the server. The local flag changes only when the reply
                    // succeeds.
                    updateServiceStatus(true);
                }
                break;
        }
    }

    /**
     * 删除服务的处理
     */
    private void deleteServiceAndPrice(int kwid) {
        // Sends the delete for one kwid; 0, 1 and true are fixed request arguments that
        // UserRequest interprets. On flag 1 it posts REFRESH_MY_SERVICE_LIST, which this activity
        // also handles, so both lists reload from the server. Any other flag, an unparsable reply
        // or an error shows a retry toast.
        UserRequest.DeleteServiceOffer(this, UserInfoManager.getInstance(this).getUserId(), 0, kwid, 1, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null && bean.getFlag() == 1) {
                    // 29：服务列表刷新事件
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST, null));
                    ToastUtils.showBottomToast("删除成功");
                } else {
                    ToastUtils.showBottomToast("删除失败，请重试");
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("删除失败，请重试");
            }
        });
    }

    /**
     * 开启关闭服务状态的处理
     */
    private void updateServiceStatus(boolean isServiceState) {
        // The empty string and false are fixed request arguments. Only flag 1 changes local state;
        // any other flag or an error leaves the flag unchanged and shows nothing.
        UserRequest.UpdateServiceStatus(this, UserInfoManager.getInstance(this).getUserId(), "", isServiceState, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null && bean.getFlag() == 1) {
                    //更改商家接单状态的标记
                    ServiceManageListActivity.this.isServiceState = !ServiceManageListActivity.this.isServiceState;
                    if (ServiceManageListActivity.this.isServiceState) {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                    } else {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                    }
                    // On success the server's own message is shown.
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
            }

            @Override
            public void dataError(String msg) {
            }
        });
    }

    /**
     * 编辑商家服务信息成功，刷新服务列表-当前页面
     *
     * @param eventObject 所有的服务和报价页刷新
     */
    public void onEventMainThread(EventObject eventObject) {
        // EventBus delivers each posted EventObject here on the main thread, so the handler can
        // touch views. Other event kinds are ignored.
        if (eventObject.what == TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST) {
            getIndustryServiceList();
        }
    }

    /**
     * 修改事件运营-商机热门行业
     */
    private void saveIndustryData(final int droidList) {
        //拼接字符串格式为 KwID|IsDel,KwID|IsDel... KwID:行业Id IsDel：统一为0
        StringBuilder builder = new StringBuilder();
        // Example: kwids 12 and 34 build "12|0,34|0,", and the trailing comma is then cut to give
        // "12|0,34|0".
        for (IndustryServiceBean.RsBean.IndustryBean businessBean : mIndustryData) {
            builder.append(businessBean.getKwid());
            builder.append("|").append(0);
            builder.append(",");
        }
        // An empty industry list yields "", so the request carries no industries.
        String hotBusinessContent = builder.toString().length() > 1 ?
                builder.toString().substring(0, builder.toString().length() - 1) : "";
        // 2 is a fixed request argument. The full current list is sent on every add and every
        // delete, not only the item that changed.
        UserRequest.SaveIndustryService(context, UserInfoManager.getInstance(context).getUserId(), 2, hotBusinessContent, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonRsBean bean = new Gson().fromJson(data, CommonRsBean.class);
                // droidList selects the toast wording: 0 for add, 1 for delete. A null parse shows
                // a failure toast, and a reply with a flag other than 1 shows nothing. In both
                // cases the local list keeps the change.
                if (bean == null) {
                    if (droidList == 0) {
                        ToastUtils.showBottomToast("添加行业失败，请重试");
                    } else if (droidList == 1) {
                        ToastUtils.showBottomToast("删除行业失败，请重试");
                    }
                    return;
                }
                if (bean.getFlag() == 1) {
                    if (droidList == 0) {
                        ToastUtils.showBottomToast("添加成功");
                    } else if (droidList == 1) {
                        ToastUtils.showBottomToast("删除成功");
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
            }

            @Override
            public void dataError(String msg) {
            }
        });
    }

    /**
     * 获取热门行业列表，服务管理列表 -- 在添加或编辑行业页进行页面刷新使用
     */
    private void getIndustryServiceList() {
        // Loads service state, industries and services in one call and rebuilds the screen from
        // the reply. It runs from initData and after each refresh event.
        UserRequest.GetIndustryService(context, UserInfoManager.getInstance(context).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                IndustryServiceBean bean = new Gson().fromJson(data, IndustryServiceBean.class);
                if (bean != null && bean.getRs() != null && bean.getFlag() == 1) {
                    //获取接单状态 来判断是否开启了服务
                    isServiceState = bean.getRs().isServiceState();//false 关闭 true 开启服务
                    if (isServiceState) {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                    } else {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                    }
                    //热门行业
                    List<IndustryServiceBean.RsBean.IndustryBean> industryList = bean.getRs().getIndustry();
                    // showIndustryDataList ignores a null or empty list, so in that case the grid
                    // keeps its earlier contents.
                    showIndustryDataList(industryList);

                    List<IndustryServiceBean.RsBean.ServiceBean> serviceList = bean.getRs().getService();
                    // Both lists are cleared before refilling so that a reload does not duplicate
                    // rows.
                    mServiceData.clear();
                    chooseServiceList.clear();
                    if (serviceList != null && serviceList.size() > 0) {
                        //先把图案设计下的子服务的kwid、报价信息、标题、小标题等信息获取并保存起来，后面放在服务其下面作为标题显示
                        IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean patternService = null;
                        // Flattens the server groups. Each child service gets its group's pkwid as
                        // parentId, is marked selected, and is added to both chooseServiceList and
                        // mServiceData.
                        for (int i = 0; i < serviceList.size(); i++) {
                            IndustryServiceBean.RsBean.ServiceBean serviceBean = serviceList.get(i);
                            // 2655：图案设计父服务的kwid
                            if (serviceBean.getPkwid() == 2655) {
                                //图案设计父服务
                                patternService = new IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean();
                                // The combined row takes the group's kwid and title. If several
                                // groups have that pkwid, the last one seen wins.
                                patternService.setKwid(2655);
                                patternService.setTitle(serviceBean.getPtitle());
                            }

                            List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childList = serviceBean.getServices();
                            for (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childBean : childList) {
                                // One entry per child, so a group with three children adds its
                                // pkwid three times.
                                parentIdSelectList.add(serviceBean.getPkwid());
                                childBean.setParentId(serviceBean.getPkwid());
                                childBean.setSelected(true);
                                chooseServiceList.add(childBean);
                                mServiceData.add(childBean);//展示的数据显示在页面列表
                            }
                        }

                        //把服务图案设计下的子服务放到一个集合中
                        if (patternService != null && patternService.getKwid() != 0) {
                            // parentPos is the index of the first grouped child, or 0 if none is
                            // found. Example: rows [A, P1, B, P2] with P1 and P2 grouped give
                            // parentPos 1; removing them leaves [A, B], and the insert below gives
                            // [A, Pattern, B].
                            int parentPos = 0;//父服务位置
                            //子服务按照标题显示
                            for (int i = 0; i < mServiceData.size(); i++) {
                                if (mServiceData.get(i).getParentId() == 2655) {
                                    parentPos = i;
                                    break;
                                }
                            }
                            StringBuilder smallTitle = new StringBuilder();
                            List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> childList = new ArrayList<>();
                            // An Iterator lets matching rows be removed during the walk without a
                            // ConcurrentModificationException.
                            Iterator iterator = mServiceData.iterator();
                            while (iterator.hasNext()) {
                                IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childServiceBean = (IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean) iterator.next();
                                if (childServiceBean.getParentId() == 2655) {
                                    //服务历史报价
                                    if (childServiceBean.getServiceOfferList() != null && childServiceBean.getServiceOfferList().size() > 0) {
                                        // Each grouped child that has offers replaces the combined
                                        // row's offer list, so the last such child's offers
                                        // remain. Every child was marked selected above, so any
                                        // child with offers also sets isNoInput.
                                        patternService.setServiceOfferList(childServiceBean.getServiceOfferList());
                                        if (childServiceBean.isSelected())
                                            patternService.setIsNoInput(true);
                                    }
                                    if (childServiceBean.isIsUnit()) {
                                        // isUnit becomes true if any grouped child has it set.
                                        patternService.setIsUnit(true);
                                    }
                                    // Titles are joined with two spaces and then trimmed. For
                                    // example, "X  Y  " becomes "X  Y".
                                    smallTitle.append(childServiceBean.getTitle()).append("  ");
                                    childList.add(childServiceBean);
                                    iterator.remove();
                                }
                            }
                            patternService.setSmallTitle(smallTitle.toString().trim());
                            patternService.setPatternChildList(childList);
                            mServiceData.add(parentPos, patternService);
                        }
                    }
                    // Runs even when no services came back, so the empty-state views appear once
                    // the list has been cleared.
                    notifyServiceDataList();
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("获取服务管理信息失败，请重试");
            }
        });
    }

    private void notifyServiceDataList() {
        serviceAndPriceAdapter.notifyDataSetChanged();
        // Visibility changes only while both views are bound. The empty state shows when there are
        // no service rows.
        if (tvNoServiceMsg != null && imvNoData != null) {
            if (mServiceData == null || mServiceData.size() == 0) {
                tvNoServiceMsg.setVisibility(View.VISIBLE);
                imvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoServiceMsg.setVisibility(View.GONE);
                imvNoData.setVisibility(View.GONE);
            }
        }
    }

    //遍历展示行业数据
    private void showIndustryDataList(List<IndustryServiceBean.RsBean.IndustryBean> industryList) {
        // A null or empty list returns early and leaves the grid and its message as they were.
        if (industryList == null || industryList.size() == 0) return;
        mIndustryData.clear();
        mIndustryData.addAll(industryList);
        industryAdapter.notifyDataSetChanged();
        if (tvNoBusinessMsg != null) {
            if (mIndustryData == null || mIndustryData.size() == 0) {
                tvNoBusinessMsg.setVisibility(View.VISIBLE);
            } else {
                tvNoBusinessMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the view binder after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which is why other callbacks check views such as
        // tvNoBusinessMsg for null. Unregistering stops refresh events from reaching a destroyed
        // activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
