/*
 * Connects an AccountBinding_Activity to its inflated layout. bind looks up each view by resource
 * id in source and casts it into the matching target field. For the two binding rows and the two
 * modify links it also installs a click listener that forwards to target.onClick. unbind nulls the
 * same twelve fields so the target no longer holds the views. bind must run before the activity
 * touches any of these fields, and every id must exist in the layout.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AccountBinding_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.AccountBinding_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout change that drops any of these ids breaks binding at once instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    // castView converts the found view to the field's declared type; a layout view of a different
    // class makes it fail with the same field description.
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_phoneBinding, "field 'rlPhoneBinding' and method 'onClick'");
    target.rlPhoneBinding = finder.castView(view, R.id.rl_phoneBinding, "field 'rlPhoneBinding'");
    // The listener goes on the same view just stored in rlPhoneBinding. The debouncing base class
    // drops a second tap that arrives before the first has been handled, so a fast double tap
    // cannot open the binding screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four click targets share one onClick, which tells them apart by the view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_emailBinding, "field 'rlEmailBinding' and method 'onClick'");
    target.rlEmailBinding = finder.castView(view, R.id.rl_emailBinding, "field 'rlEmailBinding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mobileText, "field 'tvMobileText'");
    target.tvMobileText = finder.castView(view, R.id.tv_mobileText, "field 'tvMobileText'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_mobileModify, "field 'tvMobileModify' and method 'onClick'");
    target.tvMobileModify = finder.castView(view, R.id.tv_mobileModify, "field 'tvMobileModify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tip1, "field 'ivTip1'");
    target.ivTip1 = finder.castView(view, R.id.iv_tip1, "field 'ivTip1'");
    view = finder.findRequiredView(source, R.id.tv_emailText, "field 'tvEmailText'");
    target.tvEmailText = finder.castView(view, R.id.tv_emailText, "field 'tvEmailText'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_emailModify, "field 'tvEmailModify' and method 'onClick'");
    target.tvEmailModify = finder.castView(view, R.id.tv_emailModify, "field 'tvEmailModify'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tip2, "field 'ivTip2'");
    target.ivTip2 = finder.castView(view, R.id.iv_tip2, "field 'ivTip2'");
  }

  /**
   * Clears only the fields set in bind; the listeners installed on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvRight = null;
    target.tvTiitleText = null;
    target.rlPhoneBinding = null;
    target.rlEmailBinding = null;
    target.tvMobileText = null;
    target.tvMobile = null;
    target.tvMobileModify = null;
    target.ivTip1 = null;
    target.tvEmailText = null;
    target.tvEmail = null;
    target.tvEmailModify = null;
    target.ivTip2 = null;
  }
}
