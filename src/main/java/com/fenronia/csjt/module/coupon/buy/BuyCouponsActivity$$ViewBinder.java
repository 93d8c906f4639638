/*
 * Wires the buy-coupons screen to its layout for Butter Knife. bind looks up each view by id in
 * source, casts it into the matching field of target, and attaches click listeners that forward to
 * target.onClickView. Six ids get listeners, and three of those have no field at all. unbind
 * clears the seventeen view fields so the target stops holding the views, but the listeners stay
 * on the views themselves.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The generic bound lets one binder serve BuyCouponsActivity or any subclass, because every access
 * goes through the declared fields and onClickView.
 */
public class BuyCouponsActivity$$ViewBinder<T extends BuyCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until it is cast or
    // given a listener.
    View view;
    // findRequiredView fails with an error that quotes the description if the id is absent, so
    // every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'mTvSelectType'");
    target.mTvSelectType = finder.castView(view, R.id.tv_select_type, "field 'mTvSelectType'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.tv_select_price, "field 'mTvSelectPrice'");
    target.mTvSelectPrice = finder.castView(view, R.id.tv_select_price, "field 'mTvSelectPrice'");
    view = finder.findRequiredView(source, R.id.et_nums, "field 'mEtNums'");
    target.mEtNums = finder.castView(view, R.id.et_nums, "field 'mEtNums'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    // The description names both the field and the method, so a missing view reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'mLayoutAliPay' and method 'onClickView'");
    target.mLayoutAliPay = finder.castView(view, R.id.ll_aliPay, "field 'mLayoutAliPay'");
    // Butter Knife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled on the main thread, so a fast double tap does not run onClickView
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'mIvAliPayCk'");
    target.mIvAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'mIvAliPayCk'");
    view = finder.findRequiredView(source, R.id.ll_wechatPay, "field 'mLayoutWxPay' and method 'onClickView'");
    target.mLayoutWxPay = finder.castView(view, R.id.ll_wechatPay, "field 'mLayoutWxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'mIvWxPayCk'");
    target.mIvWxPayCk = finder.castView(view, R.id.iv_wechatPay_ck, "field 'mIvWxPayCk'");
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'mLayoutBlance' and method 'onClickView'");
    target.mLayoutBlance = finder.castView(view, R.id.rl_blance, "field 'mLayoutBlance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_blance_ck, "field 'mIvBlanceCk'");
    target.mIvBlanceCk = finder.castView(view, R.id.iv_blance_ck, "field 'mIvBlanceCk'");
    view = finder.findRequiredView(source, R.id.iv_blance_icon, "field 'mIvBlanceIcon'");
    target.mIvBlanceIcon = finder.castView(view, R.id.iv_blance_icon, "field 'mIvBlanceIcon'");
    view = finder.findRequiredView(source, R.id.tv_myPrice, "field 'mTvBalancePrice'");
    target.mTvBalancePrice = finder.castView(view, R.id.tv_myPrice, "field 'mTvBalancePrice'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    // The list view is bound here, but its layout manager and adapter are attached later by the
    // activity in initView.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    // These three ids are only click targets, so each view is fetched just to get a listener and
    // is never stored on target.
    view = finder.findRequiredView(source, R.id.tv_jia, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jian, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind still capture target until the views
   * themselves are discarded.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvSelectType = null;
    target.mTvInfo = null;
    target.mTvSelectPrice = null;
    target.mEtNums = null;
    target.mTvTotalPrice = null;
    target.mLayoutAliPay = null;
    target.mIvAliPayCk = null;
    target.mLayoutWxPay = null;
    target.mIvWxPayCk = null;
    target.mLayoutBlance = null;
    target.mIvBlanceCk = null;
    target.mIvBlanceIcon = null;
    target.mTvBalancePrice = null;
    target.mTvRecharge = null;
    target.mRv = null;
    target.mLayoutRoot = null;
  }
}
