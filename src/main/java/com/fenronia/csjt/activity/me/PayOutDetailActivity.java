/*
 * Shows a paged list of the user's money records with pull-to-refresh, load-more and a type
 * filter. Every load goes through getDesignerRecordList using the shared fields pageIndex,
 * pageSize and type. Refresh, filter and the first load reset pageIndex to 1 and replace the list,
 * while load-more increments it and appends. Each response is parsed into billDetail_bean.
 * listToList then rebuilds its records, flagging the first record of every year-month and
 * attaching that month's summary from the same response. The handlers set in initListerner read
 * capitalRecordList and the adapter that initView creates.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.PayoutList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BillDetail_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.ItemGirdPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PayOutDetailActivity extends BaseActivity {

    @Bind(R.id.title)
    RelativeLayout              titleRl;
    @Bind(R.id.tv_tiitle_text)
    TextView                    tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout              rlRight;
    @Bind(R.id.tv_right)
    TextView                    tvRight;
    @Bind(R.id.lv)
    EListView                   lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout              ptrLayout;
    private ItemGirdPopUp       itemGirdPopUp;
    /**
     * Filled once by initTypeData and handed to the filter popup when it is first opened.
     */
    private List<BottomItemBean> typeList   = new ArrayList<>();
    PayoutList_Adapter payoutList_adapter;
    /**
     * Replaced by a new list on page-1 responses and appended to on load-more. The adapter is
     * given whichever list is current after each response.
     */
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;
    BillDetail_Bean             billDetail_bean;
    /**
     * One-based page number, sent to the server as a string together with pageSize.
     */
    int                         pageIndex   = 1;
    int                         pageSize    = 15;
    /**
     * The default "0" matches the id of the first filter option, so the first load requests the
     * unfiltered list.
     */
    String                      type        = "0";

    @Override
    protected int getView() {
        return R.layout.activity_payout_detail;
    }

    @Override
    protected void initView() {
        // mLoadHelpView wraps the pull-to-refresh layout and is used below for the loading, empty
        // and error states of this content.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // The header is both the drawn header view and a registered UI handler, so it receives the
        // pull and refresh events and animates with them.
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        tvTiitleText.setText("收支明细");
        tvRight.setText("筛选");
        // The list must exist before the adapter is built on it and before the refresh check reads
        // its size.
        capitalRecordList = new ArrayList<>();
        payoutList_adapter = new PayoutList_Adapter(context, capitalRecordList);
        lv.setAdapter(payoutList_adapter);

        // initTypeData appends without clearing, so it relies on running once per activity.
        initTypeData();
    }

    private void initTypeData() {
        // The first argument of each option is the id the popup passes back on selection.
        typeList.add(new BottomItemBean(0, "全部"));
        typeList.add(new BottomItemBean(2, "任务赏金"));
        typeList.add(new BottomItemBean(4, "买断"));
        typeList.add(new BottomItemBean(6, "红包"));
        typeList.add(new BottomItemBean(7, "课程购买"));
        typeList.add(new BottomItemBean(8, "合伙人佣金"));

    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // With no records loaded, pull-to-refresh is refused, so an empty screen is
                // reloaded only through the empty or error view's retry.
                if (capitalRecordList.size() <= 0) {
                    return false;
                }
                // Refresh starts only when the list is scrolled fully to the top: the first row is
                // visible and its top edge sits at the list's top.
                return (lv.getFirstVisiblePosition() == 0) && (lv.getChildAt(0).getTop() == 0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 and isLoadMore false make the response replace the list rather than
                // extend it.
                pageIndex = 1;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", false, false);

            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // pageIndex advances before the request. If the next page comes back empty or
                // fails, the value stays advanced.
                pageIndex++;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", false, true);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is created once, on the first tap, and reused, so typeList is read
                // only then.
                if (itemGirdPopUp == null) {
                    itemGirdPopUp = new ItemGirdPopUp(context, typeList, new ItemGirdPopUp.Callback() {

                        @Override
                        public void onItemResult(int id, String result) {
                            pageIndex = 1;
                            // The popup reports the option's id, which is sent as the type.
                            type = id + "";
                            getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", false, false);


                        }

                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                        }
                    });
                }

                itemGirdPopUp.showAsDropDown(titleRl);
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // The first load is the only one that shows the loading view. Refresh and load-more rely
        // on their own indicators.
        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", true, false);
    }


    /**
     * Requests one page of records and applies the result to the list. On success with rows, the
     * list is replaced or extended depending on isLoadMore. On an empty result, an error, or the
     * server's flag-0 reply, the empty or error view is shown, except during load-more. The
     * parameter type shadows the field, so each callback and retry uses the filter value given at
     * call time.
     */
    public void getDesignerRecordList(String designerId, final String type, final String pageNo, final String pageSize, final boolean isShowLoading, final boolean isLoadMore) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDesignerRecordList(context, designerId, type, pageNo, pageSize, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // Every callback first ends both the refresh and the load-more indicators,
                // whichever one started this request.
                stopLoadData();
                // The parsed response is kept in a field because setFirstBean reads its month
                // summaries while listToList runs.
                billDetail_bean = new Gson().fromJson(json, BillDetail_Bean.class);

                // A missing rs, a missing record list, or an empty record list all count as no
                // data.
                if (billDetail_bean.getRs() == null || billDetail_bean.getRs().getCapitalRecordList() == null || billDetail_bean.getRs().getCapitalRecordList().size() == 0) {
                    if (!isLoadMore) {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry repeats the same request with the captured page, size,
                                // type and flags.
                                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                            }
                        });
                    }

                    // On an empty load-more page, the rows already shown are left unchanged.
                    return;
                }
                List<BillDetail_Bean.RsBean.CapitalRecordListBean> list = billDetail_bean.getRs().getCapitalRecordList();
                if (isLoadMore) {
                    capitalRecordList.addAll(listToList(list, true));
                } else {
                    // A fresh list object replaces the field's reference. setData below points the
                    // adapter at it, and the refresh check then reads the new size.
                    capitalRecordList = listToList(list, false);
                }

                payoutList_adapter.setData(capitalRecordList);
                payoutList_adapter.notifyDataSetChanged();
                mLoadHelpView.dismiss();
                // Called after every non-empty page, so load-more stays available even when a page
                // is shorter than pageSize.
                lv.haveMoreData();

            }

            @Override
            public void dataError(String error) {
                stopLoadData();
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String error) {
                // The server's flag-0 reply is shown as the empty view with a retry, except during
                // load-more, where the rows already shown stay.
                stopLoadData();
                if (isLoadMore) {
                    return;
                }
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                    }
                });

            }
        });
    }

    /**
     * The last source record examined by listToList. It persists between calls, so a load-more
     * page is compared with the previous page's last record.
     */
    BillDetail_Bean.RsBean.CapitalRecordListBean currentCompareBean;

    // Copies the records, marking the first record of each month so the list can show a month header.
    private List<BillDetail_Bean.RsBean.CapitalRecordListBean> listToList(List<BillDetail_Bean.RsBean.CapitalRecordListBean> list, boolean isLoadMore) {

        List<BillDetail_Bean.RsBean.CapitalRecordListBean> mList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BillDetail_Bean.RsBean.CapitalRecordListBean bean = new BillDetail_Bean.RsBean.CapitalRecordListBean();
            BillDetail_Bean.RsBean.CapitalRecordListBean bean2 = list.get(i);
            // The first record of a fresh list always starts a group. For example, with months 5,
            // 5, 4 the flags are true, false, true. On load-more, the first record is compared
            // with the previous page's last record instead, so a month that spans two pages is not
            // given a second header.
            if (i == 0 && !isLoadMore) {
                bean.setFirst(true);
                currentCompareBean = bean2;
                setFirstBean(bean, bean2);
            } else {
                // Both year and month must match the previous record to continue a group.
                if (bean2.getYear() == currentCompareBean.getYear() && bean2.getMonth() == currentCompareBean.getMonth()) {
                    bean.setFirst(false);

                } else {
                    bean.setFirst(true);
                    setFirstBean(bean, bean2);
                }
                currentCompareBean = bean2;

            }
            // Every record gets the year-month label, whether or not it starts a group.
            bean.setDate(bean2.getYear() + "年" + bean2.getMonth() + "月");
            // The new bean already holds its group flag, summary and label, and beanToBean copies
            // the remaining fields from the source record into it.
            mList.add(beanToBean(bean, bean2));

        }

        return mList;
    }

    private void setFirstBean(BillDetail_Bean.RsBean.CapitalRecordListBean bean, BillDetail_Bean.RsBean.CapitalRecordListBean bean2) {
        // Summaries come from the current response only. If that response has no summary list, the
        // group starts without a summary.
        List<BillDetail_Bean.RsBean.CapitalByMonthListBean> byMonthList = billDetail_bean.getRs().getCapitalByMonthList();
        if (byMonthList != null) {
            for (int j = 0; j < byMonthList.size(); j++) {
                BillDetail_Bean.RsBean.CapitalByMonthListBean byMonth = byMonthList.get(j);
                // The key is the year and month joined as plain digits, with no padding, so month
                // 3 is appended as "3". If more than one entry matches, the last one in the list
                // is kept.
                if (byMonth.getDate().equals(String.valueOf(bean2.getYear()) + String.valueOf(bean2.getMonth()))) {
                    bean.setCapitalByMonthListBean(byMonth);

                }
            }
        }
    }

    /**
     * Copies the listed fields from the source record into the target and returns the target, so
     * the caller's grouping fields on the target are kept.
     */
    private BillDetail_Bean.RsBean.CapitalRecordListBean beanToBean(BillDetail_Bean.RsBean.CapitalRecordListBean file, BillDetail_Bean.RsBean.CapitalRecordListBean list) {
        file.setType(list.getType());
        file.setRemark(list.getRemark());
        file.setAmount(list.getAmount());
        file.setCreateDt(list.getCreateDt());
        file.setPayUserName(list.getPayUserName());
        file.setTypeName(list.getTypeName());
        file.setYear(list.getYear());
        file.setMonth(list.getMonth());
        return file;

    }

    /**
     * The null checks skip views that are no longer bound, for example after the binder's unbind.
     */
    public void stopLoadData() {
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
        if (lv != null) {
            lv.stopLoadMore();
        }
    }
}
