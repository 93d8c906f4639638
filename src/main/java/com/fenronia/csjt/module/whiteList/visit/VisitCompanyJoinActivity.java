/*
 * Lets the user search companies by keyword and lists the results in pages, with pull-to-refresh
 * and load-more. When a search finds nothing, it shows an invite panel that offers an SMS invite
 * or a share, both pointing at the user's own private shop page. initData builds that page address
 * from the stored H5 site base plus the shop and user ids, then asks the server for a short form,
 * which replaces pavilionUrl only on success. Refresh and load-more share the mPage counter. The
 * shop's title and logo for sharing load when the invite panel appears or when "more invite ways"
 * is tapped before they have arrived.
 */
package com.fenronia.csjt.module.whiteList.visit;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.PrivateShopDetailBean;
import com.fenronia.csjt.bean.ShortUrlBean;
import com.fenronia.csjt.bean.VisitCompanyListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;
import com.magic.cube.utils.KeyBoardUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

//邀请私馆
public class VisitCompanyJoinActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.ll_invite_more)
    LinearLayout llInviteMore;
    @Bind(R.id.tv_no_com_msg)
    TextView tvNoComMsg;
    @Bind(R.id.tv_msg_invite)
    TextView tvMsgInvite;
    @Bind(R.id.tv_more_invite_way)
    TextView tvMoreInviteWay;
    private VisitCompanyJoinAdapter visitCompanyJoinAdapter;
    /**
     * This same list is handed to the adapter at creation. setItems and addItems change it in
     * place and then notify the adapter.
     */
    private List<VisitCompanyListBean.RsBean> mData = new ArrayList<>();
    /**
     * Counts from 1. A refresh resets it to 1, each load-more raises it first, and a failed or
     * flag-0 load-more lowers it again.
     */
    private int mPage = 1;
    /**
     * A page holding fewer rows than this counts as the last one.
     */
    private int pageSize = 20;
    private String h5SiteUrl = "";//私馆邀请的域名
    /**
     * Holds the long address after initData and switches to the short form if shortening succeeds.
     * The SMS invite sends whichever value it holds at the moment of the tap.
     */
    private String pavilionUrl = "";//我的静态私馆地址

    @Override
    protected int getView() {
        return R.layout.activity_visit_company_join;
    }

    @Override
    protected void initView() {
        // LoadHelpView draws the loading and empty states over ptrLayout.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        // The header is registered both as the header view and as a UI handler, so it follows the
        // pull and refresh progress.
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));

        visitCompanyJoinAdapter = new VisitCompanyJoinAdapter(this,mData);
        mRecyclerView.setAdapter(visitCompanyJoinAdapter);
        // Before any search, the list area shows a prompt instead of an empty list.
        mLoadHelpView.showEmpty("输入关键字，搜索您要邀请的企业","",0,null);


        KeyBoardUtils.openKeybord(this, etSearch);

    }

    @Override
    protected void initData() {
        // If basic info, its rs or its bdConfig is null, h5SiteUrl stays empty, and the path below
        // is built on an empty base.
        BasicInfo_Bean bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
            if (bean != null && bean.getRs() != null && bean.getRs().getBdConfig() != null) {
                h5SiteUrl = bean.getRs().getBdConfig().getH5SiteUrl();
            }
            String shopId = UserInfoManager.getInstance(this).getShopId();
            String userId = UserInfoManager.getInstance(this).getUserId();
            // A base that already ends in "/" gets "privateShop/..." appended directly. Otherwise
            // a "/" is added first, so the joined address never has a doubled or missing slash.
            if (h5SiteUrl.endsWith("/")) {
                pavilionUrl = h5SiteUrl + "privateShop/detail?shopid=" + shopId + "&userId=" + userId;
            } else {
                pavilionUrl = h5SiteUrl + "/privateShop/detail?shopid=" + shopId + "&userId=" + userId;
            }
        // The request runs asynchronously. Until its reply arrives, pavilionUrl is the long
        // address.
        urlTransToShortUrl(pavilionUrl);



    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Pulling to refresh is refused while no results are shown, for example before the
                // first search or after an empty one. Otherwise ViewUtil.booleanRefresh on the
                // list decides.
                if (mData.size() <= 0) {

                    return false;
                }

                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads page 1 with the current text of the search box.
                updateData(true,etSearch.getText().toString());
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false,etSearch.getText().toString());
            }

        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // Only IME_NULL starts a search. It is checked for an empty keyword just like
                    // the search button. Returning false in every case leaves the editor's default
                    // handling in place.
                    case EditorInfo.IME_NULL:
                        //点击了搜索
                        String keyWord = etSearch.getText().toString();
                        if (TextUtils.isEmpty(keyWord)){
                            ToastUtils.showBottomToast("请输入关键字");
                            return false;
                        }
                        updateData(true,keyWord);
                        break;
                }
                return false;
            }
        });

    }
//刷新加载数据
    private void updateData(boolean isRefresh,String keyWord) {
        // Showing the list and hiding the invite panel undoes setEmpty before every request. The
        // full-screen loading view appears only for a refresh; load-more relies on the list
        // footer.
        ptrLayout.setVisibility(View.VISIBLE);
        llInviteMore.setVisibility(View.GONE);
        if (isRefresh){
            mLoadHelpView.showLoading("");
        }
        getSearchCompanyList(isRefresh,keyWord);
    }

    @OnClick({R.id.tv_search, R.id.imv_back, R.id.tv_msg_invite, R.id.tv_more_invite_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String keyWord = etSearch.getText().toString();
                if (TextUtils.isEmpty(keyWord)){
                    ToastUtils.showBottomToast("请输入关键字");
                    return;
                }
                updateData(true,keyWord);
                break;
            case R.id.imv_back:
                KeyBoardUtils.closeKeybord(VisitCompanyJoinActivity.this, etSearch);
                finish();
                break;
            case R.id.tv_msg_invite: //短信邀请好友开通私馆
                // An "smsto:" address with no number opens the SMS app with no recipient and the
                // message prefilled.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intent.putExtra("sms_body", "Hi，我现在作品都发布到示例平台的“原创私馆”了，可以随时查看我的最新设计作品，点击即可看我的私馆 " + pavilionUrl);
                startActivity(intent);
                break;

            case R.id.tv_more_invite_way://更多邀请方式
                // The share goes ahead once either the title or the logo has loaded. If both are
                // still empty, the shop detail is requested again and this tap shares nothing.
                if (TextUtils.isEmpty(logoStr)&&TextUtils.isEmpty(shopTitleStr)){
                    ToastUtils.showBottomToast("正在加载数据，请稍等");
                    getPrivateShopDetail(UserInfoManager.getInstance(this).getShopId());
                    return;
                }
                share(null);
                break;

        }
    }

    /**
     * 长域名转为短域名
     * @param url
     */
    private void urlTransToShortUrl(String url) {
        UserRequest.GetShortUrl(VisitCompanyJoinActivity.this, url,false,new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String resultData) {

            }

            @Override
            public void dataSucceed(String resultData) {
                ShortUrlBean shortUrlBean = new Gson().fromJson(resultData,ShortUrlBean.class);
                if (shortUrlBean != null){
                    // Only flag 1 with a non-empty short address replaces the long one. Any other
                    // reply, or an error, keeps the long address.
                    if (shortUrlBean.getFlag()==1&&shortUrlBean.getRs() != null&&!TextUtils.isEmpty(shortUrlBean.getRs().getShortUrl())){
                        pavilionUrl = shortUrlBean.getRs().getShortUrl();
                    }
                }
            }

            @Override
            public void dataError(String errorCode) {

            }
        });
    }

    /**
     * 获取搜索后的邀请的企业信息
     * @param isRefresh
     * @param keyWord
     */
    private void getSearchCompanyList(final boolean isRefresh, String keyWord) {
        // For example, after two loaded pages mPage is 2. A load-more asks for page 3, and a
        // refresh asks for page 1.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetInviteCompanies(VisitCompanyJoinActivity.this, UserInfoManager.getInstance(this).getUserId(), keyWord,mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String resultData) {
                // A flag-0 reply on load more rolls the page back, for example 3 to 2, so a retry
                // fetches the same page. A refresh switches to the empty panel; a load more marks
                // the end.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataSucceed(String resultData) {
                VisitCompanyListBean companyListBean = new Gson().fromJson(resultData, VisitCompanyListBean.class);
                // Loading indicators are dismissed before the null check, so the spinner also
                // stops when the reply cannot be parsed.
                hideSwipeLoading();
                if (companyListBean == null) {
                    return;
                }
                List<VisitCompanyListBean.RsBean> visitCompanyList = companyListBean.getRs();
                if (visitCompanyList != null && visitCompanyList.size() != 0) {
                    visitCompanyJoinAdapter.setCode(companyListBean.getCode());
                    if (isRefresh) {
                        // A refresh replaces the rows and then resets the footer to its loading
                        // state. A load-more resets the footer first and then appends the rows.
                        setItems(visitCompanyList);
                        setLoading();
                    } else {
                        setLoading();
                        addItems(visitCompanyList);
                    }
                    // For example, 7 rows is fewer than 20, so the footer shows the end. With
                    // exactly 20 rows on the final page, one more load-more runs, gets an empty
                    // list, and only then marks the end.
                    boolean isLastPage = visitCompanyList.size() < pageSize;
                    if (isLastPage) {
                        setLoadMoreIsLastPage();
                    }

                } else {
                    // An empty result on refresh switches to the invite panel. An empty result on
                    // load-more just marks the end of the list.
                    if (isRefresh) {
                        setEmpty();
                    } else {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String errorCode) {
                // Same rollback as in the flag-0 case, so the next load-more asks for the failed
                // page again.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                hideSwipeLoading();
                // After a failed load-more the footer goes back to its loading state. After a
                // failed refresh the indicators are dismissed and the existing rows stay.
                if (!isRefresh) {
                    setLoading();
                }
            }
        });
    }


    public void setItems(List<VisitCompanyListBean.RsBean> list) {
        mData.clear();
        mData.addAll(list);
        visitCompanyJoinAdapter.notifyDataSetChanged();
    }

    public void addItems(List<VisitCompanyListBean.RsBean> list) {
        mData.addAll(list);
        visitCompanyJoinAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses both the overlay started by updateData and the pull-to-refresh header. Whichever
     * one is not active is dismissed too.
     */
    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        ptrLayout.refreshComplete();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    public void setEmpty(){
        // The current keyword is built into the no-result message.
        tvNoComMsg.setText("您的好友"+etSearch.getText().toString()+"可能还没加入示例平台");
        ptrLayout.setVisibility(View.GONE);
        llInviteMore.setVisibility(View.VISIBLE);
        // Fetching the shop detail here means the title and logo are usually ready before "more
        // invite ways" is tapped.
        getPrivateShopDetail(UserInfoManager.getInstance(this).getShopId());
    }
    /**
     * Both stay null until a shop detail reply with flag 1 arrives, and they keep their last
     * values after an error.
     */
    private String logoStr;
    private String shopTitleStr;
    /**
     * 获取私馆详情
     *
     * @param shopId
     */
    private void getPrivateShopDetail(String shopId) {
        UserRequest.GetPrivateShopDetail(VisitCompanyJoinActivity.this, UserInfoManager.getInstance(VisitCompanyJoinActivity.this).getUserId(), shopId, false, new HttpTaskListener() {
            // Flag-0 and normal replies are parsed the same way. Either one stores the title and
            // logo when its flag is 1.
            @Override
            public void dataSucceedFlag0(String resultData) {
                PrivateShopDetailBean bean = new Gson().fromJson(resultData, PrivateShopDetailBean.class);
                if (bean.getFlag() == 1) {
                    if (bean.getRs() != null) {
                        shopTitleStr = bean.getRs().getTitle();
                        logoStr = bean.getRs().getLogo();
                    }
                }
            }

            @Override
            public void dataSucceed(String resultData) {
                    PrivateShopDetailBean bean = new Gson().fromJson(resultData, PrivateShopDetailBean.class);
                    if (bean.getFlag() == 1) {
                        if (bean.getRs() != null) {
                            shopTitleStr = bean.getRs().getTitle();
                            logoStr = bean.getRs().getLogo();
                        }
                    }
            }

            // An error leaves the title and logo unchanged.
            @Override
            public void dataError(String errorCode) {
            }
        });
    }

    /**
     * The share address uses the same base and path as pavilionUrl, but always in long form with
     * share_puid set to the user's id. The short address is never used here.
     */
    private void share(String shareChannel) {

        ShareManager manager = new ShareManager(new ShareManager.ShareCallback(){
           @Override
            public void onComplete(String shareId) {
                ToastUtils.showBottomToast("分享成功");
            }
            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        String shopid = UserInfoManager.getInstance(VisitCompanyJoinActivity.this).getShopId();
        String uId = UserInfoManager.getInstance(VisitCompanyJoinActivity.this).getUserId();
        String shareUrl = "";
        if (h5SiteUrl.endsWith("/")) {
            shareUrl = h5SiteUrl + "privateShop/detail?shopid=" + shopid + "&userId=" + uId+ "&share_puid="+uId;
        } else {
            shareUrl = h5SiteUrl + "/privateShop/detail?shopid=" + shopid + "&userId=" + uId+ "&share_puid="+uId;
        }
        // Without a loaded logo, a fixed image address is used and also stored in logoStr.
        // shopTitleStr can still be null at this point.
        if (TextUtils.isEmpty(logoStr)){
            logoStr = "http://images.example/static/images/icon_share.jpg";
        }
        manager.showShare(context, shareChannel, false,
                shareUrl,
                shopTitleStr,
                logoStr,
                "我的作品原创私馆，可以随时查看我的最新设计作品");
    }


}
