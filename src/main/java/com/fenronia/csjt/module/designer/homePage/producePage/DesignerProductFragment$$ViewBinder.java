/*
 * Generated ButterKnife binder that fills five view fields of the fragment from its layout. bind
 * looks up each id as a required view, so a missing view fails at bind time with the quoted field
 * name in the message. It then casts the view to the field's declared type. unbind nulls the same
 * five fields so the fragment holds no views after its layout is gone.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class DesignerProductFragment$$ViewBinder<T extends com.fenronia.csjt.module.designer.homePage.producePage.DesignerProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
    target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
    view = finder.findRequiredView(source, R.id.tv_sale_precent, "field 'mTvSalePrecent'");
    target.mTvSalePrecent = finder.castView(view, R.id.tv_sale_precent, "field 'mTvSalePrecent'");
    view = finder.findRequiredView(source, R.id.tv_has_sale, "field 'mTvHasSale'");
    target.mTvHasSale = finder.castView(view, R.id.tv_has_sale, "field 'mTvHasSale'");
    view = finder.findRequiredView(source, R.id.tv_onsale, "field 'mTvOnSale'");
    target.mTvOnSale = finder.castView(view, R.id.tv_onsale, "field 'mTvOnSale'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.netScrollView = null;
    target.mTvSalePrecent = null;
    target.mTvHasSale = null;
    target.mTvOnSale = null;
  }
}
