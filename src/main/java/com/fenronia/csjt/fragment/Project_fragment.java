/*
 * Shows the user's projects as a paged list filtered by a state code, with pull-to-refresh,
 * load-more and per-row action buttons. Every load goes through getProjectList, which replaces the
 * rows for page 1 and appends them for later pages, toggles the empty-state views, and then
 * releases the loading indicators through stopLoadData. state and currentPage are shared by the
 * filter popup, the refresh handler, the load-more listener and the broadcast receiver. Confirm
 * and restart actions broadcast a refresh action, and the receiver registered in initView turns it
 * into a new page-1 load. The filter and page survive recreation through the saved-instance
 * bundle.
 */
package com.fenronia.csjt.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.activity.project.ChangeProject_Activity;
import com.fenronia.csjt.activity.project.Comment_Activity;
import com.fenronia.csjt.activity.project.CreateProject_Activity;
import com.fenronia.csjt.activity.project.PauseApply_Activity;
import com.fenronia.csjt.activity.project.PayPage_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.activity.project.StopApply_Activity;
import com.fenronia.csjt.activity.project.SubmitResultList_Activity;
import com.fenronia.csjt.activity.project.SubmitResult_Activity;
import com.fenronia.csjt.adapter.ProjectList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.ProjectList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.MoreDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.ProjectFilterPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目的fragment;
 */

public class Project_fragment extends BaseFragment {
    @Bind(R.id.lv_project)
    EListView lvProject;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.tv_newBuild)
    TextView tvNewBuild;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.ll_publishDemand)
    LinearLayout llPublishDemand;
    @Bind(R.id.ll_lv)
    LinearLayout llLv;
    @Bind(R.id.ll_noProject)
    LinearLayout llNoProject;
    /**
     * Registered in initView and unregistered in onDestroy. It reloads page 1 whenever the refresh
     * action is broadcast, including by this fragment's own confirm and restart calls.
     */
    RefresProjectListhReciver refresProjectListhReciver;
    /**
     * Holds the rows currently shown. A page-1 load replaces this reference with the parsed list
     * and passes it to the adapter through setData, so the adapter shows the new list.
     */
    List<ProjectList_Bean.RsBean> rsBeanList;
    ProjectList_Adapter projectList_adapter;
    /**
     * Project-state filter code sent with every list request. It starts at "0" and is reassigned
     * only when a filter item is picked or saved state is restored.
     */
    String state = "0";
    /**
     * The 1-based page of the last request. It is reset to 1 for refresh, filter change, initial
     * load and broadcasts, and incremented before each load-more request.
     */
    int currentPage = 1;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initView() {
        // Loading overlay over the list container; initData shows it and stopLoadData dismisses
        // it.
        mLoadHelpView = new LoadHelpView(llLv);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        rsBeanList = new ArrayList<>();
        projectList_adapter = new ProjectList_Adapter(context, rsBeanList);
        lvProject.setAdapter(projectList_adapter);
        refresProjectListhReciver = new RefresProjectListhReciver();
        ((BaseActivity) context).registerReceiver(refresProjectListhReciver, new IntentFilter(ReceiverActionConfig.RefresProjectListhReciver));
        tvNewBuild.setVisibility(View.GONE);
    }

    @Override
    protected void initListerne() {
        lvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the detail screen for the tapped row, passing its PID, staging flag and
                // title.
                ProjectList_Bean.RsBean rsBean = rsBeanList.get(i);
                startNewActicty(new Intent(context, ProjectDetail_Activity.class).putExtra("pid", rsBean.getPID()).putExtra("IsStages", rsBean.getIsStages()).putExtra("title", rsBean.getTitle()));
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when at least one row exists and the list is
                // scrolled fully to the top, meaning the first item is visible with its top at 0.
                // With an empty list the user cannot pull to refresh.
                return rsBeanList.size() > 0 && lvProject.getFirstVisiblePosition() == 0 && lvProject.getChildAt(0).getTop() == 0;

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                // Refresh reloads page 1 with the current filter and a page size of 15. Because
                // isLoadMor is false, the result replaces the rows.
                getProjectList(UserInfoManager.getInstance(context).getUserId(), state, currentPage + "", "15", false);
            }
        });
        lvProject.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page is advanced before the request. With 15 rows per page, the first
                // load-more asks for page 2 and its rows are appended after the first 15.
                ++currentPage;
                getProjectList(UserInfoManager.getInstance(context).getUserId(), state, currentPage + "", "15", true);
            }
        });
        projectList_adapter.setButtonClickListner(new ProjectList_Adapter.ButtonClickLister() {
            @Override
            public void more(TextView tv, final int position) {
                // Actions are dispatched by comparing the button's displayed label, so these
                // strings must match the labels the adapter sets. Any other label does nothing.
                if (tv.getText().toString().equals("更多")) {//更多；
                    // The dialog is built from the row's state. Each callback below handles one
                    // menu choice for the row at position.
                    MoreDialog moreDialog = new MoreDialog(context, rsBeanList.get(position).getState());
                    moreDialog.showDialog(new MoreDialog.MoreItemClickListner() {
                        @Override
                        public void change(Dialog dialog) {
                            startNewActicty(new Intent(context, ChangeProject_Activity.class));
                            dialog.dismiss();
                        }

                        @Override
                        public void stop(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            startNewActicty(new Intent(context, PauseApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                            dialog.dismiss();
                        }

                        @Override
                        public void termination(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            startNewActicty(new Intent(context, StopApply_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                            dialog.dismiss();
                            dialog.dismiss();
                        }

                        @Override
                        public void openMember(Dialog dialog) {
                            startNewActicty(new Intent(context,OpenMember_Activity.class));
                            dialog.dismiss();
                        }

                        @Override
                        public void submitResult(Dialog dialog) {
                            // With zero stages this returns and the dialog stays open. With one
                            // stage it opens the submit screen for that stage directly. With two
                            // or more, the stages are serialized by Gson into a JSON array and
                            // passed to the list screen along with tag "1".
                            List<ProjectList_Bean.RsBean.ResultStagesBean> resultStages = rsBeanList.get(position).getResultStages();
                            if (resultStages == null || resultStages.size() == 0) {
                                return;
                            } else if (resultStages.size() == 1) {
                                startNewActicty(new Intent(context, SubmitResult_Activity.class).putExtra("stagesId", resultStages.get(0).getStageID() + "").putExtra("pid", rsBeanList.get(position).getPID() + "").putExtra("title", rsBeanList.get(position).getTitle() + ""));
                            } else {
                                Gson gson = new Gson();
                                String stageJson = gson.toJson(resultStages);
                                startNewActicty(new Intent(context, SubmitResultList_Activity.class).putExtra("stageJson", stageJson).putExtra("pid", rsBeanList.get(position).getPID() + "").putExtra("title", rsBeanList.get(position).getTitle() + "").putExtra("tag","1"));
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void confirm(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            // projectConfirm reports the outcome by toast and, on success,
                            // broadcasts the refresh action, so the list reloads from page 1.
                            projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "");
                            dialog.dismiss();
                        }

                        @Override
                        public void comment(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                            dialog.dismiss();
                        }

                        @Override
                        public void cancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void reStart(Dialog dialog) {
                            ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                            // Restart is requested with the loading flag set to true. On success
                            // the same broadcast-driven reload follows.
                            ApplyRestar(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "", true);
                        }
                    });


                }
            }

            @Override
            public void seeResult(TextView tv, int position) {
                // Uses the same label-driven dispatch as the more menu, covering view results,
                // confirm, restart, comment and pay. The result routing mirrors submitResult.
                if (tv.getText().toString().equals("查看成果")) {//查看成果
                    List<ProjectList_Bean.RsBean.ResultStagesBean> resultStages = rsBeanList.get(position).getResultStages();
                    if (resultStages == null || resultStages.size() == 0) {
                        return;
                    } else if (resultStages.size() == 1) {
                        startNewActicty(new Intent(context, SubmitResult_Activity.class).putExtra("stagesId", resultStages.get(0).getStageID() + "").putExtra("pid", rsBeanList.get(position).getPID() + "").putExtra("title", rsBeanList.get(position).getTitle() + ""));
                    } else {
                        Gson gson = new Gson();
                        String stageJson = gson.toJson(resultStages);
                        startNewActicty(new Intent(context, SubmitResultList_Activity.class).putExtra("stageJson", stageJson).putExtra("pid", rsBeanList.get(position).getPID() + "").putExtra("title", rsBeanList.get(position).getTitle() + "").putExtra("tag","1"));
                    }
                } else if (tv.getText().toString().equals("确认")) {//确认
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "");
                } else if (tv.getText().toString().equals("启动")) {//重启项目；
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    ApplyRestar(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "", true);
                } else if (tv.getText().toString().equals("评价")) {//评价；
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    startNewActicty(new Intent(context, Comment_Activity.class).putExtra("pid", rsBean.getPID() + ""));
                } else if (tv.getText().toString().equals("支付")) {//支付；
                    ProjectList_Bean.RsBean rsBean = rsBeanList.get(position);
                    // The pay screen receives the row's fields as strings. Each value is
                    // concatenated with an empty string, so a null object field arrives as the
                    // text "null", and the order number gets a fixed prefix.
                    startNewActicty(new Intent(context,PayPage_Activity.class).putExtra("pid",rsBean.getPID()+"")
                            .putExtra("designerAvatar",rsBean.getDesignerImg()+"").putExtra("designerName",rsBean.getDesignerName()+"")
                            .putExtra("designerId",rsBean.getDesignerID()+"")
                            .putExtra("pTitile",rsBean.getTitle()+"").putExtra("pDesc",rsBean.getIntro()+"")
                            .putExtra("pTime",rsBean.getCreateTime()+"").putExtra("companyName",rsBean.getCompanyName()+"")
                            .putExtra("pOrder","项目编号:"+rsBean.getPCode()).putExtra("payPrice",rsBean.getItemAmount()+"")
                    .putExtra("duration",rsBean.getDuration()+""));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only this first load shows the full-screen overlay. Refresh, filter, broadcast and
        // load-more requests do not show it.
        mLoadHelpView.showLoading("");
        currentPage = 1;
        getProjectList(UserInfoManager.getInstance(context).getUserId(), state, currentPage + "", "15", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Restores the filter and page written by onSaveInstanceState. The values are set after
        // super.onCreateView returns.
        if (savedInstanceState != null) {//恢复保存的状态；
            state = savedInstanceState.getString("state");
            currentPage = savedInstanceState.getInt("currentPage");
        }
        return view;
    }

    @OnClick({R.id.ll_filter, R.id.tv_newBuild, R.id.ll_publishDemand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter://筛选按钮；
                // The popup reports the chosen state as an int together with its label, and the
                // label becomes the title text.
                ProjectFilterPopUp.getInstance(context).showPopup(llFilter, new ProjectFilterPopUp.StateSelectListner() {
                    @Override
                    public void onStateItemClick(int states, String text) {
                        // Picking a new state filter resets paging to page 1. Rows from the old
                        // filter are replaced by the new request's rows; an empty result clears
                        // them.
                        currentPage = 1;
                        state = states + "";
                        tvTiitleText.setText(text);
                        getProjectList(UserInfoManager.getInstance(context).getUserId(), state, currentPage + "", "15", false);
                    }
                });
                break;
            case R.id.tv_newBuild://新建按钮；
                startNewActicty(new Intent(context, CreateProject_Activity.class));
                break;

        }
    }

    /**
     * 查询项目数据；
     *
     * @param userId
     * @param state
     * @param pageNo
     * @param pageSize
     * @param isLoadMor 是否是加载更多；
     */
    public void getProjectList(String userId, String state, String pageNo, String pageSize, final boolean isLoadMor) {
        // Every one of the three callbacks ends in stopLoadData, so the overlay, the pull header
        // and the load-more state are all released whatever the outcome.
        UserRequest.getProjectList(context, userId, state, pageNo, pageSize, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Log.i("huang", "dataSucceed");
                // llLv is null once onDestroyView has unbound the views. A response that arrives
                // after that point only stops the indicators.
                if (llLv == null) { stopLoadData(); return; }
                ProjectList_Bean projectList_bean = new Gson().fromJson(result, ProjectList_Bean.class);
                List<ProjectList_Bean.RsBean> beanList = projectList_bean.getRs();
                // A null or empty page on a first-page load clears the rows and shows the
                // empty-state views. On a load-more it just ends loading, leaving the rows and the
                // already advanced currentPage unchanged.
                if (beanList == null || beanList.size() == 0) {
                    if (!isLoadMor) {//如果不是加载，而且没有返回数据；则认为没有数据；
                        rsBeanList.clear();
                        projectList_adapter.notifyDataSetChanged();
                        llPublishDemand.setVisibility(View.VISIBLE);
                        llNoProject.setVisibility(View.VISIBLE);
                    }
                    stopLoadData();
                    return;
                }
                if (!isLoadMor) {//不是加载更多的情况；
                    // Page 1 replaces the list reference, while later pages append. For example,
                    // page 1 with 15 rows followed by a load-more page of 7 leaves 22 rows.
                    rsBeanList = beanList;
                } else {
                    rsBeanList.addAll(beanList);
                }
                // Any non-empty result hides both empty-state views and shows the list container
                // again.
                llLv.setVisibility(View.VISIBLE);
                llPublishDemand.setVisibility(View.GONE);
                llNoProject.setVisibility(View.GONE);
                projectList_adapter.setData(rsBeanList);
                projectList_adapter.notifyDataSetChanged();
                stopLoadData();
            }

            @Override
            public void dataError(String result) {
                Log.i("huang", "dataError");
                // On a first-page load, an error shows the empty-state views but leaves the
                // existing rows in the adapter. The null check covers responses that arrive after
                // unbinding.
                if (!isLoadMor && llPublishDemand != null) {//如果不是加载，而且没有返回数据；则认为没有数据；
                    llPublishDemand.setVisibility(View.VISIBLE);
                    llNoProject.setVisibility(View.VISIBLE);
                }
                stopLoadData();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                Log.i("huang", "dataSucceedFlag0");
                // A flag-0 response is treated like an error: the empty-state views appear only
                // for a first-page load.
                if (!isLoadMor && llPublishDemand != null) {//如果不是加载，而且没有返回数据；则认为没有数据；
                    llPublishDemand.setVisibility(View.VISIBLE);
                    llNoProject.setVisibility(View.VISIBLE);
                }
                stopLoadData();
            }
        });
    }

    /**
     * 项目已确认；
     *
     * @param userId
     * @param pID
     */
    public void projectConfirm(String userId, String pID) {
        // On success, the refresh action is broadcast through the hosting activity. The receiver
        // registered in initView then reloads page 1 with the current filter.
        UserRequest.projectConfirm(context, userId, pID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                ToastUtils.showBottomToast("已确认");
                ((BaseActivity) context).sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("确认失败");
            }
        });
    }

    /**
     * 申请重启项目；
     *
     * @param userId
     * @param pID
     */
    public void ApplyRestar(String userId, String pID, boolean isShowLoading) {
        // isShowLoading is passed through to the request. Success is handled like projectConfirm,
        // with a toast and a broadcast-driven reload.
        UserRequest.ApplyRestar(context, userId, pID, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已重启");
                ((BaseActivity) context).sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("重启失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("重启失败");
            }
        });
    }

    /**
     * 停止加载数据；
     */
    public void stopLoadData() {
        // Each view is checked for null because this can run from a network callback after
        // onDestroyView has unbound them.
        if (mLoadHelpView != null)
            mLoadHelpView.dismiss();
        if (ptrLayout != null)
            ptrLayout.refreshComplete();
        if (lvProject != null)
            lvProject.stopLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder, which is why later callbacks
        // guard against null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initView registers the receiver once per fragment, since BaseFragment reuses the view.
        ((BaseActivity) context).unregisterReceiver(refresProjectListhReciver);
    }


    /**
     * Being an inner class, it reads and writes the fragment's state and currentPage. Its context
     * parameter shadows the fragment's field.
     */
    public class RefresProjectListhReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the refresh action triggers a reload, which restarts from page 1 with the
            // current filter and replaces the rows.
            if (intent.getAction().equals(ReceiverActionConfig.RefresProjectListhReciver)) {
                currentPage = 1;
                getProjectList(UserInfoManager.getInstance(context).getUserId(), state, currentPage + "", "15", false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView.
        outState.putString("state", state);
        outState.putInt("currentPage", currentPage);
    }
}
