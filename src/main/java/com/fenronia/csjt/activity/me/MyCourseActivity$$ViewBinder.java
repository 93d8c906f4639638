/*
 * Connects MyCourseActivity's title text, footer-aware recycler view and pull-to-refresh frame to
 * its fields by id, casting each found view to the field's type. No click listeners are attached
 * here.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyCourseActivity$$ViewBinder<T extends MyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  /**
   * Nulls the same three fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
