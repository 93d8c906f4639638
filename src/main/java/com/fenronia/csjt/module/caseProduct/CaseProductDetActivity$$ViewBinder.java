/*
 * Wires CaseProductDetActivity's views for ButterKnife: bind looks up each required view in the
 * inflated layout, casts it into the matching field of the target and sets click listeners, and
 * unbind clears those fields again. The share and more icons both send clicks to the single
 * onClickView method, which tells them apart by view id.
 */
package com.fenronia.csjt.module.caseProduct;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CaseProductDetActivity$$ViewBinder<T extends CaseProductDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_tiitle_text, "field 'mTvTitle'");
    // The share icon gets both a field and a click listener, so one lookup serves both, and the
    // description names both uses for the error ButterKnife raises when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClickView'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one burst
    // of taps posts one share event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_last_one, "field 'mTvLastOne'");
    target.mTvLastOne = finder.castView(view, R.id.tv_last_one, "field 'mTvLastOne'");
    view = finder.findRequiredView(source, R.id.tv_first_one, "field 'mtvFirstOne'");
    target.mtvFirstOne = finder.castView(view, R.id.tv_first_one, "field 'mtvFirstOne'");
    // The more icon has only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mViewPager = null;
    target.mTvLastOne = null;
    target.mtvFirstOne = null;
  }
}
