/*
 * Connects the saved-card screen's views to the activity's fields and sends two button clicks to
 * the activity's handler. bind finds each view by id in the source, casts it and stores it on the
 * target. tv_change_bank and tv_edit_address also get a listener that calls target.onViewClicked.
 * unbind clears the same fields when the views are released.
 */
package com.fenronia.csjt.module.bankCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MyBankCardListActivity$$ViewBinder<T extends MyBankCardListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, naming the quoted field, if the layout lacks that id, so a missing view is
   * caught during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.imv_bank_logo, "field 'imvBankLogo'");
    target.imvBankLogo = finder.castView(view, R.id.imv_bank_logo, "field 'imvBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress'");
    target.tvBankAddress = finder.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'");
    view = finder.findRequiredView(source, R.id.tv_change_bank, "field 'tvChangeBank' and method 'onViewClicked'");
    target.tvChangeBank = finder.castView(view, R.id.tv_change_bank, "field 'tvChangeBank'");
    // The debouncing listener ignores a repeat click that comes before the first has been handled,
    // so one tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_address, "field 'tvEditAddress' and method 'onViewClicked'");
    target.tvEditAddress = finder.castView(view, R.id.tv_edit_address, "field 'tvEditAddress'");
    // Uses the same target method as the change button; onViewClicked switches on the view id to
    // tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears all ten fields that bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llParent = null;
    target.imvBankLogo = null;
    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvCardType = null;
    target.tvBankAddress = null;
    target.tvChangeBank = null;
    target.tvEditAddress = null;
  }
}
