/*
 * Shows one design demand to a designer and lets them act on it: sign up, collect it, share it,
 * call or chat with the publisher, accept or refuse an invitation, or open a sales analysis page.
 * initView sets up the adapters, initListerner wires item clicks, and initData starts
 * getDemandDetail. When the server reply arrives, getDemandDetail stores its rs part in
 * demandDetail_beanRs, fills the views and decides which bottom panel shows. demandDetail_beanRs
 * stays null until the first good load, so the click handlers that read it check for null first.
 * EventBus is registered in initView and unregistered in onDestroy, and sign-up or refusal events
 * reload the page.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.DemandDetail_gv_Adapter;
import com.fenronia.csjt.adapter.DesignerAvatarAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.CommonCodeBean;
import com.fenronia.csjt.bean.DemandDetail_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.dialog.OpenNotifySetDialog;
import com.fenronia.csjt.dialog.PopupAdvertDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.module.demand.moresigndesigner.MoreSignDesignerActivity;
import com.fenronia.csjt.module.demand.refuseDemand.RefuseDemandActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpDemandActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen state is rebuilt from the last server reply, so any view that getDemandDetail does
 * not reset keeps what it showed before a reload.
 */
public class DemandDetailForDesiner_Activity extends BaseActivity {

    @Bind(R.id.imv_collection)
    ImageView imvCollection;
    @Bind(R.id.imv_share)
    ImageView imvShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_memberType)
    TextView tvMemberType;
    @Bind(R.id.imv_is_verified)
    ImageView imvIsVerified;
    @Bind(R.id.tv_publisherID)
    TextView tvPublisherID;
    @Bind(R.id.tv_cumulative)
    TextView tvCumulative;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_designeCategory)
    TextView tvCategory;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.ll_aim_market)
    LinearLayout llAimMarket;
    @Bind(R.id.ll_aim_client)
    LinearLayout llAimClient;
    @Bind(R.id.ll_use_scene)
    LinearLayout llUseScene;
    @Bind(R.id.ll_sales_path)
    LinearLayout llSalesPath;
    @Bind(R.id.ll_material)
    LinearLayout llMaterial;
    @Bind(R.id.ll_function)
    LinearLayout llFunction;
    @Bind(R.id.ll_style)
    LinearLayout llStyle;
    @Bind(R.id.ll_theme)
    LinearLayout llTheme;
    @Bind(R.id.ll_cost_grade)
    LinearLayout llCostGrade;
    @Bind(R.id.ll_craft)
    LinearLayout llCraft;
    @Bind(R.id.ll_pack)
    LinearLayout llPack;
    @Bind(R.id.ll_other_requirement)
    LinearLayout llOtherRequirement;
    /**
     * Sign-up bar. It is clickable through the layout_bottom id, and it is greyed and disabled
     * once sign-up is closed or has ended.
     */
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_aim_market)
    TextView tvAimMarket;
    @Bind(R.id.tv_aim_client)
    TextView tvAimClient;
    @Bind(R.id.tv_use_scene)
    TextView tvUseScene;
    @Bind(R.id.tv_sell_analyze)
    TextView tvSellAnalyze;
    @Bind(R.id.tv_sales_path)
    TextView tvSalesPath;
    @Bind(R.id.tv_material)
    TextView tvMaterial;
    @Bind(R.id.tv_function)
    TextView tvFunction;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.tv_theme)
    TextView tvTheme;
    @Bind(R.id.tv_cost_grade)
    TextView tvCostGrade;
    @Bind(R.id.tv_craft)
    TextView tvCraft;
    @Bind(R.id.tv_pack)
    TextView tvPack;
    @Bind(R.id.tv_other_requirement)
    TextView tvOtherRequirement;
    @Bind(R.id.tv_is_try_draw)
    TextView tvIsTryDraw;
    @Bind(R.id.tv_is_show_name)
    TextView tvIsShowName;
    @Bind(R.id.tv_is_get_money)
    TextView tvIsGetMoney;
    @Bind(R.id.ll_is_show_name)
    LinearLayout llIsShowName;
    @Bind(R.id.ll_is_get_money)
    LinearLayout llIsGetMoney;
    @Bind(R.id.rv_designer)
    RecyclerView mRvDesigner;
    @Bind(R.id.gv)
    GridView gv;
    @Bind(R.id.gv_case)
    GridView gvCase;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_more)
    TextView mTvMore;
    @Bind(R.id.imv_is_close)
    ImageView imvIsClose;
    @Bind(R.id.tv_sign_status)
    TextView mTvSignStatus;
    @Bind(R.id.tv_status_time)
    TextView mTvStatusTime;
    /**
     * Panel that holds the accept and refuse buttons. It is shown only while applyStatus is 3.
     */
    @Bind(R.id.layout_mysign)
    LinearLayout mLayoutInvt;
    @Bind(R.id.tv_status_msg)
    TextView tvStatusMsg;
    /**
     * Shown only for applyStatus 4 and 6 and hidden for every other status.
     */
    @Bind(R.id.layout_link)
    LinearLayout mLayoutLink;
    @Bind(R.id.tv_partCount)
    TextView tvPartCount;
    @Bind(R.id.btn_signUp)
    TextView btnSignUp;
    /**
     * Counts down the time left until the sign-up end. When it reaches zero, the page reloads
     * without the loading view.
     */
    @Bind(R.id.tv_timer_counter)
    CountdownView iTime;
    @Bind(R.id.tv_design_price)
    TextView tvDesignPrice;
    @Bind(R.id.ll_design_price)
    LinearLayout llDesignPrice;
    @Bind(R.id.iv_isEnd)
    ImageView ivIsEnd;
    @Bind(R.id.tv_signUpInfo)
    TextView tvSignUpInfo;
    @Bind(R.id.ll_signUpInfo)
    LinearLayout llSignUpInfo;
    @Bind(R.id.tv_price_unit)
    TextView tvPriceUnit;
    /**
     * Panel shown instead of the sign-up bar when the reply's isPart is not 0.
     */
    @Bind(R.id.layout_has_take)
    RelativeLayout mLayoutTake;
    @Bind(R.id.tv_project_time)
    TextView mTvProjectTime;
    @Bind(R.id.ll_photo)
    LinearLayout llPhoto;
    @Bind(R.id.layout_root)
    LinearLayout mLayoutRoot;
    @Bind(R.id.layout_time_counter)
    LinearLayout mLayoutTimeCounter;

    /**
     * Both grids use the same adapter class: one over referImg for reference pictures and one over
     * caseImg for case pictures.
     */
    DemandDetail_gv_Adapter demandDetailGvAdapter;
    DemandDetail_gv_Adapter demandCaseAdapter;
    /**
     * Demand id from the intent extra "did". It is used for every request here, for the share link
     * and for sign-up, and it is parsed as an int for the collect request.
     */
    String did;
    /**
     * The last server reply. It is null until the first successful load, which is why the click
     * handlers guard against it.
     */
    private DemandDetail_Bean.RsBean demandDetail_beanRs;
    /**
     * Kept from the reply for the share text. They stay empty strings until a load succeeds.
     */
    String desc = "";
    String title = "";
    /**
     * Starts as the intent extra "status" so the share icon is right before data arrives, then is
     * overwritten with the server's task status. The value 1 shows the share icon.
     */
    int status = 0;

    /**
     * The avatar grid shows at most this many participants. With 13 participants, 10 avatars show
     * and the "more" link appears, and all 13 go to the more screen.
     */
    private static final int MAX_SHOW_DESIGNER_NUM = 10;
    /**
     * mDesignerAllData holds the full participant list for the more screen. mDesignerData holds
     * what the avatar adapter displays. Both are refilled in place, never reassigned, because the
     * adapter and handlers hold these instances.
     */
    private List<DemandDetail_Bean.RsBean.PartUserListBean> mDesignerAllData = new ArrayList<>();
    private List<DemandDetail_Bean.RsBean.PartUserListBean> mDesignerData = new ArrayList<>();
    private DesignerAvatarAdapter mAvatarAdapter;
    /**
     * The image grids, the click handlers and share all read these same list objects. That is why
     * reloads clear and refill them instead of replacing them.
     */
    List<DemandDetail_Bean.RsBean.ReferImgBean> referImg = new ArrayList<>();
    List<DemandDetail_Bean.RsBean.ReferImgBean> caseImg = new ArrayList<>();
    /**
     * Base address of the mobile site, read from cached basic info. It stays null when that config
     * is missing.
     */
    private String h5SiteUrl, firstDateKey, showAdvertKey, signUpDateKey;

    @Override
    protected int getView() {
        return R.layout.activity_demand_detail_fordesiner;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The cached basic info JSON is parsed, and each level is null-checked before the site
        // address is read, so a missing config leaves h5SiteUrl unset instead of throwing.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }
        firstDateKey = UserInfoManager.getInstance(context).getUserId() + "_firstShowDate";
        signUpDateKey = UserInfoManager.getInstance(context).getUserId() + "_signUpSuccessDate";
        showAdvertKey = UserInfoManager.getInstance(context).getUserId() + "_showAdvertNum";
        // Wraps the root layout so the page can switch between loading, empty, error and normal
        // content.
        mLoadHelpView = new LoadHelpView(mLayoutRoot);
        did = getIntent().getStringExtra("did");
        status = getIntent().getIntExtra("status", 0);
        // The share icon is visible only for status 1. getDemandDetail repeats this check with the
        // server value.
        if (status == 1) {
            imvShare.setVisibility(View.VISIBLE);
        } else {
            imvShare.setVisibility(View.GONE);
        }
        tvTiitleText.setText("需求详情");
        rlRight.setVisibility(View.GONE);

        // Five avatars per row. With the cap of 10, the grid shows at most two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        mRvDesigner.setLayoutManager(layoutManager);
        // With nested scrolling off, the avatar grid does not scroll on its own and moves with the
        // page.
        mRvDesigner.setNestedScrollingEnabled(false);
        mRvDesigner.setHasFixedSize(true);
        // The adapter is built over mDesignerData. The list is later refreshed by clearing and
        // refilling it, then calling notifyDataSetChanged.
        mAvatarAdapter = new DesignerAvatarAdapter(mDesignerData);
        mRvDesigner.setAdapter(mAvatarAdapter);

        // Each image adapter gets the list instance that getDemandDetail refills later.
        demandDetailGvAdapter = new DemandDetail_gv_Adapter(context, referImg);
        gv.setAdapter(demandDetailGvAdapter);
        demandCaseAdapter = new DemandDetail_gv_Adapter(context, caseImg);
        gvCase.setAdapter(demandCaseAdapter);
    }

    @Override
    protected void initListerner() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The URL list is rebuilt from referImg at click time, so it matches the latest
                // load. The tapped position tells the viewer which picture to open first.
                ArrayList<String> pictureReference = new ArrayList<>();
                for (DemandDetail_Bean.RsBean.ReferImgBean referImgBean : referImg) {
                    pictureReference.add(referImgBean.getImgUrl());
                }
                context.startActivity(new Intent(context, PictureReference_Activity.class).putExtra("position", position)
                        .putStringArrayListExtra("pictureReference", pictureReference));
            }
        });
        gvCase.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same as the reference grid, but over the case pictures.
                ArrayList<String> pictureReference = new ArrayList<>();
                for (DemandDetail_Bean.RsBean.ReferImgBean referImgBean : caseImg) {
                    pictureReference.add(referImgBean.getImgUrl());
                }
                context.startActivity(new Intent(context, PictureReference_Activity.class).putExtra("position", position)
                        .putStringArrayListExtra("pictureReference", pictureReference));
            }
        });
        // 访问参与者的Item点击
        mAvatarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes mDesignerData, the trimmed list the grid shows, so the position matches
                // the avatar that was tapped.
                DesignerHomePageActivity.newInstance(context, mDesignerData.get(position).getUserId() + "");
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the loading view. Later silent reloads pass false.
        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, true);
    }

    /**
     * Fetches the demand for this user and fills the whole screen from the reply. isShowLoading
     * only controls whether the loading view appears first. The retry buttons on the empty and
     * error views reuse the same flag, and the countdown end and accept-invite paths pass false.
     */
    public void getDemandDetail(final String userId, final String did, final boolean isShowLoading) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.designForDemand(context, userId, did, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                DemandDetail_Bean demandDetail_bean = new Gson().fromJson(json, DemandDetail_Bean.class);
                // Only a reply with rs counts as content. Without rs, the empty view with a retry
                // is shown instead.
                if (demandDetail_bean.getRs() != null) {
                    mLoadHelpView.dismiss();
                    demandDetail_beanRs = demandDetail_bean.getRs();
                    tvTitle.setText(demandDetail_beanRs.getTaskTitle());
                    // Sets the collect icon from the server's isCare flag and also makes the icon
                    // visible.
                    collectDemandSuccess(demandDetail_beanRs.isCare());
                    tvMemberType.setText(demandDetail_beanRs.getMemberCate());
                    // The member type text is red when the server sends the non-member label and
                    // blue otherwise.
                    if (TextUtils.equals("非会员", demandDetail_beanRs.getMemberCate())) {
                        tvMemberType.setTextColor(Color.parseColor("#FD2524"));
                    } else {
                        tvMemberType.setTextColor(Color.parseColor("#249FFF"));
                    }
                    if (demandDetail_beanRs.isCertified()) {
                        imvIsVerified.setBackgroundResource(R.mipmap.ic_has_verified);
                    } else {
                        imvIsVerified.setBackgroundResource(R.mipmap.ic_no_verified);
                    }
                    tvPublisherID.setText("ID：" + demandDetail_beanRs.getTaskUserId());
                    tvCumulative.setText(demandDetail_beanRs.getCumulative() + "元");
                    tvPrice.setText(demandDetail_beanRs.getTaskBudget());
                    tvCategory.setText(demandDetail_beanRs.getTaskDesignType());
                    tvCount.setText(demandDetail_beanRs.getTaskCount());
                    // An end time of 0 means no deadline and shows the long-term label. Otherwise
                    // the seconds value is multiplied by 1000 for the date formatter, so 86,400
                    // becomes 86,400,000 ms.
                    if (demandDetail_beanRs.getTaskEndTime() == 0) {
                        tvEndTime.setText("长期有效");
                    } else {
                        tvEndTime.setText(DateUtil.getDateTo3String(demandDetail_beanRs.getTaskEndTime() * 1000L));
                    }
                    // The project end time follows the same rule: 0 shows the long-term label, and
                    // any other value is converted from seconds to milliseconds.
                    if (demandDetail_beanRs.getTaskProjectEndTime() == 0) {
                        mTvProjectTime.setText("长期有效");
                    } else {
                        mTvProjectTime.setText(DateUtil.getDateTo3String(demandDetail_beanRs.getTaskProjectEndTime() * 1000L));
                    }
                    // The sales analysis link shows only when there is a nonzero service order id.
                    // The click handler checks it again.
                    if (demandDetail_beanRs != null && demandDetail_beanRs.getServiceOrderID() != 0) {
                        tvSellAnalyze.setVisibility(View.VISIBLE);
                    } else {
                        tvSellAnalyze.setVisibility(View.GONE);
                    }

                    tvDesc.setText(demandDetail_beanRs.getTaskDetail());
                    // Each optional requirement row is hidden when its text is null or empty and
                    // filled otherwise. If the extend model itself is null, these rows keep
                    // whatever visibility they already had.
                    if (demandDetail_beanRs.getExtendModel() != null) {
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getMarket())) {
                            llAimMarket.setVisibility(View.GONE);
                        } else {
                            llAimMarket.setVisibility(View.VISIBLE);
                            tvAimMarket.setText(demandDetail_beanRs.getExtendModel().getMarket());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getClient())) {
                            llAimClient.setVisibility(View.GONE);
                        } else {
                            llAimClient.setVisibility(View.VISIBLE);
                            tvAimClient.setText(demandDetail_beanRs.getExtendModel().getClient());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getScene())) {
                            llUseScene.setVisibility(View.GONE);
                        } else {
                            llUseScene.setVisibility(View.VISIBLE);
                            tvUseScene.setText(demandDetail_beanRs.getExtendModel().getScene());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getSales())) {
                            llSalesPath.setVisibility(View.GONE);
                        } else {
                            llSalesPath.setVisibility(View.VISIBLE);
                            tvSalesPath.setText(demandDetail_beanRs.getExtendModel().getSales());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getMaterial())) {
                            llMaterial.setVisibility(View.GONE);
                        } else {
                            llMaterial.setVisibility(View.VISIBLE);
                            tvMaterial.setText(demandDetail_beanRs.getExtendModel().getMaterial());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getFunctional())) {
                            llFunction.setVisibility(View.GONE);
                        } else {
                            llFunction.setVisibility(View.VISIBLE);
                            tvFunction.setText(demandDetail_beanRs.getExtendModel().getFunctional());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getStyle())) {
                            llStyle.setVisibility(View.GONE);
                        } else {
                            llStyle.setVisibility(View.VISIBLE);
                            tvStyle.setText(demandDetail_beanRs.getExtendModel().getStyle());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getDesignTheme())) {
                            llTheme.setVisibility(View.GONE);
                        } else {
                            llTheme.setVisibility(View.VISIBLE);
                            tvTheme.setText(demandDetail_beanRs.getExtendModel().getDesignTheme());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getCost())) {
                            llCostGrade.setVisibility(View.GONE);
                        } else {
                            llCostGrade.setVisibility(View.VISIBLE);
                            tvCostGrade.setText(demandDetail_beanRs.getExtendModel().getCost());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getCraft())) {
                            llCraft.setVisibility(View.GONE);
                        } else {
                            llCraft.setVisibility(View.VISIBLE);
                            tvCraft.setText(demandDetail_beanRs.getExtendModel().getCraft());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getPack())) {
                            llPack.setVisibility(View.GONE);
                        } else {
                            llPack.setVisibility(View.VISIBLE);
                            tvPack.setText(demandDetail_beanRs.getExtendModel().getPack());
                        }
                        if (TextUtils.isEmpty(demandDetail_beanRs.getExtendModel().getOther())) {
                            llOtherRequirement.setVisibility(View.GONE);
                        } else {
                            llOtherRequirement.setVisibility(View.VISIBLE);
                            tvOtherRequirement.setText(demandDetail_beanRs.getExtendModel().getOther());
                        }
                    }

                    // isTryDraw is reused as a scratch string for the next two rows. The
                    // co-signing row and the commission row are shown only when their flag is true
                    // and hidden otherwise.
                    String isTryDraw = demandDetail_beanRs.isNeedDraw() ? "需要" : "不需要";
                    tvIsTryDraw.setText(isTryDraw);
                    if (demandDetail_beanRs.isJointlySigned()) {
                        isTryDraw = demandDetail_beanRs.isJointlySigned() ? "允许" : "不允许";
                        tvIsShowName.setText(isTryDraw);
                        llIsShowName.setVisibility(View.VISIBLE);
                    } else {
                        llIsShowName.setVisibility(View.GONE);
                    }
                    if (demandDetail_beanRs.isCommission()) {
                        isTryDraw = !demandDetail_beanRs.isCommission() ? "不允许" : "允许";
                        tvIsGetMoney.setText(isTryDraw);
                        llIsGetMoney.setVisibility(View.VISIBLE);
                    } else {
                        llIsGetMoney.setVisibility(View.GONE);
                    }
                    // Kept for share(), which builds the share title and text from them.
                    desc = demandDetail_beanRs.getTaskDetail();
                    title = demandDetail_beanRs.getTaskTitle();
                    status = demandDetail_beanRs.getTaskStatus();
                    if (status == 1) {
                        imvShare.setVisibility(View.VISIBLE);
                    } else {
                        imvShare.setVisibility(View.GONE);
                    }
                    // Cleared and refilled in place, because the adapter and the click handler
                    // hold this same list.
                    referImg.clear();
                    referImg.addAll(demandDetail_beanRs.getReferImg());
                    if (referImg == null || referImg.size() == 0) {
                        llPhoto.setVisibility(View.GONE);
                    } else {
                        // Column count from the picture count: 1 picture gives 1 column, 2 or 4
                        // give 2 columns (one or two full rows), and anything else gives 3. For
                        // example, 5 pictures give 3 columns in two rows.
                        if (referImg.size() == 1) {
                            gv.setNumColumns(1);
                        } else if (referImg.size() == 2 || referImg.size() == 4) {
                            gv.setNumColumns(2);
                        } else {
                            gv.setNumColumns(3);
                        }
                        llPhoto.setVisibility(View.VISIBLE);
                        demandDetailGvAdapter.addImags(referImg);
                        demandDetailGvAdapter.notifyDataSetChanged();
                    }

                    // Case pictures use the same column rule. With none, the count falls through
                    // to 3 columns, and the grid's visibility is left unchanged.
                    caseImg.clear();
                    caseImg.addAll(demandDetail_beanRs.getCaseImg());
                    if (caseImg.size() == 1) {
                        gvCase.setNumColumns(1);
                    } else if (caseImg.size() == 2 || caseImg.size() == 4) {
                        gvCase.setNumColumns(2);
                    } else {
                        gvCase.setNumColumns(3);
                    }
                    demandCaseAdapter.addImags(caseImg);
                    demandCaseAdapter.notifyDataSetChanged();

                    // The "more" link depends on the server's participant count, while the avatar
                    // trimming below depends on the size of the list it sends.
                    if (demandDetail_beanRs.getPartCount() > MAX_SHOW_DESIGNER_NUM) {
                        mTvMore.setVisibility(View.VISIBLE);
                    } else {
                        mTvMore.setVisibility(View.GONE);
                    }
                    tvPartCount.setText(demandDetail_beanRs.getPartCount() + "");
                    tvSignUpInfo.setText(demandDetail_beanRs.getServiceApplyDes());
                    // 设计报价
                    if (TextUtils.isEmpty(demandDetail_beanRs.getDesignQuote())) {
                        llDesignPrice.setVisibility(View.GONE);
                    } else {
                        tvDesignPrice.setText(demandDetail_beanRs.getDesignQuote());
                        tvPriceUnit.setText("元/" + demandDetail_beanRs.getQuoteManner());
                        llDesignPrice.setVisibility(View.VISIBLE);
                    }
                    // When isPart is 0, the sign-up bar shows and the taken panel and sign-up info
                    // are hidden. Any other value switches to the taken panel with the apply
                    // status.
                    if (demandDetail_beanRs.getIsPart() == 0) {
                        llSignUpInfo.setVisibility(View.GONE);
                        mLayoutTake.setVisibility(View.GONE);
                        mLayoutBottom.setVisibility(View.VISIBLE);
                        // Sign-up counts as closed when isEnrol is set or the task status is 2, 4
                        // or 5. The bar is then greyed, disabled and marked with the end badge,
                        // and its text depends on whether isEnrol caused it.
                        if (demandDetail_beanRs.isEnrol()
                                || demandDetail_beanRs.getTaskStatus() == 2
                                || demandDetail_beanRs.getTaskStatus() == 4
                                || demandDetail_beanRs.getTaskStatus() == 5) {
                            ivIsEnd.setVisibility(View.VISIBLE);
                            ivIsEnd.setBackgroundResource(R.mipmap.ic_signup2);
                            mLayoutBottom.setEnabled(false);
                            mLayoutBottom.setBackgroundColor(Color.parseColor(
                                    "#cecece"));
                            if (demandDetail_beanRs.isEnrol()) {
                                btnSignUp.setText("已截止报名");
                            } else {
                                btnSignUp.setText("已关闭");
                            }
                            mLayoutTimeCounter.setVisibility(View.GONE);
                        } else {
                            mLayoutBottom.setBackgroundColor(getResources().getColor(R.color.theme_color));
                            mLayoutBottom.setEnabled(true);
                            ivIsEnd.setVisibility(View.GONE);
                            btnSignUp.setText("立即报名");
                            // Both times are server seconds, so the device clock plays no part.
                            // With an end of 10,000 and a server now of 9,400, the countdown
                            // starts at 600,000 ms.
                            if (demandDetail_beanRs.getTaskEndTime() > demandDetail_beanRs.getServiceTimeNow()) {
                                mLayoutTimeCounter.setVisibility(View.VISIBLE);
                                // 设置初始化时间
                                long time = demandDetail_beanRs.getTaskEndTime() * 1000L - demandDetail_beanRs.getServiceTimeNow() * 1000L;
                                iTime.start(time);
                                iTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                    @Override
                                    public void onEnd(CountdownView cv) {
                                        // 结束后重新获取数据
                                        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, false);
                                    }
                                });
                            } else {
                                // The deadline is already past, so the bar gets the same greyed,
                                // disabled, ended look as a closed demand.
                                mLayoutTimeCounter.setVisibility(View.GONE);
                                btnSignUp.setText("已截止报名");
                                ivIsEnd.setVisibility(View.VISIBLE);
                                ivIsEnd.setBackgroundResource(R.mipmap.ic_signup2);
                                mLayoutBottom.setEnabled(false);
                                mLayoutBottom.setBackgroundColor(Color.parseColor("#cecece"));
                            }
                        }
                    } else {
                        // Sign-up info is hidden for invited designers and shown otherwise.
                        if (demandDetail_beanRs.isInvite()) {
                            llSignUpInfo.setVisibility(View.GONE);
                        } else {
                            llSignUpInfo.setVisibility(View.VISIBLE);
                        }
                        mLayoutBottom.setVisibility(View.GONE);
                        ivIsEnd.setVisibility(View.GONE);
                        mLayoutTake.setVisibility(View.VISIBLE);
                        // A part time of 0 hides the time line. Otherwise the seconds are
                        // converted to milliseconds before formatting.
                        if (demandDetail_beanRs.getPartTime() == 0) {
                            mTvStatusTime.setVisibility(View.GONE);
                        } else {
                            mTvStatusTime.setVisibility(View.VISIBLE);
                            mTvStatusTime.setText(DateUtil.getDateTo5String(demandDetail_beanRs.getPartTime() * 1000L));
                        }
                        // The closed badge shows for task status 5 or -1.
                        if (demandDetail_beanRs.getTaskStatus() == 5 || demandDetail_beanRs.getTaskStatus() == -1) {
                            imvIsClose.setVisibility(View.VISIBLE);
                        } else {
                            imvIsClose.setVisibility(View.GONE);
                        }
                        // 报名状态
                        switch (demandDetail_beanRs.getApplyStatus()) {
                            case 0:
                                mTvSignStatus.setText("报名待审核");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                            case 1:
                            case 2:
                                mTvSignStatus.setText("报名成功");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                tvStatusMsg.setVisibility(View.VISIBLE);
                                tvStatusMsg.setText("需求方看过您的报名材料后，觉得合适将会主动与您联系，请耐心等待");
                                break;
                            case 3:
                                mTvSignStatus.setText("待接受邀请");
                                mLayoutInvt.setVisibility(View.VISIBLE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                            case 4:
                                mTvSignStatus.setText("已接受邀请");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                mTvSignStatus.setText("已拒绝邀请");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(demandDetail_beanRs.getReason())) {
                                    tvStatusMsg.setText(demandDetail_beanRs.getReason());
                                    tvStatusMsg.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 6:
                                mTvSignStatus.setText("已中标");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.VISIBLE);
                                break;
                            case 7:
                                mTvSignStatus.setText("未中标");
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                            default:
                                mLayoutInvt.setVisibility(View.GONE);
                                mLayoutLink.setVisibility(View.GONE);
                                break;
                        }
                    }

                    // When the reply has no participant list, both participant lists and the grid
                    // keep their previous content.
                    if (demandDetail_beanRs.getPartUserList() != null) {

                        // 保存全部参与设计师信息
                        mDesignerAllData.clear();
                        mDesignerAllData.addAll(demandDetail_beanRs.getPartUserList());

                        mDesignerData.clear();
                        // Only the first MAX_SHOW_DESIGNER_NUM entries are copied for display.
                        // With 13 entries, indices 0 to 9 are shown and 10 to 12 are reachable
                        // only through the more screen.
                        if (demandDetail_beanRs.getPartUserList().size() > MAX_SHOW_DESIGNER_NUM) {
                            for (int i = 0; i < MAX_SHOW_DESIGNER_NUM; i++) {
                                mDesignerData.add(demandDetail_beanRs.getPartUserList().get(i));
                            }
                        } else {
                            mDesignerData.addAll(demandDetail_beanRs.getPartUserList());
                        }
                        mAvatarAdapter.notifyDataSetChanged();
                    }
                    mLoadHelpView.dismiss();
                } else {
                    // The retry goes through the same method with the same loading flag.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, isShowLoading);
                        }
                    });
                }
            }

            @Override
            public void dataError(String json) {
                // Failed request: the error view offers the same retry.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, isShowLoading);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String returnJson) {
                // A reply flagged 0 is treated like empty content.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, isShowLoading);
                    }
                });
            }
        });
    }

    private void showAdvertDialog() {
        mLoadHelpView.dismiss();
        int role = demandDetail_beanRs.getPrivateShopFlag();
        if (role == 0 || role == 1 || role == 2 || role == 3) {
            PopupAdvertDialog popupAdvertDialog = new PopupAdvertDialog(context, role);
            popupAdvertDialog.delayShow();
        } else {
            if (!CommonUtil.isNotificationEnabled(this)) {
                OpenNotifySetDialog openNotifySetDialog = new OpenNotifySetDialog(this);
                openNotifySetDialog.show();
            }
        }
    }

    /**
     * ButterKnife routes taps on each listed id to this method, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.imv_collection,R.id.iv_call, R.id.iv_chat, R.id.tv_more, R.id.layout_bottom, R.id.tv_accept, R.id.tv_refuse,R.id.tv_sell_analyze,R.id.imv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_collection:
                setCollectionDemandOrNot();
                break;
            case R.id.imv_share:
                // Share passes null content, so the share sheet gets only the title, link, image
                // and description built in share().
                share(null);
                break;
            case R.id.iv_call://拨打电话
                // Nothing happens until a loaded reply with a phone number exists.
                if (demandDetail_beanRs == null || TextUtils.isEmpty(demandDetail_beanRs.getTel())) {
                    return;
                }
                CallDialog.showDialg(context,"",demandDetail_beanRs.getTel());
                break;
            case R.id.iv_chat://聊天
                if (demandDetail_beanRs == null) {
                    return;
                }
                // 是平台用户?
                if (demandDetail_beanRs.getIsAppUser() == 1) {
                    // Publishers who use the app (1) open chat straight away. Those who do not (0)
                    // get an invite first. Any other value does nothing.
                    startActivity(new Intent(context, ChatActivity.class)
                            .putExtra("userId", demandDetail_beanRs.getTaskUserId() + "")
                            .putExtra("nickName", demandDetail_beanRs.getTaskUserName())
                            .putExtra("headimg", demandDetail_beanRs.getTaskUserHeadimg()));
                } else if (demandDetail_beanRs.getIsAppUser() == 0) {
                    // 邀请
                    inviteContact(demandDetail_beanRs.getTaskUserId() + "",
                            demandDetail_beanRs.getTaskUserName(),
                            demandDetail_beanRs.getTaskUserHeadimg());
                }
                break;
            case R.id.layout_bottom:
                // Checks run in order: login, then real-name verification, then loaded data. Each
                // failed check stops the sign-up and offers login or verification where that
                // applies.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                    return;
                }
                if (!CommonUtil.isVerify(context)) {
                    BaseDialog.showDialg(context, "您还未实名认证,是否去认证?", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, AuthPicActivity.class));
                        }
                    });
                    return;
                }
                if (demandDetail_beanRs == null) {
                    return;
                }
                // Opens the sign-up screen. A SIGN_UP_DEMAND_SUCCESS event reloads this page
                // through onEventMainThread.
                SignUpDemandActivity.newInstance(context, did, demandDetail_beanRs.getTaskCountTypeName());
                break;
            case R.id.tv_accept:// 接受邀请
                // The accept request is sent only if the user confirms the dialog.
                BaseDialog.showDialg(context, "确定接受设计邀请？\n接受邀请后,企业可能会及时与您联系,请保持联系方式畅通", "接受邀请", "再想想", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        acceptInvite(did);
                    }
                });
                break;
            case R.id.tv_refuse:// 拒绝邀请
                // Refusing happens on a separate screen. A REFURSE_INVITE event then reloads this
                // page.
                RefuseDemandActivity.newInstance(DemandDetailForDesiner_Activity.this, did);
                break;
            case R.id.tv_more:
                if (mDesignerAllData == null) {
                    return;
                }
                // Passes the full participant list, not the trimmed one in the grid.
                MoreSignDesignerActivity.newInstance(view.getContext(), mDesignerAllData);
                break;
            case R.id.tv_sell_analyze:
                // Shows a toast instead of opening the page when there is no service order.
                if (demandDetail_beanRs != null && demandDetail_beanRs.getServiceOrderID() != 0) {
                    toGankDetailAnalyze(demandDetail_beanRs.getServiceOrderID() + "");
                } else {
                    ToastUtils.showBottomToast("暂无畅销分析");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享
     */
    private void share(String content) {
        // The callback only reports the result with a toast.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platformName) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        String img = "http://img.demo-site.example/static/images/icon_share.jpg";
        // The default share picture is replaced by the first reference picture when it has a
        // non-empty URL.
        if (referImg.size() > 0 && !TextUtils.isEmpty(referImg.get(0).getImgUrl())) {
            DemandDetail_Bean.RsBean.ReferImgBean referImgBean = referImg.get(0);
            img = referImgBean.getImgUrl();
        }
        // The link is the site base, the demand path, the demand id and the sharer's user id. For
        // did "42" and user "7", it ends with "Demand/DemandInfo/42?share_puid=7".
        String url = h5SiteUrl + "Demand/DemandInfo/" + did + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        shareManager.showShare(context, content,
                false, url, "最新设计需求《" + title + "》,快来赚钱吧！",
                img, desc);
    }

    /**
     * 事件处理
     */
    public void onEventMainThread(EventObject event) {
        // EventBus calls this on the main thread for each EventObject posted. Sign-up success and
        // invite refusal reload the page with the loading view, and any other event is ignored.
        switch (event.what) {
            case TagConfig.EventWhat.SIGN_UP_DEMAND_SUCCESS:
            case TagConfig.EventWhat.REFURSE_INVITE:
                getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, true);
                break;
        }
    }

    /**
     * 接受邀请
     */
    public void acceptInvite(final String demandId) {
        // Sends the accept request. A flag of 1 posts ACCEPT_INVITE, shows a toast and reloads
        // silently. Any other reply, error or flag-0 body shows the server message when there is
        // one.
        UserRequest.AcceptInvite(context, demandId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean myDemandInfo_bean = new Gson().fromJson(json, CommonBean.class);
                if (myDemandInfo_bean != null && myDemandInfo_bean.getFlag() == 1) {
                    // 接受邀请成功
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.ACCEPT_INVITE, null));
                    ToastUtils.showBottomToast("已接受邀请");
                    // 刷新当前数据
                    getDemandDetail(UserInfoManager.getInstance(context).getUserId(), did, false);
                } else if (myDemandInfo_bean != null && !TextUtils.isEmpty(myDemandInfo_bean.getMsg())) {
                    ToastUtils.showBottomToast(myDemandInfo_bean.getMsg());
                }
            }

            @Override
            public void dataError(String json) {
                // Error bodies are parsed the same way, only to get a message to show.
                CommonBean myDemandInfo_bean = new Gson().fromJson(json, CommonBean.class);
                if (myDemandInfo_bean != null && !TextUtils.isEmpty(myDemandInfo_bean.getMsg())) {
                    ToastUtils.showBottomToast(myDemandInfo_bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String returnJson) {
                CommonBean myDemandInfo_bean = new Gson().fromJson(returnJson, CommonBean.class);
                if (myDemandInfo_bean != null && !TextUtils.isEmpty(myDemandInfo_bean.getMsg())) {
                    ToastUtils.showBottomToast(myDemandInfo_bean.getMsg());
                }
            }
        });
    }

    /**
     * Invites a publisher who is not an app user, then opens chat with them. Setting isAppUser to
     * 1 changes only the in-memory reply, so the next chat tap skips the invite until a reload
     * brings the server value back.
     */
    public void inviteContact(final String inviteUserId, final String duserName, final String duserHeadImg) {
        UserRequest.inviteContact(context, "", inviteUserId, new HttpTaskListener() {

            @Override
            public void dataSucceedFlag0(String returnJson) {
                demandDetail_beanRs.setIsAppUser(1);
                startActivity(new Intent(context, ChatActivity.class)
                        .putExtra("userId", inviteUserId + "")
                        .putExtra("nickName", duserName)
                        .putExtra("headimg", duserHeadImg));
            }

            @Override
            public void dataSucceed(String json) {
                // On success, chat opens only when the publisher id is not "0". A flag-0 reply
                // above opens it without that check.
                if (!inviteUserId.equals("0")) {
                    demandDetail_beanRs.setIsAppUser(1);
                    startActivity(new Intent(context, ChatActivity.class)
                            .putExtra("userId", inviteUserId + "")
                            .putExtra("nickName", duserName)
                            .putExtra("headimg", duserHeadImg));
                }
            }

            @Override
            public void dataError(String json) {
                // Only a failure toast is shown, and chat does not open.
                ToastUtils.showBottomToast("发送失败");
            }
        });
    }

    /**
     * Fetches the server time first, then opens the sales analysis web page with that time stamp.
     * On an error or a flag-0 reply, nothing opens.
     */
    private void toGankDetailAnalyze(final String id) {
        UserRequest.getServiceTime(this, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean timeBean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // A body without rs leaves the time stamp null, and the page still opens.
                String timeStamp = (timeBean != null && timeBean.getRs() != null)
                        ? timeBean.getRs().getUnixServiceTimeStamp() : null;
                // This local variable shadows the field, and basic info is read again here, with a
                // built-in base address used when the config is missing.
                String h5SiteUrl;
                BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
                    h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    h5SiteUrl = "http://m.demo-site.example/";
                }
                // url and suffix carry the same address, built from the base and the service order
                // id.
                startActivity(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "畅销分析")
                        .putExtra("url", h5SiteUrl + "News/index?serviceOrderID=" + id)
                        .putExtra("suffix", h5SiteUrl + "News/index?serviceOrderID=" + id)
                        .putExtra("serviceTimeStamp", timeStamp));

            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String returnJson) {

            }
        });
    }

    /**
     * 收藏/取消收藏
     */
    private void setCollectionDemandOrNot() {
        // The demand id is sent as an int, with 0 when did is null or empty. A non-numeric did
        // makes Integer.parseInt throw NumberFormatException.
        UserRequest.DemandCare(this, did != null && !did.equals("")
                ? Integer.parseInt(did) : 0, UserInfoManager.getInstance(this).getUserId(),
                false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        CommonCodeBean commonCodeBean = new Gson().fromJson(json, CommonCodeBean.class);
                        if (commonCodeBean == null) {
                            return;
                        }
                        // With flag 1, code 0 shows the item as not collected and code 1 as
                        // collected. Other codes leave the icon as it is.
                        if (commonCodeBean.getFlag() == 1) {
                            if (commonCodeBean.getCode() == 0) {
                                collectDemandSuccess(false);
                            } else if (commonCodeBean.getCode() == 1) {
                                collectDemandSuccess(true);
                            }
                        }
                        // The server message is shown whatever the flag was.
                        if (!TextUtils.isEmpty(commonCodeBean.getMsg())) {
                            ToastUtils.showBottomToast(commonCodeBean.getMsg());
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String returnJson) {
                        // Flag-0 replies get exactly the same handling as successful ones.
                        CommonCodeBean commonCodeBean = new Gson().fromJson(returnJson, CommonCodeBean.class);
                        if (commonCodeBean == null) {
                            return;
                        }
                        if (commonCodeBean.getFlag() == 1) {
                            if (commonCodeBean.getCode() == 0) {
                                collectDemandSuccess(false);
                            } else if (commonCodeBean.getCode() == 1) {
                                collectDemandSuccess(true);
                            }
                        }
                        if (!TextUtils.isEmpty(commonCodeBean.getMsg())) {
                            ToastUtils.showBottomToast(commonCodeBean.getMsg());
                        }
                    }

                    // Request errors are ignored, and the icon keeps its current state.
                    @Override
                    public void dataError(String json) {

                    }
                });
    }

    /**
     * 设置收藏/取消收藏状态
     */
    private void collectDemandSuccess(boolean isCollection) {
        // Visibility is set on every call, so the icon appears once the first load reports isCare.
        imvCollection.setVisibility(View.VISIBLE);
        if (isCollection) {
            imvCollection.setBackgroundResource(R.mipmap.icon_collection_yes);
        } else {
            imvCollection.setBackgroundResource(R.mipmap.icon_collection_no);
        }
    }


}
