/*
 * Connects the lesson play activity's view fields to its layout and releases them again. bind
 * looks up each view by resource id from the source, casts it to the field's type and assigns it
 * to the target. For the six clickable views it also installs a listener that forwards to the
 * target's single onClick handler, which switches on the view id. unbind sets all 25 fields back
 * to null, so the target must not use them after unbinding.
 */
package com.fenronia.csjt.activity.curri;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter accepts the activity or a subclass. Every assignment writes the target's
 * package-visible fields directly, so none of those fields can be private.
 */
public class CurriPlay_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.curri.CurriPlay_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of lookups does not affect the result, but every id must exist in the inflated
   * layout. findRequiredView fails with the quoted description when a view is absent, so removing
   * a view from the layout without removing its field breaks binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used in the failure message. It also names the click method when
    // the view gets a listener.
    view = finder.findRequiredView(source, R.id.ll_playerTopView, "field 'llPlayerTopView'");
    // castView casts the found view to the field type. A layout element of a different class makes
    // this step fail with the same description.
    target.llPlayerTopView = finder.castView(view, R.id.ll_playerTopView, "field 'llPlayerTopView'");
    view = finder.findRequiredView(source, R.id.iv_startPlay, "field 'ivStartPlay' and method 'onClick'");
    target.ivStartPlay = finder.castView(view, R.id.iv_startPlay, "field 'ivStartPlay'");
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a quick double tap on a play or buy button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners passes the clicked view along, so onClick can tell the buttons
        // apart by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_studyTime, "field 'tvStudyTime'");
    target.tvStudyTime = finder.castView(view, R.id.tv_studyTime, "field 'tvStudyTime'");
    view = finder.findRequiredView(source, R.id.iv_rePlay, "field 'ivRePlay' and method 'onClick'");
    target.ivRePlay = finder.castView(view, R.id.iv_rePlay, "field 'ivRePlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_continuePlay, "field 'ivContinuePlay' and method 'onClick'");
    target.ivContinuePlay = finder.castView(view, R.id.iv_continuePlay, "field 'ivContinuePlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rePlay, "field 'llRePlay'");
    target.llRePlay = finder.castView(view, R.id.ll_rePlay, "field 'llRePlay'");
    view = finder.findRequiredView(source, R.id.ll_childRePlay, "field 'llChildRePlay'");
    target.llChildRePlay = finder.castView(view, R.id.ll_childRePlay, "field 'llChildRePlay'");
    view = finder.findRequiredView(source, R.id.ll_childContinuePlay, "field 'llChildContinuePlay'");
    target.llChildContinuePlay = finder.castView(view, R.id.ll_childContinuePlay, "field 'llChildContinuePlay'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_buyCurri, "field 'tvBuyCurri' and method 'onClick'");
    target.tvBuyCurri = finder.castView(view, R.id.tv_buyCurri, "field 'tvBuyCurri'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id here. Binding goes by id, so renaming either the field or
    // the id means changing the annotation, this binder and the layout together.
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.castView(view, R.id.rl_bottom, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_has_login, "field 'mLayoutHasLogin'");
    target.mLayoutHasLogin = finder.castView(view, R.id.layout_has_login, "field 'mLayoutHasLogin'");
    view = finder.findRequiredView(source, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    target.mLayoutTimeCounter = finder.castView(view, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    view = finder.findRequiredView(source, R.id.tv_timer_count, "field 'mCountDownView'");
    target.mCountDownView = finder.castView(view, R.id.tv_timer_count, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.tv_orgin_price, "field 'mTvOrginPrice' and method 'onClick'");
    target.mTvOrginPrice = finder.castView(view, R.id.tv_orgin_price, "field 'mTvOrginPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_time_right, "field 'mLayoutBottomRight'");
    target.mLayoutBottomRight = finder.castView(view, R.id.layout_time_right, "field 'mLayoutBottomRight'");
    view = finder.findRequiredView(source, R.id.tv_timer_count_right, "field 'mCountRightDownView'");
    target.mCountRightDownView = finder.castView(view, R.id.tv_timer_count_right, "field 'mCountRightDownView'");
    view = finder.findRequiredView(source, R.id.activity_curri_play_, "field 'activityCurriPlay'");
    target.activityCurriPlay = finder.castView(view, R.id.activity_curri_play_, "field 'activityCurriPlay'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.rl_ProgressBar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.castView(view, R.id.rl_ProgressBar, "field 'rlProgressBar'");
    // This container is where the activity adds its player view at runtime.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.layout, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.magic_indicator6, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator6, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
  }

  /**
   * Nulls the same fields that bind assigned. The click listeners stay on the views and still hold
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.llPlayerTopView = null;
    target.ivStartPlay = null;
    target.tvStudyTime = null;
    target.ivRePlay = null;
    target.ivContinuePlay = null;
    target.llRePlay = null;
    target.llChildRePlay = null;
    target.llChildContinuePlay = null;
    target.tvPrice = null;
    target.tvBuyCurri = null;
    target.mLayoutBottom = null;
    target.mTvLogin = null;
    target.mLayoutHasLogin = null;
    target.mLayoutTimeCounter = null;
    target.mCountDownView = null;
    target.mTvOrginPrice = null;
    target.mLayoutBottomRight = null;
    target.mCountRightDownView = null;
    target.activityCurriPlay = null;
    target.ivCover = null;
    target.rlProgressBar = null;
    target.mLayoutContainer = null;
    target.vp = null;
    target.magicIndicator = null;
    target.layoutRoot = null;
  }
}
