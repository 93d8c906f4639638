/*
 * Shows one case as a tab bar above a RecyclerView that holds one item per section: intro, detail,
 * an optional 运用 section, and products. initView fills fixed-index placeholders, and each network
 * result later replaces its slot by index, so tab positions and item indices always match. The 运用
 * slot at index 2 exists only for a public case or when the designer is the current user, and then
 * products sit at index 3 instead of 2. The intro loads at start; the other sections load the
 * first time their tab is tapped or their slot becomes the last visible item, and scrolling moves
 * the selected tab along.
 */
package com.fenronia.csjt.module.cases;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CaseDescItemViewBinder;
import com.fenronia.csjt.adapter.CaseInstItemViewBinder;
import com.fenronia.csjt.adapter.CaseProductItemViewBinder;
import com.fenronia.csjt.adapter.CaseYunYongtemViewBinder;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CaseDescBean;
import com.fenronia.csjt.bean.CaseInstBean;
import com.fenronia.csjt.bean.CaseProductBean;
import com.fenronia.csjt.bean.CaseYunYongBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.TabEntity;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

//项目详情
public class CasesDetActivity extends BaseActivity {
    /**
     * Intent keys that newInstance writes and initView reads back.
     */
    public static String CASEID = "case_id";
    public static String ISPUBLIC = "isPublic"; //便于判断如果项目是公开的，显示方案；如果项目是私密的，则判断该用户是否是自己，如果是显示，否则不显示
    private static String DESIGNERID = "designerId"; //设计师ID
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView mivRight;
    private String shareTitle = "";
    private String shareText = "";

    @Bind(R.id.commontab)
    CommonTabLayout mTabLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRvView; //详情
    @Bind(R.id.tv_zan)
    TextView mTvZan; //赞
    @Bind(R.id.tv_collection)
    TextView mTvCollection; //收藏

    @Bind(R.id.layout_content)
    LinearLayout mLayoutContent;
    @Bind(R.id.iv_top_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_top_name)
    TextView mTvDesignerName;

    /**
     * Last successful intro response; null until getInst succeeds, and share reads its first
     * reference image.
     */
    CaseInstBean mCaseInstBean;

    /**
     * Tab titles in the same order as the items list, so tab n scrolls to item n.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Case id from the intent; every section request and the share link use it.
     */
    private String mThemeId = "0"; //项目id
    private boolean isCollection = false; //是否收藏
    private String designerName = "";
    private String designerUserId = "0";
    private boolean isPublic = false;
    private boolean initIns = false;
    /**
     * Each flag turns true after its section's first successful load. While a flag is false, a tab
     * tap or scroll fetches the section instead of only scrolling.
     */
    private boolean initDesc = false;
    private boolean initYunYong = false;
    private boolean initProduct = false;
    /**
     * Decides whether slot 2 holds 运用. A public case gives 4 tabs with products at 3; a private
     * case opened by another user gives 3 tabs with products at 2.
     */
    private boolean isShowYunYong = false;

    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Passes the case id, the public flag and the designer id as extras; initView reads all three.
     */
    public static void newInstance(Context context, String themeId, boolean isPublic, String designerId) {
        Intent intent = new Intent(context, CasesDetActivity.class);
        intent.putExtra(CASEID, themeId);
        intent.putExtra(ISPUBLIC, isPublic);
        intent.putExtra(DESIGNERID, designerId);
        context.startActivity(intent);
    }


    @Override
    protected int getView() {
        return R.layout.activity_cases_det;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("策划案详情");
        mThemeId = getIntent().getStringExtra(CASEID);
        isPublic = getIntent().getBooleanExtra(ISPUBLIC, false);
        designerUserId = getIntent().getStringExtra(DESIGNERID);
        if (isPublic) {
            isShowYunYong = true;
        } else {
            // A private case shows 运用 only when the intent's designer id equals the logged-in
            // user's id.
            if (designerUserId.equals(UserInfoManager.getInstance(this).getUserId())) {
                isShowYunYong = true;
            }
        }
        // getInst shows its loading, error and empty states over mLayoutContent.
        mLoadHelpView = new LoadHelpView(mLayoutContent);

        //登录成功,刷新
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.LoginSuccessReceiver);
        loginSuccessReceiver = new LoginSuccessReceiver();
        // Registered here and unregistered in onDestroy, so login broadcasts reach this screen for
        // as long as it exists.
        registerReceiver(loginSuccessReceiver, intentFilter);

        mivRight.setImageResource(R.mipmap.ic_share2);
        // Either 4 or 3 tabs, matching the placeholders added below.
        if (isShowYunYong) {
            //导航栏 运用
            String[] mTitles = {"简介", "详解", "运用", "作品/推荐"};
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            }
        } else {
            String[] mTitles = {"简介", "详解", "作品/推荐"};
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            }
        }
        mTabLayout.setTabData(mTabEntities);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        // The adapter picks a binder by the item's class, so each placeholder's class decides
        // which section layout renders in its slot.
        adapter.register(CaseInstBean.RsBean.class, new CaseInstItemViewBinder()); //简介
        adapter.register(CaseDescBean.class, new CaseDescItemViewBinder()); //详解
        // 运用 is registered whether shown or not: the server's reply may show it later.
        adapter.register(CaseYunYongBean.RsBean.class, new CaseYunYongtemViewBinder()); //运用
        adapter.register(CaseProductBean.RsBean.class, new CaseProductItemViewBinder()); //作品

        mRvView.setAdapter(adapter);

        items = new Items();
        //刚开始加载页面的时候，方便数据位置的指定，避免因为重新加载数据导致索引发生变化
        CaseInstBean.RsBean caseInstBean = new CaseInstBean.RsBean();
        CaseDescBean caseDescBean = new CaseDescBean();
        CaseYunYongBean.RsBean caseYunYongBean = new CaseYunYongBean.RsBean();
        CaseProductBean.RsBean caseProductBean = new CaseProductBean.RsBean();

        // Resulting indices: intro 0, detail 1, 运用 2 when shown, then products at 3, or at 2 when
        // 运用 is hidden. Every items.set call below relies on these indices.
        items.add(caseInstBean);
        items.add(caseDescBean);
        if (isShowYunYong) {
            items.add(caseYunYongBean);
        }
        items.add(caseProductBean);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListerner() {
        // Tab 0 only scrolls, because initData already requests the intro. Later tabs fetch on
        // their first visit and pass the tab position, so the success callback scrolls once the
        // slot has been filled.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        scrollTo(position);
                        break;
                    case 1:
                        if (!initDesc) {
                            //首次加载，设置初始位置
                            CaseDesc(mThemeId, true, position);
                        } else {
                            scrollTo(position);
                        }
                        break;
                    // Tab 2 is 运用 when it is shown; otherwise it is products.
                    case 2:
                        if (isShowYunYong) {
                            if (!initYunYong) {
                                //首次加载，设置初始位置
                                CaseYunyong(mThemeId, true, position);
                            } else {
                                scrollTo(position);
                            }
                        } else {
                            if (!initProduct) {
                                //首次加载，设置初始位置
                                CaseProduct(mThemeId, true, position);
                            } else {
                                scrollTo(position);
                            }
                        }
                        break;
                    // Only reachable when 运用 is shown and there are four tabs.
                    case 3:
                        if (!initProduct) {
                            //首次加载，设置初始位置
                            CaseProduct(mThemeId,true,position);
                        } else {
                            scrollTo(position);
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见的itemPosition
                int lastItemPosition = linearManager.findLastVisibleItemPosition();
                switch (lastItemPosition) {
                    case 0: //简介
                        mTabLayout.setCurrentTab(lastItemPosition);
                        break;
                    case 1: //Desc 详解
                        if (!initDesc) {
                            //首次加载，设置初始位置
                            CaseDesc(mThemeId, true, 0);
                        }
                        mTabLayout.setCurrentTab(lastItemPosition);
                        break;
                    case 2:
                        if (isShowYunYong) {
                            if (!initYunYong) {
                                //首次加载，设置初始位置
                                CaseYunyong(mThemeId, true, 0);
                            }
                            mTabLayout.setCurrentTab(lastItemPosition);
                        } else {
                            if (!initProduct) {
                                //首次加载，设置初始位置
                                CaseProduct(mThemeId,true,0);
                            }
                            mTabLayout.setCurrentTab(lastItemPosition);
                        }
                        break;
                    case 3:
                        if (!initProduct) {
                            //首次加载，设置初始位置
                            CaseProduct(mThemeId,true,0);
                        }
                        mTabLayout.setCurrentTab(lastItemPosition);
                        break;
                }
            }
        });

        mivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * The bounds check skips positions past the end. For example, with 3 items, position 3 is
     * ignored because 3 - 1 >= 3 is false. A valid target goes to the top with zero offset, and
     * stack-from-end stays on for later layouts because nothing resets it.
     */
    private void scrollTo(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvView.getLayoutManager();
        if (layoutManager.getItemCount() - 1 >= position) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            layoutManager.setStackFromEnd(true);
        }

    }

    @Override
    protected void initData() {
        getInst(mThemeId, true);
    }

    @OnClick({R.id.tv_zan, R.id.tv_collection, R.id.layout_yao})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_zan:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                ThemeFollows(2, mThemeId);
                break;
            case R.id.tv_collection:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                ThemeFollows(1, mThemeId);
                break;
            case R.id.layout_yao:
                if (!UserInfoManager.getInstance(this).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                    return;
                }
                // designerUserId starts as the intent value and becomes the server's design id
                // after getInst succeeds.
                DesignerHomePageActivity.newInstance(context, designerUserId + "");
                break;
        }
    }

    /*获取方案内容(简介)*/
    public void getInst(String themeId, boolean show) {
        mLoadHelpView.showLoading("");
        UserRequest.CaseInst(this, themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                mLoadHelpView.dismiss();
                CaseInstBean mData = new Gson().fromJson(jsonData, CaseInstBean.class);
                if (mData == null || mData.getRs() == null) return;
                initIns = true;
                mCaseInstBean = mData;
                // The server values replace isPublic and designerUserId from the intent, and the
                // 运用 tab and its slot 2 follow them.
                isPublic = mCaseInstBean.getRs().isPublic();
                designerName = mData.getRs().getDesignName();
                designerUserId = mData.getRs().getDesignId() + "";
                // Worked example: a private case whose design id is 42, viewed by user 42, gives
                // true. If 运用 was hidden, a tab and placeholder are inserted at 2 and products
                // shift to 3. If 运用 was shown and now is not, index 2 is removed from both lists.
                boolean showYunYong = isPublic || designerUserId.equals(UserInfoManager.getInstance(context).getUserId());
                if (showYunYong != isShowYunYong) {
                    isShowYunYong = showYunYong;
                    // The inserted or removed slot starts unloaded, so the next visit to it
                    // fetches 运用 again.
                    initYunYong = false;
                    if (showYunYong) {
                        mTabEntities.add(2, new TabEntity("运用", 0, 0));
                        items.add(2, new CaseYunYongBean.RsBean());
                    } else {
                        mTabEntities.remove(2);
                        items.remove(2);
                    }
                    // Tab data is set again so the bar shows the changed title list.
                    mTabLayout.setTabData(mTabEntities);
                }
                shareTitle = mData.getRs().getTitle();
                shareText = mData.getRs().getThemeOrigin();

                // An isLike of 1 shows the liked state; any other value shows the unliked state.
                if (mData.getRs().getIsLike() == 1) {
                    booleanZan(true);
                } else {
                    booleanZan(false);
                }
                if (mData.getRs().getIsCollection() == 1) {
                    isCollection = true;
                    booleanCollection(true);
                } else {
                    isCollection = false;
                    mTvCollection.setText("收藏");
                    booleanCollection(false);
                }
                // The intro replaces its placeholder at 0; the full refresh also redraws any slots
                // that shifted above.
                items.set(0,mData.getRs());
                adapter.notifyDataSetChanged();

                if (!TextUtils.isEmpty(mData.getRs().getDesignName())) {
                    mTvDesignerName.setText(mData.getRs().getDesignName());
                }
                if (!TextUtils.isEmpty(mData.getRs().getAvatar())) {
                    // The avatar is drawn with a rounded displayer of radius 90.
                    SampleApplicationLike.getApplicationLike().getImagerLoader().
                            displayImage(mData.getRs().getAvatar(), mIvAvatar,
                                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
                }
            }

            @Override
            public void dataError(String message) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getInst(mThemeId, false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String message) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getInst(mThemeId, false);
                    }
                });
            }
        });
    }

  /*获取方案描述(详解)*/
    public void CaseDesc(String themeId, boolean show, final int position) {
        UserRequest.CaseDesc(this, themeId, show, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                CaseDescBean mData = new Gson().fromJson(jsonData, CaseDescBean.class);
                if (mData == null) return;
                initDesc = true;
                items.set(1,mData);
                adapter.notifyDataSetChanged();
                if (position > 0){
                    scrollTo(position);
                }
            }

            @Override
            public void dataError(String message) {
            }

            @Override
            public void dataSucceedFlag0(String message) {
            }
        });
    }

    /*获取方案应用(运用)*/
    public void CaseYunyong(String themeId, boolean show, final int position) {
        UserRequest.CaseYunyong(this, themeId, show, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                CaseYunYongBean mData = new Gson().fromJson(jsonData, CaseYunYongBean.class);
                if (mData == null || mData.getRs() == null) return;
                initYunYong = true;
                // The row takes the activity's current isPublic, which getInst may have updated
                // from the server.
                mData.getRs().isPublic = isPublic;
                // Writes slot 2, which holds 运用 while isShowYunYong is true.
                items.set(2,mData.getRs());
                adapter.notifyDataSetChanged();
                if (position > 0){
                    scrollTo(position);
                }
            }

            @Override
            public void dataError(String message) {

            }

            @Override
            public void dataSucceedFlag0(String message) {

            }
        });
    }

    /*获取方案产品(作品/推荐)*/
    public void CaseProduct(String themeId, boolean show, final int position) {
        UserRequest.CaseProduct(this, themeId, show, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                CaseProductBean mData = new Gson().fromJson(jsonData, CaseProductBean.class);
                if (mData == null || mData.getRs() == null) return;
                initProduct = true;
                // The products index follows isShowYunYong: 3 when 运用 is shown, otherwise 2.
                if (isShowYunYong){
                    items.set(3,mData.getRs());
                }else {
                    items.set(2,mData.getRs());
                }adapter.notifyDataSetChanged();
                if (position > 0){
                    scrollTo(position);
                }
            }

            @Override
            public void dataError(String message) {

            }

            @Override
            public void dataSucceedFlag0(String message) {

            }
        });
    }

    /*收藏(type 1) / 点赞(type 2)*/
    public void ThemeFollows(final int type, String themeId) {
        UserRequest.ThemeFollows(this, type, themeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                CommonBean mData = new Gson().fromJson(jsonData, CommonBean.class);
                if (mData != null && !TextUtils.isEmpty(mData.getMsg())) {
                    ToastUtils.showBottomToast(mData.getMsg());
                }
                if (type == 1) {
                    if (isCollection) {
                        booleanCollection(false);
                        isCollection = false;
                    } else {
                        isCollection = true;
                        booleanCollection(true);
                    }
                } else {
                    booleanZan(true);
                }
            }

            @Override
            public void dataError(String message) {
            }

            @Override
            public void dataSucceedFlag0(String message) {
            }
        });
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
     * minimum size first.
     */
    private void booleanZan(boolean isZan) {
        if (isZan) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvZan.setCompoundDrawables(null, drawable, null, null);
            mTvZan.setText("已赞");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_zan_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvZan.setCompoundDrawables(null, drawable, null, null);
            mTvZan.setText("赞");
        }
    }

    /**
     * Same pattern for the collect view; here isZan means collected.
     */
    private void booleanCollection(boolean isZan) {
        if (isZan) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_p);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvCollection.setCompoundDrawables(null, drawable, null, null);
            mTvCollection.setText("收藏");
        }
    }


    LoginSuccessReceiver loginSuccessReceiver;

    class LoginSuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only 运用 and products are reloaded after login, with position 0 so the list does not
            // move; intro and detail keep their content.
            if (intent.getAction().equals(ReceiverActionConfig.LoginSuccessReceiver)) {
                //运用项只有在显示时才占用索引2
                if (isShowYunYong) {
                    CaseYunyong(mThemeId, false,0); //运用
                }
                CaseProduct(mThemeId,false,0);// 作品/推荐
                if (adapter!= null){
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        unregisterReceiver(loginSuccessReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws every row on return to this screen, with no new data fetched.
        if (adapter!= null){
            adapter.notifyDataSetChanged();
        }
    }

    //分享
    private void share() {
        BasicInfo_Bean mBasicInfo_Bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        String siteUrk = "http://m.site.example/";
        if (mBasicInfo_Bean != null && mBasicInfo_Bean.getRs() != null && mBasicInfo_Bean.getRs().getBdConfig() != null) {
            siteUrk = mBasicInfo_Bean.getRs().getBdConfig().getH5SiteUrl();
        }
        String url = siteUrk + "/Theme/" + mThemeId + ".html?share_puid=" + UserInfoManager.getInstance(context).getUserId();

        String image = "";
        if (mCaseInstBean != null && mCaseInstBean.getRs() != null && mCaseInstBean.getRs().getReferImgs() != null && mCaseInstBean.getRs().getReferImgs().size() > 0) {
            image = mCaseInstBean.getRs().getReferImgs().get(0).getImgUrl();
        }
        if (TextUtils.isEmpty(image)) {
            image = "http://img.site.example/static/images/icon_share.jpg";
        }

        // The callbacks only show a success or failure toast.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String Platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        shareManager.showShare(context, null, false, url,
                "推荐开发主题《" + shareTitle + "》", image, shareText);
    }

}
