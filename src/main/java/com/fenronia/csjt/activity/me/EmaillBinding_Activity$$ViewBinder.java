/*
 * Fills an EmaillBinding_Activity's view fields from its layout and wires two click handlers. bind
 * looks up each view by resource id in the source, casts it to the field's type and stores it on
 * the target. The two clickable views also get a debouncing listener that forwards to the target's
 * onClick. unbind clears the same fields so the target no longer holds the views.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class EmaillBinding_Activity$$ViewBinder<T extends EmaillBinding_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id makes the finder fail, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_eamil, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_eamil, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.ll_edit_number, "field 'llEditNumber'");
    target.llEditNumber = finder.castView(view, R.id.ll_edit_number, "field 'llEditNumber'");
    // The local view variable is reused, so the listener must be attached here, before the next
    // lookup overwrites it. The debouncing base class drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.tv_send_vcode, "field 'tvSendVcode' and method 'onClick'");
    target.tvSendVcode = finder.castView(view, R.id.tv_send_vcode, "field 'tvSendVcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_vcode, "field 'etVcode'");
    target.etVcode = finder.castView(view, R.id.et_vcode, "field 'etVcode'");
    view = finder.findRequiredView(source, R.id.ll_edit_vcode, "field 'llEditVcode'");
    target.llEditVcode = finder.castView(view, R.id.ll_edit_vcode, "field 'llEditVcode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_protocal, "field 'llProtocal'");
    target.llProtocal = finder.castView(view, R.id.ll_protocal, "field 'llProtocal'");
    view = finder.findRequiredView(source, R.id.tv_send_tip, "field 'tvSendTip'");
    target.tvSendTip = finder.castView(view, R.id.tv_send_tip, "field 'tvSendTip'");
    view = finder.findRequiredView(source, R.id.ll_send_tip, "field 'llSendTip'");
    target.llSendTip = finder.castView(view, R.id.ll_send_tip, "field 'llSendTip'");
  }

  /**
   * Clears exactly the ten fields set in bind. Listeners already attached to the views stay in
   * place.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.etEmail = null;
    target.llEditNumber = null;
    target.tvSendVcode = null;
    target.etVcode = null;
    target.llEditVcode = null;
    target.btnNext = null;
    target.llProtocal = null;
    target.tvSendTip = null;
    target.llSendTip = null;
  }
}
