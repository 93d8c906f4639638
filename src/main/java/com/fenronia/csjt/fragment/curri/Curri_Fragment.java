/*
 * Shows the paged lesson list for the user's current course, with pull-to-refresh, load-more, and
 * empty and error states. initView wires the views and registers two broadcast receivers.
 * initListerne attaches item clicks, refresh and load-more, and initData starts the course and
 * lesson requests. getCourseInfo stores the course id, purchase flag and fee in fields and
 * preferences, then broadcasts RefreshCurriDataReceiver, whose receiver resets pageIndex to 1 and
 * reloads the list for that course. getLessonList is the only place mData changes, and pageIndex,
 * mData and courseId are the state its callers share.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ConversationList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.adapter.CurrListAdapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.NewCurriList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class Curri_Fragment extends BaseFragment {
    @Bind(R.id.iv_msgPoint)
    ImageView ivMsgPoint;
    @Bind(R.id.ll_newMsg)
    LinearLayout llNewMsg;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    /**
     * Set only by getCourseInfo, and only when the response lists at least one type.
     */
    CurriInfo_bean curriInfo_bean;

    /**
     * The list shared with currListAdapter. getLessonList clears it on first-page loads and
     * appends to it on load-more, and item clicks index into it by position.
     */
    List<NewCurriList_Bean.RsBean> mData = new ArrayList<>();
    private CurrListAdapter currListAdapter;
    /**
     * Keeps its default until getCourseInfo succeeds. It, isBuy and courseFee are the values
     * handed to the play screen on item click.
     */
    String courseId = "0";
    boolean isBuy = false;
    int courseFee = 0;
    /**
     * One-based page number. Load-more raises it before the request, and a failed load-more lowers
     * it back.
     */
    int pageIndex = 1;
    /**
     * Sent as the page size with each request. A returned page shorter than this marks the end of
     * the list.
     */
    private int PAGESIZE = 10;
    /**
     * Read only in initData to set ivMsgPoint. hasNewMsg overwrites it.
     */
    private boolean hasNew = false;
    String h5SiteUrl;

    @Override
    protected void initView() {
        // Basic info is parsed from the string AppUtils returns. The chain of null checks falls
        // back to a fixed site URL when any level is missing.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (null != basicInfo_bean && null != basicInfo_bean.getRs() && null != basicInfo_bean.getRs().getBdConfig()) {
            h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.coursesite.example/";
        }
        llNewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ConversationList_Activity.class));
            }
        });
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, SearchIndexActivity.class));
            }
        });

        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshUserInfo);
        intentFilter.addAction(ReceiverActionConfig.LoginSuccessReceiver);
        loginSuccessReceiver = new LoginSuccessReceiver();
        // The filter is for RefreshUserInfo and LoginSuccessReceiver, but onReceive acts only on
        // LoginSuccessReceiver.
        context.registerReceiver(loginSuccessReceiver, intentFilter);
        MobclickAgent.onEvent(context, "kechenglist_sj_and");
        // This receiver is unregistered in onDestroy, while the login receiver is unregistered in
        // onDestroyView, so the two registrations end at different points of the lifecycle.
        IntentFilter intentFilter1 = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        context.registerReceiver(refreshCurriDataReceiver, intentFilter1);

        // The helper covers ptrLayout and shows the loading, empty and error states used by
        // getLessonList and showEmpty.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        //获取 material header 并动态设置
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The footer stays in its empty state until a first-page success calls setLoading.
        mRecyclerView.setEmpty();
        currListAdapter = new CurrListAdapter(mData);
        mRecyclerView.setAdapter(currListAdapter);
    }

    @Override
    protected void initListerne() {
        currListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into mData, which is the adapter's own
                // list.
                NewCurriList_Bean.RsBean time = mData.get(position);
                // lessonId and courseId are sent as strings. isBuy and courseFee are whatever
                // getCourseInfo last stored.
                String lessonId = time.getLessonID() + "";
                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy", isBuy);
                intent.putExtra("courseFee", courseFee);
                intent.putExtra("lessonId", lessonId);
                intent.putExtra("courseId", courseId);
                // isFee is true exactly when getIsFree returns 1, and false for any other value.
                if (time.getIsFree() == 1) {
                    intent.putExtra("isFee", true);
                } else {
                    intent.putExtra("isFee", false);
                }
                startNewActicty(intent);
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, so reloading in that state
                // goes through the empty or error view's retry. Otherwise ViewUtil.booleanRefresh
                // decides.
                if (mData.size() <= 0)
                    return false;
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh always restarts at page 1 and replaces the list rather than appending.
                pageIndex = 1;
                getLessonList(false);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request and dataError undoes it. For example, a
                // failed request for page 3 sets pageIndex back to 2, so the next load-more asks
                // for page 3 again.
                pageIndex = pageIndex + 1;
                getLessonList(true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs an analytics event each time the fragment becomes visible to the user.
            MobclickAgent.onEvent(context, "kechenghome_sj_and");
        }
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        // getCourseInfo and getLessonList run in parallel. The lesson request uses the current
        // courseId and does not wait for getCourseInfo.
        getCourseInfo(UserInfoManager.getInstance(context).getUserId(), false, false);
        getLessonList(false);
        // ivMsgPoint is set only here, so a later hasNewMsg call does not change it until initData
        // runs again.
        if (hasNew) {
            ivMsgPoint.setVisibility(View.VISIBLE);
        } else {
            ivMsgPoint.setVisibility(View.INVISIBLE);
        }
    }

    RefreshCurriDataReceiver refreshCurriDataReceiver;

    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getCourseInfo sends this after storing a new courseId. Reloading page 1 here makes
            // the list follow that course.
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                pageIndex = 1;
                getLessonList(false);
            }
        }
    }

    LoginSuccessReceiver loginSuccessReceiver;

    class LoginSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A login can change the user id, so course info is fetched again. Its success then
            // reloads the list through the refresh broadcast.
            if (intent.getAction().equals(ReceiverActionConfig.LoginSuccessReceiver)) {
                getCourseInfo(UserInfoManager.getInstance(context).getUserId(), false, false);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoudID() {
        // The layout whose ids the view binder looks up.
        return R.layout.fragment_curri;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is null only if initView never assigned it.
        if (null != loginSuccessReceiver)
            context.unregisterReceiver(loginSuccessReceiver);
    }

    /**
     * Applies a response only when it has a non-empty type list; otherwise fields, preferences and
     * the list stay as they were. Error and flag-0 responses change nothing.
     */
    private void getCourseInfo(String userId, boolean isPublish, boolean isActivity) {
        UserRequest.getCourseInfo(context, userId, isPublish, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean curriInfo_bean1 = new Gson().fromJson(result, CurriInfo_bean.class);
                if (null != curriInfo_bean1 && null != curriInfo_bean1.getRs()) {
                    CurriInfo_bean.RsBean rs = curriInfo_bean1.getRs();
                    if (null != rs.getTypes() && rs.getTypes().size() > 0) {
                        curriInfo_bean = curriInfo_bean1;
                        courseId = rs.getCourseId() + "";
                        isBuy = rs.isIsBuy();
                        courseFee = rs.getCourseFee();
                        // Keys are built by concatenation. With user id "u5" and course 12 this
                        // writes "u512isBuy", and the lines below write "12courseImg",
                        // "12courseTitle" and "12courseFee".
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + rs.getCourseId() + "isBuy", rs.isIsBuy());
                        SpUtil.setString(context, rs.getCourseId() + "courseImg", rs.getCourseImg());
                        SpUtil.setString(context, rs.getCourseId() + "courseTitle", rs.getCourseTitle());
                        SpUtil.setString(context, rs.getCourseId() + "courseFee", rs.getCourseFee() + "");
                        // Reaches RefreshCurriDataReceiver, which reloads page 1 using the
                        // courseId just set.
                        context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
                    }
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String error) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != refreshCurriDataReceiver)
            context.unregisterReceiver(refreshCurriDataReceiver);
    }

    /**
     * Stores hasNew for initData and shows the host's new-message mark when either argument is
     * true; for example, (false, true) still shows it. The host activity must be a MainActivity or
     * the cast fails.
     */
    public void hasNewMsg(boolean hasNew, boolean flag) {
        this.hasNew = hasNew;
        if (getActivity() != null) {
            if (hasNew || flag) {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            }
        }
    }

    /**
     * isLoadMore chooses between appending to mData and replacing it. Each callback first ends any
     * pull-to-refresh animation through stopLoadData.
     */
    private void getLessonList(final boolean isLoadMore) {
        UserRequest.getLessonList(context, UserInfoManager.getInstance(getActivity()).getUserId(), courseId, pageIndex,
                PAGESIZE, false, new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String result) {
                        stopLoadData();
                        mLoadHelpView.dismiss();
                        NewCurriList_Bean bean = new Gson().fromJson(result, NewCurriList_Bean.class);
                        if (bean.getRs() != null) {
                            // Old rows are cleared only once a response arrives, so the list stays
                            // on screen during a refresh.
                            if (!isLoadMore) {
                                mRecyclerView.setLoading();
                                mData.clear();
                            }
                            mData.addAll(bean.getRs());
                            currListAdapter.notifyDataSetChanged();
                            // An empty combined list shows the empty state. Otherwise a page
                            // shorter than PAGESIZE, such as 7 rows against 10, switches the
                            // footer to its end text, while a full page leaves load-more
                            // available.
                            if (mData.size() == 0) {
                                mRecyclerView.setEmpty();
                                showEmpty();
                            } else if (bean.getRs().size() < PAGESIZE) {
                                mRecyclerView.setEnd("没有更多数据");
                                mRecyclerView.setEndTextPadding();
                            }
                        } else {
                            showEmpty();
                        }

                    }

                    @Override
                    public void dataError(String result) {
                        stopLoadData();
                        // Only a failed load-more rolls the page back, and never below 1.
                        if (isLoadMore) {
                            if (pageIndex > 1)
                                pageIndex--;
                        }
                        // The error view's retry restarts at page 1 and replaces the list.
                        mLoadHelpView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pageIndex = 1;
                                getLessonList(false);
                            }
                        });
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // A flag-0 response shows the empty state but leaves mData and the footer
                        // unchanged.
                        stopLoadData();
                        showEmpty();
                    }
                });
    }

    public void stopLoadData() {
        // ptrLayout is null once the binder's unbind has run, so a response arriving after that
        // skips this step.
        if (null != ptrLayout)
            ptrLayout.refreshComplete();
    }

    /**
     * 显示空页面
     */
    public void showEmpty() {
        // Retry shows the loading state again, then reloads page 1 and replaces the list.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                getLessonList(false);
            }
        });
    }

}
