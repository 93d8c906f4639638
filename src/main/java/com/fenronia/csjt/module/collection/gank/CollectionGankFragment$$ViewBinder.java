/*
 * Wires CollectionGankFragment's three views from its layout. bind looks up each id as a required
 * view, casts it into the matching field and gives the scroll-top button a debouncing click
 * listener that forwards to onViewClicked. unbind clears those fields again.
 */
package com.fenronia.csjt.module.collection.gank;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CollectionGankFragment$$ViewBinder<T extends CollectionGankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    // Clicks pass through DebouncingOnClickListener before they reach onViewClicked, so taps that
    // come in nearly together are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulling these fields lets the fragment's ptrLayout and ivScrollTop null checks detect a
   * destroyed view when a late callback arrives.
   */
  @Override public void unbind(T target) {
    target.ptrLayout = null;
    target.mRecyclerView = null;
    target.ivScrollTop = null;
  }
}
