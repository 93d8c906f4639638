/*
 * Wires the activity's layout views into its fields and its click handler on bind, and clears
 * those fields on unbind. Each view is looked up by id through the Finder, cast to the field's
 * type and stored on the target. The delete button, both date labels and the rl_right container
 * also get a listener that forwards to onCliclView, which then branches on the view id. The
 * lookups are required ones, so a layout missing any of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.fenronia.csjt.module.resume.workExperience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class WorkExperienceActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.workExperience.WorkExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next reassignment.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
    target.mBtnDelelte = finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onCliclView once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onCliclView(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_position, "field 'mEtPosition'");
    target.mEtPosition = finder.castView(view, R.id.et_position, "field 'mEtPosition'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoinTime' and method 'onCliclView'");
    target.mTvJoinTime = finder.castView(view, R.id.tv_join, "field 'mTvJoinTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onCliclView(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_out, "field 'mTvOutTime' and method 'onCliclView'");
    target.mTvOutTime = finder.castView(view, R.id.tv_out, "field 'mTvOutTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onCliclView(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // rl_right is bound only for its click, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onCliclView(clicked);
        }
      });
  }

  /**
   * Only the fields are nulled here, and the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mBtnDelelte = null;
    target.mEtName = null;
    target.mEtPosition = null;
    target.mTvJoinTime = null;
    target.mTvOutTime = null;
    target.mEtContent = null;
  }
}
