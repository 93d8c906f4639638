/*
 * Connects AddFriendsVerifyActivity's four annotated fields to views found in source by resource
 * id, hooks a debounced click on the send layout to the activity's onViewClicked, and in unbind
 * nulls the same fields.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddFriendsVerifyActivity$$ViewBinder<T extends AddFriendsVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The description names both the field and the click method because this one view feeds both;
    // findRequiredView fails with this text if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
    // DebouncingOnClickListener folds rapid repeated taps into one doClick, so one tap sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_send_content, "field 'etSendContent'");
    target.etSendContent = finder.castView(view, R.id.et_send_content, "field 'etSendContent'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.llSend = null;
    target.etSendContent = null;
  }
}
