/*
 * Shows one tab of works as a two-column staggered grid loaded page by page, with a category
 * pop-up, a sort pop-up and a right-side drawer of tag filters that narrow the query. initView
 * builds the adapters and pop-ups and registers a broadcast receiver, initListerne wires the grid,
 * pop-ups and drawer, and initData fires the first list and tag requests. Each filter change
 * stores its value in a field (type, cateId, orderby, the six tag ids), resets pageIndex to 1 and
 * calls getCreationList with all of them, so those fields form the shared query state.
 * onDestroyView unregisters the receiver.
 */
package com.fenronia.csjt.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.adapter.BuyWorksSelectList_Adapter;
import com.fenronia.csjt.adapter.DesignerType_Adapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.bean.WorksSearchItem_Bean;
import com.fenronia.csjt.bean.WorksTagGroup_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.DesignerSearchPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.FastClickUtil;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabWorks_item_Fragment extends BaseFragment  implements DesignerSearchPopUp.MyOnDismissListener {
    /**
     * Grid adapter over rsBeanList. A non-append response swaps rsBeanList for a new list object,
     * so getCreationList hands the list to the adapter again after every response.
     */
    private CommonAdapter<WorksList_Bean.RsBean> recyclerViewAdapter;
    /**
     * Category pop-up. It stays null when the cached basic info has no categories.
     */
    private DesignerSearchPopUp DesignPOP;
    private DesignerSearchPopUp sortPOP;
    private WindowManager wm;

    int screenHeight;

    /**
     * Overwritten in initView by the argument from newInstance. The prize toggle then switches it
     * between "case" and "prizecase".
     */
    String   type = "case";
    /**
     * 1-based page number sent with list requests. Filter changes set it back to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    int pageIndex = 1;
    int pageSize = 20;
    List<WorksList_Bean.RsBean> rsBeanList = new ArrayList<>();
    TextView tv_default;
    TextView tv_popularity;
    GridView gv;

    /**
     * Category labels shown in the grid pop-up, in the same order as sjfls, so the position of a
     * clicked label maps back to its category.
     */
    ArrayList<String> texts;
    /**
     * Category id sent as sjlx. "0" matches the id of the entry that initView puts at the head of
     * sjfls.
     */
    String cateId ="0";
    /**
     * Sort key sent with every list request. The sort pop-up rows set it.
     */
    String orderby = "zhpx";

    String keywords = "";

    BuyWorksSelectList_Adapter buyWorksSelectListAdapter;

    /**
     * Footer of the grid. Load-more sets it to LOADING and stop() hides it on any response.
     */
    private LoadMoreFooterView mLoadMoreFooterView;
    DesignerType_Adapter designerType_adapter;
    LinearLayout ll_sort;
    TextView tv_time;
    TextView tv_strength;
    /**
     * Last highlighted category cell, kept so the next pick can restore its normal background and
     * text colour.
     */
    TextView tempTv;

    /**
     * Ids of the selected drawer tag in each group, with "0" where nothing is chosen.
     * onDrawerClosed rebuilds them from the drawer adapter. A category pick and the reset button
     * put them back to "0".
     */
    String sysc ="0";
    String jgfw ="0";
    String ztys ="0";
    String gnx  ="0";
    String cpcz ="0";
    String sjfg ="0";

    RefreshWorksDataReceiver refreshWorksDataReceiver;

    String h5SiteUrl;

    /**
     * Categories from the cached basic info, with the added entry at index 0. It stays null when
     * none were cached.
     */
    List<BasicInfo_Bean.RsBean.SjflsBean> sjfls;

    /**
     * Tag groups shown in the drawer, rebuilt by getSearchItem. The index of each group is the row
     * key the drawer adapter uses in its selection map.
     */
    List<WorksTagGroup_Bean.RsBean> worksSearchItemRsBeen = new ArrayList<>();

    @Bind(R.id.tv_categort)
    TextView tvCategort;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.tv_hj_hj_case)
    TextView mTvHjCase;

    @Bind(R.id.iv_categort)
    ImageView ivCategort;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.iv_sort)
    ImageView ivSort;
    @Bind(R.id.ChoiceLayout)
    LinearLayout ChoiceLayout;
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.dl)
    DrawerLayout dl;

    @Bind(R.id.lv_select)
    ListView lvSelect;
    @Bind(R.id.tv_reset)
    TextView tvReset;
    @Bind(R.id.ll_confirm)
    LinearLayout llConfirm;

    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.recycler)
    HRecyclerView recycler;

    /**
     * Passes the tab type through the arguments bundle, which initView reads back. Arguments are
     * kept when the system recreates the fragment.
     */
    public static TabWorks_item_Fragment newInstance(String type) {
        TabWorks_item_Fragment tabWorksItemFragment = new TabWorks_item_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        tabWorksItemFragment.setArguments(bundle);
        return tabWorksItemFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_item_tabworks;
    }


    @Override
    protected void initView() {
        // Requires construction through newInstance: without arguments, getArguments() returns
        // null.
        type = getArguments().getString("type");


        wm = (WindowManager) context.getApplicationContext().getSystemService(context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();

        // Loading, empty and error states are drawn over rlParent.
        mLoadHelpView = new LoadHelpView(rlParent);

        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshWorksDataReceiver);
        refreshWorksDataReceiver = new RefreshWorksDataReceiver();
        // Paired with unregisterReceiver in onDestroyView.
        context.registerReceiver(refreshWorksDataReceiver, intentFilter);

        // Keeps the drawer's selection count: each tap adds or subtracts one from the number shown
        // in tvCount. getSearchItem later replaces this adapter with one that uses the same
        // counting listener.
        buyWorksSelectListAdapter = new BuyWorksSelectList_Adapter(context, worksSearchItemRsBeen, new BuyWorksSelectList_Adapter.ClickListener() {
            @Override
            public void click(TextView view, int  position, boolean isAdd) {
                // tvCount must hold an integer string for parseInt to succeed. The reset button
                // writes "0" back into it.
                int total = Integer.parseInt(tvCount.getText().toString());
                if (isAdd) {
                    total ++;
                } else {
                    total --;
                }

                if (total >= 1) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.GONE);
                }
                tvCount.setText(total + "");
            }
        });
        lvSelect.setAdapter(buyWorksSelectListAdapter);



        // Grid built in code as the body of the category pop-up: two columns, with 10dp padding
        // and spacing converted to pixels.
        gv = new GridView(context);

        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(2);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false);

        texts = new ArrayList<>();
        designerType_adapter = new DesignerType_Adapter(context, texts);


        // Basic info is cached as JSON. Gson returns null for null input, and the checks below
        // handle that case.
        String basicStr = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(basicStr, BasicInfo_Bean.class);

        // getSjfls() is null-checked before its size is read. When this block is skipped,
        // DesignPOP stays null, and the category button checks for that.
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getSjfls() != null && basicInfo_bean.getRs().getSjfls().size() > 0) {
            List<BasicInfo_Bean.RsBean.SjflsBean> sjflsBeen = basicInfo_bean.getRs().getSjfls();

            if (sjflsBeen != null && sjflsBeen.size() != 0) {
                sjfls = sjflsBeen;

                BasicInfo_Bean.RsBean.SjflsBean allBean = new BasicInfo_Bean.RsBean.SjflsBean();
                allBean.setId(0);
                allBean.setTitle("全部");
                // Inserts the 全部 entry with id 0 into the cached list itself, so index i of sjfls
                // lines up with index i of texts.
                sjfls.add(0, allBean);

                for (BasicInfo_Bean.RsBean.SjflsBean sjflsBean: sjfls) {
                    texts.add(sjflsBean.getTitle());
                }
            }

            // Replaces the adapter built above with a new one over the same, now filled, texts
            // list.
            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);

            // Opens at full width and wrap-content height. The category click then sets its height
            // to half the display.
            DesignPOP = new DesignerSearchPopUp(gv, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            DesignPOP.setPopDismissListener(this);
        }

        // Content of the sort pop-up. Its four rows get click listeners in initListerne.
        ll_sort = (LinearLayout) View.inflate(context, R.layout.item_pop_sort,null);
        tv_default = ll_sort.findViewById(R.id.tv_default);
        tv_time = ll_sort.findViewById(R.id.tv_time);
        tv_popularity = ll_sort.findViewById(R.id.tv_popularity);
        tv_strength = ll_sort.findViewById(R.id.tv_strength);

        sortPOP = new DesignerSearchPopUp(ll_sort, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sortPOP.setPopDismissListener(this);

        // The cached info is parsed a second time here, only to read the H5 site address, with a
        // fixed address as the fallback.
        String basicInfo = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);

        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.portal.example/";
        }

        // Fills each grid cell from rsBeanList by position, so the field must be the same list the
        // adapter was last given.
        recyclerViewAdapter = new CommonAdapter<WorksList_Bean.RsBean>(context, R.layout.item_tabhome_recycler, rsBeanList) {
            @Override
            public void convert(BaseViewHolder viewHolder, int pos) {
                WorksList_Bean.RsBean rsBean = rsBeanList.get(pos);
                viewHolder.setText(R.id.tv_title, rsBean.getTitle());
                viewHolder.setText(R.id.tv_userName, rsBean.getUserName());
                viewHolder.setText(R.id.tv_browserCount, rsBean.getViewTimes() + "");
                TextView tvPrice =  viewHolder.getView(R.id.tv_price);

                // A positive buyPrice shows the price in red, and anything else shows a grey
                // label. The price view is then hidden on the next line.
                if(rsBean.getBuyPrice()>0){
                    tvPrice.setTextColor(Color.parseColor("#df3130"));
                    tvPrice.setText("¥ " + rsBean.getBuyPrice());
                }else{
                    tvPrice.setText("已生产");
                    tvPrice.setTextColor(Color.parseColor("#999999"));
                }

                tvPrice.setVisibility(View.GONE);
                // prizeFlag 1 shows the award badge and any other value hides it, so a recycled
                // cell does not keep a stale badge.
                if (rsBean.getPrizeFlag() == 1) {
                    viewHolder.getView(R.id.iv_jiang).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getView(R.id.iv_jiang).setVisibility(View.GONE);
                }


                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getBigImg(),(ImageView) viewHolder.getView(R.id.iv_photo), SampleApplicationLike.getApplicationLike().getOptions());
                // The avatar is drawn with a 90-pixel corner radius by RoundedBitmapDisplayer.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getHeadImg(),(ImageView)viewHolder.getView(R.id.iv_itemAvatar), SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
        };

        recycler.setRefreshEnabled(true);
        recycler.setLoadMoreEnabled(true);
        // Two vertical staggered columns. The scroll listener reads the first visible position of
        // each column.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(recyclerViewAdapter);
        // Kept for stop() and for load-more, which set its status.
        mLoadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();
    }

    @Override
    protected void initListerne() {
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Page the tapped item belongs to, with pages of pageSize: with pageSize 20,
                // position 45 gives 45 / 20 + 1 = 3.
                int pageIndex = position / pageSize + 1;
                // Carries the current query state and that page number to the detail screen.
                CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                caseProductTypeBean.type = type;
                caseProductTypeBean.pageSize = pageSize;
                caseProductTypeBean.keyword = keywords;
                caseProductTypeBean.sjlx = cateId;
                caseProductTypeBean.sysc = sysc;
                caseProductTypeBean.jgfw = jgfw;
                caseProductTypeBean.ztys = ztys;
                caseProductTypeBean.gnx = gnx;
                caseProductTypeBean.cpcz = cpcz;
                caseProductTypeBean.sjfg = sjfg;
                caseProductTypeBean.orderby = orderby;
                caseProductTypeBean.pageIndex = pageIndex;

                // Collects art ids from a window of rsBeanList that ends at that page and is
                // capped at the list size. Example: page 3 with 60 loaded gives start (3-1-1)*20 =
                // 20 and end 60, so 40 ids. Page 1 gives items 0 to 19, or fewer when fewer are
                // loaded.
                int start = 0;
                int end = 0;
                List<Integer> ids = new ArrayList<>();
                if (pageIndex == 1) {
                    start = 0;
                    if (rsBeanList.size() > pageSize * pageIndex) {
                        end = pageIndex * pageSize;
                    } else {
                        end = rsBeanList.size();
                    }
                } else {
                    start = (pageIndex-1-1) * pageSize;
                    if (rsBeanList.size() > pageSize * pageIndex) {
                        end = pageIndex * pageSize;
                    } else {
                        end = rsBeanList.size();
                    }
                }

                for (int i = start; i < end; i++) {
                    ids.add(rsBeanList.get(i).getArtId());
                }

                // Finds the offset of the tapped item inside ids by matching art id. The last
                // match wins, and 0 stays when none matches.
                int index = 0;
                for (int i = 0; i < ids.size(); i++) {
                    if (rsBeanList.get(position).getArtId() == ids.get(i)) {
                        index = i;
                    }
                }
                CaseProductDetActivity.newInstance(context, 0, ids, index, caseProductTypeBean);
            }
        });

        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request. A failed load-more takes it back, so the next
                // load-more asks for the same page again.
                pageIndex ++;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                String userId = UserInfoManager.getInstance(context).getUserId();
                // isLoad true makes the response append. loading false keeps the full overlay
                // hidden, so only the footer shows progress.
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys,gnx, cpcz, sjfg, orderby, false, true, true);
            }
        });

        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh restarts at page 1 with isRefrsh set. A response without a list
                // then keeps the current items.
                pageIndex = 1;
                String userId = UserInfoManager.getInstance(context).getUserId();
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys,gnx, cpcz, sjfg, orderby,false, false, true);
            }
        });


        // A category pick clears all six tag ids, moves the highlight to the tapped cell, maps its
        // label to an id, and reloads both the list and the drawer tags for that category.
        designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                DesignPOP.Dismiss();

                sysc ="0";
                jgfw ="0";
                ztys ="0";
                gnx  ="0";
                cpcz ="0";
                sjfg ="0";

                if (tempTv != null) {
                    tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                    tempTv.setTextColor(Color.parseColor("#333333"));
                }
                designerType_adapter.setTempPosition(position);
                tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                tv.setTextColor(Color.parseColor("#00B062"));
                tempTv = tv;

                // The label is mapped back by title against sjfls, so two categories with the same
                // title resolve to the later one.
                String project = texts.get(position);

                // The added entry restores the default header text instead of showing its own
                // label.
                if (project.equals("全部")) {
                    tvCategort.setText("设计分类");
                } else {
                    tvCategort.setText(project);
                }
                for (BasicInfo_Bean.RsBean.SjflsBean sjflsBean: sjfls) {
                    if (project.equals(sjflsBean.getTitle())) {
                        cateId = sjflsBean.getId() + "";
                    }
                }
                pageIndex = 1;
                String userId = UserInfoManager.getInstance(context).getUserId();
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys,gnx, cpcz, sjfg, orderby,true, false, false);
                // Tag groups depend on the category, so they are fetched again. That response
                // replaces the drawer adapter and its selections.
                getSearchItem(type, keywords,  cateId, false);
            }
        });


        // Each sort row stores its key, sets the header label and reloads from page 1 with the
        // loading overlay.
        tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                orderby = "zhpx";
                tvSort.setText("综合排序");
                String userId = UserInfoManager.getInstance(context).getUserId();
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,  orderby, true,false, false);
            }
        });

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                orderby = "zxzp";
                tvSort.setText("最新作品");
                String userId = UserInfoManager.getInstance(context).getUserId();
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,  orderby, true,false, false);
            }
        });

        tv_popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();
                pageIndex = 1;
                orderby = "rqzg";
                tvSort.setText("人气最高");
                String userId = UserInfoManager.getInstance(context).getUserId();
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys,gnx, cpcz, sjfg, orderby, true,false, false);
            }
        });

        // This row only closes the pop-up. orderby and the list stay as they were.
        tv_strength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPOP.Dismiss();


            }
        });



        // Selections are applied only when the drawer closes, whether through the confirm button
        // or a swipe, and the list is then reloaded from page 1.
        dl.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Cleared first so a group with nothing chosen ends as "0". When a group has
                // several options chosen, the id of the last one is kept.
                sysc ="0";
                jgfw ="0";
                ztys ="0";
                gnx  ="0";
                cpcz ="0";
                sjfg ="0";

                List<String> buyCase = new ArrayList<>();

                // Walks every group and the selections the adapter keeps for it (row position,
                // then option position), so groups scrolled off screen are read too.
                for (int i = 0; i < worksSearchItemRsBeen.size(); i++) {
                    HashMap<String, String> rowTags = buyWorksSelectListAdapter.getTags().get("" + i);
                    List<WorksTagGroup_Bean.RsBean.ItemBean> items = worksSearchItemRsBeen.get(i).getItem();

                    for (int j =0; rowTags != null && j < items.size(); j++) {

                        // A tag of "1" marks a selected option.
                        if ("1".equals(rowTags.get("" + j))) {

                            // The option title goes into buyCase, and the group title decides
                            // which of the six ids receives this option's id.
                            String tag = items.get(j).getTitle();
                            buyCase.add(tag);

                            WorksTagGroup_Bean.RsBean worksSearchItemRsBean = worksSearchItemRsBeen.get(i);
                            String selectTitle = worksSearchItemRsBean.getParentTitle();
                            if (selectTitle.equals("适应市场")) {
                                sysc = getSelectId(worksSearchItemRsBean, tag);
                            } else if (selectTitle.equals("价格范围")) {
                                jgfw = getSelectId(worksSearchItemRsBean, tag);
                            } else if (selectTitle.equals("主题元素")) {
                                ztys = getSelectId(worksSearchItemRsBean, tag);
                            } else if (selectTitle.equals("功能性")) {
                                gnx = getSelectId(worksSearchItemRsBean, tag);
                            } else if (selectTitle.equals("产品材质")) {
                                cpcz = getSelectId(worksSearchItemRsBean, tag);
                            } else if (selectTitle.equals("设计风格")) {
                                sjfg = getSelectId(worksSearchItemRsBean, tag);
                            }
                        }
                    }
                }
                // Restarts at page 1 with the overlay, so the new filters replace the old list.
                pageIndex = 1;
                String userId = UserInfoManager.getInstance(context).getUserId();
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys,gnx, cpcz, sjfg, orderby, true,false, false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });


        // Shows or hides the scroll-to-top button as the grid comes to rest.
        recycler.addOnScrollListener(new MyRecyclerViewScrollListener());
    }

    @Override
    protected void initData() {
        // First load with the overlay, followed by the drawer tags for the default category.
        getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, true,false, false);
        getSearchItem(type, keywords,cateId, false);
    }

    /**
     * Prize-only toggle, true while type is "prizecase".
     */
    private boolean isHouJiang = false;

    /**
     * One handler for every clickable view the binder wires, dispatched by view id.
     */
    @OnClick({R.id.ll_search, R.id.iv_scrollTop,R.id.ll_categort, R.id.rl_select, R.id.rl_sort, R.id.tv_reset, R.id.ll_confirm, R.id.tv_hj_hj_case})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hj_hj_case:
                if (FastClickUtil.isFastClick()) {
                    return;
                }

                // Switches between "case" and "prizecase", shows the choice through the header's
                // selected state and reloads page 1 with the other filters unchanged.
                if (isHouJiang) {
                    isHouJiang = false;
                    mTvHjCase.setSelected(false);
                    type = "case";
                } else {
                    isHouJiang = true;
                    mTvHjCase.setSelected(true);
                    type = "prizecase";
                }
                pageIndex = 1;
                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, true, false, false);
                break;
            case R.id.ll_search:
                startNewActicty(new Intent(context, SearchIndexActivity.class).putExtra("currentSelect", 2));
                break;
            case R.id.iv_scrollTop:
                recycler.smoothScrollToPosition(0);
                break;
            case R.id.ll_categort:
                if (DesignPOP != null) {
                    clickItemPosition(1);
                    // The height is half the display height, read on every open: for example, a
                    // 1920-pixel display gives 960.
                    DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight()/2);
                    DesignPOP.showPopBotton(ChoiceLayout);
                    viewHood.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_confirm:
                // Closing the drawer triggers onDrawerClosed, which reads the selections and
                // reloads the list.
                dl.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.rl_select:
                dl.openDrawer(Gravity.RIGHT);
                break;
            case R.id.rl_sort:
                // Highlights the sort header while its pop-up is open. Dismissing it clears the
                // highlight through DismissListener.
                clickItemPosition(2);

                sortPOP.setPopupHeight(-1);
                sortPOP.showPopBotton(ChoiceLayout);
                viewHood.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_reset:
                // Clears the ids and the adapter's selection map but does not reload. The list
                // changes only when the drawer closes and onDrawerClosed rebuilds the ids from the
                // now-empty map.
                sysc = "0";
                jgfw = "0";
                ztys = "0";
                gnx = "0";
                cpcz = "0";
                sjfg = "0";
                tvCount.setText("0");
                tvCount.setVisibility(View.GONE);
                buyWorksSelectListAdapter.setTags(new HashMap<>());
                buyWorksSelectListAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Returns the id of the first option in the group whose title equals tag, or an empty string
     * when no title matches.
     */
    private String getSelectId(WorksTagGroup_Bean.RsBean worksSearchItemRsBean, String tag) {

            for (WorksTagGroup_Bean.RsBean.ItemBean itemBean: worksSearchItemRsBean.getItem()) {
                if (itemBean.getTitle().equals(tag)) {
                    return itemBean.getId() + "";
                }
            }

            return "";
    }

    /**
     * Highlights the header control for the open pop-up: 1 selects the category pair and 2 the
     * sort pair. Any other value, such as the 0 that DismissListener passes, clears all three
     * pairs.
     */
    private void clickItemPosition(int position) {
        switch (position) {
            default:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);

                tvSelect.setSelected(false);
                ivSelect.setSelected(false);

                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
            case 1:
                tvCategort.setSelected(true);
                ivCategort.setSelected(true);

                tvSelect.setSelected(false);
                ivSelect.setSelected(false);

                tvSort.setSelected(false);
                ivSort.setSelected(false);
                break;
            case 2:
                tvCategort.setSelected(false);
                ivCategort.setSelected(false);

                tvSelect.setSelected(false);
                ivSelect.setSelected(false);

                tvSort.setSelected(true);
                ivSort.setSelected(true);
                break;
        }
    }

    /**
     * Called by both pop-ups when they close. It hides viewHood, which the open paths made
     * visible, and clears the header highlight.
     */
    @Override
    public void DismissListener(DesignerSearchPopUp designerSearchPopUp) {
        viewHood.setVisibility(View.GONE);
        clickItemPosition(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the registerReceiver call in initView.
        context.unregisterReceiver(refreshWorksDataReceiver);
    }

    /**
     * On the refresh broadcast, reloads with the current pageIndex and filters and without the
     * overlay. isLoad is false, so the response replaces the list. The drawer tags are refetched
     * as well.
     */
    class RefreshWorksDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReceiverActionConfig.RefreshWorksDataReceiver)) {
                String userId = UserInfoManager.getInstance(context).getUserId();
                getCreationList(userId, type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby, false, false, false);
                getSearchItem(type, keywords,  cateId, false);
            }
        }
    }

  private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // One slot per span of the two-column layout manager.
            int[] firstPosition = new int[2];
            layoutManager.findFirstVisibleItemPositions(firstPosition);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Only the second column's first visible position is tested. When scrolling stops,
                // 15 or more shows the button and less hides it. The null checks cover a callback
                // that arrives after unbind has cleared the field.
                if (firstPosition[1] >=15) {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Requests one page and merges the response by flags. loading shows the full overlay first,
     * isLoad appends instead of replacing, and isRefrsh keeps the current items when the response
     * carries no list.
     */
    private void getCreationList(String uerId, String type, String pageIndex, String pageSize, String keyword, String sjlx,
                                 String sysc, String jgfw, String ztys, String gnx, String cpcz, String sjfg, final String orderby,
                                 boolean loading, final boolean isLoad, final boolean isRefrsh) {
        if (loading) {
            mLoadHelpView.showLoading("");
        }

        UserRequest.getCreationList(context, uerId, type, pageIndex, pageSize, keyword, sjlx, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String success) {
                // The refresh indicator and footer are reset first, whatever the response holds.
                stop();

                WorksList_Bean worksListBean = new Gson().fromJson(success, WorksList_Bean.class);
                List<WorksList_Bean.RsBean>   rs = worksListBean.getRs();

                if (rs != null) {
                    if (isLoad) {
                        rsBeanList.addAll(rs);
                    } else {
                        // A non-append response replaces the list object itself, which is why the
                        // adapter is given the list again next.
                        rsBeanList = rs;
                    }

                    recyclerViewAdapter.setData(rsBeanList);
                    recyclerViewAdapter.notifyDataSetChanged();

                } else {
                    // Without a list in the response, any call that is not a refresh clears the
                    // items.
                    if (!isRefrsh) {
                        rsBeanList.clear();
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby, loading, isLoad, isRefrsh);
                            }
                        });
                    }
                }

                // The overlay follows the resulting list: any items dismiss it, and none shows the
                // empty view with a retry.
                if (rsBeanList != null && rsBeanList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg, orderby,loading, isLoad, isRefrsh);
                        }
                    });
                }
            }

            @Override
            public void dataSucceedFlag0(String message) {
                stop();

                // A flag-0 answer shows the empty view for first loads and refreshes. For a
                // load-more it only steps the page back.
                if (!isLoad) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx, cpcz, sjfg,orderby, loading, isLoad, isRefrsh);
                        }
                    });
                } else {
                    // Qualified with the outer class because the String parameter named pageIndex
                    // hides the field here.
                    TabWorks_item_Fragment.this.pageIndex--;
                }
            }

            @Override
            public void dataError(String error) {
                stop();

                // A failed request follows the same split, with the error view in place of the
                // empty view.
                if (!isLoad) {
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCreationList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", keywords, cateId, sysc, jgfw, ztys, gnx,cpcz, sjfg,  orderby, loading, isLoad, isRefrsh);
                        }
                    });
                } else {
                    TabWorks_item_Fragment.this.pageIndex--;
                }
            }
        });
    }

    /**
     * Turns the server's six tag lists into drawer groups, in a fixed order, skipping null or
     * empty lists. Each group is titled with the name onDrawerClosed matches on, and its index
     * keys the adapter's selection map.
     */
    private void getSearchItem(String type, String keywords,String cateId, boolean loading) {
        UserRequest.getSearchItem(context, type, keywords, cateId, loading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String success) {

                WorksSearchItem_Bean.RsBean rs = new Gson().fromJson(success, WorksSearchItem_Bean.class).getRs();
                if (rs != null) {
                    // Cleared only when a result is parsed, so a response without rs keeps the old
                    // groups.
                    worksSearchItemRsBeen.clear();

                    if (rs.getTagZtys() != null && rs.getTagZtys().size() > 0) {
                        WorksTagGroup_Bean.RsBean worksSearchItemRsBean = new WorksTagGroup_Bean.RsBean();
                        worksSearchItemRsBean.setParentTitle("主题元素");
                        List<WorksTagGroup_Bean.RsBean.ItemBean> itemBeen = new ArrayList<>();

                        for (WorksSearchItem_Bean.RsBean.TagZtysBean tagZtysBean: rs.getTagZtys()) {
                            WorksTagGroup_Bean.RsBean.ItemBean itemBean = new WorksTagGroup_Bean.RsBean.ItemBean();
                            itemBean.setId(tagZtysBean.getId());
                            itemBean.setTitle(tagZtysBean.getTitle());

                            itemBeen.add(itemBean);
                        }

                        worksSearchItemRsBean.setItem(itemBeen);
                        worksSearchItemRsBeen.add(worksSearchItemRsBean);
                    }

                    if (rs.getTagGnx() != null && rs.getTagGnx().size() > 0) {
                        WorksTagGroup_Bean.RsBean worksSearchItemRsBean = new WorksTagGroup_Bean.RsBean();
                        worksSearchItemRsBean.setParentTitle("功能性");
                        List<WorksTagGroup_Bean.RsBean.ItemBean> itemBeen = new ArrayList<>();

                        for (WorksSearchItem_Bean.RsBean.TagGnxBean tagGnxBean: rs.getTagGnx()) {
                            WorksTagGroup_Bean.RsBean.ItemBean itemBean = new WorksTagGroup_Bean.RsBean.ItemBean();
                            itemBean.setId(tagGnxBean.getId());
                            itemBean.setTitle(tagGnxBean.getTitle());

                            itemBeen.add(itemBean);
                        }

                        worksSearchItemRsBean.setItem(itemBeen);
                        worksSearchItemRsBeen.add(worksSearchItemRsBean);
                    }

                    if (rs.getTagCpcz() != null && rs.getTagCpcz().size() > 0) {
                        WorksTagGroup_Bean.RsBean worksSearchItemRsBean = new WorksTagGroup_Bean.RsBean();
                        worksSearchItemRsBean.setParentTitle("产品材质");
                        List<WorksTagGroup_Bean.RsBean.ItemBean> itemBeen = new ArrayList<>();

                        for (WorksSearchItem_Bean.RsBean.TagCpczBean tagCpczBean: rs.getTagCpcz()) {
                            WorksTagGroup_Bean.RsBean.ItemBean itemBean = new WorksTagGroup_Bean.RsBean.ItemBean();
                            itemBean.setId(tagCpczBean.getId());
                            itemBean.setTitle(tagCpczBean.getTitle());

                            itemBeen.add(itemBean);
                        }
                        worksSearchItemRsBean.setItem(itemBeen);
                        worksSearchItemRsBeen.add(worksSearchItemRsBean);
                    }

                    if (rs.getTagSjfg() != null && rs.getTagSjfg().size() > 0) {
                        WorksTagGroup_Bean.RsBean worksSearchItemRsBean = new WorksTagGroup_Bean.RsBean();
                        worksSearchItemRsBean.setParentTitle("设计风格");
                        List<WorksTagGroup_Bean.RsBean.ItemBean> itemBeen = new ArrayList<>();

                        for (WorksSearchItem_Bean.RsBean.TagSjfgBean tagSjfgBean : rs.getTagSjfg()) {
                            WorksTagGroup_Bean.RsBean.ItemBean itemBean = new WorksTagGroup_Bean.RsBean.ItemBean();
                            itemBean.setId(tagSjfgBean.getId());
                            itemBean.setTitle(tagSjfgBean.getTitle());

                            itemBeen.add(itemBean);
                        }

                        worksSearchItemRsBean.setItem(itemBeen);
                        worksSearchItemRsBeen.add(worksSearchItemRsBean);
                    }

                    if (rs.getTagSysc() != null && rs.getTagSysc().size() > 0) {
                        WorksTagGroup_Bean.RsBean worksSearchItemRsBean = new WorksTagGroup_Bean.RsBean();
                        worksSearchItemRsBean.setParentTitle("适应市场");
                        List<WorksTagGroup_Bean.RsBean.ItemBean> itemBeen = new ArrayList<>();

                        for (WorksSearchItem_Bean.RsBean.TagSyscBean tagSyscBean : rs.getTagSysc()) {
                            WorksTagGroup_Bean.RsBean.ItemBean itemBean = new WorksTagGroup_Bean.RsBean.ItemBean();
                            itemBean.setId(tagSyscBean.getId());
                            itemBean.setTitle(tagSyscBean.getTitle());

                            itemBeen.add(itemBean);
                        }
                        worksSearchItemRsBean.setItem(itemBeen);
                        worksSearchItemRsBeen.add(worksSearchItemRsBean);
                    }

                    if (rs.getTagJgfw() != null && rs.getTagJgfw().size() > 0) {
                        WorksTagGroup_Bean.RsBean worksSearchItemRsBean = new WorksTagGroup_Bean.RsBean();
                        worksSearchItemRsBean.setParentTitle("价格范围");
                        List<WorksTagGroup_Bean.RsBean.ItemBean> itemBeen = new ArrayList<>();

                        for (WorksSearchItem_Bean.RsBean.TagJgfwBean tagJgfwBean : rs.getTagJgfw()) {
                            WorksTagGroup_Bean.RsBean.ItemBean itemBean = new WorksTagGroup_Bean.RsBean.ItemBean();
                            itemBean.setId(tagJgfwBean.getId());
                            itemBean.setTitle(tagJgfwBean.getTitle());

                            itemBeen.add(itemBean);
                        }
                        worksSearchItemRsBean.setItem(itemBeen);
                        worksSearchItemRsBeen.add(worksSearchItemRsBean);
                    }

                    // A new adapter replaces the old one, so the previous selection map goes with
                    // it.
                    buyWorksSelectListAdapter = new BuyWorksSelectList_Adapter(context, worksSearchItemRsBeen, new BuyWorksSelectList_Adapter.ClickListener() {
                        @Override
                        public void click(TextView view, int  position, boolean isAdd) {
                            int total = Integer.parseInt(tvCount.getText().toString());
                            if (isAdd) {
                                total ++;
                            } else {
                                total --;
                            }

                            if (total >= 1) {
                                tvCount.setVisibility(View.GONE);
                            } else {
                                tvCount.setVisibility(View.GONE);
                            }
                            tvCount.setText(total + "");
                        }
                    });

                    lvSelect.setAdapter(buyWorksSelectListAdapter);
                }
            }

            // Flag-0 and error answers leave the groups as they were.
            @Override
            public void dataSucceedFlag0(String success) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }

    /**
     * recycler is null once the binder has unbound the views, so a late response skips it.
     */
    private void stop() {
        if (recycler != null) {
            recycler.setRefreshing(false);
        }

        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * Sets the main screen's new-message flag when either input is true and clears it otherwise.
     * It does nothing unless the fragment is attached to a MainActivity.
     */
    public void hasNewMsg(boolean isShowWorkNew, boolean isShowNoticeNew){
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            if (isShowWorkNew || isShowNoticeNew) {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            }
        }
    }
}
