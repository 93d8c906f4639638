/*
 * Shows the user's services with a global "offer services" switch. initView registers with
 * EventBus, wires MyOfferServiceAdapter over mData, shows loading and fetches the list, and
 * initData sets the switch icon from the stored isOrder flag. The switch changes its icon and the
 * stored flag before the request, then sends the update and reverts both on an error or a flag-0
 * reply. Every REFRESH_MY_SERVICE_LIST event, whether posted here or by the adapter, redraws the
 * switch from the stored flag and reloads the list until onDestroy unregisters.
 */
package com.fenronia.csjt.module.myService;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我提供的服务 列表页面
 */

public class MyOfferServiceListActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_is_offer_service)
    ImageView imvIsOfferService;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    MyOfferServiceAdapter myOfferServiceAdapter;
    /**
     * The same list object is handed to the adapter, so setItems changes it in place rather than
     * replacing it.
     */
    private List<ServiceListBean.RsBean> mData = new ArrayList<>();

    @Override
    protected void initView() {
        tvTiitleText.setText("我提供的服务");
        EventBus.getDefault().register(this);
        mLoadHelpView = new LoadHelpView(nestedScrollView);
        myOfferServiceAdapter = new MyOfferServiceAdapter(mData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the RecyclerView take its full content height inside the
        // NestedScrollView, which does the scrolling since nested scrolling is turned off.
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(10)));
        mRecyclerView.setAdapter(myOfferServiceAdapter);

        mLoadHelpView.showLoading("");
        getServiceListData(1);
    }

    @Override
    protected void initData() {
        if (UserInfoManager.getInstance(this).isOrder()) {
            imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
        } else {
            imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
        }
    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.imv_is_offer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_is_offer_service:
                // Turning the switch off asks for confirmation; turning it on does not.
                if (UserInfoManager.getInstance(MyOfferServiceListActivity.this).isOrder()) {


                    BaseDialog.showDialg(MyOfferServiceListActivity.this, "确定不提供服务吗？", "关闭后，表示您在平台不提供任何服务，可能错过合作的机会及重要商机", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {

                            // The icon and stored flag change before the server answers, and
                            // are reverted if the request fails.
                            imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                            UserInfoManager.getInstance(MyOfferServiceListActivity.this).setIsOrder(false);
                            updateServiceStatus(false);

                        }
                    });
                } else {
                    // Turning on is refused with a toast when the adapter counted no enabled
                    // service rows during its last rebuild.
                    if (myOfferServiceAdapter.getOpenServiceNum()==0){
                        ToastUtils.showBottomToast("请至少开启一项服务内容");
                       return;
                    }
                    imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                    UserInfoManager.getInstance(MyOfferServiceListActivity.this).setIsOrder(true);
                    updateServiceStatus(true);
                }
                break;
        }
    }

    private void getServiceListData(int mPage) {
        UserRequest.GetDesignerServiceTypeList(MyOfferServiceListActivity.this, UserInfoManager.getInstance(MyOfferServiceListActivity.this).getUserId(), mPage, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                ServiceListBean bean = new Gson().fromJson(jsonData, ServiceListBean.class);
                List<ServiceListBean.RsBean> rs = bean.getRs();
                mLoadHelpView.dismiss();
                // An empty or missing rs shows the same retry panel as a failed request.
                if (rs == null || rs.size() == 0) {
                    setEmpty();
                    return;
                }
                setItems(rs);

            }

            @Override
            public void dataError(String errorMsg) {
                mLoadHelpView.dismiss();
                setEmpty();
            }

            @Override
            public void dataSucceedFlag0(String jsonData) {
                mLoadHelpView.dismiss();
                setEmpty();
            }
        });
    }

    public void setEmpty() {
        // The retry action shows loading again and refetches page 1.
        mLoadHelpView.showEmpty(" 请求服务数据错误，请重试", "", 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                getServiceListData(1);
            }
        });
    }

    /**
     * 设置数据
     */
    public void setItems(List<ServiceListBean.RsBean> list) {

        mData.clear();
        // The count is reset before notifyDataSetChanged so that binding recounts enabled rows
        // from zero. Without the reset, counts from earlier loads would add up and the enable
        // check in onViewClicked would be wrong.
        myOfferServiceAdapter.setOpenServiceNum(0);
        mData.addAll(list);
        myOfferServiceAdapter.notifyDataSetChanged();
    }



    public void onEventMainThread(EventObject event) {
        if (event.what == TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST) {
          if (UserInfoManager.getInstance(this).isOrder()){
              imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
          }else {
              imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
          }
            // Reloads without showing the loading view. The icon is redrawn first because the
            // adapter may have just changed isOrder.
            getServiceListData(0);
        }
    }

    private void updateServiceStatus(boolean status) {

        // This is the same update request the adapter sends for one service, but with an empty
        // service id.
        UserRequest.UpdateServiceStatus(MyOfferServiceListActivity.this, UserInfoManager.getInstance(MyOfferServiceListActivity.this).getUserId(), "", status, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                CommonBean bean = new Gson().fromJson(jsonData, CommonBean.class);


                if (bean != null) {
                    if (bean.getFlag() == 1) {

                        // On success the flag and icon set before the request stay as they are,
                        // and only a reload is triggered.
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_MY_SERVICE_LIST, null));
                    }

                }

            }

            @Override
            public void dataError(String errorMsg) {
                // Reverts the change made before the request: a failed attempt to turn on (status
                // true) restores the close icon and sets isOrder to false, and vice versa.
                UserInfoManager.getInstance(MyOfferServiceListActivity.this).setIsOrder(!status);
                imvIsOfferService.setImageResource(status ? R.mipmap.icon_cb_close : R.mipmap.icon_cb_open);
            }

            @Override
            public void dataSucceedFlag0(String jsonData) {
                UserInfoManager.getInstance(MyOfferServiceListActivity.this).setIsOrder(!status);
                imvIsOfferService.setImageResource(status ? R.mipmap.icon_cb_close : R.mipmap.icon_cb_open);
            }
        });
    }


    @Override
    protected int getView() {
        return R.layout.activity_my_offer_service_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
