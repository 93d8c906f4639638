/*
 * Connects MyAcount_Activity to its layout for ButterKnife. bind looks up each annotated view
 * under source, casts it into the matching field of the target, and gives the six clickable rows a
 * listener that forwards the click to the target's single onClick method. unbind clears the nine
 * view fields so the target stops holding them. bind must run before any of those fields are read.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The generic bound lets one binder serve MyAcount_Activity or a subclass. Fields are assigned
 * directly, so they cannot be private in the activity.
 */
public class MyAcount_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.MyAcount_Activity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error. castView reports the same description when the view's type does not
    // match the field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been processed, so a quick double tap on a row opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_basicInfo, "field 'rlBasicInfo' and method 'onClick'");
    target.rlBasicInfo = finder.castView(view, R.id.rl_basicInfo, "field 'rlBasicInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_accountBound, "field 'rlAccountBound' and method 'onClick'");
    target.rlAccountBound = finder.castView(view, R.id.rl_accountBound, "field 'rlAccountBound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_Authentication, "field 'rlAuthentication' and method 'onClick'");
    target.rlAuthentication = finder.castView(view, R.id.rl_Authentication, "field 'rlAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterHomePage, "field 'rlEnterHomePage' and method 'onClick'");
    target.rlEnterHomePage = finder.castView(view, R.id.rl_enterHomePage, "field 'rlEnterHomePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvStatus is bound without a listener because it only shows the verification text.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rl_designerInfo, "field 'rlDesignerInfo' and method 'onClick'");
    target.rlDesignerInfo = finder.castView(view, R.id.rl_designerInfo, "field 'rlDesignerInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The listeners set in bind stay attached to the
    // views.
    target.tvTiitleText = null;
    target.ivAvatar = null;
    target.rlAvatar = null;
    target.rlBasicInfo = null;
    target.rlAccountBound = null;
    target.rlAuthentication = null;
    target.rlEnterHomePage = null;
    target.tvStatus = null;
    target.rlDesignerInfo = null;
  }
}
