/*
 * Shows the lessons of one course as a refreshable list and opens the lesson player when a row is
 * tapped. The course id, purchase flag and fee arrive as newInstance arguments, are read in
 * initView, are saved across recreation and are passed on to each player screen. getLessonList is
 * the single loading path: the first load, pull-to-refresh, onResume, the retry buttons and the
 * refresh broadcast all call it. Its callbacks swap the shown list and switch the loading overlay
 * between dismissed, empty and error. A broadcast receiver registered in initView stays live until
 * onDestroy.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.NewCurriList_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单节课程列表
 */

public class CurriList_Fragment extends BaseFragment {
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    private CommonAdapter recyclerViewAdapter;
    /**
     * Backing list for the adapter. Each non-empty server response replaces it wholesale rather
     * than adding to it, and the row binder and the click handler both read it directly by
     * position.
     */
    List<NewCurriList_Bean.RsBean> newCurriList_beanRs = new ArrayList<>();
    /**
     * Defaults that hold until the arguments or the saved state are read; courseId reaches both
     * the request and the player screen as a string.
     */
    String courseId = "0";
    boolean isBuy = false;
    int courseFee = 0;

    /**
     * Stores the three values in the argument bundle, which the system keeps when it recreates the
     * fragment. For example, newInstance("12", true, 0) yields the arguments courseId=12,
     * isBuy=true and courseFee=0.
     */
    public static Fragment newInstance(String courseId, boolean isBuy, int courseFee) {
        Fragment fragment = new CurriList_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putBoolean("isBuy", isBuy);
        bundle.putInt("courseFee", courseFee);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_currilist;
    }

    @Override
    protected void initView() {
        // Overwrites whatever onCreate restored with the original arguments. getArguments must be
        // non-null, so the fragment is expected to be created through newInstance.
        courseId = getArguments().getString("courseId");
        isBuy = getArguments().getBoolean("isBuy");
        courseFee = getArguments().getInt("courseFee");
        MobclickAgent.onEvent(context, "kechenglist_sj_and");
        // The load helper overlays the recycler to show the loading, empty and error states.
        mLoadHelpView = new LoadHelpView(recycler);
        // Binds one row from the list at the given position: its text fields, the lesson image
        // through the application's shared image loader, a study-status label and the free badge.
        recyclerViewAdapter = new CommonAdapter(context, R.layout.item_newcurri_list, newCurriList_beanRs) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                NewCurriList_Bean.RsBean rsBean = newCurriList_beanRs.get(position);
                holder.setText(R.id.tv_time, rsBean.getUpdTime());//更新时间
                holder.setText(R.id.tv_desc, rsBean.getLessonTitle());//课节名称
                holder.setText(R.id.tv_comment_num, "评论 " + rsBean.getCommentNum());//评论数
                holder.setText(R.id.tv_zan, "点赞 " + rsBean.getLikeNum());//点赞数
                holder.setText(R.id.tv_periods, rsBean.getPeriods());//几期

                ImageView iv_photo = holder.getView(R.id.iv_photo);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getLessonImg(),
                        iv_photo, SampleApplicationLike.getApplicationLike().getOptions());//课节图片

                TextView tv_stutas = holder.getView(R.id.tv_stutas);
                // Statuses 0, 1 and 2 each set their own label and colour; any other value leaves
                // the label untouched.
                int status = rsBean.getStudyStatus();
                if (status == 0) {//未学习
                    holder.setText(R.id.tv_stutas, "未学习");
                    tv_stutas.setTextColor(Color.parseColor("#00b060"));
                } else if (status == 1) {//正在学习
                    holder.setText(R.id.tv_stutas, "学习中");
                    tv_stutas.setTextColor(Color.parseColor("#333333"));
                } else if (status == 2) {//已经学习
                    holder.setText(R.id.tv_stutas, "已学习");
                    tv_stutas.setTextColor(Color.parseColor("#999999"));
                }

                ImageView iv_curri_mian = holder.getView(R.id.iv_curri_mian);
                // The badge shows only when isFree is exactly 1; every other value hides it, which
                // also resets a recycled row.
                if (rsBean.getIsFree() == 1) {
                    iv_curri_mian.setVisibility(View.VISIBLE);
                } else {
                    iv_curri_mian.setVisibility(View.GONE);
                }

            }
        };
        // Only pull-to-refresh is enabled. With load-more off, the list never grows past what one
        // request returns.
        recycler.setLoadMoreEnabled(false);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(recyclerViewAdapter);

        // Other screens can ask this list to reload by sending this action. The receiver is
        // registered on the fragment's context, and onDestroy unregisters it on that same context.
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        context.registerReceiver(refreshCurriDataReceiver, intentFilter);

    }

    RefreshCurriDataReceiver refreshCurriDataReceiver;

    @Override
    protected void initData() {
        // The first load passes isShow as true so the full loading state appears; every later
        // reload passes false and keeps the current rows visible.
        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);
    }

    @Override
    protected void initListerne() {
        // Relies on recyclerViewAdapter and recycler having been set up by initView.
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                NewCurriList_Bean.RsBean rsBean = newCurriList_beanRs.get(position);
                // Concatenation turns the numeric id into a string extra; for example, id 35
                // becomes "35".
                String lessonId = rsBean.getLessonID() + "";
                Intent it = new Intent(context, CurriPlay_Activity.class);
                it.putExtra("isBuy", isBuy);
                it.putExtra("courseFee", courseFee);
                it.putExtra("lessonId", lessonId);
                it.putExtra("courseId", courseId);
                // The isFee extra carries true exactly when isFree is 1.
                if (rsBean.getIsFree() == 1) {
                    it.putExtra("isFee", true);
                } else {
                    it.putExtra("isFee", false);
                }
                startNewActicty(it);

            }
        });
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, false);
            }
        });
    }

    /**
     * isShow only decides whether the loading overlay appears before the request. The request
     * always uses the fixed arguments 1, 10 and false, so each call fetches the same slice and
     * replaces the list instead of adding to it.
     */
    private void getLessonList(String userId, final String courseId, boolean isShow) {
        if (isShow) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getLessonList(context, userId, courseId, 1, 10,
                false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String modelStr) {
                        // Each callback first stops the pull-to-refresh spinner, so the spinner
                        // ends however the request finishes.
                        stopRefresh();
                        NewCurriList_Bean newCurriList_bean = (new Gson()).fromJson(modelStr, NewCurriList_Bean.class);
                        List<NewCurriList_Bean.RsBean> list = newCurriList_bean.getRs();
                        // An empty or missing rs list leaves the previous rows in place. The next
                        // check then dismisses the overlay if earlier data exists, and shows the
                        // empty state only when nothing was ever loaded.
                        if (list != null && list.size() > 0) {
                            // The field is reassigned as well as passed to setData because convert
                            // and the click handler read the field directly.
                            newCurriList_beanRs = list;
                            recyclerViewAdapter.setData(newCurriList_beanRs);
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                        //根据是否有数据显示界面
                        if (newCurriList_beanRs != null && newCurriList_beanRs.size() > 0) {
                            mLoadHelpView.dismiss();
                        } else {
                            // Retrying from the empty or error state reloads with the loading
                            // overlay shown.
                            mLoadHelpView.showEmpty(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);
                                }
                            });
                        }

                    }

                    @Override
                    public void dataError(String code) {
                        stopRefresh();
                        mLoadHelpView.showError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);
                            }
                        });
                    }

                    @Override
                    public void dataSucceedFlag0(String modelStr) {
                        stopRefresh();
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, true);
                            }
                        });
                    }
                });
    }

    private void stopRefresh() {
        // The null check matters because unbind sets recycler to null; a response arriving after
        // that touches nothing.
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the saved values when the system recreates the fragment. initView later rereads
        // the same keys from the arguments.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }

    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads without the loading overlay; this check repeats the filter's own action
            // match.
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {
                getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, false);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. The null check covers a fragment that is
        // destroyed before its view is set up.
        if (refreshCurriDataReceiver != null) context.unregisterReceiver(refreshCurriDataReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the list is fetched again on returning
        // from the player screen.
        getLessonList(UserInfoManager.getInstance(context).getUserId(), courseId, false);
    }
}
