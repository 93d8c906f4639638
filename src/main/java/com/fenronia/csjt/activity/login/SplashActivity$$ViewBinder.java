/*
 * Wires SplashActivity's five view fields to their layout ids and sends clicks on the banner, skip
 * row and share text to the activity's onClickView. bind looks up each view in source through the
 * Finder, casts it into the matching field, and puts a DebouncingOnClickListener on the three
 * clickable views; unbind clears the same fields again.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;

public class SplashActivity$$ViewBinder<T extends com.fenronia.csjt.activity.login.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted description names the field and
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClickView'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    // Each listener passes the tapped view on, so onClickView tells its three click sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.countdownView, "field 'mCountDownView'");
    target.mCountDownView = finder.castView(view, R.id.countdownView, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.skip_ll, "field 'skipLl' and method 'onClickView'");
    target.skipLl = finder.castView(view, R.id.skip_ll, "field 'skipLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ad_view, "field 'mLayoutAdView'");
    target.mLayoutAdView = finder.castView(view, R.id.layout_ad_view, "field 'mLayoutAdView'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClickView'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling all five fields leaves the activity holding no bound views after unbind.
    target.ivBanner = null;
    target.mCountDownView = null;
    target.skipLl = null;
    target.mLayoutAdView = null;
    target.mTvShare = null;
  }
}
