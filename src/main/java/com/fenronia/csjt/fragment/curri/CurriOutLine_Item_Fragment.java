/*
 * Shows the lessons of one category of a course as a pull-to-refresh list, and opens the play
 * screen when a lesson is tapped. initView builds the adapter and the list view, initListerne then
 * wires refresh and item clicks onto that adapter, and initData starts the first load through the
 * load helper that initView creates. getLessonsByType fetches JSON, parses it with Gson and swaps
 * in the shared lesson list, which both the row binder and the click handler index by position.
 * The loading, empty and error states go through the load helper, and each retry button calls the
 * fetch again. typeId, courseId, isBuy and courseFee come from the constructor and are kept across
 * recreation through the saved-state bundle.
 */
package com.fenronia.csjt.fragment.curri;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fenronia.csjt.bean.CurriOutLineItem_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.anims.adapters.ScaleInAnimationAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程-课程大纲-课程列表
 */
public class CurriOutLine_Item_Fragment extends BaseFragment {
    @Bind(R.id.recycler)
    HRecyclerView recycler;

    private CommonAdapter recyclerViewAdapter;
    /**
     * Backing list for the rows. convert and the click listener read this field rather than the
     * adapter's data, so it must stay the same list that was last passed to setData.
     */
    List<CurriOutLineItem_Bean.RsBean> curriOutLineItem_beanRs = new ArrayList<>();
    String typeId, courseId;
    /**
     * When the no-argument constructor is used and there is no saved state, courseFee stays 0,
     * isBuy stays false and both ids stay null.
     */
    int courseFee = 0;
    boolean isBuy;

    /**
     * The system uses this constructor when it recreates the fragment; onCreate then fills the
     * fields from saved state.
     */
    public CurriOutLine_Item_Fragment() {
    }

    public CurriOutLine_Item_Fragment(String typeId, String courseId, boolean isBuy, int courseFee) {
        this.typeId = typeId;
        this.courseId = courseId;
        this.isBuy = isBuy;
        this.courseFee = courseFee;
    }

    @Override
    protected void initView() {
        mLoadHelpView = new LoadHelpView(recycler);
        recyclerViewAdapter = new CommonAdapter(context, R.layout.item_currioutline_list, curriOutLineItem_beanRs) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                CurriOutLineItem_Bean.RsBean rsBean = curriOutLineItem_beanRs.get(position);

                holder.setText(R.id.tv_name, rsBean.getTeacherName());
                holder.setText(R.id.tv_desc, rsBean.getLessonTitle());
                ImageView iv_avatar = holder.getView(R.id.iv_avatar);
                // The avatar is drawn with a 90-pixel corner radius so it appears round.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(), iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

                // A null lesson image leaves pic as an empty string, so null is never passed to
                // the loader; a non-null value is cast to String.
                String pic = "";
                if (rsBean.getLessonImg() != null) {
                    pic = (String) rsBean.getLessonImg();
                }
                ImageView iv_photo = holder.getView(R.id.iv_photo);
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(pic, iv_photo, SampleApplicationLike.getApplicationLike().getOptions());
                TextView tv_stutas = holder.getView(R.id.tv_stutas);
                // An updStatus of 0 hides the status label, and the click handler ignores rows
                // with that same value.
                if (rsBean.getUpdStatus() == 0) {
                    tv_stutas.setVisibility(View.GONE);
                } else {
                    tv_stutas.setVisibility(View.VISIBLE);
                }
            }
        };
        // Only pull-to-refresh is offered, because each request fetches the whole category with no
        // page argument.
        recycler.setLoadMoreEnabled(false);
        recycler.setRefreshEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(recyclerViewAdapter);
        // Rows scale in over 500 ms. With first-only turned off, the animation is not limited to a
        // row's first appearance.
        scaleInAnimationAdapter.setFirstOnly(false);
        scaleInAnimationAdapter.setDuration(500);
        recycler.setAdapter(scaleInAnimationAdapter);
    }

    @Override
    protected void initListerne() {
        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh passes false, so the pull indicator shows progress instead of the full
                // loading view.
                getLessonsByType(typeId, courseId, false);
            }
        });
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                CurriOutLineItem_Bean.RsBean rsBean = curriOutLineItem_beanRs.get(pos);
                // The lesson ID is turned into a String by concatenation; for example, 42 becomes
                // "42".
                String mLessonId = rsBean.getLessonID() + "";

                if (rsBean.getUpdStatus()==0){
                    return;
                }

                Intent intent = new Intent(context, CurriPlay_Activity.class);
                intent.putExtra("isBuy", isBuy);
                intent.putExtra("courseFee",courseFee);
                intent.putExtra("lessonId", mLessonId);
                intent.putExtra("courseId", courseId);
                // The "isFee" extra is true only when isFree equals 1; any other value, such as 0
                // or 2, sends false.
                if (rsBean.getIsFree() == 1) {
                    intent.putExtra("isFee", true);
                } else {
                    intent.putExtra("isFee", false);
                }
                startNewActicty(intent);
            }
        });
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_curri_outline_item;
    }

    @Override
    protected void initData() {
        // The first load passes true so the loading view covers the still-empty list.
        getLessonsByType(typeId, courseId, true);
    }

    /**
     * 获取课程库某课的课程类目下课程
     */
    private void getLessonsByType(final String typeId, final String courseId, final boolean isShowLoading) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getLessonsByType(context, typeId, courseId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String obj) {
                // The refresh indicator is stopped first in each callback, so a pull never leaves
                // the spinner running whatever the outcome.
                stopRefresh();
                Gson gson = new Gson();
                CurriOutLineItem_Bean curriOutLineItem_bean = gson.fromJson(obj, CurriOutLineItem_Bean.class);
                //显示在recycleview
                List<CurriOutLineItem_Bean.RsBean> rs = curriOutLineItem_bean.getRs();
                // Only a non-empty result replaces the list. An empty or missing rs keeps the rows
                // already shown, so a refresh that returns nothing leaves the earlier lessons on
                // screen.
                if (rs != null && rs.size() > 0) {
                    curriOutLineItem_beanRs = rs;
                    recyclerViewAdapter.setData(curriOutLineItem_beanRs);
                    recyclerViewAdapter.notifyDataSetChanged();
                }
                // The helper is dismissed whenever there are rows to show. For example, if the
                // first load returns an empty rs, the list is still empty, so the empty view
                // appears and a tap on it repeats the request with the same loading flag.
                if (curriOutLineItem_beanRs != null && curriOutLineItem_beanRs.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getLessonsByType(typeId, courseId, isShowLoading);
                        }
                    });
                }
            }

            @Override
            public void dataError(String error_code) {
                stopRefresh();
                // The retry keeps the isShowLoading value of the failed call, so a failed
                // pull-to-refresh retries without the loading view.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLessonsByType(typeId, courseId, isShowLoading);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String error_code) {
                stopRefresh();
                // This outcome is treated as no data and shows the empty state even if rows from
                // an earlier load exist.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLessonsByType(typeId, courseId, isShowLoading);
                    }
                });
            }
        });
    }

    private void stopRefresh() {
        // The binder's unbind sets recycler to null, and a response can still arrive after that
        // happens.
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the fields after recreation, reading the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            typeId = savedInstanceState.getString("typeId");
            courseId = savedInstanceState.getString("courseId");
            isBuy = savedInstanceState.getBoolean("isBuy");
            courseFee = savedInstanceState.getInt("courseFee");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or the values come back as null, false
        // or 0.
        outState.putString("typeId", typeId);
        outState.putString("courseId", courseId);
        outState.putBoolean("isBuy", isBuy);
        outState.putInt("courseFee", courseFee);
    }
}
