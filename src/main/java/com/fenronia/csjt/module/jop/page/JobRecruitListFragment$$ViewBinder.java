/*
 * Wires the fragment's three bound fields to the filter bar, the pull-to-refresh layout and the
 * list by view id, and sets them back to null on unbind. findRequiredView fails with the field's
 * name in its message when the id is missing from the layout, so the fields are never left null
 * after a successful bind.
 */
package com.fenronia.csjt.module.jop.page;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class JobRecruitListFragment$$ViewBinder<T extends JobRecruitListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = (FilterView) finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null, which is why the fragment checks ptrLayout and mFilterView
    // before use in late callbacks.
    target.mFilterView = null;
    target.ptrLayout = null;
    target.mRecyclerView = null;
  }
}
