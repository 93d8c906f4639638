/*
 * Connects ExpectedPositionActivity's annotated fields and click handler to the inflated layout.
 * bind looks up each required view by id and casts it into the matching target field. It also
 * routes clicks on the city, pay and right-hand title views to onCliclView. unbind clears the
 * field references again, so bind must run before the activity touches those fields.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ExpectedPositionActivity$$ViewBinder<T extends ExpectedPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks the id fails here; the quoted text names
    // the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.et_position, "field 'mEtPosition'");
    target.mEtPosition = finder.castView(view, R.id.et_position, "field 'mEtPosition'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onCliclView'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onCliclView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCliclView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onCliclView'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCliclView(clicked);
      }
    });
    // rl_right has no field, only the click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCliclView(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners that bind set stay on the views.
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mEtPosition = null;
    target.mTvCity = null;
    target.mTvPay = null;
  }
}
