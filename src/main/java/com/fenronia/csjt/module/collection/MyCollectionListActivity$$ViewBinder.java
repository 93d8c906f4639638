/*
 * Butter Knife view binder for MyCollectionListActivity. bind looks up four required views in
 * source by id and casts each into the matching package-visible activity field. unbind nulls the
 * same four fields, so the activity drops its view references.
 */
package com.fenronia.csjt.module.collection;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyCollectionListActivity$$ViewBinder<T extends MyCollectionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no such id, and the quoted text names the field
    // in that failure.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields that bind assigned, so after unbind no bound view is left in the
    // target.
    target.ivBack = null;
    target.rlBack = null;
    target.mTabLayout = null;
    target.vp = null;
  }
}
