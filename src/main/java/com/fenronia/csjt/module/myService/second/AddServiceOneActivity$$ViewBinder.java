/*
 * Binds the back button, title text, next button and service list from the layout into the
 * activity's fields, and sends clicks on back and next to its onViewClicked; unbind clears the
 * same four fields.
 */
package com.fenronia.csjt.module.myService.second;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddServiceOneActivity$$ViewBinder<T extends AddServiceOneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so each view bound here
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
    target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null when unbinding drops the activity's references to the views.
    target.llBack = null;
    target.tvTitleText = null;
    target.tvNext = null;
    target.rvService = null;
  }
}
