/*
 * Connects the three view fields of ProjectMsg_Activity to their layout views and clears them
 * again. bind looks up each id in the given source and casts the view to the field's type, with
 * the quoted field name used when a required view is missing. unbind nulls the same fields.
 */
package com.fenronia.csjt.activity.messge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ProjectMsg_Activity$$ViewBinder<T extends ProjectMsg_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity's own null checks on ptrLayout and lv are what keep late network
    // callbacks from touching views.
    target.tvTiitleText = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
