/*
 * Binds the title TextView and the LinearLayout that holds the stage rows into
 * SeeResultList_Activity, failing through findRequiredView if either id is missing. unbind nulls
 * both fields.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class SeeResultList_Activity$$ViewBinder<T extends SeeResultList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
  }

  /**
   * This clears the same two fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.llList = null;
  }
}
