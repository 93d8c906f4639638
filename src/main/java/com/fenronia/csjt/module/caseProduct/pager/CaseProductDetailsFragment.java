package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CaseProductDetBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.copyright.CopyRightActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.stx.xhb.xbanner.XBanner;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of CaseProductDetailsContract: the presenter answers with getDetSuccess or
 * getDetFail, and collect requests come back through CareCreationSuccess.
 */
public class CaseProductDetailsFragment extends BaseFragment implements CaseProductDetailsContract.View {
    /**
     * Bundle key for the case id; newInstance writes it, and initView reads it with 0 as the
     * default.
     */
    private static String ARG_PARAM = "params";
    @Bind(R.id.root)
    LinearLayout mRootView;
    @Bind(R.id.layout_guide)
    FrameLayout mlayoutGuide;
    @Bind(R.id.tv_title)
    TextView mTitle;//作品题目
    @Bind(R.id.tv_code)
    TextView mTvCode;//作品编号
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.xbanner)
    XBanner mBannerView;//图片缩略图
    @Bind(R.id.fluid_layout)
    FluidLayout mFluidLayout;
    @Bind(R.id.layout_tags)
    LinearLayout mLayoutTags;//作品标签

    @Bind(R.id.tv_size)
    TextView mTvSize;//作品有多张时，底部数字统计

    @Bind(R.id.tv_order)
    TextView mTvOrder;//我也要定制此服务

    @Bind(R.id.recycler_main)
    RecyclerView rvMain;//全部大图
    @Bind(R.id.layout_dci_num)
    LinearLayout layout_dci_num;//dci证书

    @Bind(R.id.tv_dci_num)
    TextView tv_dci_num;//dci证书编号


    @Bind(R.id.recycler)
    RecyclerView mRv;//所获奖项
    @Bind(R.id.layout_ld)
    LinearLayout mLayoutLd;//联点名师课堂
    @Bind(R.id.tv_ld)
    TextView mTvLiandian;

    @Bind(R.id.layout_award)
    LinearLayout mLayoutAward;//所获奖项容器

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;//真是头像
    @Bind(R.id.imv_is_sign)
    ImageView imvIsSign;//v
    @Bind(R.id.iv_circle_bg)
    ImageView ivCircleBg;//圆圈
    @Bind(R.id.tv_userName)
    TextView mTvUserName;//用户名
    @Bind(R.id.tv_area)
    TextView mTvArea; //城市

    @Bind(R.id.tv_jop)
    TextView mTvJop;//职位  设计总监，大师

    @Bind(R.id.hot_tv)
    TextView hotTv;

    @Bind(R.id.collect_tv)
    TextView collectTv;

    @Bind(R.id.case_sample_sate_tv)
    TextView caseSampleSateTv;
    @Bind(R.id.create_date_tv)
    TextView createDateTv;
    @Bind(R.id.service_type_tv)
    TextView serviceTypeTv;
    @Bind(R.id.service_price_tv)
    TextView servicePriceTv;
    @Bind(R.id.case_desc_tv)
    TextView caseDescTv;
    @Bind(R.id.tv_proise)
    TextView tvProise;

    @Bind(R.id.layout_pro)
    LinearLayout proLl;
    @Bind(R.id.recycler_pro)
    RecyclerView recyclerPro;
    @Bind(R.id.view_bottom_line)
    View viewBottomLine;

    @Bind(R.id.case_ll)
    LinearLayout caseLl;


    @Bind(R.id.tv_share)
    TextView tvShare;//分享

    @Bind(R.id.tv_collection1)
    TextView tvCollection1;//收藏

    @Bind(R.id.layout_add_friend)
    LinearLayout llAddFriend;//咨询加好友
    @Bind(R.id.iv_avatar_bot)
    ImageView ivAvatarBot;
    @Bind(R.id.tv_add_or_chat)
    TextView tvAddOrChat;
    /**
     * Set to the host activity in initView; the click handlers, event handlers and PicAdapter all
     * use it, so they depend on initView having run.
     */
    Context mContext;
    CaseProductDetailsContract.Presenter mPresenter;
    /**
     * Stays 0 until initView reads the argument; it is sent to the presenter as a decimal string,
     * for example 1024 becomes "1024".
     */
    int artId = 0;//传过来的artId
    /**
     * Backing list of awardAdapter; each successful load clears it and refills it with honors
     * first and then yearbook entries, so the adapter keeps the same list instance.
     */
    List<CaseProductDetBean.RsBean.HonorListBean> awardList = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();
    List<CaseProductDetBean.RsBean.ProListBean> proListBeanList = new ArrayList<>();
    CaseProdyctAwardAdapter awardAdapter;
    CaseProdyctProAdapter caseProdyctProAdapter;
    PicAdapter picAdapter;
    /**
     * Latest detail record; it is null until a load returns a non-null rs, and a later empty reply
     * leaves the previous record in place.
     */
    private CaseProductDetBean.RsBean mBean;
    /**
     * Mirrors the collect button; booleanCollection is its only writer, and a click sends the
     * current value to CareCreation.
     */
    private boolean isColection = false;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_case_product_det;
    }

    /**
     * Stores artId under ARG_PARAM, so the id comes from the arguments Bundle rather than from a
     * field.
     */
    public static CaseProductDetailsFragment newInstance(int artId, int userId) {
        CaseProductDetailsFragment fragment = new CaseProductDetailsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, artId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        EventBus.getDefault().register(this);
        // The helper is built on mRootView, so view binding must already have run before initView.
        mLoadHelpView = new LoadHelpView(mRootView);
        artId = getArguments().getInt(ARG_PARAM, 0);
        mPresenter = new CaseProductDetailsPresenter(this);

        // Loading is shown before the request so that the dismiss in getDetSuccess, or the empty
        // view in getDetFail, replaces it.
        mLoadHelpView.showLoading("");
        mPresenter.getDet(artId + "");



        // Each of the three lists gets a vertical LinearLayoutManager and has nested scrolling
        // turned off, so the enclosing page handles the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRv.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        // The adapter wraps awardList itself; getDetSuccess changes that list and calls
        // notifyDataSetChanged instead of creating a new adapter.
        awardAdapter = new CaseProdyctAwardAdapter(awardList);
        mRv.setAdapter(awardAdapter);
        mRv.setNestedScrollingEnabled(false);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(rvMain.getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(layoutManager1);
        picAdapter = new PicAdapter(imageUrls);
        rvMain.setAdapter(picAdapter);
        rvMain.setNestedScrollingEnabled(false);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(recyclerPro.getContext());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerPro.setLayoutManager(layoutManager2);
        caseProdyctProAdapter = new CaseProdyctProAdapter(proListBeanList);
        recyclerPro.setAdapter(caseProdyctProAdapter);
        recyclerPro.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

        // Any touch hides the guide; returning false leaves the event unconsumed, so the click
        // handler on the same view still runs and hides it as well.
        mlayoutGuide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mlayoutGuide.setVisibility(View.GONE);
                return false;
            }
        });
    }


    @OnClick({R.id.layout_guide, R.id.tv_share, R.id.tv_collection1, R.id.layout_add_friend, R.id.layout_designer})
    public void onClickView(View view) {
        // Single entry point for the five views that were bound with click listeners; each view is
        // told apart by its id.
        switch (view.getId()) {
            case R.id.layout_guide://引导页

                mlayoutGuide.setVisibility(View.GONE);
                break;

            case R.id.tv_share://分享

                share();
                break;
            case R.id.tv_collection1://收藏
                // Logged-out users go to SMS login instead; after a LOGINSUCCESS event the detail
                // is reloaded, which refreshes isColection.
                if (!UserInfoManager.getInstance(mContext).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else
                {
                    // Sends the current state rather than the wanted one; the presenter's answer
                    // arrives in CareCreationSuccess, which redraws the button.
                    mPresenter.CareCreation(isColection, artId + "");//设置是否要收藏
                }
                break;
            case R.id.layout_add_friend://添加好友

                // Before the first successful load there is no designer to open, so the click is
                // ignored.
                if (mBean == null) {
                    return;
                }

                String userId = mBean.getUserId();
                // A null or empty user id is written back into mBean as "0", so this click and
                // every later one open the designer page with "0" rather than an empty id.
                if (TextUtils.isEmpty(userId)) {
                    userId = "0";
                    mBean.setUserId(userId);
                }
                DesignerHomePageActivity.newInstance(mRv.getContext(), mBean.getUserId());
                break;

            case R.id.layout_designer://设计师主页
                if (mBean == null) {
                    return;
                }

                String uId = mBean.getUserId();
                if (TextUtils.isEmpty(uId)) {
                    uId = "0";
                    mBean.setUserId(uId);
                }
                DesignerHomePageActivity.newInstance(mRv.getContext(), mBean.getUserId());
                break;

        }
    }

    //banner 设置
    public void setBannerData(List<String> list) {
        // A null list leaves the banner and the counter as they were.
        if (list == null) {
            return;
        }
        // urls is built as an ArrayList because putStringArrayListExtra needs that type; tips gets
        // one empty caption per image, so 3 images give 3 empty captions.
        final ArrayList<String> urls = new ArrayList<>();
        List<String> tips = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tips.add("");
            urls.add(list.get(i));
        }
        // The counter starts at the first image, for example "1/4" for four images.
        mTvSize.setText("1/" + list.size());

        mBannerView.setData(R.layout.layout_banner_imageview, list, tips);
        mBannerView.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imv = (ImageView) view;
                // Loads by position from the same list passed to setData, so the position indexes
                // the image shown on that page.
                Glide.with(mBannerView.getContext()).load(list.get(position)).into(imv);
            }
        });
        mBannerView.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Opens the full-screen viewer at the tapped index and passes it the whole url
                // list.
                banner.getContext().startActivity(new Intent(banner.getContext(), PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", urls));
            }
        });
        mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated on each scroll callback, with a 0-based position, so page index 2 of 5
                // shows "3/5".
                mTvSize.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //作品标签控制
    private void genTag(FluidLayout fluidLayout, List<String> list) {
        // Removes the tags of an earlier load so a reload does not add them twice.
        fluidLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView textView = new TextView(mRv.getContext());
            // A null or empty tag still gets a TextView, left without text but with the grey
            // background.
            if (!TextUtils.isEmpty(list.get(i))) {
                textView.setText(list.get(i));
            }
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_gray_full);
            textView.setTextColor(Color.parseColor("#333333"));
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT, FluidLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so these margins do not scale with screen density.
            layoutParams.setMargins(5, 6, 5, 6);
            fluidLayout.addView(textView, layoutParams);
        }
    }

    @Override
    public void getDetSuccess(CaseProductDetBean caseProductDetBean) {
        // The loader is dismissed and the code label set even for an empty reply; artId 57, for
        // example, shows "编号：57".
        mLoadHelpView.dismiss();
        mTvCode.setText("编号：" + artId);
        if (caseProductDetBean == null || caseProductDetBean.getRs() == null) {
            return;
        }

        // Stored before any view is updated, so later clicks and share see this record.
        mBean = caseProductDetBean.getRs();
        //作品题目
        if (!TextUtils.isEmpty(caseProductDetBean.getRs().getTitle())) {
            mTitle.setText(caseProductDetBean.getRs().getTitle());
        }
        //作品图片
        if (caseProductDetBean.getRs().getImgs() != null) {
            setBannerData(caseProductDetBean.getRs().getImgs());
            imageUrls.clear();
            imageUrls.addAll(caseProductDetBean.getRs().getImgs());
            picAdapter.notifyDataSetChanged();
        }


        // Joining with "" makes setText use its text overload whatever numeric type the getters
        // return.
        hotTv.setText(caseProductDetBean.getRs().getHot() + "");
        collectTv.setText(caseProductDetBean.getRs().getCareNum() + "");
        caseSampleSateTv.setText("作品形态：" + caseProductDetBean.getRs().getSampleState());

        // The optional rows follow one rule: hidden when null or empty, otherwise shown with a
        // label, so a reload can bring back a row hidden earlier.
        if (TextUtils.isEmpty(caseProductDetBean.getRs().getCreateYear())) {
            createDateTv.setVisibility(View.GONE);
        } else {
            createDateTv.setVisibility(View.VISIBLE);
            createDateTv.setText("创作时间：" + caseProductDetBean.getRs().getCreateYear());
        }
        if (TextUtils.isEmpty(caseProductDetBean.getRs().getServiceType())) {
            serviceTypeTv.setVisibility(View.GONE);
        } else {
            serviceTypeTv.setVisibility(View.VISIBLE);
            serviceTypeTv.setText("服务类型：" + caseProductDetBean.getRs().getServiceType());
        }

        if (TextUtils.isEmpty(caseProductDetBean.getRs().getServicePrice())) {
            servicePriceTv.setVisibility(View.GONE);
        } else {
            servicePriceTv.setVisibility(View.VISIBLE);
            servicePriceTv.setText("服务参考价：" + caseProductDetBean.getRs().getServicePrice());
        }
        if (TextUtils.isEmpty(caseProductDetBean.getRs().getDescription())) {
            caseDescTv.setVisibility(View.GONE);
        } else {
            caseDescTv.setVisibility(View.VISIBLE);
            caseDescTv.setText(caseProductDetBean.getRs().getDescription());
        }


        //标签
        if (caseProductDetBean.getRs().getTags() != null && caseProductDetBean.getRs().getTags().size() > 0) {
            mLayoutTags.setVisibility(View.VISIBLE);
            genTag(mFluidLayout, caseProductDetBean.getRs().getTags());
        } else {
            mLayoutTags.setVisibility(View.GONE);
        }

        //联点名师课堂

        mLayoutLd.setVisibility(View.GONE);

        //城市
        if (!TextUtils.isEmpty(caseProductDetBean.getRs().getCityName())) {
            mTvArea.setText(caseProductDetBean.getRs().getCityName());
        } else {
            // A missing city shows the fallback text instead of keeping an older value.
            mTvArea.setText("未知");
        }

        //真实姓名
        if (!TextUtils.isEmpty(caseProductDetBean.getRs().getUserName())) {
            mTvUserName.setText(caseProductDetBean.getRs().getUserName());
        }
        //头像
        if (!TextUtils.isEmpty(caseProductDetBean.getRs().getHeadImg())) {

            // The same head image goes into the header and the bottom bar, each drawn with
            // RoundedBitmapDisplayer at a corner radius of 90.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(caseProductDetBean.getRs().getHeadImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(caseProductDetBean.getRs().getHeadImg(), ivAvatarBot, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));

        }

        //是否显示大v
        if (caseProductDetBean.getRs().isSign()) {//是大v
            imvIsSign.setVisibility(View.VISIBLE);
            ivCircleBg.setVisibility(View.VISIBLE);
        } else {//不是大v
            imvIsSign.setVisibility(View.GONE);
            ivCircleBg.setVisibility(View.GONE);
        }


        //是否大师
        if (caseProductDetBean.getRs().isIsMaster()) {//是大师
            mTvJop.setVisibility(View.VISIBLE);
        } else {//不是大师
            mTvJop.setVisibility(View.GONE);
        }

        // Cleared first so that repeated loads replace the list rather than grow it.
        awardList.clear();
        if (caseProductDetBean.getRs().getHonorList() != null && caseProductDetBean.getRs().getHonorList().size() > 0) {
            awardList.addAll(caseProductDetBean.getRs().getHonorList());
        }
        if (caseProductDetBean.getRs().getYearbookList() != null && caseProductDetBean.getRs().getYearbookList().size() > 0) {
            awardList.addAll(caseProductDetBean.getRs().getYearbookList());
        }

        // A non-empty award or product section makes the bottom divider visible.
        if (awardList.size() > 0) {
            mLayoutAward.setVisibility(View.VISIBLE);
            awardAdapter.notifyDataSetChanged();
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            mLayoutAward.setVisibility(View.GONE);
        }

        proListBeanList.clear();
        if (caseProductDetBean.getRs().getProList() != null && caseProductDetBean.getRs().getProList().size() > 0) {
            proLl.setVisibility(View.VISIBLE);
            proListBeanList.addAll(caseProductDetBean.getRs().getProList());
            caseProdyctProAdapter.notifyDataSetChanged();
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            proLl.setVisibility(View.GONE);
        }
        // With no design service the order label keeps whatever text it already has.
        if (!TextUtils.isEmpty(caseProductDetBean.getRs().getDesignService())) {
            mTvOrder.setText("服务：" + caseProductDetBean.getRs().getDesignService());
        }


        if (TextUtils.isEmpty(caseProductDetBean.getRs().getDciNum())) {//dci编号
            layout_dci_num.setVisibility(View.GONE);
        } else {
            layout_dci_num.setVisibility(View.VISIBLE);
            tv_dci_num.setText(caseProductDetBean.getRs().getDciNum());
        }


        // The guarantee label follows isEnsure again on each load.
        tvProise.setVisibility(caseProductDetBean.getRs().isEnsure() ? View.VISIBLE : View.GONE);


        // Brings the collect button and isColection in line with the record just loaded.
        booleanCollection(caseProductDetBean.getRs().isIsCare());//是否收藏


        // Only the label changes; both cases lead to the designer page when tapped.
        if (caseProductDetBean.getRs().isFriend()) {
            tvAddOrChat.setText("聊一聊");
        } else {
            tvAddOrChat.setText("+ 好友");
        }

    }

    @Override
    public void CareCreationSuccess(boolean isCare) {
        booleanCollection(isCare);
    }

    /**
     * 是否收藏
     *
     * @param isColection
     */
    private void booleanCollection(boolean isColection) {
        // The field is updated before the redraw, so the next click sends this state.
        this.isColection = isColection;
        if (isColection) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_p);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection1.setCompoundDrawables(null, drawable, null, null);
            tvCollection1.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_collection_n);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection1.setCompoundDrawables(null, drawable, null, null);
            tvCollection1.setText("收藏");
        }

    }


    //只处理当前作品(artId 相同)的分享、版权和引导页事件
    public void onEventMainThread(EventObject eventObject) {
        switch (eventObject.what) {
            // Reloads the detail to pick up this user's collect and friend state; no loading view
            // is shown for this refresh.
            case TagConfig.EventWhat.LOGINSUCCESS://刷新详情
                mPresenter.getDet(artId + "");

                break;
            case 12://分享
                int id = eventObject.getBundle().getInt("artId", 0);
                // A missing artId reads as 0 and is ignored; every registered instance receives
                // the event, but only the one with the matching id shares.
                if (id > 0 && artId == id) {
                    mlayoutGuide.setVisibility(View.GONE);
                    share();
                }
                break;

            case TagConfig.EventWhat.COPY_RIGHT://版权
                int copyRightId = eventObject.getBundle().getInt("artId", 0);


                if (copyRightId > 0 && artId == copyRightId) {
                    mlayoutGuide.setVisibility(View.GONE);
                    if (mBean == null) {
                        return;
                    }
                    CopyRightActivity.newInstance(mContext, artId, mBean.getUserName(), mBean.getTitle());

                }
                break;

            case TagConfig.EventWhat.SHOWGUIDE://显示引导页
                // This local shadows the field, which is why the comparison uses this.artId.
                int artId = eventObject.getBundle().getInt("artId", 0);

                if (artId > 0 && this.artId == artId) {
                    // Writes the SHOWGUIDE flag to preferences, then shows the overlay.
                    SpUtil.setBoolean(mContext, "SHOWGUIDE", true);
                    mlayoutGuide.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops event delivery to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDetFail() {
        // Tapping the empty view retries: it shows loading again and repeats the same request.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(artId + "");
            }
        });
    }

    public void share() {
        // Site settings are parsed from a stored JSON string; when the string or a nested part is
        // missing, the default site url is kept.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mRv.getContext()), BasicInfo_Bean.class);
        String url = "http://m.showcase.example/";
        String share_url = "";
        String img = "";
        String title = "";
        String tag = "";
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
            url = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        }


        //分享链接地址   分享地址 = h5网站地址+/case/Detail/作品ID+?share_puid=推广ID
        share_url = url + "/case/Detail/" + artId + "?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        // img starts empty, so the default share icon is set here and then replaced by the first
        // case image when one exists.
        if (TextUtils.isEmpty(img))
            img = "http://img.showcase.example/static/images/icon_share.jpg";
        if (mBean != null) {//详情数据不为空
            if (!TextUtils.isEmpty(mBean.getTitle())) {
                title = "推荐设计案例《" + mBean.getTitle() + "》";
            }
            if (mBean.getImgs() != null && mBean.getImgs().size() > 0) {
                img = mBean.getImgs().get(0);
            }
            if (mBean.getTags() != null && mBean.getTags().size() > 0) {
                int tagSize = mBean.getTags().size();
                for (int i = 0; i < tagSize; i++) {
                    // Each tag is followed by a space, so ["a","b"] becomes "a b ".
                    tag = tag + mBean.getTags().get(i) + " ";
                }
            }
        }
        // The callback only reports the outcome with a bottom toast.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String result) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // When no details have loaded, title and tag are passed as empty strings.
        shareManager.showShare(mRv.getContext(), null, false, share_url, title, img, tag);
    }

    /**
     * Turns each image url in rvMain into a zoomable view and opens the full-screen viewer when an
     * image is tapped.
     */
    public class PicAdapter extends BaseQuickAdapter<String, CustomerViewHold> {
        public PicAdapter(List<String> data) {
            super(R.layout.item_case_creation_detail, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, final String item) {
            final SubsamplingScaleImageView mIvPic = helper.getView(R.id.image);//作品详情

            mIvPic.setMinimumScaleType(1);// 设置初始缩放模式
            mIvPic.setMinScale(1.0f);// 设置初始缩放大小和最小缩放大小都为1.0f，即保证不能缩小到比能看到完整大图还小
            mIvPic.setMaxScale(5.0f);// 设置最大缩放大小，防止过度拉伸
            Glide.with(mContext).load(item).downloadOnly(new SimpleTarget<File>() {// 使用最原始的方式下载图片，以免Glide对大图片的不支持
                @Override
                public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                    // The downloaded file is shown at scale 1.0, centred on point (0,0), with
                    // orientation 0.
                    mIvPic.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1.0f, new PointF(0, 0), 0));
                }
            });
            mIvPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Header rows are subtracted so the index matches getData; for example, layout
                    // position 3 with one header opens image 2.
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();//当前项position
                    // The data is copied into a new ArrayList because putStringArrayListExtra
                    // needs that type.
                    mContext.startActivity(new Intent(mContext, PictureReference_Activity.class).putExtra("position", position).putStringArrayListExtra("pictureReference", new ArrayList<>(getData())));
                }
            });
        }
    }
}
