/*
 * Connects the fragment's recycler view field to the required view with id recycler_view when the
 * layout is bound, failing with the quoted field name if it is missing, and clears that field on
 * unbind so no view reference is kept.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerTaskFragment$$ViewBinder<T extends DesignerTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
