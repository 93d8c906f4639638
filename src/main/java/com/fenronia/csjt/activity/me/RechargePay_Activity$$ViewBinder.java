/*
 * Wires the recharge screen's views to RechargePay_Activity. bind looks up each view by resource
 * id, casts it and stores it in the activity's fields. It also routes the WeChat row, the Alipay
 * row and the pay button to the activity's single onClick. unbind clears the same seven fields so
 * the activity no longer holds the views.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class RechargePay_Activity$$ViewBinder<T extends RechargePay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error when the id is absent from the inflated layout, so
    // every listed id must exist there; the description string names the field in that error.
    target.tvTiitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.etPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.ivCheckedWechatPay = finder.castView((View) finder.findRequiredView(source, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'"), R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    View view;
    view = finder.findRequiredView(source, R.id.rl_wechatPay, "field 'rlWechatPay' and method 'onClick'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechatPay, "field 'rlWechatPay'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on a row or on the pay button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCheckedAliPay = finder.castView((View) finder.findRequiredView(source, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'"), R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    view = finder.findRequiredView(source, R.id.rl_aliPay, "field 'rlAliPay' and method 'onClick'");
    target.rlAliPay = finder.castView(view, R.id.rl_aliPay, "field 'rlAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.etPrice = null;
    target.ivCheckedWechatPay = null;
    target.rlWechatPay = null;
    target.ivCheckedAliPay = null;
    target.rlAliPay = null;
    target.btnPay = null;
  }
}
