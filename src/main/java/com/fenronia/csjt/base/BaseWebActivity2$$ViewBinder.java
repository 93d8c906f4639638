/*
 * Binds the view fields of BaseWebActivity2 to the inflated layout. bind finds each required view
 * by its resource id, casts it to the field's type and stores it on the target. For rl_right and
 * tv_invitationDeginer it also adds a click listener that forwards to the target's onClick. unbind
 * clears the same eight fields, so it belongs after bind, once the views are no longer needed.
 */
package com.fenronia.csjt.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

// Generated code from Butter Knife. Do not modify!
public class BaseWebActivity2$$ViewBinder<T extends BaseWebActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer' and method 'onClick'");
    target.tvInvitationDeginer = finder.castView(view, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer'");
    // DebouncingOnClickListener ignores repeat taps that land in quick succession, so a burst of
    // taps reaches onClick once. Both listeners call the same target method, which tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendMeg, "field 'tvSendMeg'");
    target.tvSendMeg = finder.castView(view, R.id.tv_sendMeg, "field 'tvSendMeg'");
    view = finder.findRequiredView(source, R.id.rl_footerBtn, "field 'rlFooterBtn'");
    target.rlFooterBtn = finder.castView(view, R.id.rl_footerBtn, "field 'rlFooterBtn'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting each bound field to null stops the target from holding the views. The click listeners
   * set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.wv = null;
    target.tvTiitleText = null;
    target.tvInvitationDeginer = null;
    target.tvSendMeg = null;
    target.rlFooterBtn = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
  }
}
