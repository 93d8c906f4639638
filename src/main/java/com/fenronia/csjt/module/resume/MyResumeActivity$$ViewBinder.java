/*
 * Connects MyResumeActivity's annotated fields and its single click handler to the views of an
 * inflated layout through ButterKnife's ViewBinder contract. bind resolves each view id with the
 * Finder, casts it into the matching field of the target, and hangs a debouncing click listener on
 * nine of the views. Every one of those listeners forwards to target.onCliclView, which tells the
 * views apart by id. unbind reverses only the field part, setting the same 24 fields back to null.
 */
package com.fenronia.csjt.module.resume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Typed on T so the same binder also serves subclasses of MyResumeActivity; it holds no state of
 * its own, and all results land in the target's fields.
 */
public class MyResumeActivity$$ViewBinder<T extends MyResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // layout_qz is needed twice, as a field and as a click target, so its listener is attached
    // right after the cast while view still points at it.
    view = finder.findRequiredView(source, R.id.layout_qz, "field 'layoutQz' and method 'onCliclView'");
    target.layoutQz = finder.castView(view, R.id.layout_qz, "field 'layoutQz'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled and the next frame is posted, which keeps a fast double tap from opening two screens
    // or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qz, "field 'mTvQz'");
    target.mTvQz = finder.castView(view, R.id.tv_qz, "field 'mTvQz'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvavatar'");
    target.mIvavatar = finder.castView(view, R.id.iv_avatar, "field 'mIvavatar'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
    target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
    view = finder.findRequiredView(source, R.id.tv_work_age, "field 'mTvWorkAge'");
    target.mTvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'mTvWorkAge'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarrage'");
    target.mTvMarrage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarrage'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_jop_position, "field 'mTvJop'");
    target.mTvJop = finder.castView(view, R.id.tv_jop_position, "field 'mTvJop'");
    view = finder.findRequiredView(source, R.id.tv_want_city, "field 'mTvWantCity'");
    target.mTvWantCity = finder.castView(view, R.id.tv_want_city, "field 'mTvWantCity'");
    view = finder.findRequiredView(source, R.id.tv_want_pay, "field 'mTvPayPay'");
    target.mTvPayPay = finder.castView(view, R.id.tv_want_pay, "field 'mTvPayPay'");
    // The add-position and existing-position layouts both become fields because the activity
    // switches their visibility depending on whether a wanted position exists.
    view = finder.findRequiredView(source, R.id.layout_add_expected_position, "field 'mLayoutAddExpectedPosition' and method 'onCliclView'");
    target.mLayoutAddExpectedPosition = finder.castView(view, R.id.layout_add_expected_position, "field 'mLayoutAddExpectedPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_position, "field 'mLayoutExpectedPosition' and method 'onCliclView'");
    target.mLayoutExpectedPosition = finder.castView(view, R.id.layout_position, "field 'mLayoutExpectedPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    // The four lists are only bound here; their layout managers, dividers and adapters are set up
    // later by the activity in initView.
    view = finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
    target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
    view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
    target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
    view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
    target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
    view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
    target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
    // From here on, the views only receive a listener and are not stored in any field, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_info, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_work, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_edu, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_train, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_project, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mScrollView = null;
    target.layoutQz = null;
    target.mTvQz = null;
    target.mTvUserName = null;
    target.mIvavatar = null;
    target.mTvSex = null;
    target.mTvEdu = null;
    target.mTvWorkAge = null;
    target.mTvBirthday = null;
    target.mTvMarrage = null;
    target.mTvMobile = null;
    target.mTvEmail = null;
    target.tvSelfIntroduction = null;
    target.mTvJop = null;
    target.mTvWantCity = null;
    target.mTvPayPay = null;
    target.mLayoutAddExpectedPosition = null;
    target.mLayoutExpectedPosition = null;
    target.mRvWorks = null;
    target.mRvEdu = null;
    target.mRvTrain = null;
    target.mRvProject = null;
  }
}
