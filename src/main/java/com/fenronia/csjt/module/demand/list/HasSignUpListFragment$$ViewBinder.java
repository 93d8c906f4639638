/*
 * Binds the sign-up list fragment's recycler list, pull-to-refresh layout and scroll-top image to
 * the views with matching ids, and sends clicks on the scroll-top image through a debouncing
 * listener to onViewClicked; unbind sets the three fields back to null.
 */
package com.fenronia.csjt.module.demand.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class HasSignUpListFragment$$ViewBinder<T extends com.fenronia.csjt.module.demand.list.HasSignUpListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    // The same view object is stored in ivScrollTop and given the click listener, so the handler
    // always belongs to the bound field.
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
  }
}
