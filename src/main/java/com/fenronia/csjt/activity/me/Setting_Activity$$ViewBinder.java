/*
 * Binds Setting_Activity's views at runtime. bind looks up each required view by resource id in
 * the given source and casts it into the matching field of the target. Clickable rows also get a
 * DebouncingOnClickListener that forwards to the target's single onClick. Three rows (ll_version,
 * layout_setting_notify, ll_open_wx_service) get only a listener and no field. unbind nulls the
 * thirteen fields that bind filled, so it belongs after bind.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type bound on T lets bind write the target's package-private fields directly, so every field
 * name here must exist with a compatible type in Setting_Activity.
 */
public class Setting_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.Setting_Activity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each result is stored or given its listener before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description goes into that error message.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView converts to the field's declared type; a layout view of a different class fails
    // here with the same description.
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_clearCache, "field 'llClearCache' and method 'onClick'");
    target.llClearCache = finder.castView(view, R.id.ll_clearCache, "field 'llClearCache'");
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // previous click, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onClick, which tells rows apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_blacklist, "field 'rlBlacklist' and method 'onClick'");
    target.rlBlacklist = finder.castView(view, R.id.rl_blacklist, "field 'rlBlacklist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changePassword, "field 'llChangePassword' and method 'onClick'");
    target.llChangePassword = finder.castView(view, R.id.ll_changePassword, "field 'llChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvModifyPassword is only stored; it gets no listener in this binder.
    view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword'");
    target.tvModifyPassword = finder.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
    target.llAbout = finder.castView(view, R.id.ll_about, "field 'llAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logOut, "field 'rlLogOut' and method 'onClick'");
    target.rlLogOut = finder.castView(view, R.id.rl_logOut, "field 'rlLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_msg, "field 'tvVersionMsg'");
    target.tvVersionMsg = finder.castView(view, R.id.tv_version_msg, "field 'tvVersionMsg'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.iv_version_point, "field 'ivVersionPoint'");
    target.ivVersionPoint = finder.castView(view, R.id.iv_version_point, "field 'ivVersionPoint'");
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, R.id.tv_cacheSize, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'");
    target.mTvNotify = finder.castView(view, R.id.tv_notify, "field 'mTvNotify'");
    view = finder.findRequiredView(source, R.id.tv_is_open_msg, "field 'mTtvIsOpenMsg'");
    target.mTtvIsOpenMsg = finder.castView(view, R.id.tv_is_open_msg, "field 'mTtvIsOpenMsg'");
    // These rows are looked up only to attach listeners, but their ids must still be in the layout
    // or bind throws.
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_notify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_wx_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling drops the target's references to the views; the listeners set in bind stay attached
    // to the views themselves.
    target.tvTiitleText = null;
    target.llClearCache = null;
    target.rlBlacklist = null;
    target.llChangePassword = null;
    target.tvModifyPassword = null;
    target.llAbout = null;
    target.rlLogOut = null;
    target.tvVersionMsg = null;
    target.tvVersion = null;
    target.ivVersionPoint = null;
    target.tvCacheSize = null;
    target.mTvNotify = null;
    target.mTtvIsOpenMsg = null;
  }
}
