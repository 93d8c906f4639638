/*
 * Binds the views of PrivacySettingActivity by id and routes clicks on seven of them to the
 * activity's onClickView. bind looks up each view in the source, casts it to the field's declared
 * type and stores it on the target. unbind clears those same ten fields. bind must run before the
 * activity touches any bound field.
 */
package com.fenronia.csjt.module.privacySet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Generic over T so that any subclass of PrivacySettingActivity reuses these bindings.
 */
public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local, view, is reused for every lookup. Each listener must be attached before view is
   * reassigned to the next id. The quoted description names the field or method in the error
   * ButterKnife raises when a required id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // rl_right is both stored in mRlRight and made clickable, so a single lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onClickView'");
    target.mRlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    // The debouncing listener ignores a click that follows another before the main thread
    // re-enables clicks, so a double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'mTvLable'");
    target.mTvLable = (TextView) finder.castView(view, R.id.tv_lable, "field 'mTvLable'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mTvNext' and method 'onClickView'");
    target.mTvNext = (TextView) finder.castView(view, R.id.btn_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'mTvJd'");
    target.mTvJd = (TextView) finder.castView(view, R.id.tv_jd, "field 'mTvJd'");
    view = finder.findRequiredView(source, R.id.tv_qz, "field 'mTvQz'");
    target.mTvQz = (TextView) finder.castView(view, R.id.tv_qz, "field 'mTvQz'");
    view = finder.findRequiredView(source, R.id.tv_mdr, "field 'mTvMdr'");
    target.mTvMdr = (TextView) finder.castView(view, R.id.tv_mdr, "field 'mTvMdr'");
    view = finder.findRequiredView(source, R.id.layout_white_list, "field 'llWhiteList' and method 'onClickView'");
    target.llWhiteList = (LinearLayout) finder.castView(view, R.id.layout_white_list, "field 'llWhiteList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // layout_mdr, layout_qz, layout_jd and layout_shield_comp are looked up only to attach
    // listeners. No field keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_mdr, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_qz, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_jd, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shield_comp, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mRlBack = null;
    target.mRlRight = null;
    target.mTvRight = null;
    target.mTvLable = null;
    target.mTvNext = null;
    target.mTvJd = null;
    target.mTvQz = null;
    target.mTvMdr = null;
    target.llWhiteList = null;
  }
}
