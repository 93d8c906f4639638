/*
 * Binds the fragment's mRecyclerView field to the recycler_view view in the given source, failing
 * if that view is missing, and sets the field back to null on unbind.
 */
package com.fenronia.csjt.module.partner;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyPartnerListFragment$$ViewBinder<T extends com.fenronia.csjt.module.partner.MyPartnerListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
