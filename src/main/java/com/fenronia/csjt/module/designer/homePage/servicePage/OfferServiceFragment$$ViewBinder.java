/*
 * Wires the fragment's two annotated fields to views in the inflated layout. bind looks up each id
 * as a required view, casts it to the field's type and fails with the quoted field name if the
 * view is absent. unbind nulls both fields so the fragment keeps no views after its view is
 * destroyed.
 */
package com.fenronia.csjt.module.designer.homePage.servicePage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class OfferServiceFragment$$ViewBinder<T extends com.fenronia.csjt.module.designer.homePage.servicePage.OfferServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.llPresent = null;
    target.mRecyclerView = null;
  }
}
