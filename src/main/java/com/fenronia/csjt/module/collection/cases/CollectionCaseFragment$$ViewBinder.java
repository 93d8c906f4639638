/*
 * Connects the fragment's views to its fields. bind looks up the pull-to-refresh frame, the list
 * and the scroll-to-top button by id, stores each one in its field and sends clicks on the button
 * to onViewClicked. unbind sets the same three fields back to null, so fragment code that runs
 * later must check them before use.
 */
package com.fenronia.csjt.module.collection.cases;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CollectionCaseFragment$$ViewBinder<T extends CollectionCaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    // The debouncing listener drops a click that comes in while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ptrLayout = null;
    target.mRecyclerView = null;
    target.ivScrollTop = null;
  }
}
