/*
 * Binds the views of the apply-to-open-pavilion screen into the activity's fields and sends clicks
 * on three of them to one handler. bind looks up each view by resource id with findRequiredView
 * and casts it to the field's declared type. For the logo, the condition text and the bottom
 * layout, it also attaches a listener that calls onViewClicked. unbind clears every field that
 * bind set. bind needs the inflated layout to be in place, because a required view that is missing
 * makes the lookup fail instead of leaving the field null.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ApplyOpenPavilionActivity$$ViewBinder<T extends com.fenronia.csjt.module.whiteList.open.ApplyOpenPavilionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.imv_logo, "field 'imvLogo' and method 'onViewClicked'");
    target.imvLogo = finder.castView(view, R.id.imv_logo, "field 'imvLogo'");
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once and opens one image picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bg, "field 'imvBg'");
    target.imvBg = finder.castView(view, R.id.imv_bg, "field 'imvBg'");
    view = finder.findRequiredView(source, R.id.tv_cover_msg, "field 'tvCoverMsg'");
    target.tvCoverMsg = finder.castView(view, R.id.tv_cover_msg, "field 'tvCoverMsg'");
    view = finder.findRequiredView(source, R.id.et_pavilion_title, "field 'etPavilionTitle'");
    target.etPavilionTitle = finder.castView(view, R.id.et_pavilion_title, "field 'etPavilionTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_num, "field 'tvTitleNum'");
    target.tvTitleNum = finder.castView(view, R.id.tv_title_num, "field 'tvTitleNum'");
    view = finder.findRequiredView(source, R.id.et_pavilion_explain, "field 'etPavilionExplain'");
    target.etPavilionExplain = finder.castView(view, R.id.et_pavilion_explain, "field 'etPavilionExplain'");
    view = finder.findRequiredView(source, R.id.tv_explain_num, "field 'tvExplainNum'");
    target.tvExplainNum = finder.castView(view, R.id.tv_explain_num, "field 'tvExplainNum'");
    view = finder.findRequiredView(source, R.id.et_apply_reason, "field 'etApplyReason'");
    target.etApplyReason = finder.castView(view, R.id.et_apply_reason, "field 'etApplyReason'");
    // Clicking this text opens the application-conditions dialog through the shared onViewClicked
    // switch.
    view = finder.findRequiredView(source, R.id.tv_accord_condition, "field 'tvAccordCondition' and method 'onViewClicked'");
    target.tvAccordCondition = finder.castView(view, R.id.tv_accord_condition, "field 'tvAccordCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    // Clicking the bottom layout starts submission, which validates the inputs and then uploads
    // the cover. The debouncing therefore also stops a double tap from sending two uploads at
    // once.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom' and method 'onViewClicked'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views, which are discarded
   * together with the activity.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.imvLogo = null;
    target.imvBg = null;
    target.tvCoverMsg = null;
    target.etPavilionTitle = null;
    target.tvTitleNum = null;
    target.etPavilionExplain = null;
    target.tvExplainNum = null;
    target.etApplyReason = null;
    target.tvAccordCondition = null;
    target.tvApply = null;
    target.layoutBottom = null;
  }
}
