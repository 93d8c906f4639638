/*
 * Looks up each view the activity needs in the bound source by id, casts it to the field's type
 * and stores it in the matching activity field; a missing required view makes the lookup fail. The
 * add icon and the guide layout also get debounced click listeners, and both forward the clicked
 * view to onViewClicked on the activity. unbind sets every bound field back to null so the
 * activity no longer holds the views.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PavilionWhiteListActivity$$ViewBinder<T extends com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.rlRight = finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
    target.tvTiitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // One local is reused for the two views that need both a field and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onViewClicked'");
    target.imvAdd = finder.castView(view, R.id.imv_add, "field 'imvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.ptrLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.layout_guide, "field 'llGuide' and method 'onViewClicked'");
    target.llGuide = finder.castView(view, R.id.layout_guide, "field 'llGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the same six fields that bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.imvAdd = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.llGuide = null;
  }
}
