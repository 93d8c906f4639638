/*
 * Runs the home tab. It loads the home feed from the server, fills a banner pager with its dot
 * indicator and a list of demand and recruitment items, and routes taps on these and on a
 * horizontal button row to other screens. initView builds the adapters and the pull-to-refresh
 * frame, initListerne attaches the listeners, and initData shows a loading view and sends the
 * first request; pull-to-refresh sends it again. Each good response is cached and parsed; on
 * failure, the cached copy is parsed instead if one exists. A weakly referencing Handler turns the
 * banner every five seconds until onDestroyView clears it, and EventBus events show or hide the
 * job-state bar.
 */
package com.fenronia.csjt.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.ConversationList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.WorksCase_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.HomeBanner_Adapter;
import com.fenronia.csjt.adapter.HomeDemandList_Adapter;
import com.fenronia.csjt.adapter.TabHomeBtnAdapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.TabHomeBtnBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BannerAdDialog;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.JobStateChoiseDialog;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.module.gank.GankActivity;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.NetWorkUtil;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.CustomScrollView;
import com.fenronia.csjt.widget.MyViewPager;
import com.fenronia.csjt.widget.NoScrollListView;
import com.fenronia.csjt.widget.TabHomeRecyclerView;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TabHome_Fragment2 extends BaseFragment {

    /**
     * Set in onAttach from the host context. parserJson uses it to start the version check after
     * each parse.
     */
    MainActivity activity;
    @Bind(R.id.scrollView)
    CustomScrollView scrollView;
    @Bind(R.id.ll_point)
    LinearLayout llPoint;
    @Bind(R.id.ll_newMsg)
    LinearLayout llNewMsg;
    @Bind(R.id.iv_msgPoint)
    ImageView ivMsgPoint;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    @Bind(R.id.vp_homeBnner)
    MyViewPager vpHomeBnner;
    @Bind(R.id.btn_recycler_view)
    TabHomeRecyclerView btnRecyclerView;
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.jobState_tv)
    TextView jobStateTv;
    @Bind(R.id.jobState_close_btn)
    Button jobStateCloseBtn;
    @Bind(R.id.jobState_edit_btn)
    Button jobStateEditBtn;
    @Bind(R.id.jobState_ll)
    LinearLayout jobStateLl;
    @Bind(R.id.lv)
    NoScrollListView lv;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_tabhome2;
    }
    /**
     * The adapters are given these lists, and parserJson replaces them with the server's lists and
     * passes those on.
     */
    List<HomeData_bean.RsBean.BannerListBean> bannerList = new ArrayList<>();
    List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList = new ArrayList<>();
    /**
     * Pager position of the banner whose dot is lit. It is taken modulo the banner count to find
     * that dot.
     */
    int previous = 0;//上一个position
    /**
     * 顶部banner页面适配器
     */
    private HomeBanner_Adapter homeBanner_adapter;
    private TabHomeBtnAdapter tabHomeBtnAdapter;
    HomeDemandList_Adapter homeDemandList_adapter;
    HomeData_bean homeData_bean;
    String h5SiteUrl;
    private TabHomeHandler homeHandler;//banner自动轮播
    /**
     * Ensures that only one rotation loop is posted at a time. parserJson sets it when it posts,
     * and onDestroyView resets it.
     */
    boolean handleIsRuning = false;
    /**
     * Holds the fragment weakly, so delayed messages still in the queue do not keep a destroyed
     * fragment in memory. Each message moves the pager one page forward and posts the next one
     * 5000 ms later, so a single message starts an endless loop whatever its what value. The loop
     * ends once the fragment is collected, the pager field is null, or the queue is cleared.
     */
    static class TabHomeHandler extends Handler {
        private WeakReference<Fragment> reference;

        private TabHomeHandler(Fragment homeTab_frg) {
            reference = new WeakReference<>(homeTab_frg);
        }

        public void handleMessage(Message msg) {
            TabHome_Fragment2 customSideBar_activity = (TabHome_Fragment2) reference.get();
            if (customSideBar_activity != null && customSideBar_activity.vpHomeBnner != null) {
                customSideBar_activity.vpHomeBnner.setCurrentItem(customSideBar_activity.vpHomeBnner.getCurrentItem() + 1);
                sendEmptyMessageDelayed(1, 5000);
            }
        }
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The site base URL comes from the cached basic-info JSON. If any level of it is missing,
        // a fixed default is used so the ranking URL can still be built.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl =basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.homesite.example/";
        }
        // Created here, but nothing is posted to it until parserJson receives banners.
        homeHandler = new TabHomeHandler(this);
        // Wraps the refresh frame to overlay a loading state, which each network callback
        // dismisses.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        btnRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the row does not fight the outer scroll view. Giving the row
        // and the pager the refresh frame lets them report through isCanRefresh whether a sideways
        // drag is under way.
        btnRecyclerView.setNestedScrollingEnabled(false);
        btnRecyclerView.setHasFixedSize(true);

        List<TabHomeBtnBean> tabHomeBtnData = CommonUtil.getTabHomeBtnData();
        tabHomeBtnAdapter = new TabHomeBtnAdapter(tabHomeBtnData);
        btnRecyclerView.setAdapter(tabHomeBtnAdapter);
        btnRecyclerView  .setPtrLayoutView(ptrLayout);
        homeBanner_adapter = new HomeBanner_Adapter(context, bannerList);
        vpHomeBnner.setPtrLayoutView(ptrLayout);
        vpHomeBnner.setAdapter(homeBanner_adapter);
        homeDemandList_adapter = new HomeDemandList_Adapter(context,demandInfoList);
        lv.setAdapter(homeDemandList_adapter);
    }

    @Override
    protected void initListerne() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes demandInfoList directly, so this must be the same list the
                // adapter shows. parserJson hands the adapter the same list it stores here, which
                // keeps the two in step.
                HomeData_bean.RsBean.NewDemandInfoBean data = demandInfoList.get(i);
                // An infoType of 1 opens the demand detail with its id and task status. Any other
                // value is treated as a recruitment post and opens the job detail by pid.
                if (data.getInfoType() == 1) {
                    startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class).putExtra("did", data.getId() + "").putExtra("status", data.getTaskStatus()));// 点击需求
                } else {
                    Intent intent = new Intent(context, JobDetailsActivity.class);
                    intent.putExtra("pid", data.getPid() + "");
                    startNewActicty(intent);//点击招聘
                }
            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                 // Passes isRefesh true and isShow false, because the pull header already shows
                 // progress.
                 getDesignHome(UserInfoManager.getInstance(context).getUserId(), false,true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //btnRecyclerView不能左右滑动才刷新
                if (btnRecyclerView != null ){
                   if( !btnRecyclerView.isCanRefresh()){
                       return false;
                   };
                }
                 //vpHomeBnner 不能左右滑动才刷新
                if (vpHomeBnner != null ){
                    if( !vpHomeBnner.isCanRefresh()){
                        return false;
                    };
                }

                return scrollView.getScrollY() == 0;

            }
        });


        vpHomeBnner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears the old dot and lights the new one. For example, with 5 banners, previous
                // 6 and position 7, dot 1 is cleared and dot 2 lit. Positions can exceed the count
                // because the handler keeps adding 1.
                TextView point = (TextView) llPoint.getChildAt(previous % bannerList.size());
                point.setBackgroundResource(R.drawable.point_banner_normal);
                previous = position;
                point = (TextView) llPoint.getChildAt(previous % bannerList.size());
                point.setBackgroundResource(R.drawable.point_banner_pressed);
            }
        });

        tabHomeBtnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Positions follow the order of CommonUtil.getTabHomeBtnData, and a position
                // outside 0 to 4 does nothing. Position 4 fetches the server time first because
                // the ranking page needs it.
                switch (i) {
                    case 0: //需求大厅
                        startNewActicty(new Intent(context, DemandHallActivity.class));
                        break;
                    case 1: //名设
                        startNewActicty(new Intent(context, DesignerListActivity.class));
                        break;
                    case 2: //招聘大厅
                        startNewActicty(new Intent(context, DemandHallActivity.class).putExtra("isZp",true));
                        break;
                    case 3: //干货
                        startNewActicty(new Intent(context, GankActivity.class));
                        break;
                    case 4: //排行
                        getServiceTime();
                        break;
                }

            }
        });

        //滑动距离
        scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //显示上滚
                if(scrollY > (DimenUtil.getScreenHeight() * 2)){
                    ivScrollTop.setVisibility(View.VISIBLE);
                }else{
                    ivScrollTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Being offline only shows a toast. The request is still sent, so its failure path can
        // show the cached copy.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showBottomToast("网络连接失败，请检查网络");
        }
        mLoadHelpView.showLoading("");
        getDesignHome(UserInfoManager.getInstance(context).getUserId(), false,false);

    }

    /**
     * Shows the host's new-message marker when either flag is true and hides it only when both are
     * false. It does nothing while the fragment is detached.
     */
    public void hasNewMsg(boolean needFeedBack,boolean needNotice) {
        if (getActivity() != null) {
         if(!needFeedBack&&!needNotice){
             ((MainActivity) getActivity()).setIsShowNewMsg(false);
         }else{
             ((MainActivity) getActivity()).setIsShowNewMsg(true);
         }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }


    //获取名设首页
    private void getDesignHome(String dUserID, boolean isShow,boolean isRefesh) {
        if (isShow) {
            mLoadHelpView.showLoading("");
        }
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            ToastUtils.showBottomToast("网络连接失败，请检查网络");
        }
        UserRequest.getDesignHome(context, dUserID, "10",false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // Each callback first ends the refresh and dismisses the loading view, so the
                // spinner is never left running. A null bean or a null rs falls back to the cache.
                stopLoadData();
                mLoadHelpView.dismiss();
                homeData_bean = new Gson().fromJson(data,HomeData_bean.class);
                if (homeData_bean == null || homeData_bean.getRs() == null) {
                    noDataLoadCache();
                    return;
                }
                // parserJson parses the raw string again instead of reusing the bean, because it
                // also stores that string as the cache.
                parserJson(data,isRefesh);
            }

            @Override
            public void dataError(String error) {
                stopLoadData();
                mLoadHelpView.dismiss();
                noDataLoadCache();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                stopLoadData();
                mLoadHelpView.dismiss();
                noDataLoadCache();
            }
        });
    }

    /**
     * 请求失败或无数据时显示缓存
     */
    private void noDataLoadCache() {
        // Reads the copy that parserJson saved under "homeInfoTop". If it is empty or absent, the
        // screen keeps whatever it already shows.
        String homeInfoTop = SpUtil.getString(context, "homeInfoTop");
        if (!TextUtils.isEmpty(homeInfoTop)){
            parserJson(homeInfoTop,false);
        }

    }


    /**
     * 解析数据
     */
    private void parserJson(String data,boolean isRefesh) {
        // The raw JSON is saved before parsing so that the next failed request can show it.
        // Callers pass only data whose rs is present: getDesignHome checks it first, and the cache
        // holds only data that came through here.
        SpUtil.setString(context, "homeInfoTop", data);
        homeData_bean = new Gson().fromJson(data, HomeData_bean.class);
        HomeData_bean.RsBean rs = homeData_bean.getRs();
        if (activity!= null){
            activity.checkVersion();
        }

        //banner
        if (rs.getBannerList() != null && rs.getBannerList().size()>0) {
            bannerList = rs.getBannerList();
            homeBanner_adapter.addImags(bannerList);
            homeBanner_adapter.notifyDataSetChanged();

            // previous is reset to 0 to match the dots rebuilt below, one per banner with the
            // first one lit.
            previous = 0;//上一个index
            llPoint.removeAllViews();
            for (int i = 0; i < bannerList.size(); i++) {
                TextView point = new TextView(context);
                int w = SizeUtil.dip2px(context, 12);
                int h = SizeUtil.dip2px(context, 2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,h);
                params.leftMargin = SizeUtil.dip2px(context, 2);
                params.rightMargin = SizeUtil.dip2px(context, 2);
                params.gravity = Gravity.CENTER;
                point.setLayoutParams(params);
                //Point初始化
                if (i == 0) {
                    point.setBackgroundResource(R.drawable.point_banner_pressed);
                } else {
                    point.setBackgroundResource(R.drawable.point_banner_normal);
                }
                llPoint.addView(point);
            }

            //启动banner自动轮播
            if (!isRefesh && !handleIsRuning) {
                handleIsRuning = true;
                homeHandler.sendEmptyMessageDelayed(0, 5000l);

            } else if (isRefesh && !handleIsRuning){

                handleIsRuning = true;
                homeHandler.sendEmptyMessageDelayed(0, 5000l);

            }

        }
        //需求列表
        if (rs.getInfoList() != null && rs.getInfoList().size()>0) {
            demandInfoList = rs.getInfoList();
            homeDemandList_adapter.setData(demandInfoList);
            homeDemandList_adapter.notifyDataSetChanged();

        }
    }


    /**
     * 设置弹窗
     */
    public void setBannerDialog() {
        // Shows the ad dialog only when the response carries an advertisement whose banner id
        // differs from the one stored under "advertisings". The id is stored before the dialog is
        // shown, so each ad id appears once.
        if (homeData_bean != null && homeData_bean.getRs() != null && homeData_bean.getRs().getAdvertisings() != null && !TextUtils.equals(SpUtil.getString(context,"advertisings"), String.valueOf(homeData_bean.getRs().getAdvertisings().getBannerId()))) {
            SpUtil.setString(context,"advertisings",String.valueOf(homeData_bean.getRs().getAdvertisings().getBannerId()));
                BannerAdDialog bannerAdDialog = new BannerAdDialog(context);
                bannerAdDialog.show();
                bannerAdDialog.setData(homeData_bean.getRs().getAdvertisings());
        }
    }

    @OnClick({R.id.ll_search, R.id.ll_newMsg, R.id.ll_demandAll,R.id.ll_zpAll,R.id.ll_case,R.id.tv_more,R.id.jobState_close_btn,R.id.jobState_edit_btn,R.id.ll_Dried,R.id.ll_Ranking})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Ranking://排行榜
                getServiceTime();
                break;
            case R.id.ll_Dried://干货库
                startNewActicty(new Intent(context, GankActivity.class));
                break;
            case R.id.jobState_edit_btn://编辑求职状态
                // Edit and close both need privacyDetBean from getJobState. Until that reply
                // arrives, or if the state has no matching entry, the tap is ignored.
                if (privacyDetBean == null || privacyDetBean.getRs() == null)return;
                BottomItemBean qz = CommonUtil.getQz().get(privacyDetBean.getRs().getJobState());
                if (qz == null)return;
                // The dialog preselects the current state id, and the chosen id is sent with
                // SetPrivacy. The bar hides on success, and a failure shows a toast.
                new JobStateChoiseDialog(context, qz.getId(), new JobStateChoiseDialog.OnDialogClick() {
                    @Override
                    public void dialogClick(int id) {
                        UserRequest.SetPrivacy(context, UserInfoManager.getInstance(context).getUserId(), 2, true, id, 0, new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String data) {
                                jobStateLl.setVisibility(View.GONE);
                            }

                            @Override
                            public void dataSucceedFlag0(String data) {

                            }

                            @Override
                            public void dataError(String error) {
                                ToastUtils.showBottomToast("设置失败");
                            }
                        });
                    }
                }).show();
                break;
            case R.id.jobState_close_btn://关闭
                if (privacyDetBean == null || privacyDetBean.getRs() == null)return;
                BottomItemBean qz2 = CommonUtil.getQz().get(privacyDetBean.getRs().getJobState());
                if (qz2 == null)return;
                // Confirm sends UpdJobStateTime for the current user. The bar hides on success,
                // and failures are silent.
                BaseDialog.showDialg(context,"确认您的求职状态","您的求职状态："+qz2.getKey(), "确认", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        UserRequest.UpdJobStateTime(context,UserInfoManager.getInstance(context).getUserId(),new HttpTaskListener() {
                            @Override
                            public void dataSucceed(String data) {

                                jobStateLl.setVisibility(View.GONE);
                            }

                            @Override
                            public void dataSucceedFlag0(String data) {

                            }

                            @Override
                            public void dataError(String error) {

                            }
                        });
                    }
                });
                break;
            case R.id.tv_more://需求大厅
                startNewActicty(new Intent(context, DemandHallActivity.class));
                break;
            case R.id.ll_search://搜索
                startNewActicty(new Intent(context, SearchIndexActivity.class));
                break;
            case R.id.ll_demandAll://需求大厅
                startNewActicty(new Intent(context, DemandHallActivity.class));
                break;
            case R.id.ll_zpAll://招聘大厅
                startNewActicty(new Intent(context, DemandHallActivity.class).putExtra("isZp",true));
                break;
            case R.id.ll_case://设计案例
                startNewActicty(new Intent(context, WorksCase_Activity.class).putExtra("type","case").putExtra("title","设计案列"));
                break;
            case R.id.ll_newMsg://点击看消息
                // This is the only case that uses startActivity directly instead of
                // startNewActicty.
                startActivity(new Intent(context, ConversationList_Activity.class));
                break;

        }
    }


    /**
     * Called from every request callback. The null check matters because unbind can clear
     * ptrLayout before a late reply arrives.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * EventBus finds this handler by its name and runs it on the main thread; it needs the
     * register call in initView. Logout hides the bar, and HAS_SHOW_JOB_STATE shows or hides it
     * per the bundle flag, fetching the state when shown.
     */
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            case TagConfig.EventWhat.EXIT_LOGIN:
                jobStateLl.setVisibility(View.GONE);
                break;
            case TagConfig.EventWhat.HAS_SHOW_JOB_STATE:
                boolean isShowJobState = eventObject.getBundle().getBoolean("isShowJobState");
                jobStateLl.setVisibility(isShowJobState?View.VISIBLE:View.GONE);
                if (isShowJobState){
                    getJobState();
                }
                break;
        }
    }

    /**
     * Stores the reply in privacyDetBean, which the edit and close buttons read. The label changes
     * only when the state maps to an entry.
     */
    private void getJobState(){
        UserRequest.GetPrivacySet(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                privacyDetBean = new Gson().fromJson(data,PrivacyDetBean.class);
                if (privacyDetBean.getRs() !=null) {
                    BottomItemBean qz = CommonUtil.getQz().get(privacyDetBean.getRs().getJobState());
                    if (qz != null) {
                        jobStateTv.setText(qz.getKey());
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }

    PrivacyDetBean privacyDetBean;

    @OnClick(R.id.iv_scrollTop)
    public void onClick() {
        scrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Unregisters from EventBus, drops pending banner messages and clears the flag, so the next
     * view creation can start a fresh loop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        homeHandler.removeCallbacksAndMessages(null);
        handleIsRuning = false;
    }


    /**
     * On success, builds the ranking page from the base URL. For a base B/, the url is
     * B/Account/LoadInfoToLogin?returnUrl=B/Design/RankingList, with suffix B/Design/RankingList
     * and the server timestamp. Errors are ignored, so on failure the tap does nothing.
     */
    private void getServiceTime() {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                GetServiceTime_Bean obj = new Gson().fromJson(data, GetServiceTime_Bean.class);
                if (obj == null || obj.getRs() == null) return;
                String unixServiceTimeStamp = obj.getRs().getUnixServiceTimeStamp();
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "排行榜").putExtra("url", h5SiteUrl+"Account/LoadInfoToLogin?returnUrl="+h5SiteUrl+"Design/RankingList").putExtra("suffix",h5SiteUrl+"Design/RankingList").putExtra("serviceTimeStamp",unixServiceTimeStamp));
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String error) {
            }
        });
    }



}
