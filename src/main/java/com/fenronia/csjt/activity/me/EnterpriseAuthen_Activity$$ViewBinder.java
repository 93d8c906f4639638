/*
 * ButterKnife binder that fills EnterpriseAuthen_Activity's view fields from its layout and routes
 * four of those views to its onClick method. bind looks up each view in source by id, casts it to
 * the field's type and stores it on target. unbind clears the same ten fields. The binder keeps no
 * state of its own, so everything it touches lives on the target passed to each call.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class EnterpriseAuthen_Activity$$ViewBinder<T extends EnterpriseAuthen_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it and, for clickable ones, to attach a listener.
    View view;
    // findRequiredView fails when source has no view with this id. The quoted text names the
    // field, and for clickable views the method too, in that failure message.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView casts the found view to the type of the target field it is assigned to, here a
    // TextView.
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_uploadIdCard1, "field 'ivUploadIdCard1'");
    target.ivUploadIdCard1 = finder.castView(view, R.id.iv_uploadIdCard1, "field 'ivUploadIdCard1'");
    // The selector icon for the first card is both stored and made clickable. Both happen on the
    // same found view.
    view = finder.findRequiredView(source, R.id.iv_selectIdCard1, "field 'ivSelectIdCard1' and method 'onClick'");
    target.ivSelectIdCard1 = finder.castView(view, R.id.iv_selectIdCard1, "field 'ivSelectIdCard1'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before passing the clicked view to
    // onClick. The activity tells the four clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_uploadIdCard2, "field 'ivUploadIdCard2'");
    target.ivUploadIdCard2 = finder.castView(view, R.id.iv_uploadIdCard2, "field 'ivUploadIdCard2'");
    view = finder.findRequiredView(source, R.id.iv_selectIdCard2, "field 'ivSelectIdCard2' and method 'onClick'");
    target.ivSelectIdCard2 = finder.castView(view, R.id.iv_selectIdCard2, "field 'ivSelectIdCard2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRight is the header's right-hand text, which the activity uses as its save action.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tipTitle, "field 'tvTipTitle'");
    target.tvTipTitle = finder.castView(view, R.id.tv_tipTitle, "field 'tvTipTitle'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.btn_reSelect, "field 'btnReSelect' and method 'onClick'");
    target.btnReSelect = finder.castView(view, R.id.btn_reSelect, "field 'btnReSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivUploadIdCard1 = null;
    target.ivSelectIdCard1 = null;
    target.ivUploadIdCard2 = null;
    target.ivSelectIdCard2 = null;
    target.tvRight = null;
    target.tvTipTitle = null;
    target.ivTip = null;
    target.btnReSelect = null;
    target.tvStatus = null;
  }
}
