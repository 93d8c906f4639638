/*
 * Shows a filterable, paged list of job postings with pull-to-refresh and load-more. The filter
 * state lives in fields (area, area code, salary range, education, work age and design-type ids),
 * and updateData sends all of them on every request. Each filter popup writes its fields and
 * reloads with isRefresh true, while the footer's load-more passes false. JobRecruitPresenter
 * answers through the View methods: setItems replaces mData, addItems appends to it, and
 * getItemsFail or setLoadMoreIsLastPage adjust the empty view or the footer. Tapping a row opens
 * JobDetailsActivity with that row's pid.
 */
package com.fenronia.csjt.module.jop.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.bean.MultiChooseItemBean;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.pop.MultiChooseListPopUp;
import com.fenronia.csjt.pop.PopZpTypeView;
import com.fenronia.csjt.pop.pop_area.PopAreaView;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class JobRecruitListFragment extends BaseFragment implements JobRecruitContract.View {

    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;


    /**
     * The list the adapter was built on, also read by position in the click handler; it is changed
     * in place and then notified, so reassigning it would leave the adapter on the old list.
     */
    List<JobRecruitList_Bean.RsBean> mData = new ArrayList<>();

    private JobRecruitPresenter jobRecruitPresenter;
    private JobRecruitAdapter jobRecruitAdapter;
    private String userId;
    private String workArea = "";
    /**
     * Sent with every request until showArea's callback overwrites it with the chosen area's code.
     */
    private String workAreaCode = "100000";
    /**
     * This field and the three below stay 0 until PopZpTypeView's setResult supplies new values.
     */
    private int salaryMin = 0;
    private int salaryMax = 0;
    private int education = 0;
    private int workAge = 0;
    /**
     * Holds the id string returned by the design popup; it starts as "0", the same ID that
     * initTypeData gives the inserted 全部 entry.
     */
    private String kwids = "0";


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_jop_pager;
    }

    @Override
    protected void initView() {
        // This order fixes the tab indexes used in onItem and setFilterText: 0 area, 1 position
        // requirements, 2 design type.
        mFilterView.fillData(new String[]{"工作地点", "职位要求", "设计类型"});
        // Must run before the loop, which reads designType; if basic info is missing, designType
        // stays empty and the popup gets no choices.
        initTypeData();
        List<MultiChooseItemBean> designTypes = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.DesignTypeBean typeBean : designType) {
            // Only lvl 1 entries with isMajor 1 become choices; the 全部 entry added by initTypeData
            // passes both checks, so it comes first whenever the list is loaded.
            if (typeBean.getLvl() == 1 && typeBean.getIsMajor() == 1) {
                MultiChooseItemBean multiChooseItemBean = new MultiChooseItemBean();
                multiChooseItemBean.setId(typeBean.getID());
                multiChooseItemBean.setTitle(typeBean.getTitle());
                designTypes.add(multiChooseItemBean);
            }
        }
        designPop = new MultiChooseListPopUp(context, designTypes);

        // Called last because it starts the first load.
        initVars();
    }

    @Override
    protected void initData() {

    }

    private void initVars() {
        jobRecruitPresenter = new JobRecruitPresenter(this);
        // Wraps ptrLayout to show the loading and empty overlays used by updateData, setEmpty and
        // hideSwipeLoading.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        //初始化主面板下拉刷新
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();

        jobRecruitAdapter = new JobRecruitAdapter(mData, context);
        mRecyclerView.setAdapter(jobRecruitAdapter);

        // Read once here; every later request reuses this id.
        userId = UserInfoManager.getInstance(context).getUserId();

        updateData(true);
    }


    private void updateData(boolean isRefresh) {
        // Only a full reload shows the overlay loader; load-more shows nothing from here.
        if (isRefresh) {
            mLoadHelpView.showLoading("");
        }
        jobRecruitPresenter.getItems(isRefresh, userId, workArea, workAreaCode, salaryMin, salaryMax, education, workAge, kwids);
    }

    @Override
    protected void initListerne() {
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int index) {
                switch (index) {
                    case 0:
                        showArea();
                        break;
                    case 1:
                        showPositionRequire();
                        break;
                    case 2:
                        if (designPop != null)
                            designPop.showAsDropDown(mFilterView);
                        break;
                }
            }
        });
        // designPop is used here without a null check, so initView must already have created it
        // before listeners are attached.
        designPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }
        });
        designPop.setCallback(new MultiChooseListPopUp.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void getTypeIds(String typeIds) {
                // The popup's string replaces kwids as it is; the list then reloads with the new
                // filter and tab 2's label is cleared.
                kwids = typeIds;
                updateData(true);

                if (mFilterView != null) {
                    mFilterView.setFilterText(2, "");
                }
            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }
        });


        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, where the empty view's click
                // does the reload instead; otherwise ViewUtil.booleanRefresh decides.
                if (mData.size() <= 0) {
                    return false;
                } else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        jobRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, which works because the adapter shows that
                // same list.
                JobRecruitList_Bean.RsBean itemBean = mData.get(position);
                Intent intent = new Intent(context, JobDetailsActivity.class);
                intent.putExtra("pid", itemBean.getPid());
                startNewActicty(intent);
            }
        });
    }

    @Override
    public void setItems(List<JobRecruitList_Bean.RsBean> rsBeen) {
        // Clearing and refilling in place keeps the adapter's reference valid; an empty result
        // leaves an empty list but still dismisses the overlay.
        mData.clear();
        mData.addAll(rsBeen);
        jobRecruitAdapter.notifyDataSetChanged();

        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<JobRecruitList_Bean.RsBean> rsBeen) {
        mData.addAll(rsBeen);
        jobRecruitAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void getItemsFail(String message) {
        // Stops both the overlay and the pull spinner first; then an empty list switches to the
        // retry view, while a list that has rows keeps them and puts the footer back into its
        // loading state.
        hideSwipeLoading();
        if (mData.isEmpty()) {
            setEmpty();
        } else {
            setLoading();
        }
    }

    @Override
    public void setEmpty() {
        // Clicking the empty view shows the loader and reloads from scratch with the current
        // filters.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void showSwipeLoading() {


    }


    @Override
    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        // ptrLayout is set to null by the view binder's unbind, hence the check.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }

    }

    /**
     * Design-type catalogue from basic info; it starts empty and initTypeData replaces it.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType = new ArrayList<>();


    private MultiChooseListPopUp designPop;


    private void showPositionRequire() {
        // Built on first use and reused for later openings.
        if (popZpTypeView == null) {
            popZpTypeView = new PopZpTypeView(getActivity(), new PopZpTypeView.Callback() {
                @Override
                public void setResult(int minSalary, int maxSalary, int education, int workAge) {
                    salaryMin = minSalary;
                    salaryMax = maxSalary;
                    // The parameter names hide the fields, so the fields are set through the
                    // qualified this.
                    JobRecruitListFragment.this.education = education;
                    JobRecruitListFragment.this.workAge = workAge;

                    updateData(true);
                    if (mFilterView != null) {
                        mFilterView.setFilterText(1, "");
                    }
                }

                @Override
                public void onDismiss() {
                    if (mFilterView != null)
                        mFilterView.onDismiss(true);
                }

                @Override
                public void onShow() {

                }
            });

        }
        popZpTypeView.showAsDropDown(mFilterView);
    }

    PopZpTypeView popZpTypeView;

    private void showArea() {
        if (popAreaView == null) {
            popAreaView = new PopAreaView(getActivity(), new PopAreaView.Callback() {
                @Override
                public void onItem(String pro, String code) {
                    if (mFilterView != null) {
                        mFilterView.setFilterText(0, pro);
                    }

                    // Only the code is kept for requests; pro serves only as the label of tab 0.
                    workAreaCode = code;
                    updateData(true);
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                    if (mFilterView != null)
                        mFilterView.onDismiss(true);
                }
            });
        }
        popAreaView.showAsDropDown(mFilterView);
    }

    PopAreaView popAreaView;

    private void initTypeData() {
        // Each level of the parsed basic info is null-checked, so a missing or empty design-type
        // section just leaves designType empty.
        BasicInfo_Bean mBasicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (mBasicInfo != null && mBasicInfo.getRs() != null && mBasicInfo.getRs().getDesignType() != null && mBasicInfo.getRs().getDesignType().size() > 0) {
            List<BasicInfo_Bean.RsBean.DesignTypeBean> types = mBasicInfo.getRs().getDesignType();
            if (types != null && types.size() != 0) {
                // designType takes the parsed list itself, so the inserted entry goes into that
                // same list at index 0.
                designType = types;
                // A made-up "all" entry with ID 0, lvl 1 and isMajor 1, so it passes the filter in
                // initView and leads the popup.
                BasicInfo_Bean.RsBean.DesignTypeBean all = new BasicInfo_Bean.RsBean.DesignTypeBean();
                all.setID(0);
                all.setLvl(1);
                all.setIsMajor(1);
                all.setTitle("全部");
                designType.add(0, all);
            }
        }
    }


}
