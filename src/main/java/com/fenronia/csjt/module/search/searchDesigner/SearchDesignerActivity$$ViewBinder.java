/*
 * Fills the search-designer activity's view fields from its layout through ButterKnife's Finder
 * and clears them again on unbind. bind looks up each of the eight views by id, casts it to the
 * field's type and stores it on the target, and the description string names the field in any
 * lookup error. Only the cancel view gets a click handler, which forwards to the activity's
 * onViewClicked. bind must run before the activity touches these fields, and after unbind they are
 * null again.
 */
package com.fenronia.csjt.module.search.searchDesigner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchDesignerActivity$$ViewBinder<T extends com.fenronia.csjt.module.search.searchDesigner.SearchDesignerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every field set
    // here is non-null after bind.
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner'");
    target.llSpinner = finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them, so one tap on
    // cancel calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
    target.mTvResultNums = finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eight fields that bind set, in the same order, so that the activity holds
    // no views after unbinding.
    target.tvSelect = null;
    target.llSpinner = null;
    target.mEtSearch = null;
    target.tvCancel = null;
    target.mTvResultNums = null;
    target.mLayoutResult = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
