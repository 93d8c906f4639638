/*
 * Binds SearchJopActivity's views from its inflated layout. bind looks up each required view by
 * id, casts it into the matching target field, and gives the cancel button a debouncing click
 * listener that forwards to onClickView. unbind sets the five view fields back to null.
 */
package com.fenronia.csjt.module.search.searchJop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchJopActivity$$ViewBinder<T extends SearchJopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is missing from
    // the layout, and castView does the same when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
    target.mTvResultNums = finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
    // The cancel view is not kept in a field; only the listener set on it reaches back to target.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the cancel button's listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.mEtSearch = null;
    target.mTvResultNums = null;
    target.mLayoutResult = null;
  }
}
