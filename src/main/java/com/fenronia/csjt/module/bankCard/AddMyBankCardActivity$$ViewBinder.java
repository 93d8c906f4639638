/*
 * Connects the add-bank-card screen's views to the activity's fields and sends two of its clicks
 * to the activity's handler. bind looks up each view by id in the source, casts it to the field's
 * type and stores it on the target. tv_to_verify and tv_add_card also get a click listener that
 * calls target.onViewClicked, so the activity tells them apart by view id. unbind clears every
 * field that bind set, so the activity stops holding the views.
 */
package com.fenronia.csjt.module.bankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddMyBankCardActivity$$ViewBinder<T extends AddMyBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if a listed id is missing from the layout, and the quoted string names
   * the field in that error, so a layout that drops one of these views fails here at bind time
   * rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.ll_no_verify, "field 'llNoVerify'");
    target.llNoVerify = finder.castView(view, R.id.ll_no_verify, "field 'llNoVerify'");
    // The description names both the field and the click method, because a missing tv_to_verify
    // would break both of them.
    view = finder.findRequiredView(source, R.id.tv_to_verify, "field 'tvToVerify' and method 'onViewClicked'");
    target.tvToVerify = finder.castView(view, R.id.tv_to_verify, "field 'tvToVerify'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_verified, "field 'llHasVerified'");
    target.llHasVerified = finder.castView(view, R.id.ll_has_verified, "field 'llHasVerified'");
    view = finder.findRequiredView(source, R.id.tv_card_holder, "field 'tvCardHolder'");
    target.tvCardHolder = finder.castView(view, R.id.tv_card_holder, "field 'tvCardHolder'");
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'tvIdNumber'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_bank_address, "field 'etBankAddress'");
    target.etBankAddress = finder.castView(view, R.id.et_bank_address, "field 'etBankAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
    // This uses the same handler as tv_to_verify, so onViewClicked must switch on the view id to
    // tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls all twelve fields assigned in bind, and none of the click listeners set there. A new
   * field bound in bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llParent = null;
    target.llNoVerify = null;
    target.tvToVerify = null;
    target.llHasVerified = null;
    target.tvCardHolder = null;
    target.tvIdNumber = null;
    target.etCardNumber = null;
    target.etPhoneNumber = null;
    target.etBankAddress = null;
    target.tvAddCard = null;
  }
}
