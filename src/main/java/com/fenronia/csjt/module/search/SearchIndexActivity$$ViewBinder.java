/*
 * Connects the search index layout to a SearchIndexActivity. bind finds each required view by id
 * in source and casts it into the matching field. It gives ll_spinner, tv_cancel and ic_clear
 * debounced click listeners that all forward to target.onClickView. unbind nulls the four stored
 * fields again.
 */
package com.fenronia.csjt.module.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SearchIndexActivity$$ViewBinder<T extends SearchIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.tv_select, "field 'mTvSelect'");
    // ll_spinner is both stored and clickable, so its lookup description names the field and the
    // method, and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner' and method 'onClickView'");
    target.llSpinner = finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    // tv_cancel and ic_clear only carry the click handler; they are kept in no field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ic_clear, "method 'onClickView'");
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
   * Only the fields are reset here; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.mTvSelect = null;
    target.llSpinner = null;
    target.mRv = null;
  }
}
