/*
 * Connects the comment fragment's layout to its fields. bind looks up each of the five required
 * views by id, casts it to the field's type and stores it on the target. It also makes the two
 * filter tabs forward their clicks. unbind clears the same five fields. findRequiredView fails
 * when an id is missing from the layout, and the description string names the field in that error.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CurriPlay_item3_Fragment$$ViewBinder<T extends com.fenronia.csjt.fragment.curri.CurriPlay_item3_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.et_sendCommment, "field 'etSendCommment'");
    target.etSendCommment = finder.castView(view, R.id.et_sendCommment, "field 'etSendCommment'");
    view = finder.findRequiredView(source, R.id.tv_allComment, "field 'tvAllComment' and method 'onClick'");
    target.tvAllComment = finder.castView(view, R.id.tv_allComment, "field 'tvAllComment'");
    // Both tabs call target.onClick, which switches on the view id; the debouncing listener drops
    // a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_techerComment, "field 'tvTecherComment' and method 'onClick'");
    target.tvTecherComment = finder.castView(view, R.id.tv_techerComment, "field 'tvTecherComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sendComment, "field 'llSendComment'");
    target.llSendComment = finder.castView(view, R.id.ll_sendComment, "field 'llSendComment'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fields are null, so fragment code that may run later checks them before use.
    target.recycler = null;
    target.etSendCommment = null;
    target.tvAllComment = null;
    target.tvTecherComment = null;
    target.llSendComment = null;
  }
}
