/*
 * Binds the stage-list screen's title text and list container onto the target activity by id,
 * failing with the field name if either is missing, and clears both in unbind.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class SubmitResultList_Activity$$ViewBinder<T extends SubmitResultList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.llList = null;
  }
}
