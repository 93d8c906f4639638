/*
 * Shows the user's purchased courses as a paged list with pull-to-refresh and load-more. pageIndex
 * and mData are shared by every loading path. Refresh and the empty and error retry actions reset
 * pageIndex to 1 and replace the list; load-more increments it and appends. All of them go through
 * GetPurchaseLessons. mLoadHelpView lays loading, empty and error states over the refresh frame.
 * Tapping an item fetches the course info and, if that info has types, opens CurriPlay_Activity
 * with the lesson and course details.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.adapter.MyCourseAdapter;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.MyCourseBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    /**
     * The page number sent with each request, starting at 1; load-more raises it before
     * requesting, and dataError lowers it again.
     */
    private int pageIndex = 1;
    /**
     * This same list instance is handed to the adapter, so clear/addAll followed by
     * notifyDataSetChanged updates the screen; replacing the list object would cut that link.
     */
    private List<MyCourseBean.RsBean> mData = new ArrayList<>();
    MyCourseAdapter courseAdapter;

    @Override
    protected int getView() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("已购课程");
        // initData, showEmpty and the request callbacks all use this overlay, so it must exist
        // before any of them run.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        //下来刷新
        final MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // The header is also registered as a UI handler so it follows the pull and refresh states
        // of the frame.
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int mDivider = DimenUtil.dip2px(1);
        // Draws a 1dp divider, converted to pixels, between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, mDivider));
        mRecyclerView.setEmpty();
        courseAdapter = new MyCourseAdapter(mData);
        mRecyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mData directly because the adapter shows that same list.
                getCourseInfo(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(),
                        "" + mData.get(position).getLessonID(), false);
            }
        });
    }

    @Override
    protected void initListerner() {
        ///register the listener to listen the pull refreshing action.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Back to the first page; isLoadMore false makes a successful response clear the
                // list before adding.
                pageIndex = 1;
                GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(), false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is blocked while the list is empty, so reloading then goes through the
                // empty or error view's retry action.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }
        });
        //上来加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request; if the request fails, dataError rolls it back.
                pageIndex++;
                GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(), true);
            }
        });
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        GetPurchaseLessons(UserInfoManager.getInstance(this).getUserId(), false);
    }

    /***
     * 结束加载
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            // Ends the pull-to-refresh animation; every response path calls this.
            ptrLayout.refreshComplete();
        }
    }


    //空数据界面
    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                //空的时候重新加载
                pageIndex = 1;
                GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(), false);
            }
        });
    }


    /***
     * 获取已购课程列表
     * 下拉刷新和上推加载数据
     */
    private void GetPurchaseLessons(String userId, final boolean isLoadMore) {
        UserRequest.GetPurchaseLessons(this, userId, pageIndex, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                stopLoadData();
                MyCourseBean myCourseBean = new Gson().fromJson(jsonString, MyCourseBean.class);
                if (myCourseBean.getRs() != null) {
                    // On a fresh load the old rows are cleared first, so page 1 replaces the list;
                    // on load-more the new rows are appended.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }
                    mLoadHelpView.dismiss();
                    mData.addAll(myCourseBean.getRs());
                    courseAdapter.notifyDataSetChanged();
                    // An empty list after adding means the first page returned nothing.
                    if (mData.size() == 0) {
                        mRecyclerView.setEnd("");
                        showEmpty();
                    } else {
                        //加载完
                        if (myCourseBean.getRs().size() < 15) {
                            mRecyclerView.setEnd("没有更多数据");
                            mRecyclerView.setEndTextPadding();
                        }
                    }
                } else {
                    stopLoadData();
                    showEmpty();
                }
            }

            @Override
            public void dataError(String code) {
                stopLoadData();
                if (isLoadMore) {
                    // Undoes the increment from onLoadMore: a failed request for page 3 returns
                    // pageIndex to 2, so the next load-more asks for page 3 again. The guard keeps
                    // it at 1 or more.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                //显示网络异常提示
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(), false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String code) {
                stopLoadData();

                // The flag-0 response is shown the same way as an empty list.
                showEmpty();
            }
        });
    }

    /***
     * 课程资料跳转
     *
     * @param lessonId 课时
     */
    private void getCourseInfo(String userId, final String lessonId, boolean isResetData) {

        // The request sends userId and isResetData; lessonId is only carried into the Intent.
        UserRequest.getCourseInfo(this, userId, isResetData, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {

                CurriInfo_bean infoBean = new Gson().fromJson(jsonString, CurriInfo_bean.class);
                if (infoBean != null && infoBean.getRs() != null) {
                    CurriInfo_bean.RsBean rsBean = infoBean.getRs();
                    // The player opens only when the course has at least one type; otherwise the
                    // tap does nothing.
                    if (rsBean.getTypes() != null && rsBean.getTypes().size() > 0) {
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        intent.putExtra("isBuy", rsBean.isIsBuy());
                        intent.putExtra("courseFee", rsBean.getCourseFee());
                        intent.putExtra("lessonId", lessonId);
                        intent.putExtra("courseId", "" + rsBean.getCourseId());
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void dataError(String code) {

            }

            @Override
            public void dataSucceedFlag0(String code) {
            }
        });

    }
}
