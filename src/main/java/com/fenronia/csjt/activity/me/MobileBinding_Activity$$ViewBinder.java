/*
 * Connects the views of the phone-binding screen to the activity's fields by id and attaches click
 * handling, then clears those fields again in unbind. bind finds each view in the source with
 * findRequiredView, casts it to the field's type with castView, and assigns it. The description
 * strings name the field, so a missing view or a wrong type is reported against that field. Two
 * views, the send-code view and the next button, also get a listener that forwards to the target's
 * single onClick method, which tells them apart by view id.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MobileBinding_Activity$$ViewBinder<T extends MobileBinding_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners capture it and call its onClick later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_edit_number, "field 'llEditNumber'");
    target.llEditNumber = finder.castView(view, R.id.ll_edit_number, "field 'llEditNumber'");
    // The description names both the field and onClick because this one view feeds both the field
    // and the click dispatch.
    view = finder.findRequiredView(source, R.id.tv_send_vcode, "field 'tvSendVcode' and method 'onClick'");
    target.tvSendVcode = finder.castView(view, R.id.tv_send_vcode, "field 'tvSendVcode'");
    // DebouncingOnClickListener only calls doClick for clicks it lets through, so both clickable
    // views end in the same target.onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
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
   * Clears exactly the ten fields that bind assigned; the listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.etPhoneNumber = null;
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
