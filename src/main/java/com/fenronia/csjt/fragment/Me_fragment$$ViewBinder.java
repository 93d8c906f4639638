/*
 * Binds the views of the "me" screen's layout into the fragment's fields and sends clicks on
 * eighteen of those views to the fragment's single onClick method, which tells them apart by view
 * id. bind must run after the layout is inflated, and before any fragment code touches a bound
 * field. unbind only clears the fields that bind assigned, so they do not point at views the
 * fragment no longer shows. Views that are clickable but need no field get a listener and nothing
 * else.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The fragment's bound fields are written directly as target.field, so they have to be visible to
 * this class in the same package and cannot be private.
 */
public class Me_fragment$$ViewBinder<T extends Me_fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches; every lookup is a required one, so a layout that
   * lacks any of these ids fails here instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view only for as long as it takes to store it in a field and attach its listener;
    // each lookup below overwrites it.
    View view;
    // The description string only goes into the error message when the view is missing, naming
    // both the field and the method that need it.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not start
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same fragment method with the clicked view, and that method
        // chooses its action by the view's id.
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only ever read or updated by the fragment; castView
    // checks that each view fits the field's declared type.
    target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvNick = finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'");
    target.tvChid = finder.castView(finder.findRequiredView(source, R.id.tv_chid, "field 'tvChid'"), R.id.tv_chid, "field 'tvChid'");
    target.rlAccount = finder.castView(finder.findRequiredView(source, R.id.rl_Account, "field 'rlAccount'"), R.id.rl_Account, "field 'rlAccount'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mydemand, "field 'rlMydemand' and method 'onClick'");
    target.rlMydemand = finder.castView(view, R.id.rl_mydemand, "field 'rlMydemand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_apply, "field 'rlMyApply' and method 'onClick'");
    target.rlMyApply = finder.castView(view, R.id.rl_my_apply, "field 'rlMyApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAlreadyLogin = finder.castView(finder.findRequiredView(source, R.id.ll_alreadyLogin, "field 'llAlreadyLogin'"), R.id.ll_alreadyLogin, "field 'llAlreadyLogin'");
    // The logged-out panel is both stored as a field and made clickable, and a click on it opens
    // the SMS login screen.
    view = finder.findRequiredView(source, R.id.layout_nologin, "field 'mLayoutNoLogin' and method 'onClick'");
    target.mLayoutNoLogin = finder.castView(view, R.id.layout_nologin, "field 'mLayoutNoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLable3 = finder.castView(finder.findRequiredView(source, R.id.tv_lable3, "field 'tvLable3'"), R.id.tv_lable3, "field 'tvLable3'");
    view = finder.findRequiredView(source, R.id.tv_modify_data, "field 'tvModifyData' and method 'onClick'");
    target.tvModifyData = finder.castView(view, R.id.tv_modify_data, "field 'tvModifyData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enterHomePage, "field 'tvEnterHomePage' and method 'onClick'");
    target.tvEnterHomePage = finder.castView(view, R.id.tv_enterHomePage, "field 'tvEnterHomePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettingMsg = finder.castView(finder.findRequiredView(source, R.id.tv_setting_msg, "field 'tvSettingMsg'"), R.id.tv_setting_msg, "field 'tvSettingMsg'");
    target.ivVersionPoint = finder.castView(finder.findRequiredView(source, R.id.iv_new_version_point, "field 'ivVersionPoint'"), R.id.iv_new_version_point, "field 'ivVersionPoint'");
    target.imvMyServicePoint = finder.castView(finder.findRequiredView(source, R.id.imv_service_point, "field 'imvMyServicePoint'"), R.id.imv_service_point, "field 'imvMyServicePoint'");
    target.tvBalanceMsg = finder.castView(finder.findRequiredView(source, R.id.tv_balance_msg, "field 'tvBalanceMsg'"), R.id.tv_balance_msg, "field 'tvBalanceMsg'");
    target.tvServiceMsg = finder.castView(finder.findRequiredView(source, R.id.tv_service_msg, "field 'tvServiceMsg'"), R.id.tv_service_msg, "field 'tvServiceMsg'");
    target.tvAssureMsg = finder.castView(finder.findRequiredView(source, R.id.tv_assure_msg, "field 'tvAssureMsg'"), R.id.tv_assure_msg, "field 'tvAssureMsg'");
    target.loginContentLl = finder.castView(finder.findRequiredView(source, R.id.login_content_ll, "field 'loginContentLl'"), R.id.login_content_ll, "field 'loginContentLl'");
    target.tvCouponCount = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'"), R.id.tv_coupon_count, "field 'tvCouponCount'");
    // From here on, views carry only a click listener; the fragment never needs to reach them
    // through a field.
    view = finder.findRequiredView(source, R.id.rl_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_course, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is spelled banlance; the fragment's switch uses the same spelling, so both
    // have to change together.
    view = finder.findRequiredView(source, R.id.rl_banlance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service_assure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_resume, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_partner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the 22 fields that bind assigned, in the same order; listeners stay attached to
   * the views, which still hold a reference to the target.
   */
  @Override public void unbind(T target) {
    target.llSearch = null;
    target.tvTiitleText = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvChid = null;
    target.rlAccount = null;
    target.rlSetting = null;
    target.rlMydemand = null;
    target.rlMyApply = null;
    target.llAlreadyLogin = null;
    target.mLayoutNoLogin = null;
    target.tvLable3 = null;
    target.tvModifyData = null;
    target.tvEnterHomePage = null;
    target.tvSettingMsg = null;
    target.ivVersionPoint = null;
    target.imvMyServicePoint = null;
    target.tvBalanceMsg = null;
    target.tvServiceMsg = null;
    target.tvAssureMsg = null;
    target.loginContentLl = null;
    target.tvCouponCount = null;
  }
}
