/*
 * Binds the resume base-info screen's views to the activity's fields and routes clicks on its
 * tappable rows to one handler. bind looks up each view by resource id in the given source, casts
 * it to the target field's type and stores it, and for clickable views adds a listener that
 * forwards to target.onCliclView. unbind clears the same twelve fields afterwards, so it must only
 * be called after bind.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * ButterKnife ViewBinder for the activity; the type bound lets it write the activity's
 * package-visible fields directly.
 */
public class ResumeBaseInfoActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.baseinfo.ResumeBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it.
    View view;
    // findRequiredView fails with an error naming this description when the id is missing from the
    // layout, so a renamed or removed layout id breaks binding at startup rather than leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The description names both the field and the click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onCliclView'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one dialog or
    // picker instead of two.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onCliclView'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu' and method 'onCliclView'");
    target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_work_date, "field 'mTvWorkDate' and method 'onCliclView'");
    target.mTvWorkDate = finder.castView(view, R.id.tv_work_date, "field 'mTvWorkDate'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBrithday' and method 'onCliclView'");
    target.mTvBrithday = finder.castView(view, R.id.tv_birthday, "field 'mTvBrithday'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage' and method 'onCliclView'");
    target.mTvMarriage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarriage'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtMail'");
    target.mEtMail = finder.castView(view, R.id.et_email, "field 'mEtMail'");
    view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'mTvSelfIntroduction' and method 'onCliclView'");
    target.mTvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'mTvSelfIntroduction'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
    // rl_right has no field, only a click listener; onCliclView treats it as the save action.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onCliclView(view);
          }
        });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views and still point at target.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mIvAvatar = null;
    target.mEtRealName = null;
    target.mTvSex = null;
    target.mTvEdu = null;
    target.mTvWorkDate = null;
    target.mTvBrithday = null;
    target.mTvMarriage = null;
    target.mEtMobile = null;
    target.mEtMail = null;
    target.mTvSelfIntroduction = null;
  }
}
