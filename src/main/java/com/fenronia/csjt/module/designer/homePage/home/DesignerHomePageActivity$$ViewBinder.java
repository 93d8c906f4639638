/*
 * Binds DesignerHomePageActivity's widget fields to the views of its inflated layout and forwards
 * clicks to them. bind looks up each resource id in source through the Finder, casts the view to
 * its field's type, stores it on the target, and for four ids attaches a listener that calls the
 * target's onClickView. unbind only clears the fields again. bind must run after the layout
 * exists, because every lookup is required.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Typed to DesignerHomePageActivity or a subclass so that the package-private fields and the
 * public onClickView can be reached directly; each field written here must keep the name and view
 * type that the activity declares.
 */
public class DesignerHomePageActivity$$ViewBinder<T extends DesignerHomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.layout_top_info, "field 'mLayoutTopInfo'");
    target.mLayoutTopInfo = finder.castView(view, R.id.layout_top_info, "field 'mLayoutTopInfo'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // lineView is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line_title, "field 'lineView'");
    target.lineView = view;
    // This id serves both a field and a click method, so the view is cast and stored first and the
    // listener is then set on the same object. DebouncingOnClickListener drops a rapid repeat
    // click before doClick, so one tap starts the share flow once.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClickView'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_designer_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_designer_name, "field 'mTvUserName'");
    // The signed-designer badge is clickable as well; onClickView uses the view's id to choose the
    // explanation dialog.
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign' and method 'onClickView'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_circle_bg, "field 'ivCircleBg'");
    target.ivCircleBg = finder.castView(view, R.id.iv_circle_bg, "field 'ivCircleBg'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvarar'");
    target.mIvAvarar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvarar'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'mTtvEnsure'");
    target.mTtvEnsure = finder.castView(view, R.id.tv_ensure, "field 'mTtvEnsure'");
    view = finder.findRequiredView(source, R.id.tv_jop, "field 'mTvJop'");
    target.mTvJop = finder.castView(view, R.id.tv_jop, "field 'mTvJop'");
    view = finder.findRequiredView(source, R.id.tv_foreign, "field 'mTtvForeign'");
    target.mTtvForeign = finder.castView(view, R.id.tv_foreign, "field 'mTtvForeign'");
    view = finder.findRequiredView(source, R.id.tv_business_state_name, "field 'tvBusinessStateName'");
    target.tvBusinessStateName = finder.castView(view, R.id.tv_business_state_name, "field 'tvBusinessStateName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_work_age, "field 'tvWorkAge'");
    target.tvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'tvWorkAge'");
    view = finder.findRequiredView(source, R.id.tv_case_num, "field 'tvCaseNum'");
    target.tvCaseNum = finder.castView(view, R.id.tv_case_num, "field 'tvCaseNum'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'mTvProductNum'");
    target.mTvProductNum = finder.castView(view, R.id.tv_product_num, "field 'mTvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_total_pay, "field 'mTvTotalPay'");
    target.mTvTotalPay = finder.castView(view, R.id.tv_total_pay, "field 'mTvTotalPay'");
    view = finder.findRequiredView(source, R.id.iv_top_avatar, "field 'mIvTopAvatar'");
    target.mIvTopAvatar = finder.castView(view, R.id.iv_top_avatar, "field 'mIvTopAvatar'");
    view = finder.findRequiredView(source, R.id.tv_top_name, "field 'mTvTopName'");
    target.mTvTopName = finder.castView(view, R.id.tv_top_name, "field 'mTvTopName'");
    view = finder.findRequiredView(source, R.id.tv_provide_service, "field 'tvProvideService'");
    target.tvProvideService = finder.castView(view, R.id.tv_provide_service, "field 'tvProvideService'");
    view = finder.findRequiredView(source, R.id.ll_industry, "field 'llIndustry'");
    target.llIndustry = finder.castView(view, R.id.ll_industry, "field 'llIndustry'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.imv_is_assure, "field 'imvIsAssure'");
    target.imvIsAssure = finder.castView(view, R.id.imv_is_assure, "field 'imvIsAssure'");
    // The add-friend text is wired the same way; onClickView's branch for this id runs the login,
    // self, overseas, signed and coupon checks before any chat starts.
    view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onClickView'");
    target.tvAddFriend = finder.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_qz, "field 'mLayoutQz'");
    target.mLayoutQz = finder.castView(view, R.id.layout_qz, "field 'mLayoutQz'");
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.lable_recycler_view, "field 'lableRecyclerView'");
    target.lableRecyclerView = finder.castView(view, R.id.lable_recycler_view, "field 'lableRecyclerView'");
    // ll_back is bound only for its click, with no field, so unbind below has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Sets each field bound above back to null so the activity no longer refers to the views. The
   * click listeners stay attached to the views, so onClickView could still be called while those
   * views are alive.
   */
  @Override
  public void unbind(T target) {
    target.flParent = null;
    target.mLayoutTopInfo = null;
    target.mTitleBar = null;
    target.mIvBack = null;
    target.lineView = null;
    target.mIvShare = null;
    target.mTvUserName = null;
    target.imvIsSign = null;
    target.ivCircleBg = null;
    target.mIvAvarar = null;
    target.mTtvEnsure = null;
    target.mTvJop = null;
    target.mTtvForeign = null;
    target.tvBusinessStateName = null;
    target.mTvAddress = null;
    target.tvWorkAge = null;
    target.tvCaseNum = null;
    target.mTvProductNum = null;
    target.tvSaleNum = null;
    target.mTvTotalPay = null;
    target.mIvTopAvatar = null;
    target.mTvTopName = null;
    target.tvProvideService = null;
    target.llIndustry = null;
    target.tvIndustry = null;
    target.appBarLayout = null;
    target.imvIsAssure = null;
    target.tvAddFriend = null;
    target.mLayoutQz = null;
    target.mViewPager = null;
    target.lableRecyclerView = null;
  }
}
