/*
 * Binds the six annotated view fields of the activity: for each one it looks up the required view
 * by id in the source, casts it to the field's type and assigns it. The text passed with each id
 * names the field in the exception ButterKnife's finder throws when the view is missing or has the
 * wrong type. unbind later clears the same six fields.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PayOutDetailActivity$$ViewBinder<T extends PayOutDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast happens in a fixed pair, so a missing or mistyped view fails at bind time
   * rather than on first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleRl'");
    target.titleRl = (RelativeLayout) finder.castView(view, R.id.title, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (EListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  /**
   * Afterwards the activity's view fields are null, which is why stopLoadData checks them before
   * use.
   */
  @Override public void unbind(T target) {
    target.titleRl = null;
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvRight = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
