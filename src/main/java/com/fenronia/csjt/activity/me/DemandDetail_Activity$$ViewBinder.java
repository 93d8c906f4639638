/*
 * Wires the demand detail screen's views into the activity's fields and hooks its submit button to
 * the activity's click handler. bind looks up each id in the given source, casts the view to the
 * field's type and assigns it. It must run before the activity touches any of those fields, and
 * unbind clears the same ten fields afterwards.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class DemandDetail_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.DemandDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted text only names
    // the field in that error. A layout missing any of these views therefore fails here, not later
    // as a null field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_publisher, "field 'tvPublisher'");
    target.tvPublisher = finder.castView(view, R.id.tv_publisher, "field 'tvPublisher'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_browseCount, "field 'tvBrowseCount'");
    target.tvBrowseCount = finder.castView(view, R.id.tv_browseCount, "field 'tvBrowseCount'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_designerCount, "field 'tvDesignerCount'");
    target.tvDesignerCount = finder.castView(view, R.id.tv_designerCount, "field 'tvDesignerCount'");
    view = finder.findRequiredView(source, R.id.ll_designerAvatar, "field 'llDesignerAvatar'");
    target.llDesignerAvatar = finder.castView(view, R.id.ll_designerAvatar, "field 'llDesignerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so one
    // rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the view
    // itself.
    target.tvTiitleText = null;
    target.tvTitle = null;
    target.tvPublisher = null;
    target.tvTime = null;
    target.tvBrowseCount = null;
    target.tvDesc = null;
    target.tvDesignerCount = null;
    target.llDesignerAvatar = null;
    target.tvSubmit = null;
    target.rlRight = null;
  }
}
