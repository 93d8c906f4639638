/*
 * Binds the eight view fields of SubmitResult_Activity to their layout views by id and sends
 * clicks on the tv_right and tv_publish views to the activity's onClick; unbind clears those same
 * fields.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SubmitResult_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.SubmitResult_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast to the field's type. The description
   * string names the field in the error raised when the id is not in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The listener goes on the view just found for tv_right. DebouncingOnClickListener suppresses
    // rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.et_project_desc, "field 'etProjectDesc'");
    target.etProjectDesc = finder.castView(view, R.id.et_project_desc, "field 'etProjectDesc'");
    view = finder.findRequiredView(source, R.id.gv_add, "field 'gvAdd'");
    target.gvAdd = finder.castView(view, R.id.gv_add, "field 'gvAdd'");
    view = finder.findRequiredView(source, R.id.tv_descCount, "field 'tvDescCount'");
    target.tvDescCount = finder.castView(view, R.id.tv_descCount, "field 'tvDescCount'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity holds no view references after
   * unbinding. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.etProjectDesc = null;
    target.gvAdd = null;
    target.tvDescCount = null;
    target.tvPublish = null;
  }
}
