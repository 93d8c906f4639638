/*
 * Wires MyPersonInfoActivity to its layout. bind looks up each required view by resource ID in the
 * given source, casts it into the matching activity field, and gives every clickable row a
 * listener that forwards the click to the activity's single onViewClicked handler. unbind later
 * clears the same fields. bind must run after the activity's layout is in place, because a
 * required view missing from it fails the lookup. unbind is the counterpart that drops the view
 * references the activity holds.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Bounding T to MyPersonInfoActivity lets the binder serve that activity or a subclass. It can
 * write the package-private view fields directly only because it sits in the same package.
 */
public class MyPersonInfoActivity$$ViewBinder<T extends com.fenronia.csjt.activity.me.MyPersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the object the finder searches for each ID. Every lookup here is required, so a
   * missing ID stops binding with an error whose text includes the quoted description, such as
   * "field 'rlRight'", instead of leaving the field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The listeners read the clicked view from their p0
    // argument, so reassigning this variable later leaves them unaffected.
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    // castView converts the found View to the field's declared type, here RelativeLayout. A view
    // of another type fails with the same descriptive text.
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // Rows whose description names both a field and 'onViewClicked' are stored and also get a
    // click listener. These descriptions only label errors.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    // Debouncing listeners share one enabled flag across all instances. After one click the rest
    // are ignored until the main thread re-enables it, so a double tap cannot save twice or open
    // two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same handler, which tells rows apart by p0's ID, so the view
        // passed must be the clicked row itself.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_present, "field 'scrollPresent'");
    target.scrollPresent = finder.castView(view, R.id.scroll_present, "field 'scrollPresent'");
    // The name text and its tip icon are stored apart from their row. This lets the activity show
    // or hide them depending on whether the name may be edited.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.imv_tip1, "field 'imvTip1'");
    target.imvTip1 = finder.castView(view, R.id.imv_tip1, "field 'imvTip1'");
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
    target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_msg, "field 'tvNameMsg'");
    target.tvNameMsg = finder.castView(view, R.id.tv_name_msg, "field 'tvNameMsg'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_area, "field 'tvPersonArea'");
    target.tvPersonArea = finder.castView(view, R.id.tv_person_area, "field 'tvPersonArea'");
    view = finder.findRequiredView(source, R.id.ll_person_area, "field 'llPersonArea' and method 'onViewClicked'");
    target.llPersonArea = finder.castView(view, R.id.ll_person_area, "field 'llPersonArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_certify, "field 'tvUserCertify'");
    target.tvUserCertify = finder.castView(view, R.id.tv_user_certify, "field 'tvUserCertify'");
    view = finder.findRequiredView(source, R.id.ll_user_certify, "field 'llUserCertify' and method 'onViewClicked'");
    target.llUserCertify = finder.castView(view, R.id.ll_user_certify, "field 'llUserCertify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike most rows, the account-binding row has no paired text field; only the row itself is
    // bound.
    view = finder.findRequiredView(source, R.id.ll_account_bound, "field 'llAccountBound' and method 'onViewClicked'");
    target.llAccountBound = finder.castView(view, R.id.ll_account_bound, "field 'llAccountBound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_design_scope, "field 'tvDesignScope'");
    target.tvDesignScope = finder.castView(view, R.id.tv_design_scope, "field 'tvDesignScope'");
    view = finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope' and method 'onViewClicked'");
    target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
    target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
    view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign' and method 'onViewClicked'");
    target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_design_Year, "field 'tvDesignYear'");
    target.tvDesignYear = finder.castView(view, R.id.tv_design_Year, "field 'tvDesignYear'");
    view = finder.findRequiredView(source, R.id.ll_design_Year, "field 'llDesignYear' and method 'onViewClicked'");
    target.llDesignYear = finder.castView(view, R.id.ll_design_Year, "field 'llDesignYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_working_status, "field 'tvWorkingStatus'");
    target.tvWorkingStatus = finder.castView(view, R.id.tv_working_status, "field 'tvWorkingStatus'");
    view = finder.findRequiredView(source, R.id.ll_working_status, "field 'llWorkingStatus' and method 'onViewClicked'");
    target.llWorkingStatus = finder.castView(view, R.id.ll_working_status, "field 'llWorkingStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_introduce, "field 'tvPersonIntroduce'");
    target.tvPersonIntroduce = finder.castView(view, R.id.tv_person_introduce, "field 'tvPersonIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_person_introduce, "field 'llPersonIntroduce' and method 'onViewClicked'");
    target.llPersonIntroduce = finder.castView(view, R.id.ll_person_introduce, "field 'llPersonIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_brand, "field 'tvServiceBrand'");
    target.tvServiceBrand = finder.castView(view, R.id.tv_service_brand, "field 'tvServiceBrand'");
    view = finder.findRequiredView(source, R.id.ll_service_brand, "field 'llServiceBrand' and method 'onViewClicked'");
    target.llServiceBrand = finder.castView(view, R.id.ll_service_brand, "field 'llServiceBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_worked_company, "field 'tvOverWorkedCompany'");
    target.tvOverWorkedCompany = finder.castView(view, R.id.tv_over_worked_company, "field 'tvOverWorkedCompany'");
    view = finder.findRequiredView(source, R.id.ll_over_worked_company, "field 'llOverWorkedCompany' and method 'onViewClicked'");
    target.llOverWorkedCompany = finder.castView(view, R.id.ll_over_worked_company, "field 'llOverWorkedCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The service-mode row is looked up only to attach a listener. With no field to fill, it is
    // also absent from unbind.
    view = finder.findRequiredView(source, R.id.ll_service_mode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field that bind filled back to null, so the activity stops referencing its views.
   * Listeners stay attached to the views themselves, and reading a field after this yields null.
   */
  @Override
  public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llSave = null;
    target.scrollPresent = null;
    target.tvUserName = null;
    target.imvTip1 = null;
    target.llUserName = null;
    target.tvNameMsg = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvPersonArea = null;
    target.llPersonArea = null;
    target.tvUserCertify = null;
    target.llUserCertify = null;
    target.llAccountBound = null;
    target.tvDesignScope = null;
    target.llDesignScope = null;
    target.tvGoodDesign = null;
    target.llGoodDesign = null;
    target.tvDesignYear = null;
    target.llDesignYear = null;
    target.tvWorkingStatus = null;
    target.llWorkingStatus = null;
    target.tvPersonIntroduce = null;
    target.llPersonIntroduce = null;
    target.tvServiceBrand = null;
    target.llServiceBrand = null;
    target.tvOverWorkedCompany = null;
    target.llOverWorkedCompany = null;
  }
}
