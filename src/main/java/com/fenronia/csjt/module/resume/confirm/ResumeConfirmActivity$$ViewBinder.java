/*
 * Binds every view field of ResumeConfirmActivity from its inflated layout and sends clicks on
 * four views (back, not-me, data-error, is-me) to the activity's single onViewClicked handler.
 * bind looks up each id with the ButterKnife Finder, casts the view, and assigns it straight into
 * the activity's package-visible field. unbind nulls the same fields. bind must run before the
 * activity reads any of these fields. unbind clears only the field references and leaves the click
 * listeners attached to their views.
 */
package com.fenronia.csjt.module.resume.confirm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * T is bounded by ResumeConfirmActivity, so the same binder works for that class or any subclass,
 * and every target field it touches is declared there.
 */
public class ResumeConfirmActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.confirm.ResumeConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever holds the views (an activity or a root view); the Finder hides which. The
   * third string argument of each lookup only labels the error that ButterKnife raises when a
   * required id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // imv_back is both a field and a click target, so the one lookup serves both: it is cast into
    // imvBack and then receives the listener.
    view = finder.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = finder.castView(view, R.id.imv_back, "field 'imvBack'");
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on the next posted frame. Two taps in the same frame, even on different
    // buttons, therefore reach onViewClicked only once, which keeps two confirm dialogs from
    // stacking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final parameter captured by the anonymous listener; onViewClicked tells
        // the four buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    // castView checks the view against the field's declared type, and ButterKnife turns a mismatch
    // into an error naming the field. Changing a widget type in the layout therefore requires
    // changing the field type too.
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_self_introduction, "field 'llIntroduction'");
    target.llIntroduction = finder.castView(view, R.id.ll_self_introduction, "field 'llIntroduction'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope'");
    target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
    view = finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
    target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
    view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
    target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
    target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
    view = finder.findRequiredView(source, R.id.tv_work_age, "field 'mTvWorkAge'");
    target.mTvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'mTvWorkAge'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage'");
    target.mTvMarriage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarriage'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
    target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
    view = finder.findRequiredView(source, R.id.layout_work, "field 'llWork'");
    target.llWork = finder.castView(view, R.id.layout_work, "field 'llWork'");
    view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
    target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
    view = finder.findRequiredView(source, R.id.layout_edu, "field 'llEdu'");
    target.llEdu = finder.castView(view, R.id.layout_edu, "field 'llEdu'");
    view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
    target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
    view = finder.findRequiredView(source, R.id.layout_train, "field 'llTrain'");
    target.llTrain = finder.castView(view, R.id.layout_train, "field 'llTrain'");
    view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
    target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
    view = finder.findRequiredView(source, R.id.layout_project, "field 'llProject'");
    target.llProject = finder.castView(view, R.id.layout_project, "field 'llProject'");
    // The layout must contain both NestedScrollView ids, because each lookup here is required.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    // clPresent is the container the activity later hands to its loading overlay.
    view = finder.findRequiredView(source, R.id.cl_present, "field 'clPresent'");
    target.clPresent = finder.castView(view, R.id.cl_present, "field 'clPresent'");
    // The three buttons bound from here on are click targets only and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.imv_no_me, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_data_error, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_is_me, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, so that the activity no longer
   * holds view references. Calling the activity's view fields after this point will throw a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.imvBack = null;
    target.tvTitleText = null;
    target.llTitleBar = null;
    target.title = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvStatus = null;
    target.mTvCity = null;
    target.mTvPosition = null;
    target.mTvPay = null;
    target.tvSelfIntroduction = null;
    target.llIntroduction = null;
    target.mFlowLayout = null;
    target.llDesignScope = null;
    target.tvGoodDesign = null;
    target.llGoodDesign = null;
    target.mTvEdu = null;
    target.mTvWorkAge = null;
    target.mTvBirthday = null;
    target.mTvMarriage = null;
    target.mTvMobile = null;
    target.mTvEmail = null;
    target.mRvWorks = null;
    target.llWork = null;
    target.mRvEdu = null;
    target.llEdu = null;
    target.mRvTrain = null;
    target.llTrain = null;
    target.mRvProject = null;
    target.llProject = null;
    target.scrollView = null;
    target.nestedScrollView = null;
    target.appBarLayout = null;
    target.clPresent = null;
  }
}
