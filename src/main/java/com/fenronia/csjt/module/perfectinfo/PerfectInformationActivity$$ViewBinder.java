/*
 * Finds the four clickable views of the profile setup screen in the given source. It keeps the
 * button, the name field and the avatar in the activity's fields. Clicks on all four go to
 * onClickView through a debouncing listener. Each lookup fails if its view is missing. Unbind
 * clears the three stored fields but leaves the click listeners on the views.
 */
package com.fenronia.csjt.module.perfectinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PerfectInformationActivity$$ViewBinder<T extends com.fenronia.csjt.module.perfectinfo.PerfectInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_t, "field 'mBtn' and method 'onClickView'");
    target.mBtn = finder.castView(view, R.id.btn_t, "field 'mBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.et_userName, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_userName, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvAvatar' and method 'onClickView'");
    target.mIvAvatar = finder.castView(view, R.id.iv_pic, "field 'mIvAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The close layout and the skip text get only a click listener and are not kept in fields.
    view = finder.findRequiredView(source, R.id.layout_finish, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jump, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBtn = null;
    target.mEtUserName = null;
    target.mIvAvatar = null;
  }
}
