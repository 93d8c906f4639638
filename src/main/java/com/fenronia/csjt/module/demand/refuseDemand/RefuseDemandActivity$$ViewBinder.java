/*
 * Binds the four views RefuseDemandActivity uses by id: the title, the refuse button, the radio
 * group of reasons and the free-text reason field. On unbind it nulls them, so the activity holds
 * no views afterwards.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.StateButton;

public class RefuseDemandActivity$$ViewBinder<T extends RefuseDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id fails with the field name given, and castView fails if
    // the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.btn_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'mEtReason'");
    target.mEtReason = finder.castView(view, R.id.et_reason, "field 'mEtReason'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mTvRefuse = null;
    target.mRg = null;
    target.mEtReason = null;
  }
}
