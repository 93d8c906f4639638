/*
 * Connects the training-experience layout to the activity's fields and click handler. In bind,
 * ButterKnife's Finder looks up each view by id in the source, throwing if it is absent. It then
 * casts the view into the matching field on the target. Four views get click listeners: the delete
 * button, the two time fields and the right-hand title area. Every listener calls onCliclView,
 * which tells the views apart by id. unbind nulls the eight bound fields so the activity no longer
 * keeps references to them.
 */
package com.fenronia.csjt.module.resume.trainExperience;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Each description string passed to the Finder only names the field or method in the error raised
 * when a view is missing or has the wrong type.
 */
public class TrainExperienceActivity$$ViewBinder<T extends TrainExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
    target.mBtnDelelte = finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCliclView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_jigou, "field 'mEtJiGou'");
    target.mEtJiGou = finder.castView(view, R.id.et_jigou, "field 'mEtJiGou'");
    view = finder.findRequiredView(source, R.id.et_program, "field 'mEtProgram'");
    target.mEtProgram = finder.castView(view, R.id.et_program, "field 'mEtProgram'");
    view = finder.findRequiredView(source, R.id.et_ce, "field 'mEtCe'");
    target.mEtCe = finder.castView(view, R.id.et_ce, "field 'mEtCe'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvStartTime' and method 'onCliclView'");
    target.mTvStartTime = finder.castView(view, R.id.tv_join, "field 'mTvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCliclView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out, "field 'mTvEndTime' and method 'onCliclView'");
    target.mTvEndTime = finder.castView(view, R.id.tv_out, "field 'mTvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCliclView(v);
      }
    });
    // The right-hand area is bound only for its click and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCliclView(v);
      }
    });
  }

  /**
   * Only fields are cleared here; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mBtnDelelte = null;
    target.mEtJiGou = null;
    target.mEtProgram = null;
    target.mEtCe = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
  }
}
