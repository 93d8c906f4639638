/*
 * Connects the views of the "me" fragment's layout to the fields of a Me_fragment and sends taps
 * on the account and settings rows to its onClick method. bind looks up each of the eight views by
 * id in source, casts it to the field's type and stores it. It gives only rl_Account and
 * rl_setting a click listener. unbind sets all eight fields back to null, so they hold views only
 * between the two calls.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Me_fragment$$ViewBinder<T extends Me_fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the root view that the fragment passes in; a missing id makes findRequiredView
   * fail, and its message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_chid, "field 'tvChid'");
    target.tvChid = finder.castView(view, R.id.tv_chid, "field 'tvChid'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
    target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    view = finder.findRequiredView(source, R.id.rl_Account, "field 'rlAccount' and method 'onClick'");
    target.rlAccount = finder.castView(view, R.id.rl_Account, "field 'rlAccount'");
    // Each listener ignores repeat taps in quick succession and forwards the tapped view, so
    // onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same eight fields that bind set, so the fragment stops holding views from a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.ivAvatar = null;
    target.tvNick = null;
    target.tvChid = null;
    target.ivQrcode = null;
    target.rlAccount = null;
    target.rlSetting = null;
  }
}
