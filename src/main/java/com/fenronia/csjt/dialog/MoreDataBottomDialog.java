/*
 * Bottom sheet that shows two paged lists of records for one user id. One list comes from
 * UserRequest.GetServiceOrder and the other from UserRequest.GetOrder, and two header rows switch
 * which list is visible. showDialog opens the sheet and asks for page 1 of both lists, and each
 * RecyclerViewWithFooter calls its matching loader when it wants the next page. Each loader keeps
 * its own page counter, replaces or appends rows in the list its adapter wraps, and sets a flag
 * saying whether that list has any rows. The tab click handler reads those flags to choose between
 * the list and the shared no-record text.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.RecordListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MoreDataBottomDialog extends BottomBaseDialog<MoreDataBottomDialog> implements View.OnClickListener {
    private LinearLayout llDemandRecord, llTaskRecord;
    private TextView tvDemandRecord, tvTaskRecord, tvNoRecord;
    private ImageView imvDemand, imvTask;
    private RecyclerViewWithFooter recyclerDemand, recyclerTask;

    /**
     * Each adapter wraps one of the two lists below directly. The loaders therefore change that
     * list in place and then call notifyDataSetChanged, rather than handing new data to the
     * adapter.
     */
    private RecordDialogAdapter demandAdapter, taskAdapter;
    List<RecordListBean.RsBean> demandData = new ArrayList<>();
    List<RecordListBean.RsBean> taskData = new ArrayList<>();

    /**
     * Set by the loaders and read only by onClick. Both start false, so a tab tapped before its
     * first non-empty page arrives shows the no-record text.
     */
    private boolean isHasDemandRecord, isHasTaskRecord;
    private String compUserId = "";
    /**
     * 1-based page numbers last requested for the demand and task lists. Refresh resets a counter
     * to 1 and load-more adds 1 to it.
     */
    private int mPage = 1;
    private int mTaskPage = 1;
    /**
     * One page size shared by both lists. A response with fewer rows than this marks the end of
     * that list; for example, 15 rows and then 7 rows ends the list after page 2.
     */
    private int pageSize = 15;

    /**
     * The user id is sent with every request for both lists.
     */
    public MoreDataBottomDialog(Context context, String compUserId) {
        super(context);
        this.compUserId = compUserId;
    }

    /**
     * Inflates the layout and keeps the views that the loaders and onClick change. The two header
     * rows and the close icon all route to this dialog's onClick.
     */
    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_more_data_bottom, null);
        llDemandRecord = view.findViewById(R.id.ll_demand_record);
        imvDemand = view.findViewById(R.id.imv_demand);
        tvDemandRecord = view.findViewById(R.id.tv_demand_record);
        recyclerDemand = view.findViewById(R.id.recycler_demand);

        llTaskRecord = view.findViewById(R.id.ll_task_record);
        imvTask = view.findViewById(R.id.imv_task);
        tvTaskRecord = view.findViewById(R.id.tv_task_record);
        recyclerTask = view.findViewById(R.id.recycler_task);
        tvNoRecord = view.findViewById(R.id.tv_no_record);

        ImageView imvClose = view.findViewById(R.id.imv_close);
        llDemandRecord.setOnClickListener(this);
        llTaskRecord.setOnClickListener(this);
        imvClose.setOnClickListener(this);
        return view;
    }

    /**
     * Creates both adapters over the field lists and wires each list's load-more callback to its
     * loader with isRefresh false. Each list gets its own LinearLayoutManager, because a
     * RecyclerView layout manager can be attached to only one view.
     */
    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerDemand.setLayoutManager(layoutManager);
        recyclerDemand.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        demandAdapter = new RecordDialogAdapter(demandData);
        recyclerDemand.setAdapter(demandAdapter);
        recyclerDemand.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initDemandData(false);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        recyclerTask.setLayoutManager(layoutManager2);
        recyclerTask.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        taskAdapter = new RecordDialogAdapter(taskData);
        recyclerTask.setAdapter(taskAdapter);
        recyclerTask.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initTaskData(false);
            }
        });
    }

    /**
     * Opens the sheet first and then asks for page 1 of each list. The two requests are
     * independent, and their callbacks may arrive in either order.
     */
    public void showDialog() {
        show();
        initDemandData(true);
        initTaskData(true);
    }


    //需求单
    private void initDemandData(boolean isRefresh) {
        // Moves the page counter before the request is sent: refresh restarts at page 1, and
        // load-more asks for mPage + 1 (page 2 after the first page).
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage += 1;
        }
        // isRefresh is passed to the request and is also captured by the callbacks below, which
        // use it to choose between replacing and appending rows.
        UserRequest.GetServiceOrder(mContext, compUserId, mPage, pageSize, isRefresh, new HttpTaskListener() {
            @Override
            public void dataSucceed(String back) {
                RecordListBean recordListBean = new Gson().fromJson(back, RecordListBean.class);
                // A null body or a null rs list leaves the UI unchanged. A failed load-more moves
                // the page back and re-arms the footer.
                if (recordListBean != null && recordListBean.getRs() != null) {
                    List<RecordListBean.RsBean> rsBeans = recordListBean.getRs();
                    // A non-empty page marks the list as having records, whether it came from a
                    // refresh or a load-more.
                    if (rsBeans != null && rsBeans.size() != 0) {
                        isHasDemandRecord = true;
                        // Refresh replaces the rows, so showing the sheet again does not repeat
                        // page 1. Load-more appends after the rows already shown.
                        if (isRefresh) {
                            demandData.clear();
                            demandData.addAll(rsBeans);
                            demandAdapter.notifyDataSetChanged();
                        } else {
                            demandData.addAll(rsBeans);
                            demandAdapter.notifyDataSetChanged();
                        }
                        // The footer is first reset to its loading state, and a short page then
                        // overrides it with the end text. With pageSize 15, a page of 15 rows
                        // leaves more to load, while a page of 9 shows the end text.
                        recyclerDemand.setLoading();
                        boolean isNoMoreData = rsBeans.size() < pageSize;
                        if (isNoMoreData) {
                            recyclerDemand.setEnd("没有更多数据");
                            recyclerDemand.setEndTextPadding();
                        }
                    } else {
                        // An empty first page shows the demand no-record text and hides the list.
                        // An empty later page only means the previous page was exactly full, so
                        // the end text is shown instead. For example, 30 rows in total arrive as
                        // pages of 15, 15 and 0.
                        if (isRefresh) {
                            tvNoRecord.setVisibility(View.VISIBLE);
                            tvNoRecord.setText("暂无需求记录");
                            isHasDemandRecord = false;
                            recyclerDemand.setVisibility(View.GONE);
                        } else {
                            isHasDemandRecord = true;
                            recyclerDemand.setEnd("没有更多数据");
                            recyclerDemand.setEndTextPadding();
                        }

                    }
                }
            }

            // A flag-0 response changes neither the page counter nor the rows.
            @Override
            public void dataSucceedFlag0(String backData) {

            }

            @Override
            public void dataError(String error) {
                // A failed refresh changes nothing, so the counter stays at 1 and the rows already
                // shown remain.
                if (!isRefresh) {
                    mPage -= 1;
                    recyclerDemand.setLoading();
                }
            }
        });
    }

    //任务单
    private void initTaskData(boolean isRefresh) {
        // Same paging as the demand loader, applied to mTaskPage and the task list.
        if (isRefresh) {
            mTaskPage = 1;
        } else {
            mTaskPage += 1;
        }
        UserRequest.GetOrder(mContext, compUserId, mTaskPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String back) {
                RecordListBean recordListBean = new Gson().fromJson(back, RecordListBean.class);
                if (recordListBean != null && recordListBean.getRs() != null) {
                    List<RecordListBean.RsBean> rsBeans = recordListBean.getRs();
                    if (rsBeans != null && rsBeans.size() != 0) {
                        isHasTaskRecord = true;
                        if (isRefresh) {
                            taskData.clear();
                            taskData.addAll(rsBeans);
                            taskAdapter.notifyDataSetChanged();
                        } else {
                            taskData.addAll(rsBeans);
                            taskAdapter.notifyDataSetChanged();
                        }
                        recyclerTask.setLoading();
                        boolean isNoMoreData = rsBeans.size() < pageSize;
                        if (isNoMoreData) {
                            recyclerTask.setEnd("没有更多数据");
                            recyclerTask.setEndTextPadding();
                        }
                    } else {
                        // An empty first page hides the task list and clears its flag without
                        // touching tvNoRecord. The task no-record text is set only when the task
                        // tab is tapped.
                        if (isRefresh) {
                            isHasTaskRecord = false;
                            recyclerTask.setVisibility(View.GONE);
                        } else {
                            isHasTaskRecord = true;
                            recyclerTask.setEnd("没有更多数据");
                            recyclerTask.setEndTextPadding();
                        }
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String backData) {

            }

            @Override
            public void dataError(String error) {
                // As in the demand loader, only a failed load-more steps the counter back.
                if (!isRefresh) {
                    mTaskPage -= 1;
                    recyclerTask.setLoading();
                }
            }
        });
    }

    /**
     * Binds each record row to its title, its money followed by a " 元" unit, and its time. It is a
     * non-static inner class, so each instance holds a reference to the dialog.
     */
    public class RecordDialogAdapter extends BaseQuickAdapter<RecordListBean.RsBean, CustomerViewHold> {

        public RecordDialogAdapter(List<RecordListBean.RsBean> data) {
            super(R.layout.item_dialog_more_data_record, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, RecordListBean.RsBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // String concatenation turns the money value into its string form before the unit is
            // appended.
            helper.setText(R.id.tv_money, item.getMoney() + " 元");
            helper.setText(R.id.tv_time, item.getTime());
        }
    }


    /**
     * The two tab cases mirror each other. The tapped tab gets the checked icon and dark text, and
     * the other tab gets the unchecked icon and grey text. The other list is hidden, and the
     * tapped list or the no-record text is shown depending on that tab's flag. The text is
     * rewritten on each switch because one view serves both tabs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close: {
                dismiss();
                break;
            }
            case R.id.ll_demand_record: {
                imvDemand.setBackgroundResource(R.mipmap.ic_demand_checked);
                tvDemandRecord.setTextColor(Color.parseColor("#333333"));

                imvTask.setBackgroundResource(R.mipmap.ic_task_no_checked);
                tvTaskRecord.setTextColor(Color.parseColor("#999999"));

                recyclerTask.setVisibility(View.GONE);
                if (isHasDemandRecord) {
                    recyclerDemand.setVisibility(View.VISIBLE);
                    tvNoRecord.setVisibility(View.GONE);
                } else {
                    recyclerDemand.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                    tvNoRecord.setText("暂无需求记录");
                }
                break;
            }
            case R.id.ll_task_record: {
                imvDemand.setBackgroundResource(R.mipmap.ic_demand_no_checked);
                tvDemandRecord.setTextColor(Color.parseColor("#999999"));

                imvTask.setBackgroundResource(R.mipmap.ic_task_checked);
                tvTaskRecord.setTextColor(Color.parseColor("#333333"));

                recyclerDemand.setVisibility(View.GONE);
                if (isHasTaskRecord) {
                    recyclerTask.setVisibility(View.VISIBLE);
                    tvNoRecord.setVisibility(View.GONE);
                } else {
                    recyclerTask.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                    tvNoRecord.setText("暂无任务记录");
                }

                break;
            }
        }
    }


}
