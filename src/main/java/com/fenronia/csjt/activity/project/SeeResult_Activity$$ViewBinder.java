/*
 * Looks up each view of the result screen in the given source by id, casts it to its field's type
 * and stores it on the target activity. Clicks on the accept and refuse views go to the activity's
 * single onClick handler through debouncing listeners. findRequiredView fails with the quoted
 * field description when an id is absent, so the layout must hold all eleven ids. unbind clears
 * the same fields, so the fields are usable only between bind and unbind.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.NoScrollGridView;

public class SeeResult_Activity$$ViewBinder<T extends SeeResult_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and assigned before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gv_imags, "field 'gvImags'");
    target.gvImags = finder.castView(view, R.id.gv_imags, "field 'gvImags'");
    // The description names both the field and onClick because this one view serves both; that
    // text is what appears in the failure if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = finder.castView(view, R.id.tv_accept, "field 'tvAccept'");
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    // Routed the same way as accept; the activity's onClick tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  /**
   * Nulls every field set in bind, in the same order, so the target stops holding references to
   * the view tree.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gvImags = null;
    target.tvAccept = null;
    target.tvRefuse = null;
    target.tvTip = null;
    target.llParent = null;
  }
}
