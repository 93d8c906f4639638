/*
 * Binds ResetBankAddressActivity's view fields by resource id and wires click handling for the
 * save and bank-area views. findRequiredView throws when the layout lacks an id, and the quoted
 * string names the field or method in that error. Both clickable views route to the activity's
 * onViewClicked, where a switch on the view id tells them apart. unbind clears the nine view
 * fields but does not remove click listeners.
 */
package com.fenronia.csjt.module.bankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ResetBankAddressActivity$$ViewBinder<T extends ResetBankAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast to the field's declared type. A mismatched widget type
    // fails at the cast.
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
    view = finder.findRequiredView(source, R.id.et_bank_address, "field 'etBankAddress'");
    target.etBankAddress = finder.castView(view, R.id.et_bank_address, "field 'etBankAddress'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // DebouncingOnClickListener drops a click that closely follows another, which keeps a double
    // tap from sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_bank_area has no field. It is looked up only to attach the click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_bank_area, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the views be released once the activity no longer uses them.
   */
  @Override public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llParent = null;
    target.imvBankLogo = null;
    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvCardType = null;
    target.etBankAddress = null;
    target.tvSave = null;
  }
}
