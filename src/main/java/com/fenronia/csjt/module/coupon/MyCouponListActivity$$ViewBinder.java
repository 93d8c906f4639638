/*
 * Wires MyCouponListActivity's views after its layout is inflated: bind looks up three required
 * views by id and stores them in the activity's fields, then attaches a debounced click handler to
 * the buy-coupon view; unbind clears the three fields.
 */
package com.fenronia.csjt.module.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyCouponListActivity$$ViewBinder<T extends MyCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these views breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_buy_coupon, "method 'onViewClicked'");
    // The debouncing listener ignores repeated taps until the main thread re-enables it, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.tvTiitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
