/*
 * Connects a FilterView to the views its layout inflated. bind looks up each id under source and
 * stores ten of them in the target's fields. It also attaches a listener to each of the four tab
 * layouts that forwards the click to target.onClickView. unbind clears the stored fields again.
 * Every lookup is required, so the target must already hold the inflated layout when bind runs.
 */
package com.fenronia.csjt.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class FilterView$$ViewBinder<T extends FilterView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; each listener reads target and its own argument, not this variable,
    // so reassigning it later does not change what earlier listeners call.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, and castView fails
    // when the view is not of the field's type, so a layout mismatch surfaces here rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.layout_third, "field 'mLayoutThird' and method 'onClickView'");
    target.mLayoutThird = finder.castView(view, R.id.layout_third, "field 'mLayoutThird'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_four, "field 'mLayoutFour' and method 'onClickView'");
    target.mLayoutFour = finder.castView(view, R.id.layout_four, "field 'mLayoutFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first, "field 'mTvFirst'");
    target.mTvFirst = finder.castView(view, R.id.tv_first, "field 'mTvFirst'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
    target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
    view = finder.findRequiredView(source, R.id.tv_third, "field 'mTvThird'");
    target.mTvThird = finder.castView(view, R.id.tv_third, "field 'mTvThird'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'");
    target.mTvFour = finder.castView(view, R.id.tv_four, "field 'mTvFour'");
    view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
    target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
    view = finder.findRequiredView(source, R.id.iv_second, "field 'mIvSecond'");
    target.mIvSecond = finder.castView(view, R.id.iv_second, "field 'mIvSecond'");
    view = finder.findRequiredView(source, R.id.iv_third, "field 'mIvThird'");
    target.mIvThird = finder.castView(view, R.id.iv_third, "field 'mIvThird'");
    view = finder.findRequiredView(source, R.id.iv_four, "field 'mIvFour'");
    target.mIvFour = finder.castView(view, R.id.iv_four, "field 'mIvFour'");
    // The first two tab layouts are looked up only to receive a click listener; they are not kept
    // in a field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_first, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_second, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mLayoutThird = null;
    target.mLayoutFour = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mTvThird = null;
    target.mTvFour = null;
    target.mIvFirst = null;
    target.mIvSecond = null;
    target.mIvThird = null;
    target.mIvFour = null;
  }
}
