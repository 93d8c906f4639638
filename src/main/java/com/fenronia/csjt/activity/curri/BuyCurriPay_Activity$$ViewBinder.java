/*
 * Connects the payment screen's layout to BuyCurriPay_Activity. bind looks up seventeen views by
 * id, casts each one to the type of its target field and stores it there. Six of those views
 * (agreement, recharge, balance row, Alipay row, WeChat row and pay button) also get a click
 * listener. Each of these listeners forwards the click to the target's single onClick, which
 * switches on the view id. unbind clears the same seventeen fields so the activity stops holding
 * the views.
 */
package com.fenronia.csjt.activity.curri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class BuyCurriPay_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.curri.BuyCurriPay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener must be attached right after its
    // own lookup, before view is reassigned.
    View view;
    // findRequiredView throws if the layout has no view with this id, naming the field in its
    // message, so a missing id fails when the screen is bound rather than later with a
    // NullPointerException.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_payPrice, "field 'tvPayPrice'");
    // Views that are both fields and click targets say so in the description, so an error message
    // names both the field and onClick.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on, for example,
    // the pay button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener here calls the same method, and the activity tells the views apart
        // by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    target.ivBlanceCk = finder.castView(view, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    view = finder.findRequiredView(source, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    target.ivBlanceIcon = finder.castView(view, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    view = finder.findRequiredView(source, R.id.tv_myPrice, "field 'tvMyPrice'");
    target.tvMyPrice = finder.castView(view, R.id.tv_myPrice, "field 'tvMyPrice'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'rlBlance' and method 'onClick'");
    target.rlBlance = finder.castView(view, R.id.rl_blance, "field 'rlBlance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    target.ivAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onClick'");
    target.llAliPay = finder.castView(view, R.id.ll_aliPay, "field 'llAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    target.ivWechatPayCk = finder.castView(view, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    view = finder.findRequiredView(source, R.id.ll_wechatPay, "field 'llWechatPay' and method 'onClick'");
    target.llWechatPay = finder.castView(view, R.id.ll_wechatPay, "field 'llWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPayPrice = null;
    target.tvAgreement = null;
    target.ivBlanceCk = null;
    target.ivBlanceIcon = null;
    target.tvMyPrice = null;
    target.tvRecharge = null;
    target.rlBlance = null;
    target.ivAliPayCk = null;
    target.llAliPay = null;
    target.ivWechatPayCk = null;
    target.llWechatPay = null;
    target.btnPay = null;
  }
}
