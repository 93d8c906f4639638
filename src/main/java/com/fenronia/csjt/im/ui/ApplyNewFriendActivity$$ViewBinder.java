/*
 * Butterknife binder for ApplyNewFriendActivity. bind finds four required views by ID, casts each
 * to its field type and stores it in the activity, and unbind clears the same four fields.
 */
package com.fenronia.csjt.im.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ApplyNewFriendActivity$$ViewBinder<T extends ApplyNewFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the ID is missing from the
    // layout, and castView does the same if the view has another type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
    target.mRv = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released after unbind.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.mRv = null;
    target.ptrLayout = null;
  }
}
