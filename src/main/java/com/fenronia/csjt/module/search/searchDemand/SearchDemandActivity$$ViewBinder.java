/*
 * Wires SearchDemandActivity to its layout for ButterKnife. bind looks up each required view by
 * id, casts it to the field's type, stores it on the activity and attaches a click handler to the
 * cancel button. unbind clears the same five view fields. Each quoted string names the field or
 * method and appears in the error raised when a required view is missing from the layout.
 */
package com.fenronia.csjt.module.search.searchDemand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchDemandActivity$$ViewBinder<T extends SearchDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickView(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are cleared; the cancel button keeps its listener on the view itself.
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.mEtSearch = null;
    target.mTvResultNums = null;
    target.mLayoutResult = null;
  }
}
