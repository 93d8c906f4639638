/*
 * Connects SignIn_Activity's views to its fields and sends their clicks into its single onClick
 * handler. bind looks up each view by id from the source through the finder. It casts and stores
 * the six views the activity keeps as fields. It also attaches a debouncing click listener to six
 * views, which passes the clicked view to target.onClick, where the view's id selects the action.
 * unbind clears only those six stored fields and leaves the listeners attached to their views.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SignIn_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.login.SignIn_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a lookup failure points at both
    // uses. The same View is then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // The debouncing listener suppresses rapid repeated clicks, so one tap on the button sends at
    // most one login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resetPassw, "field 'tvResetPassw' and method 'onClick'");
    target.tvResetPassw = finder.castView(view, R.id.tv_resetPassw, "field 'tvResetPassw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only stored and get no listener, because the activity reads and
    // changes them directly.
    target.etPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'"), R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPassw = finder.castView(finder.findRequiredView(source, R.id.et_passw, "field 'etPassw'"), R.id.et_passw, "field 'etPassw'");
    target.ivIsShow = finder.castView(finder.findRequiredView(source, R.id.iv_isShow, "field 'ivIsShow'"), R.id.iv_isShow, "field 'ivIsShow'");
    // These three views get a listener but no field, so the activity reaches them only through the
    // id passed to onClick.
    view = finder.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_isShow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The anonymous listeners still capture target until the views themselves are released.
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvResetPassw = null;
    target.etPhoneNumber = null;
    target.etPassw = null;
    target.ivIsShow = null;
  }
}
