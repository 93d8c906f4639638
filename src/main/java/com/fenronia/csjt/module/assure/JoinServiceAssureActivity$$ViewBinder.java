/*
 * Connects JoinServiceAssureActivity to the views of its layout. bind looks up each required view
 * by id, casts it to the type of the matching field and stores it on the target. Four of these
 * views also get a click listener that forwards to the single onViewClicked method, which tells
 * them apart by view id. unbind only clears the field references. bind must run before the
 * activity reads any of these fields.
 */
package com.fenronia.csjt.module.assure;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class JoinServiceAssureActivity$$ViewBinder<T extends JoinServiceAssureActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the inflated layout, and the
   * quoted text names the field or method in that error, so a renamed or removed view id breaks
   * binding here, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_return_msg, "field 'tvReturnMsg'");
    target.tvReturnMsg = finder.castView(view, R.id.tv_return_msg, "field 'tvReturnMsg'");
    view = finder.findRequiredView(source, R.id.tv_apply_return_money, "field 'tvApplyReturnMoney' and method 'onViewClicked'");
    target.tvApplyReturnMoney = finder.castView(view, R.id.tv_apply_return_money, "field 'tvApplyReturnMoney'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a double tap
    // does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_join, "field 'llNoJoin'");
    target.llNoJoin = finder.castView(view, R.id.ll_no_join, "field 'llNoJoin'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_has_join, "field 'tvHasJoin'");
    target.tvHasJoin = finder.castView(view, R.id.tv_has_join, "field 'tvHasJoin'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_assure_content, "field 'tvAssureContent' and method 'onViewClicked'");
    target.tvAssureContent = finder.castView(view, R.id.tv_assure_content, "field 'tvAssureContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_assure_content, "field 'llAssureContent'");
    target.llAssureContent = finder.castView(view, R.id.ll_assure_content, "field 'llAssureContent'");
    // tv_is_agree has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_is_agree, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine field references are nulled here. The click listeners stay attached to their
   * views, which still call back into the target if they are clicked.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvReturnMsg = null;
    target.tvApplyReturnMoney = null;
    target.llNoJoin = null;
    target.tvJoin = null;
    target.tvHasJoin = null;
    target.checkbox = null;
    target.tvAssureContent = null;
    target.llAssureContent = null;
  }
}
