/*
 * Wires the password-setting screen's views into the target activity: bind looks up each required
 * view by resource id in the source, casts it into its matching field, and gives the submit button
 * a debounced click listener that forwards to onViewClicked. unbind clears the same six fields.
 * bind must run before any of these fields is read.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SettingPasswordActivity$$ViewBinder<T extends SettingPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_set_msg, "field 'tvSetMsg'");
    target.tvSetMsg = finder.castView(view, R.id.tv_set_msg, "field 'tvSetMsg'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_again_password, "field 'etAgainPassword'");
    target.etAgainPassword = finder.castView(view, R.id.et_again_password, "field 'etAgainPassword'");
    view = finder.findRequiredView(source, R.id.btn_set_password, "field 'btnSetPassword' and method 'onViewClicked'");
    target.btnSetPassword = finder.castView(view, R.id.btn_set_password, "field 'btnSetPassword'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // results in a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays attached to the button view.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvSetMsg = null;
    target.etNewPassword = null;
    target.etAgainPassword = null;
    target.btnSetPassword = null;
  }
}
