/*
 * Looks up the case fragment's list and scroll view by id and stores them in its fields, and
 * clears them again on unbind. bind has to run before the fragment touches either field. A view of
 * another type under those ids makes the cast fail.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerCaseFragment$$ViewBinder<T extends com.fenronia.csjt.module.designer.homePage.casePage.DesignerCaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is not in the inflated layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
    target.netScrollView = (NestedScrollView) finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
  }

  /**
   * Dropping both references lets the views be released once the fragment's view is gone.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.netScrollView = null;
  }
}
