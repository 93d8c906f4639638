/*
 * Copies five views from a layout source into the matching fields of a Curri_Fragment and later
 * clears them. bind looks up each required id, casts it to the field's type and assigns it; unbind
 * sets the same five fields back to null.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class Curri_Fragment$$ViewBinder<T extends Curri_Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string names the target field, so a missing id or a wrong view type can be
   * reported against that field by the finder.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_msgPoint, "field 'ivMsgPoint'");
    target.ivMsgPoint = (ImageView) finder.castView(view, R.id.iv_msgPoint, "field 'ivMsgPoint'");
    view = finder.findRequiredView(source, R.id.ll_newMsg, "field 'llNewMsg'");
    target.llNewMsg = (LinearLayout) finder.castView(view, R.id.ll_newMsg, "field 'llNewMsg'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Nulls every reference that bind assigned, so the fragment no longer holds views from this
   * layout.
   */
  @Override
  public void unbind(T target) {
    target.ivMsgPoint = null;
    target.llNewMsg = null;
    target.llSearch = null;
    target.ptrLayout = null;
    target.mRecyclerView = null;
  }
}
