/*
 * Shows the discovery screen: a banner pager and a paged list of demands, plus entries that open
 * web pages and a QR scanner. initView builds the adapters and a VaryViewHelper that switches
 * between loading, empty and data views, and initListerne wires item clicks, load-more and
 * pull-to-refresh. initData and onResume request the list. Every list request goes through
 * findDemandList, whose callbacks either replace demandInfoList for page 1 or append to it for
 * load-more, hand it to the adapter, and pick the data or empty view. pageIndex is the page
 * counter shared by refresh, load-more and resume.
 */
package com.fenronia.csjt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.contact.ScannerResult_Activity;
import com.fenronia.csjt.activity.me.CompanyMainPage;
import com.fenronia.csjt.activity.me.DemandDetail_Activity;
import com.fenronia.csjt.adapter.FindBanner_Adapter;
import com.fenronia.csjt.adapter.FindDemandList_Adapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.FindBanner_Bean;
import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.popupwindows.AddContactPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.example.loadmorelistview.NoScrollEListView;
import com.google.gson.Gson;
import com.zxing.activity.CaptureActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import me.corer.varyview.VaryViewHelper;

/**
 * 类的功能描述：发现
 */

public class Find_fragment extends BaseFragment {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.vp_banner)
    ViewPager vpBanner;
    @Bind(R.id.lv_findDemand)
    NoScrollEListView lvFindDemand;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.rl_desinDra)
    RelativeLayout rlDesinDra;
    @Bind(R.id.rl_caseBase)
    RelativeLayout rlCaseBase;
    @Bind(R.id.rl_lvParent)
    RelativeLayout rlLvParent;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.scroll)
    ScrollView scroll;


    /**
     * Page counter starting at 1; refresh and resume reset it to 1, while load-more increments it
     * before requesting.
     */
    int pageIndex = 1;
    FindBanner_Adapter findBanner_adapter;
    List<FindBanner_Bean.RsBean> bannerList = new ArrayList<>();
    /**
     * The same list object the adapter holds; a page-1 response replaces it wholesale, so the
     * adapter must be handed the new reference each time.
     */
    List<FindDemandList_Bean.RsBean.DemandInfoListBean> demandInfoList ;
    FindDemandList_Adapter findDemandList_adapter;

    /**
     * Base address for the web pages opened from this screen, read from stored basic info in
     * initView and kept across instance-state saves.
     */
    String h5SiteUrl;

    //类库
    VaryViewHelper mVaryViewHelper;


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        // rlLvParent is the data view; the empty state's refresh listener reloads page 1 with the
        // loading view showing, since pull-to-refresh is refused while the list is empty.
        mVaryViewHelper = new VaryViewHelper.Builder()
                .setDataView(rlLvParent)
                .setLoadingView(View.inflate(context,R.layout.layout_loadingview,null))
                .setEmptyView(View.inflate(context,R.layout.layout_emptyview,null))
                .setRefreshListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        mVaryViewHelper.showLoadingView();
                        findDemandList(pageIndex + "", "15", false, false);

                    }
                })
                .build();

        // The header is registered both as the header view and as a UI handler so it receives the
        // pull and refresh callbacks that drive its animation.
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        tvTiitleText.setText("发现");
        findBanner_adapter = new FindBanner_Adapter(context, bannerList);
        vpBanner.setAdapter(findBanner_adapter);
        // A fresh empty list is given to the adapter so getCount works before the first response
        // arrives.
        demandInfoList = new ArrayList<>();
        findDemandList_adapter = new FindDemandList_Adapter(context, demandInfoList);
        lvFindDemand.setAdapter(findDemandList_adapter);

        // Each level of the parsed basic info is null-checked; if any level is missing, h5SiteUrl
        // keeps its previous value.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
            if (basicInfo_bean.getRs().getBdConfig() != null) {
                h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
            }
        }
    }

    @Override
    protected void initListerne() {

        lvFindDemand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked record is looked up in demandInfoList, the same list the adapter
                // draws, and its id is passed as a string extra.
                FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
                startNewActicty(new Intent(context, DemandDetail_Activity.class).putExtra("did", demandInfoListBean.getId() + ""));
            }
        });
        lvFindDemand.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The counter advances before the request, e.g. from 1 to 2 for the second page of
                // 15, and the response is appended rather than replacing rows.
                pageIndex++;
                findDemandList(pageIndex + "", "15", false, true);

            }
        });
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh only starts when rows exist and the ScrollView sits at scrollY
                // 0; an empty list is reloaded through the empty view's refresh listener instead.
                if (demandInfoList.size() > 0 && scroll.getScrollY() == 0) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                findDemandList(pageIndex + "", "15", false, false);

            }

        });


    }

    @Override
    protected void initData() {
        // The banner request uses userType "2"; only this first list load passes isShowLoading
        // true, and every later call passes false.
        getBannerList("2");
        findDemandList(pageIndex + "", "15", true, false);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);

        // Restores what onSaveInstanceState stored; on a fresh start savedInstanceState is null
        // and the field defaults stay.
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("pageIndex");
            h5SiteUrl = savedInstanceState.getString("h5SiteUrl");
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);
        outState.putString("h5SiteUrl", h5SiteUrl);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why stopLoadData checks them for null.
        ButterKnife.unbind(this);
    }

    private void getBannerList(String userType) {
        UserRequest.bannerList(context, userType, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataSucceed(String result) {
                FindBanner_Bean findBanner_bean = new Gson().fromJson(result, FindBanner_Bean.class);
                List<FindBanner_Bean.RsBean> rs = findBanner_bean.getRs();
                // A null or empty banner list keeps the banners already shown instead of clearing
                // them.
                if (rs != null && rs.size() > 0) {
                    bannerList.clear();
                    bannerList.addAll(rs);
                    findBanner_adapter.setBannerList(bannerList);
                    findBanner_adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void dataError(String result) {

            }
        });
    }

    /**
     * pageIndex and pageSize are sent as strings, and isLoadmore decides whether a successful
     * non-empty page replaces or extends demandInfoList. Each callback first stops the refresh and
     * load-more indicators.
     */
    public void findDemandList(String pageIndex, String pageSize, boolean isShowLoading, final boolean isLoadmore) {
        UserRequest.findDemandList(context, UserInfoManager.getInstance(context).getUserId(), "0", "0", "", pageIndex, pageSize, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();

                // Rows already held stay visible; otherwise the empty view shows.
                if (demandInfoList != null && demandInfoList.size() != 0) {
                    mVaryViewHelper.showDataView();

                } else {
                    mVaryViewHelper.showEmptyView();
                }

            }

            @Override
            public void dataSucceed(String result) {
                stopLoadData();
                FindDemandList_Bean findDemandList_bean = new Gson().fromJson(result, FindDemandList_Bean.class);
                // A response with no rows counts as empty, so the else branch keeps showing any
                // rows already loaded rather than clearing them.
                if (findDemandList_bean != null && findDemandList_bean.getRs() != null && findDemandList_bean.getRs().getDemandInfoList().size() > 0) {

                    mVaryViewHelper.showDataView();
                    List<FindDemandList_Bean.RsBean.DemandInfoListBean> tempDemandInfoList = findDemandList_bean.getRs().getDemandInfoList();

                    if (isLoadmore) {
                        demandInfoList.addAll(tempDemandInfoList);

                    } else {

                        // A page-1 response replaces the list object, e.g. after a refresh up to
                        // 15 new rows drop any earlier load-more pages; later load-more calls
                        // append to this new list.
                        demandInfoList = tempDemandInfoList;
                    }
                    // setData must come before notifyDataSetChanged, because a replaced list is a
                    // new object the adapter would otherwise not see.
                    findDemandList_adapter.setData(demandInfoList);
                    findDemandList_adapter.notifyDataSetChanged();


                }else {
                    if (demandInfoList!=null&&demandInfoList.size() != 0) {
                        mVaryViewHelper.showDataView();

                    } else {
                        mVaryViewHelper.showEmptyView();
                    }

                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                // On error the screen keeps whatever rows it has, and shows the empty view only
                // when none were loaded.
                if (demandInfoList != null && demandInfoList.size() != 0) {
                    mVaryViewHelper.showDataView();

                } else {
                    mVaryViewHelper.showEmptyView();
                }

            }
        });
    }

    @OnClick({R.id.rl_right, R.id.rl_desinDra, R.id.rl_caseBase})
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens the add-contact popup anchored to rlRight; its scanner action starts the QR
            // capture screen with request code 200, whose result arrives in onActivityResult.
            case R.id.rl_right://app内的二维码
                AddContactPopUp addContactPopUp = AddContactPopUp.getInstance(context);
                addContactPopUp.setScannerListner(new AddContactPopUp.ScannerListner() {
                    @Override
                    public void scanner() {
                        startActivityForResult(new Intent(context, CaptureActivity.class), 200);

                    }

                });
                addContactPopUp.showPopup(rlRight);
                break;
            case R.id.rl_desinDra://设计干货
                Log.i("huang", "h5SiteUrl：" + h5SiteUrl);
                // Both web entries build the url from h5SiteUrl as a login path whose returnUrl is
                // the target page, and also pass the target page alone as suffix.
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "设计干货")
                        .putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Article/n30")
                        .putExtra("suffix", h5SiteUrl + "Article/n30"));

                break;
            case R.id.rl_caseBase://案例库
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "案例库")
                        .putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Case")
                        .putExtra("suffix", h5SiteUrl + "Case"));
                break;
        }
    }

    //重新查询需求列表
    @Override
    public void onResume() {
        super.onResume();
        Log.i("huang", "find_onResume：");
        // Every resume scrolls to the top and reloads from page 1 as a replace, so load-more
        // continues from the first page again.
        scroll.scrollTo(0,0);
        pageIndex = 1;
        findDemandList(pageIndex + "", "15", false, false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//通过扫描二维码获取的资讯信息
            String result = data.getExtras().getString("result");
            // The scanned text is split on '-': e.g. "42-1" gives userId 42 and type 1 and opens
            // that designer page on the web, while "42-2" opens CompanyMainPage for user 42.
            // Anything else, such as "abc" or "1-2-3", falls through to ScannerResult_Activity
            // with the raw text.
            String[] split = result.split("-");
            if (split.length == 2 && split[1] != null) {
                if (split[1].equals("1") || split[1].equals("2")) {//二维码包含 userType  要求为1，2 个人 公司
                    String userId = split[0];
                    String userType = split[1];
                    if (userType.equals("1")) {
                        UserInfoManager.getInstance(context);
                        startActivity(new Intent(context, BaseWebActivity.class)
                                .putExtra("title", "设计师主页")
                                .putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "Design/" + userId)
                                .putExtra("suffix", h5SiteUrl + "Design/" + userId));
                    } else if (userType.equals("2")) {
                        startNewActicty(new Intent(context, CompanyMainPage.class).putExtra("userId", userId));

                    }
                    // Returning here keeps a recognized code from also opening the raw-result
                    // screen below.
                    return;
                }
            }
            //不包含则进行二维码的返回
            startNewActicty(new Intent(context, ScannerResult_Activity.class).putExtra("result", result));

        }

    }

    /**
     * Called from every list callback; the null checks cover responses that arrive after
     * onDestroyView has unbound the views.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lvFindDemand != null) {
            lvFindDemand.stopLoadMore();
        }
    }

}
