/*
 * Finds each view of SmsLoginActivity by resource id, casts it into the matching activity field,
 * and routes clicks on five of those views to the activity's single onClickView handler. bind must
 * run after the activity's layout exists, because every lookup is required. unbind later clears
 * the field references.
 */
package com.fenronia.csjt.module.sms_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;

public class SmsLoginActivity$$ViewBinder<T extends SmsLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once if the id is missing from the layout. The text passed
   * with it names the field or method so the failure can be traced. castView then checks that the
   * view matches the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.countdownView, "field 'mCountDownView'");
    target.mCountDownView = finder.castView(view, R.id.countdownView, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetCode' and method 'onClickView'");
    target.mTvGetCode = finder.castView(view, R.id.tv_getcode, "field 'mTvGetCode'");
    // The debouncing listener drops clicks that follow too closely on one another, so a double tap
    // on get code cannot send two code requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtAccount'");
    target.mEtAccount = finder.castView(view, R.id.et_phoneNumber, "field 'mEtAccount'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_warn, "field 'mTvWarn'");
    target.mTvWarn = finder.castView(view, R.id.tv_warn, "field 'mTvWarn'");
    view = finder.findRequiredView(source, R.id.btn_t, "field 'mBtn' and method 'onClickView'");
    target.mBtn = finder.castView(view, R.id.btn_t, "field 'mBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_yuyin, "field 'mLayoutYuyin'");
    target.mLayoutYuyin = finder.castView(view, R.id.layout_yuyin, "field 'mLayoutYuyin'");
    view = finder.findRequiredView(source, R.id.layout_getYy, "field 'mLayoutGetYuYin'");
    target.mLayoutGetYuYin = finder.castView(view, R.id.layout_getYy, "field 'mLayoutGetYuYin'");
    // Voice code, password login and the close area need only a click route, so no field is
    // assigned for them.
    view = finder.findRequiredView(source, R.id.tv_yuyin, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pass_login, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_finish, "method 'onClickView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
  }

  /**
   * Only the eight field references are set to null; the click listeners stay on the views, which
   * are discarded together with the activity.
   */
  @Override public void unbind(T target) {
    target.mCountDownView = null;
    target.mTvGetCode = null;
    target.mEtAccount = null;
    target.mEtCode = null;
    target.mTvWarn = null;
    target.mBtn = null;
    target.mLayoutYuyin = null;
    target.mLayoutGetYuYin = null;
  }
}
