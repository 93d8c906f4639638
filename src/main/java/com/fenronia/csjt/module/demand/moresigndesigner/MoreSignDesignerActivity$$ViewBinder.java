/*
 * Wires the title text view and the designer RecyclerView of MoreSignDesignerActivity from ids in
 * the inflated layout, and clears both fields again on unbind.
 */
package com.fenronia.csjt.module.demand.moresigndesigner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MoreSignDesignerActivity$$ViewBinder<T extends MoreSignDesignerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_designer, "field 'mRvDesigner'");
    target.mRvDesigner = finder.castView(view, R.id.rv_designer, "field 'mRvDesigner'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mRvDesigner = null;
  }
}
