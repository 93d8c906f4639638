/*
 * Connects the case search layout to a SearchCaseActivity. bind finds five required views by id,
 * casts each into its field, and gives tv_cancel a debounced click listener that forwards to
 * target.onClickView. unbind nulls those five fields.
 */
package com.fenronia.csjt.module.search.searchCase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SearchCaseActivity$$ViewBinder<T extends SearchCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
    target.mTvResultNums = finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    // tv_cancel is only clickable and is kept in no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * Only the fields are reset; the listener on tv_cancel remains on the view.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.mTvResultNums = null;
    target.mLayoutResult = null;
    target.mEtSearch = null;
  }
}
