/*
 * Connects the verification screen's annotated fields to views in an inflated layout, and later
 * releases them. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. The two clickable views also get listeners that forward to the target's
 * onClick. unbind clears the same twelve fields so the screen drops its view references.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Vcode_Actiivty$$ViewBinder<T extends Vcode_Actiivty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * listed view must exist in the layout. castView then checks the view against the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_edit_number, "field 'llEditNumber'");
    target.llEditNumber = finder.castView(view, R.id.ll_edit_number, "field 'llEditNumber'");
    // The description names both the field and onClick because this one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_send_vcode, "field 'tvSendVcode' and method 'onClick'");
    target.tvSendVcode = finder.castView(view, R.id.tv_send_vcode, "field 'tvSendVcode'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap sends only once.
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
    // layout_v_code and et_v_code are separate ids from ll_edit_vcode and et_vcode. They hold the
    // field that is shown only in regist mode.
    view = finder.findRequiredView(source, R.id.layout_v_code, "field 'mLayoutVCode'");
    target.mLayoutVCode = finder.castView(view, R.id.layout_v_code, "field 'mLayoutVCode'");
    view = finder.findRequiredView(source, R.id.et_v_code, "field 'mEtVcode'");
    target.mEtVcode = finder.castView(view, R.id.et_v_code, "field 'mEtVcode'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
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
    target.mLayoutVCode = null;
    target.mEtVcode = null;
  }
}
