/*
 * Binds the activity's back icon, back container, tab bar and view pager to the views with
 * matching ids, each of which must exist in the layout; unbind sets all four fields back to null.
 */
package com.fenronia.csjt.module.demand.list;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyDemandListActivity$$ViewBinder<T extends com.fenronia.csjt.module.demand.list.MyDemandListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    // This is the pager that MyDemandListActivity fills with its two list fragments.
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.mTabLayout = null;
    target.vp = null;
  }
}
