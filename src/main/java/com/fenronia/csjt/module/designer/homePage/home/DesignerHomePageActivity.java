/*
 * Shows one designer's profile page: a header filled from a details request, a row of tab labels
 * that drives a ViewPager of fragments, and actions to share the page or start a chat. initView
 * reads the designer id from the Intent and creates the presenters, initData starts the load, and
 * getDetSuccess fills the header and builds the tabs from the designer's comma-separated label
 * string. The label list and the pager stay in step through paired listeners, and the app-bar
 * offset fades in the title bar. Starting a chat first asks the coupon presenter whether a coupon
 * step is needed.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.CommonViewPagerAdapter;
import com.fenronia.csjt.adapter.DesignerPageLableAdapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.DesignerInfoBean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.bean.TabHomeBtnBean;
import com.fenronia.csjt.dialog.ContactDesignerDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.dialog.StarSignExplainDialog;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.coupon.use.UseCouponPresenter;
import com.fenronia.csjt.module.designer.homePage.casePage.DesignerCaseFragment;
import com.fenronia.csjt.module.designer.homePage.gankPage.DesignerGankFragment;
import com.fenronia.csjt.module.designer.homePage.instPage.DesignerInstFragment;
import com.fenronia.csjt.module.designer.homePage.planCasePage.DesignerPlanCaseFragment;
import com.fenronia.csjt.module.designer.homePage.producePage.DesignerProductFragment;
import com.fenronia.csjt.module.designer.homePage.servicePage.OfferServiceFragment;
import com.fenronia.csjt.module.designer.homePage.taskPage.DesignerTaskFragment;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class DesignerHomePageActivity extends BaseActivity implements DesignerHomePageContract.View {

    @Bind(R.id.fl_parent)
    FrameLayout flParent;
    /**
     * Intent extra key shared by newInstance, which writes it, and initView, which reads it.
     */
    private static String  DESIGNERID="designer_id";
    /**
     * Starts the page for designer id; initView later reads that id back under the same key.
     */
    public static void newInstance(Context context,String id) {
        Intent intent = new Intent(context, DesignerHomePageActivity.class);
        intent.putExtra(DESIGNERID,id);
        context.startActivity(intent);
    }

    /* 顶部返回*/
    @Bind(R.id.layout_top_info)
    LinearLayout mLayoutTopInfo;
    @Bind(R.id.ll_title_bar)
    LinearLayout mTitleBar;

    @Bind(R.id.iv_back)
    ImageView mIvBack;

    @Bind(R.id.line_title)
    View lineView;

    @Bind(R.id.iv_share)
    ImageView mIvShare;

    /**
     * One handler for four ids, wired through the view binder. The back button closes the page and
     * calls outAnimation after finish.
     */
    @OnClick({R.id.ll_back, R.id.iv_share,R.id.tv_add_friend,R.id.imv_is_sign})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.imv_is_sign:
                starSignDialog = new StarSignExplainDialog(this);
                starSignDialog.showDialog();
                break;
            case R.id.ll_back:
                finish();
                outAnimation();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_add_friend:
                // The add-friend checks run in order and each stops the flow: details must already
                // be loaded, a logged-out user is sent to SMS login, the user's own page shows a
                // "cannot chat with yourself" toast, and overseas or signed designers get a dialog
                // saying contact is not supported.
                if(designerInfoBean == null){
                    return;
                }
                if(!UserInfoManager.getInstance(context).isLogin()){
                    SmsLoginActivity.newInstance(context,false);
                    return;
                }
                if(TextUtils.equals(UserInfoManager.getInstance(context).getUserId(),""+designerInfoBean.getDesignerId())){
                    ToastUtils.showBottomToast("不能与自己聊天");
                    return;
                }
                if(designerInfoBean.isForeign()){
                    ShowMsgDialog.showDialg(context,"该设计师为海外设计师，暂不支持联系","关闭");
                    return;
                }
                if(designerInfoBean.isSign()){
                    ShowMsgDialog.showDialg(context,"该设计师为星选设计师，暂不支持联系","关闭");
                    return;
                }
                // Does not open the chat here; the coupon listener in initListerner decides
                // between chatting at once and showing the coupon dialog.
                useCouponPresenter.isUseCouponse(UserInfoManager.getInstance(this).getUserId(),"",mDesignerId,1);
                break;
        }
    }


    /* 个人信息 */
    @Bind(R.id.tv_designer_name)
    TextView mTvUserName;//设计师名字
    @Bind(R.id.imv_is_sign)
    ImageView imvIsSign;//是否签约
    @Bind(R.id.iv_circle_bg)
    ImageView ivCircleBg;//是否签约
    @Bind(R.id.iv_avatar)
    ImageView mIvAvarar;//头像
    @Bind(R.id.tv_ensure)
    TextView mTtvEnsure;//保证
    @Bind(R.id.tv_jop)
    TextView mTvJop;//Jop认证
    @Bind(R.id.tv_foreign)
    TextView mTtvForeign;//海外
    @Bind(R.id.tv_business_state_name)
    TextView tvBusinessStateName;//业务状态
    @Bind(R.id.tv_address)
    TextView mTvAddress;//地址
    @Bind(R.id.tv_work_age)
    TextView tvWorkAge;//从业年限
    @Bind(R.id.tv_case_num)
    TextView tvCaseNum;//方案
    @Bind(R.id.tv_product_num)
    TextView mTvProductNum;//作品
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;//热销
    @Bind(R.id.tv_total_pay)
    TextView mTvTotalPay;//收益

    @Bind(R.id.iv_top_avatar)
    ImageView mIvTopAvatar;//头像
    @Bind(R.id.tv_top_name)
    TextView mTvTopName;//名字

    @Bind(R.id.tv_provide_service)//提供的服务
    TextView tvProvideService;

    @Bind(R.id.ll_industry)
    LinearLayout llIndustry;//参与行业

    @Bind(R.id.tv_industry)//参与行业
    TextView tvIndustry;

    @Bind(R.id.appbar)
    AppBarLayout appBarLayout;//顶部

    @Bind(R.id.imv_is_assure)
    ImageView imvIsAssure;//担保交易

    @Bind(R.id.tv_add_friend)
    TextView tvAddFriend;//加好友

    /**
     * Screen Y of the label row, measured on the first app-bar offset callback and then reused as
     * the divisor for the title-bar fade.
     */
    int mTabPositionY = 0;

    @Bind(R.id.layout_qz)
    FrameLayout mLayoutQz;

    //ViewPager
    @Bind(R.id.vp_index)
    ViewPager mViewPager;

    @Bind(R.id.lable_recycler_view)
    RecyclerView lableRecyclerView;
    private DesignerPageLableAdapter designerPageLableAdapter;

    /**
     * Starts as "0" but initView replaces it with the Intent extra, which becomes null when the
     * extra was not supplied.
     */
    private String mDesignerId = "0";//设计师ID

    DesignerProductFragment productFragment;//作品
    DesignerTaskFragment taskFragment;
    DesignerHomePageContract.Presenter mPresenter;
    /**
     * Guards switchToInst so that the jump to the profile tab happens once.
     */
    private boolean hasSwitch = false;

    private StarSignExplainDialog starSignDialog;//星选设计师
    private UseCouponPresenter useCouponPresenter;//优惠券


    @Override
    protected int getView() {
        return R.layout.activity_designer_home_page;
    }

    private List<TabHomeBtnBean> lableList = new ArrayList<>();



    /**
     * Builds the presenter before reading the id, because initData sends the request with
     * mDesignerId. The label row scrolls horizontally, has nested scrolling off so it does not
     * take part in app-bar collapsing, and shares one adapter that setPageLabelAndFragments
     * refills.
     */
    @Override
    protected void initView() {
        mPresenter = new DesignerHomePagePresenter(this);

        mDesignerId = getIntent().getStringExtra(DESIGNERID);

        mLoadHelpView = new LoadHelpView(flParent);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lableRecyclerView.setLayoutManager(mLayoutManager);
        lableRecyclerView.setNestedScrollingEnabled(false);
        lableRecyclerView.setHasFixedSize(true);
        designerPageLableAdapter = new DesignerPageLableAdapter();
        lableRecyclerView.setAdapter(designerPageLableAdapter);

        useCouponPresenter = new UseCouponPresenter(DesignerHomePageActivity.this);
    }

    /**
     * Shows the loading view over flParent until getDetSuccess, getDetFail or getEmptyData
     * dismisses it.
     */
    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        mPresenter.getDet(mDesignerId);
    }

    @Override
    protected void initListerner() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                designerPageLableAdapter.setCurrentPosition(position);
                lableRecyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        designerPageLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The other half of the pairing: tapping label N shows page N, which fires
                // onPageSelected above and moves the highlight.
                mViewPager.setCurrentItem(position);
            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The label row's position is measured once, on the first callback, and cached,
                // since later calls run while the header is moving.
                if (mTabPositionY == 0) {
                    int[] location = new int[2];
                    lableRecyclerView.getLocationOnScreen(location);
                    mTabPositionY = location[1];
                }
                // verticalOffset is zero when the app bar is fully expanded and negative once it
                // scrolls up. Any upward scroll switches to the dark back and share icons; at zero
                // the title bar is transparent, the divider is hidden and the white icons return.
                if (-verticalOffset > 0) {
                    if (mIvBack != null)
                        mIvBack.setImageResource(R.mipmap.back);
                    if (mIvShare != null)
                      mIvShare.setImageResource(R.mipmap.ic_share3);
                    // Fraction of the distance to the label row scrolled so far. With
                    // mTabPositionY 500, an offset of -200 gives 0.4, so the title bar alpha is
                    // 0.4 and the divider hidden; -400 gives 0.8, at or above 0.7, so the bar is
                    // opaque and the divider shows.
                    float precent = (float) (Math.abs(verticalOffset) * 1.0 / mTabPositionY);
                    if (precent >= 0.7) {
                        if (lineView != null)
                            lineView.setVisibility(View.VISIBLE);
                        if (mTitleBar != null)
                            mTitleBar.setAlpha(1);
                    } else {
                        if (lineView != null)
                            lineView.setVisibility(View.GONE);
                        if (mTitleBar != null)
                            mTitleBar.setAlpha(precent);
                    }
                } else {
                    if (mTitleBar != null)
                        mTitleBar.setAlpha(0);
                    if (lineView != null)
                        lineView.setVisibility(View.GONE);
                    if (mIvBack != null)
                        mIvBack.setImageResource(R.mipmap.ic_back_white);
                    if (mIvShare != null)
                        mIvShare.setImageResource(R.mipmap.ic_share2);
                }
            }
        });


        useCouponPresenter.setOnUseCouponListener(new UseCouponPresenter.OnUseCouponListener() {
            @Override
            public void getIsUseCouponsSuccess(IsUseCouponsBean data) {
                // Result of the coupon check started from onClickView. getIsUse 0 means no coupon
                // step, so the chat opens at once; otherwise the dialog is shown, told whether the
                // user already holds a coupon (getUserCouponId above zero) and which coupon type
                // applies.
                if(data != null && data.getRs()!= null){
                    if(data.getRs().getIsUse() == 0){//无优惠券
                        startToChat();
                    }else{
                        boolean hasCoupon = data.getRs().getUserCouponId() > 0;//是否已有优惠券
                        ContactDesignerDialog dialog = new ContactDesignerDialog(DesignerHomePageActivity.this,hasCoupon,data.getRs().getCouponType());
                        dialog.setContactDesignerListener(new ContactDesignerDialog.ContactDesignerListener() {
                            @Override
                            public void onContactListener(int type,int couponId) {
                                if(type == 0){
                                    if(couponId == 0){//使用现有的优惠券
                                        userCouponId = data.getRs().getUserCouponId();
                                    }else{
                                        userCouponId = couponId;
                                    }
                                    useCouponPresenter.UseCouponse(UserInfoManager.getInstance(context).getUserId(),designerInfoBean.getDesignerId()+"",1,userCouponId, "");
                                }
                            }
                        });
                        dialog.show();
                    }

                }
            }

            // Both failure callbacks are empty, so a failed check or a failed coupon use leaves
            // the user on this page with no chat started.
            @Override
            public void getIsUseCouponsFail() {

            }

            @Override
            public void useCouponsSuccess(CommonBean data) {
                startToChat();
            }

            @Override
            public void useCouponsFail(String errMsg) {

            }
        });
    }

    DesignerInfoBean.RsBean designerInfoBean;
    private int userCouponId;
    /**
     * designerInfoBean is assigned before the null check, so a response without getRs leaves it
     * null and later clicks return early. mData itself is dereferenced, so it must not be null.
     */
    @Override
    public void getDetSuccess(DesignerInfoBean mData) {
        mLoadHelpView.dismiss();
        designerInfoBean = mData.getRs();
        if (mData.getRs() != null) {
            //顶部个人信息
            if(TextUtils.equals(UserInfoManager.getInstance(context).getUserId(),""+mData.getRs().getDesignerId())){
                tvAddFriend.setVisibility(View.GONE);
            }else{
                tvAddFriend.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mData.getRs().getDesignerUserName())) {
                mTvUserName.setText(mData.getRs().getDesignerUserName());
                mTvTopName.setText(mData.getRs().getDesignerUserName());
            }
            if (!TextUtils.isEmpty(mData.getRs().getHeadImg())) {
                String mImgUrl = mData.getRs().getHeadImg();

                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(mImgUrl, mIvAvarar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(mImgUrl, mIvTopAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }

            if (mData.getRs().isSign()) {
                imvIsSign.setVisibility(View.VISIBLE);
                ivCircleBg.setVisibility(View.VISIBLE);
            } else {
                imvIsSign.setVisibility(View.GONE);
                ivCircleBg.setVisibility(View.GONE);
            }

            // Job state 0, 2 and 3 show layout_qz and 1 hides it; any other value leaves its
            // visibility unchanged.
            int jobState = mData.getRs().getJobState();
            switch (jobState) {
                case 0:
                case 2:
                    mLayoutQz.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mLayoutQz.setVisibility(View.GONE);
                    break;
                case 3:
                    mLayoutQz.setVisibility(View.VISIBLE);
                    break;
            }
            if (mData.getRs().isIsMaster()) {
                mTvJop.setVisibility(View.VISIBLE);
            } else {
                mTvJop.setVisibility(View.GONE);
            }

            if (mData.getRs().isEnsure()) {
                imvIsAssure.setVisibility(View.VISIBLE);
                mTtvEnsure.setVisibility(View.VISIBLE);
            } else {
                imvIsAssure.setVisibility(View.GONE);
                mTtvEnsure.setVisibility(View.GONE);
            }

            if (mData.getRs().isForeign()) {
                mTtvForeign.setVisibility(View.VISIBLE);
            } else {
                mTtvForeign.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mData.getRs().getBusinessStateName())) {
                tvBusinessStateName.setText(mData.getRs().getBusinessStateName());
                tvBusinessStateName.setVisibility(View.VISIBLE);
            } else {
                tvBusinessStateName.setVisibility(View.GONE);
            }

            // Long areas are cut to 15 characters plus "...": a 20-character area shows its first
            // 15 characters followed by the ellipsis. Empty areas leave the text unchanged.
            if (!TextUtils.isEmpty(mData.getRs().getArea())) {
                if (mData.getRs().getArea().length() > 15) {
                    mTvAddress.setText(mData.getRs().getArea().substring(0, 15) + "...");
                } else {
                    mTvAddress.setText(mData.getRs().getArea());
                }
            }

            if (!TextUtils.isEmpty(mData.getRs().getWorkAge())) {
                tvWorkAge.setText(mData.getRs().getWorkAge());
                tvWorkAge.setVisibility(View.VISIBLE);
            } else {
                tvWorkAge.setVisibility(View.GONE);
            }

            // The three counters are always written, since they come from numeric getters with no
            // empty case.
            tvCaseNum.setText(String.valueOf(mData.getRs().getCaseNum()));
            mTvProductNum.setText(String.valueOf(mData.getRs().getTotalCount()));
            tvSaleNum.setText(String.valueOf(mData.getRs().getSaleEndNum()));
            if (!TextUtils.isEmpty(mData.getRs().getIncome())) {
                mTvTotalPay.setText(String.format("¥%s", mData.getRs().getIncome()));
            }

            if (!TextUtils.isEmpty(mData.getRs().getProvideService())) {
                tvProvideService.setText(mData.getRs().getProvideService());
            }

            if (!TextUtils.isEmpty(mData.getRs().getIndustry())) {
                tvIndustry.setText(mData.getRs().getIndustry());
                llIndustry.setVisibility(View.VISIBLE);
            } else {
                llIndustry.setVisibility(View.GONE);
            }


            // Both fragments are built before the labels are parsed, because the "creation" and
            // "task" branches of setPageLabelAndFragments add these instances instead of creating
            // new ones.
            productFragment = (DesignerProductFragment) DesignerProductFragment.newInstance(mDesignerId, String.valueOf(mData.getRs().getInSaleNum()), String.valueOf(mData.getRs().getSaleEndNum()), mData.getRs().getAdoptionRate());
            taskFragment = (DesignerTaskFragment) DesignerTaskFragment.newInstance(mDesignerId, "" + mData.getRs().getJoinOrderNum(), mData.getRs().getSuccess(), mData.getRs().getAllSuccess(), mData.getRs().getEarnOrder());
            String designerLabel = mData.getRs().getDesignerLabel();
            // A blank or missing label string builds no tabs and leaves the pager without an
            // adapter. A single label without a comma is wrapped in a one-element array, so split
            // behaves the same for one or many labels.
            if(designerLabel != null && !"".equals(designerLabel.trim())){
                if(!designerLabel.contains(",")){
                    setPageLabelAndFragments(new String[]{designerLabel});
                }else{
                    String[] label = designerLabel.split(",");
                    setPageLabelAndFragments(label);
                }
            }


            // The app bar can be dragged only when labels exist, using the same blank test as
            // above, so a page with no tabs cannot be collapsed by dragging the header. If the
            // behavior is not an AppBarLayout.Behavior, the cast fails.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (behavior != null) {
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return designerLabel != null && !"".equals(designerLabel.trim());
                    }
                });
            }

        }
    }

    /**
     * Rebuilds the tabs from the label keys in the given order, filling three lists in step: label
     * beans for the row, titles, and fragments for the pager. Unknown keys add nothing, so index N
     * in each list always refers to the same tab.
     */
    public void setPageLabelAndFragments(String[] label){
        if(lableList != null){
            lableList.clear();
        }
        ArrayList<String> titles = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        // Key matching is exact and case-sensitive, and spaces around a key after the comma split
        // are not trimmed, so " case" matches nothing. A repeated key adds a second tab.
        for(String s : label){
            switch (s){
                case "service":
                        lableList.add(new TabHomeBtnBean(0, 0, "服务报价"));
                        titles.add("服务报价");
                        Fragment offerServiceFragment = OfferServiceFragment.newInstance(mDesignerId);
                        mFragments.add(offerServiceFragment);
                    break;
                case "case":
                    lableList.add(new TabHomeBtnBean(1, 0, "案例"));
                    Fragment caseFragment = DesignerCaseFragment.newInstance(mDesignerId);
                    titles.add("案例");
                    mFragments.add(caseFragment);
                    break;
                case "creation":
                    // The works tab appears only when the logged-in user is this designer; for
                    // other users "creation" adds nothing.
                    if(TextUtils.equals(UserInfoManager.getInstance(context).getUserId(),mDesignerId)) {
                        lableList.add(new TabHomeBtnBean(2, 0, "作品"));
                        titles.add("作品");
                        mFragments.add(productFragment);
                    }
                    break;
                case "theme":
                    lableList.add(new TabHomeBtnBean(4, 0, "策划案"));
                    Fragment planCaseFragment = DesignerPlanCaseFragment.newInstance(mDesignerId);
                    titles.add("策划案");
                    mFragments.add(planCaseFragment);
                    break;
                case "news":
                    lableList.add(new TabHomeBtnBean(5, 0, "干货"));
                    Fragment gankFragment = DesignerGankFragment.newInstance(mDesignerId);
                    titles.add("干货");
                    mFragments.add(gankFragment);
                    break;
                case "task":
                    lableList.add(new TabHomeBtnBean(6, 0, "任务"));
                    titles.add("任务");
                    mFragments.add(taskFragment);
                    break;
                case "intro":
                    lableList.add(new TabHomeBtnBean(7, 0, "资料"));
                    titles.add("资料");
                    Fragment instFragment = DesignerInstFragment.newInstance(mDesignerId);
                    mFragments.add(instFragment);
                    break;
            }
        }
        // The adapter takes the reused lableList, and the highlight and scroll reset to the first
        // tab to match the pager's setCurrentItem(0) below.
        designerPageLableAdapter.setNewData(lableList);
        designerPageLableAdapter.setCurrentPosition(0);
        lableRecyclerView.scrollToPosition(0);
        String[] mTitles = titles.toArray(new String[titles.size()]);

        // A new pager adapter is built each time, with titles and fragments in the same order as
        // the label row.
        CommonViewPagerAdapter mTitleAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mTitleAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Replaces the loading view with a retry message; tapping it shows loading again and repeats
     * the same request with the same id.
     */
    @Override
    public void getDetFail() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty("获取设计师信息失败，请重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(mDesignerId);
            }
        });
    }

    /**
     * Empty responses use the same retry screen as failures.
     */
    @Override
    public void getEmptyData() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty("获取设计师信息失败，请重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(mDesignerId);
            }
        });
    }

    /**
     * Jumps to the profile ("资料") tab at most once; its position follows the designer's labels.
     */
    public void switchToInst() {
        // hasSwitch is set as soon as the pager exists, even when no profile tab is found, so
        // later calls do nothing either way.
        if (mViewPager != null && !hasSwitch) {
            hasSwitch = true;
            for (int i = 0; i < lableList.size(); i++) {
                if (TextUtils.equals("资料", lableList.get(i).getTitle())) {
                    mViewPager.setCurrentItem(i);
                }
            }
        }
    }


    private void addContact(boolean areFriends,int type){
        AddFriendsVerifyActivity.newInstance(DesignerHomePageActivity.this, designerInfoBean.getDesignerId()+"",areFriends,type);
    }

    /**
     * Opens the chat with the designer's id, name and avatar taken from designerInfoBean, so this
     * runs only after the details have loaded.
     */
    private void startToChat() {
        Intent intent = new Intent(DesignerHomePageActivity.this, ChatActivity.class);
        intent.putExtra("userId",designerInfoBean.getDesignerId()+"").putExtra("nickName",designerInfoBean.getDesignerUserName()).putExtra("headimg",designerInfoBean.getHeadImg());
        startActivity(intent);
    }

    /**
     * Dismisses the signed-designer dialog if it is still showing as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(starSignDialog != null && starSignDialog.isShowing()){
            starSignDialog.dismiss();
        }
    }

    /**
     * Builds the share link from the H5 site base in the app's stored basic-info JSON, falling
     * back to a fixed base when any level of the parsed object is null.
     */
    private void share() {
        String basicInfo = AppUtils.getBasicInfo(context);
        Gson gson = new Gson();
        BasicInfo_Bean basicInfo_bean = gson.fromJson(basicInfo, BasicInfo_Bean.class);
        String url = "http://m.designer-share.example/";
        if(basicInfo_bean != null && basicInfo_bean.getRs()!=null && basicInfo_bean.getRs().getBdConfig()!=null){
            url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }
        // Link shape: base + "/design/" + designer id + "?share_puid=" + current user id, so the
        // designer id 42 and the user id 7 give ".../design/42?share_puid=7".
        String shareUrl = url + "/design/" + mDesignerId+"?share_puid="+UserInfoManager.getInstance(context).getUserId();
        String shareText = "推荐一位优秀的设计师给您，快来看下Ta的案例/作品吧";
        // Uses the designer's avatar as the share image when details are loaded and it is
        // non-empty, otherwise a fixed default image.
        String imgPath = designerInfoBean!= null && !TextUtils.isEmpty(designerInfoBean.getHeadImg())?designerInfoBean.getHeadImg():"";
        if(TextUtils.isEmpty(imgPath)){
            imgPath = "http://img.designer-share.example/static/images/icon_share.jpg";
        }
        // Only a toast reports the outcome: success on completion, failure on error.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");

            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        shareManager.showShare(context, null, false, shareUrl, shareText, imgPath, "");
    }
}
