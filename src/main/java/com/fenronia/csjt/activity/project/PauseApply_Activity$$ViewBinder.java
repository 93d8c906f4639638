/*
 * Wires PauseApply_Activity's annotated view fields to views in the inflated layout and attaches
 * the click handler for the right-hand header area. unbind clears the same five fields.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PauseApply_Activity$$ViewBinder<T extends PauseApply_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The debouncing listener forwards the click to the no-argument onClick, so the clicked view
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be collected once the target is unbound.
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.etContent = null;
  }
}
