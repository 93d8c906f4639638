/*
 * Connects EduExperienceActivity's layout to its fields and click handler at bind time. Each
 * required view is looked up by id and cast into the matching field. The five clickable ids
 * (education, start, end, save area and delete) all go to the single onCliclView method, which
 * tells them apart by view id. unbind clears the field references, so the fields hold views only
 * between the two calls.
 */
package com.fenronia.csjt.module.resume.eduExperience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class EduExperienceActivity$$ViewBinder<T extends EduExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so changing an id here
    // or in the layout without changing the other breaks the screen at startup.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
    target.mBtnDelelte = finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a quick double tap cannot open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_school, "field 'mEtSchool'");
    target.mEtSchool = finder.castView(view, R.id.et_school, "field 'mEtSchool'");
    view = finder.findRequiredView(source, R.id.et_zy, "field 'mEtZy'");
    target.mEtZy = finder.castView(view, R.id.et_zy, "field 'mEtZy'");
    view = finder.findRequiredView(source, R.id.tv_xl, "field 'mTvXl' and method 'onCliclView'");
    target.mTvXl = finder.castView(view, R.id.tv_xl, "field 'mTvXl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvStartTime' and method 'onCliclView'");
    target.mTvStartTime = finder.castView(view, R.id.tv_join, "field 'mTvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out, "field 'mTvEndTime' and method 'onCliclView'");
    target.mTvEndTime = finder.castView(view, R.id.tv_out, "field 'mTvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    // The save area is bound only for its click and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mBtnDelelte = null;
    target.mEtSchool = null;
    target.mEtZy = null;
    target.mTvXl = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
  }
}
