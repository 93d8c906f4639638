/*
 * Wires the withdrawal screen's views to a Withdrawal_Activity through ButterKnife's ViewBinder
 * contract. bind looks up each required view in the given source, casts it into the matching field
 * of the target, and gives four of them a click listener that forwards to the target's single
 * onClick handler. unbind clears the same fields so the activity no longer holds its views. bind
 * has to run before the activity touches any of these fields.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Withdrawal_Activity$$ViewBinder<T extends Withdrawal_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored in its field before the next
    // lookup replaces it.
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id, so
    // a renamed layout id shows up at bind time rather than as a later null access.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_no_verify, "field 'llNoVerify' and method 'onClick'");
    target.llNoVerify = finder.castView(view, R.id.ll_no_verify, "field 'llNoVerify'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onClick once; all
    // four listeners share the target's one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_verified, "field 'llHasVerified' and method 'onClick'");
    target.llHasVerified = finder.castView(view, R.id.ll_has_verified, "field 'llHasVerified'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bank_logo, "field 'imvBankLogo'");
    target.imvBankLogo = finder.castView(view, R.id.imv_bank_logo, "field 'imvBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.imv_clear, "field 'imvClear' and method 'onClick'");
    target.imvClear = finder.castView(view, R.id.imv_clear, "field 'imvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw' and method 'onClick'");
    target.tvApplyWithdraw = finder.castView(view, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.llNoVerify = null;
    target.llHasVerified = null;
    target.imvBankLogo = null;
    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvCardType = null;
    target.etPrice = null;
    target.imvClear = null;
    target.tvBalance = null;
    target.tvApplyWithdraw = null;
  }
}
