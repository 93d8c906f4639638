/*
 * Connects the views of the manager-center layout to the fields of a ManegerCenter_Activity and
 * sends their clicks to its onClick method. bind finds each view by id in source through the
 * ButterKnife Finder, casts it to the field's type and stores it in target, and gives seven of
 * those views a listener that forwards to target.onClick. unbind sets the same seventeen fields
 * back to null. The target's fields are null until bind has run, and again after unbind.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ManegerCenter_Activity$$ViewBinder<T extends ManegerCenter_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent from source, and the
   * quoted string names the field in that error, so a layout without any of these ids cannot bind
   * partly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each listener below goes on the view found just
    // before it; moving a lookup would attach a listener to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_myorders, "field 'tvMyorders'");
    target.tvMyorders = finder.castView(view, R.id.tv_myorders, "field 'tvMyorders'");
    view = finder.findRequiredView(source, R.id.tv_myorder, "field 'tvMyorder'");
    target.tvMyorder = finder.castView(view, R.id.tv_myorder, "field 'tvMyorder'");
    view = finder.findRequiredView(source, R.id.rl_myorder, "field 'rlMyorder' and method 'onClick'");
    target.rlMyorder = finder.castView(view, R.id.rl_myorder, "field 'rlMyorder'");
    // The debouncing listener lets only the first of a quick burst of taps through, and it passes
    // the tapped view on so that onClick can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mydemands, "field 'tvMydemands'");
    target.tvMydemands = finder.castView(view, R.id.tv_mydemands, "field 'tvMydemands'");
    view = finder.findRequiredView(source, R.id.tv_mydemand, "field 'tvMydemand'");
    target.tvMydemand = finder.castView(view, R.id.tv_mydemand, "field 'tvMydemand'");
    view = finder.findRequiredView(source, R.id.rl_mydemand, "field 'rlMydemand' and method 'onClick'");
    target.rlMydemand = finder.castView(view, R.id.rl_mydemand, "field 'rlMydemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_purchaseWorks, "field 'tvMyPurchaseWorks'");
    target.tvMyPurchaseWorks = finder.castView(view, R.id.tv_my_purchaseWorks, "field 'tvMyPurchaseWorks'");
    // Both this text view and the rl_my_purchaseWorks row below get their own listener, so each
    // reaches onClick with its own id.
    view = finder.findRequiredView(source, R.id.tv_purchaseWorks, "field 'tvPurchaseWorks' and method 'onClick'");
    target.tvPurchaseWorks = finder.castView(view, R.id.tv_purchaseWorks, "field 'tvPurchaseWorks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_purchaseWorks, "field 'rlMyPurchaseWorks' and method 'onClick'");
    target.rlMyPurchaseWorks = finder.castView(view, R.id.rl_my_purchaseWorks, "field 'rlMyPurchaseWorks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_frozenWorks, "field 'tvFrozenWorks'");
    target.tvFrozenWorks = finder.castView(view, R.id.tv_frozenWorks, "field 'tvFrozenWorks'");
    view = finder.findRequiredView(source, R.id.rl_myfrozenWorks, "field 'rlMyfrozenWorks' and method 'onClick'");
    target.rlMyfrozenWorks = finder.castView(view, R.id.rl_myfrozenWorks, "field 'rlMyfrozenWorks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myIndustrials, "field 'rlMyIndustrials' and method 'onClick'");
    target.rlMyIndustrials = finder.castView(view, R.id.rl_myIndustrials, "field 'rlMyIndustrials'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_my_hr is stored as a field only and gets no click listener, so taps on it never reach
    // onClick.
    view = finder.findRequiredView(source, R.id.rl_my_hr, "field 'rlMyHr'");
    target.rlMyHr = finder.castView(view, R.id.rl_my_hr, "field 'rlMyHr'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // The field's type is plain View, so the found view is stored without castView.
    target.view = view;
    view = finder.findRequiredView(source, R.id.rl_evaluate, "field 'rlEvaluate' and method 'onClick'");
    target.rlEvaluate = finder.castView(view, R.id.rl_evaluate, "field 'rlEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout's outer container is bound like any other view and gets no listener.
    view = finder.findRequiredView(source, R.id.activity_maneger_center, "field 'activityManegerCenter'");
    target.activityManegerCenter = finder.castView(view, R.id.activity_maneger_center, "field 'activityManegerCenter'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds views from that layout; the
   * click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvMyorders = null;
    target.tvMyorder = null;
    target.rlMyorder = null;
    target.tvMydemands = null;
    target.tvMydemand = null;
    target.rlMydemand = null;
    target.tvMyPurchaseWorks = null;
    target.tvPurchaseWorks = null;
    target.rlMyPurchaseWorks = null;
    target.tvFrozenWorks = null;
    target.rlMyfrozenWorks = null;
    target.rlMyIndustrials = null;
    target.rlMyHr = null;
    target.view = null;
    target.rlEvaluate = null;
    target.activityManegerCenter = null;
  }
}
