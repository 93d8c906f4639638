/*
 * Binds CaseProductDetailsFragment's annotated fields to views looked up by resource id in the
 * inflated layout, and routes clicks on five of those views to the fragment's single onClickView
 * handler. bind has to run after the fragment's layout exists, because every lookup is required.
 * unbind then nulls each field that bind assigned, so the fragment stops referring to views once
 * it lets go of its layout. Both methods must stay in step with the @Bind and @OnClick annotations
 * on the fragment: a field added there needs a lookup in bind and a null-out in unbind.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type bound lets this binder serve the fragment and any subclass of it; it writes the
 * fragment's package-private fields directly, so those fields must stay visible from this package
 * and keep the types that the casts below expect.
 */
public class CaseProductDetailsFragment$$ViewBinder<T extends CaseProductDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id in source in a fixed order and assigns it; a missing id stops binding at that
   * point with an exception, so fields after it in the order stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener has to be attached before the
    // next lookup overwrites it.
    View view;
    // The string only names the field in the error raised when R.id.root is absent or cannot be
    // cast to the field's type.
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root, "field 'mRootView'");
    // The description names both the field and the method because the guide overlay is stored in
    // mlayoutGuide and also sends its clicks to onClickView.
    view = finder.findRequiredView(source, R.id.layout_guide, "field 'mlayoutGuide' and method 'onClickView'");
    target.mlayoutGuide = finder.castView(view, R.id.layout_guide, "field 'mlayoutGuide'");
    // Clicks pass through a debouncing listener, so a quick burst of taps does not call
    // onClickView again and again.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // The clicked view is handed on so that onClickView can pick its branch by id; all
            // five listeners call this same method.
            target.onClickView(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    // castView converts to the field's declared type, here the banner widget; a view of another
    // type with this id fails with the field name in the message.
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.xbanner, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.fluid_layout, "field 'mFluidLayout'");
    target.mFluidLayout = finder.castView(view, R.id.fluid_layout, "field 'mFluidLayout'");
    view = finder.findRequiredView(source, R.id.layout_tags, "field 'mLayoutTags'");
    target.mLayoutTags = finder.castView(view, R.id.layout_tags, "field 'mLayoutTags'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.recycler_main, "field 'rvMain'");
    target.rvMain = finder.castView(view, R.id.recycler_main, "field 'rvMain'");
    view = finder.findRequiredView(source, R.id.layout_dci_num, "field 'layout_dci_num'");
    target.layout_dci_num = finder.castView(view, R.id.layout_dci_num, "field 'layout_dci_num'");
    view = finder.findRequiredView(source, R.id.tv_dci_num, "field 'tv_dci_num'");
    target.tv_dci_num = finder.castView(view, R.id.tv_dci_num, "field 'tv_dci_num'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.layout_ld, "field 'mLayoutLd'");
    target.mLayoutLd = finder.castView(view, R.id.layout_ld, "field 'mLayoutLd'");
    view = finder.findRequiredView(source, R.id.tv_ld, "field 'mTvLiandian'");
    target.mTvLiandian = finder.castView(view, R.id.tv_ld, "field 'mTvLiandian'");
    view = finder.findRequiredView(source, R.id.layout_award, "field 'mLayoutAward'");
    target.mLayoutAward = finder.castView(view, R.id.layout_award, "field 'mLayoutAward'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    view = finder.findRequiredView(source, R.id.iv_circle_bg, "field 'ivCircleBg'");
    target.ivCircleBg = finder.castView(view, R.id.iv_circle_bg, "field 'ivCircleBg'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_jop, "field 'mTvJop'");
    target.mTvJop = finder.castView(view, R.id.tv_jop, "field 'mTvJop'");
    view = finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'");
    target.hotTv = finder.castView(view, R.id.hot_tv, "field 'hotTv'");
    view = finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'");
    target.collectTv = finder.castView(view, R.id.collect_tv, "field 'collectTv'");
    view = finder.findRequiredView(source, R.id.case_sample_sate_tv, "field 'caseSampleSateTv'");
    target.caseSampleSateTv = finder.castView(view, R.id.case_sample_sate_tv, "field 'caseSampleSateTv'");
    view = finder.findRequiredView(source, R.id.create_date_tv, "field 'createDateTv'");
    target.createDateTv = finder.castView(view, R.id.create_date_tv, "field 'createDateTv'");
    view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
    view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.case_desc_tv, "field 'caseDescTv'");
    target.caseDescTv = finder.castView(view, R.id.case_desc_tv, "field 'caseDescTv'");
    view = finder.findRequiredView(source, R.id.tv_proise, "field 'tvProise'");
    target.tvProise = finder.castView(view, R.id.tv_proise, "field 'tvProise'");
    view = finder.findRequiredView(source, R.id.layout_pro, "field 'proLl'");
    target.proLl = finder.castView(view, R.id.layout_pro, "field 'proLl'");
    view = finder.findRequiredView(source, R.id.recycler_pro, "field 'recyclerPro'");
    target.recyclerPro = finder.castView(view, R.id.recycler_pro, "field 'recyclerPro'");
    view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    // No cast is needed here because the field is declared as plain View, so any view type with
    // this id is accepted.
    target.viewBottomLine = view;
    view = finder.findRequiredView(source, R.id.case_ll, "field 'caseLl'");
    target.caseLl = finder.castView(view, R.id.case_ll, "field 'caseLl'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickView(p0);
          }
        });
    // Collect button; its listener holds no state, and the login check and presenter call happen
    // inside onClickView.
    view = finder.findRequiredView(source, R.id.tv_collection1, "field 'tvCollection1' and method 'onClickView'");
    target.tvCollection1 = finder.castView(view, R.id.tv_collection1, "field 'tvCollection1'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickView(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_add_friend, "field 'llAddFriend' and method 'onClickView'");
    target.llAddFriend = finder.castView(view, R.id.layout_add_friend, "field 'llAddFriend'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickView(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.iv_avatar_bot, "field 'ivAvatarBot'");
    target.ivAvatarBot = finder.castView(view, R.id.iv_avatar_bot, "field 'ivAvatarBot'");
    view = finder.findRequiredView(source, R.id.tv_add_or_chat, "field 'tvAddOrChat'");
    target.tvAddOrChat = finder.castView(view, R.id.tv_add_or_chat, "field 'tvAddOrChat'");
    // The designer block is looked up only so that a listener can be attached; no field holds it,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_designer, "method 'onClickView'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClickView(p0);
          }
        });
  }

  /**
   * Clears the same 40 fields that bind assigned, in the same order; listeners attached in bind
   * are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mRootView = null;
    target.mlayoutGuide = null;
    target.mTitle = null;
    target.mTvCode = null;
    target.mTvTime = null;
    target.mBannerView = null;
    target.mFluidLayout = null;
    target.mLayoutTags = null;
    target.mTvSize = null;
    target.mTvOrder = null;
    target.rvMain = null;
    target.layout_dci_num = null;
    target.tv_dci_num = null;
    target.mRv = null;
    target.mLayoutLd = null;
    target.mTvLiandian = null;
    target.mLayoutAward = null;
    target.mIvAvatar = null;
    target.imvIsSign = null;
    target.ivCircleBg = null;
    target.mTvUserName = null;
    target.mTvArea = null;
    target.mTvJop = null;
    target.hotTv = null;
    target.collectTv = null;
    target.caseSampleSateTv = null;
    target.createDateTv = null;
    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.caseDescTv = null;
    target.tvProise = null;
    target.proLl = null;
    target.recyclerPro = null;
    target.viewBottomLine = null;
    target.caseLl = null;
    target.tvShare = null;
    target.tvCollection1 = null;
    target.llAddFriend = null;
    target.ivAvatarBot = null;
    target.tvAddOrChat = null;
  }
}
