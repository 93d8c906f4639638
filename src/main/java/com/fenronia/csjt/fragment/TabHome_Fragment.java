/*
 * Shows a paged list of demands under two filter tabs, one for design type and one for sort order.
 * initView builds the type-grid popup from cached basic info, the sort popup and the list adapter,
 * and initListerne needs those objects to exist before it attaches its callbacks. The first load,
 * paging, pull-to-refresh, filter picks, retries and a sign-up event all funnel into
 * findDemandList. findDemandList sends the current cateId, orderby and page, then replaces or
 * extends demandInfoList, which the adapter, item clicks and paging all read.
 */
package com.fenronia.csjt.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.bumptech.glide.Glide;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.DesignerType_Adapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.CommonItemPopUp;
import com.fenronia.csjt.pop.DesignerSearchPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.view.FilterView;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TabHome_Fragment  extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {
    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    /**
     * Binds rows by reading the fragment's demandInfoList field, so whenever that field is
     * reassigned, the adapter must be given the same list through setData.
     */
    private CommonAdapter<FindDemandList_Bean.RsBean.DemandInfoListBean> recyclerViewAdapter;
    /**
     * Stays null when the cached basic info has no design types; the tab handler checks for that.
     */
    private DesignerSearchPopUp DesignPOP;
    private CommonItemPopUp sortPOP;
    private LoadMoreFooterView mLoadMoreFooterView;
    private WindowManager wm;
    /**
     * Holds four entries whose ids 0 to 3 equal both their list positions and the orderby codes
     * sent to the server.
     */
    private List<BottomItemBean> mSortData = new ArrayList<>();
    /**
     * Holds every row loaded so far: a refresh or filter change replaces it, and a load-more
     * appends to it.
     */
    List<FindDemandList_Bean.RsBean.DemandInfoListBean> demandInfoList=new ArrayList<>();

    GridView gv;
    /**
     * Titles shown in the design-type grid; a position in the grid is also the index into this
     * list.
     */
    ArrayList<String> texts;
    DesignerType_Adapter designerType_adapter;

    /**
     * The full parsed design-type list with a synthetic first entry, searched by title to turn a
     * grid pick into a cateId.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    /**
     * One-based page number: reset to 1 by refresh, filter changes, the first load and the sign-up
     * event, and increased by one on each load-more.
     */
    int	pageIndex=1;
    /**
     * Also the last-page threshold: a reply with fewer rows than this ends paging.
     */
    int	pageSize=20;
    String cateId="0";//招标 	0-全部
    String orderby="0";//招标  	0-综合排序，1-最新发布，2-预算最高，3-最近开始
    String	keywords="";//招标 	需求描述关键词
    String	sysc="0";//注册 	0-不用翻译值
    String	jgfw="0";//注册 	0-不用翻译值
    String	ztys="0";//注册 	0-不用翻译值
    String	gnx="0";//注册	0-不用翻译值
    String	cpcz="0";//注册	0-不用翻译值
    String	sjfg="0";//注册	0-不用翻译值
    String type;

    /**
     * The grid cell currently highlighted, remembered so its styling can be reset when another
     * cell is picked.
     */
    TextView tempTv;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_tabhome;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so each view lifetime registers once and
        // receives onEventMainThread.
        EventBus.getDefault().register(this);
        // Label index 0 is the type tab and index 1 the sort tab; onItem, setFilterText and
        // setTextViewType use the same indices.
        mFilterView.fillData(new String[]{"设计类型", "综合排序"});
        mLoadHelpView = new LoadHelpView(recycler);

        // Kept so the type popup height can be computed from the display each time it opens.
        wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

		gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(2);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false);
        texts=new ArrayList<>();
        designerType_adapter=new DesignerType_Adapter(context,texts);
        String basicInfo = AppUtils.getBasicInfo(context);
        // The chained null and size checks below skip building the type popup entirely when the
        // cached info is missing or has no design types.
        BasicInfo_Bean basicInfo_Bean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        if(basicInfo_Bean!=null&&basicInfo_Bean.getRs()!=null&&basicInfo_Bean.getRs().getDesignType()!=null&&basicInfo_Bean.getRs().getDesignType().size()>0){
            List<BasicInfo_Bean.RsBean.DesignTypeBean> designTypes = basicInfo_Bean.getRs().getDesignType();
            if(designTypes!=null&&designTypes.size()!=0){
                designType = designTypes;

                BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean=new BasicInfo_Bean.RsBean.DesignTypeBean();
                designTypeBean.setID(0);
                designTypeBean.setLvl(1);
                designTypeBean.setIsMajor(1);
                designTypeBean.setTitle("全部");
                // Inserts the synthetic all-types entry at position 0 of the parsed list itself,
                // giving ID 0 so that picking it sets cateId to "0". Because it has lvl 1 and
                // isMajor 1, it always passes the filter below and becomes the first grid cell.
                designType.add(0,designTypeBean);

                for (BasicInfo_Bean.RsBean.DesignTypeBean designTypeBean1:designType){
                    // Only top-level major types appear in the grid; other entries stay in
                    // designType but cannot be picked.
                    if(designTypeBean1.getLvl()==1&&designTypeBean1.getIsMajor()==1){
                        texts.add(designTypeBean1.getTitle());
                    }
                }
            }
            designerType_adapter=new DesignerType_Adapter(context,texts);
            gv.setAdapter(designerType_adapter);

            DesignPOP = new DesignerSearchPopUp(gv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DesignPOP.setPopDismissListener(this);
        }
        //初始化 排序
        initSortData();
        sortPOP = new CommonItemPopUp(context, mSortData);
        // 需求列表配置
        recyclerViewAdapter = new CommonAdapter<FindDemandList_Bean.RsBean.DemandInfoListBean>(context,
                R.layout.item_demand_hall, demandInfoList) {
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // position indexes the fragment's current list, which the adapter holds as well
                // after setData.
                FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = TabHome_Fragment.this.demandInfoList.get(position);
                //任务标题
                holder.setText(R.id.tv_demand_title, demandInfoListBean.getTaskTitle());
                //任务详情
                holder.setText(R.id.tv_content, demandInfoListBean.getTaskDetailLong());
                //类型
                holder.setText(R.id.tv_design_type, demandInfoListBean.getTaskDesignType());
                //预算
                holder.setText(R.id.tv_budget_money, demandInfoListBean.getTaskBudget());

                //有效期结束时间
                if (demandInfoListBean.getTaskEndTime() == 0) {
                    // A TaskEndTime of 0 marks a demand with no deadline.
                    holder.setText(R.id.tv_end_date, "长期有效");
                } else {
                    // The end time is in seconds, and the long literal keeps the multiplication in
                    // long arithmetic. For example, 2,000,000,000 seconds becomes
                    // 2,000,000,000,000 milliseconds without overflowing int.
                    holder.setText(R.id.tv_end_date, DateUtil.getDateTo3String(demandInfoListBean.getTaskEndTime() * 1000L) + "截止报名");
                }

                //显示图片
                ImageView image = holder.getView(R.id.image);
                String oneImgUrl = demandInfoListBean.getOneImgUrl();
                if (TextUtils.isEmpty(oneImgUrl)) {
                    // Visibility is set on both branches because row views are recycled and would
                    // otherwise keep the previous row's state.
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                    // dontAnimate stops the fade-in from replaying when a recycled row receives a
                    // new image.
                    Glide.with(mContext).load(oneImgUrl).dontAnimate().into(image);
                }

                //显示状态
                TextView tv_status = holder.getView(R.id.tv_status);
                //任务状态 2、4、5 视为已结束
                int taskStatus = demandInfoListBean.getTaskStatus();
                // The checks run in priority order: ended statuses first, then isEnrol, then
                // isIsAppeal. Only the first match is shown, and when none match the label is
                // hidden.
                if (taskStatus == 2 || taskStatus == 4 || taskStatus == 5) {
                    tv_status.setText("已结束");
                    tv_status.setVisibility(View.VISIBLE);
                }
                else {
                    if(demandInfoListBean.isEnrol()){
                        tv_status.setText("已截止");
                        tv_status.setVisibility(View.VISIBLE);
                    }else{
                        if (demandInfoListBean.isIsAppeal()) {
                            tv_status.setText("已报名");
                            tv_status.setVisibility(View.VISIBLE);
                        }
                        else {
                            tv_status.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        //下拉刷新和上拉加载更多
        recycler.setRefreshEnabled(true);
        recycler.setLoadMoreEnabled(true);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(recyclerViewAdapter);
        // Kept so stop() and load-more can switch the footer between loading and hidden.
        mLoadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
    }

    private void initSortData() {
        BottomItemBean itemZH = new BottomItemBean(0, "综合排序");
        BottomItemBean itemZXFB = new BottomItemBean(1, "最新发布");
        BottomItemBean itemYSZG = new BottomItemBean(2, "预算最高");
        BottomItemBean itemZJKS = new BottomItemBean(3, "最近开始");
        // Adding in order 0 to 3 keeps each item's list position equal to its id, which setResult
        // relies on when it turns a position into orderby.
        mSortData.add(itemZH);
        mSortData.add(itemZXFB);
        mSortData.add(itemYSZG);
        mSortData.add(itemZJKS);
    }

    @Override
    protected void initListerne() {
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // Reads the fragment's list, which matches what the adapter displays because every
                // list change is passed through setData.
                FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(pos);
                startNewActicty(new Intent(context,
                        DemandDetailForDesiner_Activity.class).putExtra("did", ""+demandInfoListBean.getId())
                        .putExtra("status",demandInfoListBean.getTaskStatus()));
            }
        });
        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Increased before the request, so after page 1 the load-more asks for page 2. An
                // empty reply then hides the footer and keeps the rows already loaded.
                pageIndex++;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby,
                        "" + pageIndex, pageSize+"", false, true);
            }
        });

        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts again from page 1 with isLoadmore false, so the reply replaces the list.
                // No loading overlay is shown because the refresh indicator is already visible.
                pageIndex=1;
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby,
                        "" + pageIndex, pageSize+"", false, false);
            }
        });
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int pos) {
                switch (pos) {
                    // 设计类型
                    case 0:
                        if (DesignPOP != null) {
                            // Half the current display height, for example 960 pixels on a
                            // 1920-pixel-tall screen.
                            DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                            DesignPOP.showPopBotton(mFilterView);
                            // Shown while the type popup is open and hidden again in
                            // DismissListener.
                            viewHood.setVisibility(View.VISIBLE);

                        }
                        break;
                    // 综合排序
                    case 1:
                        if (sortPOP != null) {
                            sortPOP.showAsDropDown(mFilterView);
                        }

                        break;
                    default:
                        break;
                }
            }
        });

        designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(TextView text, int position) {
                // Clicks can only come from the grid inside DesignPOP, so it is non-null whenever
                // this runs.
                DesignPOP.Dismiss();
                if (tempTv != null) {
                    tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                    tempTv.setTextColor(Color.parseColor("#333333"));
                }
                // The previous cell's highlight is reset before the new one is applied, so at most
                // one visible cell looks selected.
                designerType_adapter.setTempPosition(position);
                text.setBackgroundResource(R.drawable.gv_bg_pressed);
                text.setTextColor(Color.parseColor("#00B062"));
                tempTv = text;
                String type = texts.get(position);
                // The all-types entry puts back the default tab label; any other pick shows the
                // type's title on the tab.
                if (type.equals("全部")) {

                    mFilterView.setFilterText(0, "设计类型");
                    mFilterView.setTextViewType(0,false);
                }else{
                    mFilterView.setFilterText(0, type);
                    mFilterView.setTextViewType(0,true);
                }

                // Matches by title and does not stop at the first hit, so with duplicate titles
                // the last match sets cateId. With no match, cateId keeps its previous value.
                for (BasicInfo_Bean.RsBean.DesignTypeBean designType1 : designType) {
                    if (type.equals(designType1.getTitle())) {
                        cateId=designType1.getID()+"";
                    }
                }
                // A new filter starts again from page 1 and shows the loading overlay, and the
                // reply replaces the current list.
                pageIndex=1;
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby,
                        "" + pageIndex, pageSize+"", true, false);

            }
        });
        sortPOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                mFilterView.onDismiss();
            }

            @Override
            public void setResult(int pos, String text) {
                mFilterView.setFilterText(1, text);
                // Position 0 is the default sort and gets the same false flag as picking all
                // types; every other position passes true.
                if (pos == 0) {
                    mFilterView.setTextViewType(1,false);
                }else{
                    mFilterView.setTextViewType(1,true);
                }
                pageIndex=1;
                // Valid because each sort item's position equals its orderby code, for example
                // position 2 gives orderby "2".
                orderby=pos+"";
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby,
                        "" + pageIndex, pageSize+"", true, false);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the default filters, page 1 and the loading overlay.
        findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby,
                "" + pageIndex, pageSize+"", true, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void DismissListener(DesignerSearchPopUp popUp) {
        mFilterView.onDismiss();
        // Hides the view shown when the type popup opened.
        viewHood.setVisibility(View.GONE);
    }

    /**
     * 用于停止刷新
     */
    private void stop(boolean isLoadmore) {
        // Both views are null-checked because a reply can arrive after the fragment's view has
        // gone. Passing true leaves the footer in its loading state for a further page, and
        // passing false hides it.
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
        if (mLoadMoreFooterView != null) {
            if (isLoadmore) {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            } else {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }
        }
    }

    /**
     * 需求列表
     *
     * @param userId
     * @param cateId
     * @param orderby
     * @param page
     * @param pageSize
     * @param isShowLoading
     * @param isLoadmore
     */
    public void findDemandList(String userId, String cateId, String orderby, final String page, final String pageSize, final boolean isShowLoading, final boolean isLoadmore) {
        // Only filter changes and the first load pass true here; refresh, load-more and the
        // sign-up event update without the overlay.
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.findDemandList(context, userId, cateId, orderby, "", page, pageSize, false, new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                FindDemandList_Bean findDemandList_Bean = new Gson().fromJson(data, FindDemandList_Bean.class);
                // An empty page is treated like no data. Paging stops; a load-more keeps the
                // existing list, while a refresh or filter change clears it.
                if (findDemandList_Bean != null && findDemandList_Bean.getRs() != null && findDemandList_Bean.getRs().getDemandInfoList().size() > 0) {
                    // Reached only when the page has at least one row.
                    List<FindDemandList_Bean.RsBean.DemandInfoListBean> demandInfoLists = findDemandList_Bean.getRs().getDemandInfoList();
                    if (isLoadmore) {
                        demandInfoList.addAll(demandInfoLists);
                    } else {
                        // Replacing the field, not clearing it, means the adapter keeps the old
                        // list until setData below passes it the new one.
                        demandInfoList=demandInfoLists;
                    }
                    // Compares with the int field, because the pageSize parameter is a String. For
                    // example, 12 rows against 20 hides the footer, while exactly 20 keeps it for
                    // another load-more.
                    if(demandInfoLists.size()<TabHome_Fragment.this.pageSize){
                        stop(false);
                    }else{
                        stop(true);

                    }
                    recyclerViewAdapter.setData(demandInfoList);
                    recyclerViewAdapter.notifyDataSetChanged();
                } else {
                    stop(false);
                    if (!isLoadmore) {
                        demandInfoList = new ArrayList<>();
                        recyclerViewAdapter.setData(demandInfoList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // The overlay depends on the whole list, not just this reply, so an empty
                // load-more on a non-empty list still dismisses it.
                if (demandInfoList != null && demandInfoList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fields are qualified because the parameters cateId and orderby
                            // hide them. A retry therefore uses the filters current at click time
                            // but the original page and flags.
                            findDemandList(UserInfoManager.getInstance(context).getUserId(), TabHome_Fragment.this.cateId, TabHome_Fragment.this.orderby,
                                    ""+page, ""+pageSize, isShowLoading, isLoadmore);
                        }
                    });

                }
            }

            @Override
            public void dataError(String error) {
                // Also hides the footer, so a failed load-more does not keep spinning.
                stop(false);
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findDemandList(UserInfoManager.getInstance(context).getUserId(), TabHome_Fragment.this.cateId, TabHome_Fragment.this.orderby,
                                ""+page, ""+pageSize, isShowLoading, isLoadmore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String flag) {
                // Handled like an empty result: refreshing stops, the footer hides and the empty
                // view offers the same retry, but the list is left as it was.
                stop(false);
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findDemandList(UserInfoManager.getInstance(context).getUserId(), TabHome_Fragment.this.cateId, TabHome_Fragment.this.orderby,
                                ""+page, ""+pageSize, isShowLoading, isLoadmore);
                    }
                });
            }
        });
    }
    /**
     * Its name makes EventBus deliver it on the main thread. A successful sign-up silently reloads
     * page 1 so the status labels update.
     */
    public void onEventMainThread(EventObject event){
        if(event.what==TagConfig.EventWhat.SIGN_UP_DEMAND_SUCCESS){
            pageIndex=1;
            findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby,
                    "" + pageIndex, pageSize+"", false, false);
        }
    }
}
