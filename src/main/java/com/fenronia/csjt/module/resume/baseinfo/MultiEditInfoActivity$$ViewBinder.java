/*
 * ButterKnife binder for MultiEditInfoActivity: bind looks up five views in the source and assigns
 * them to the activity's fields, and routes clicks on rl_right to onViewClicked; unbind clears
 * those fields again.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MultiEditInfoActivity$$ViewBinder<T extends MultiEditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The debouncing listener drops a click that comes right after another, so a double tap cannot
    // save and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_text_content, "field 'etTextContent'");
    target.etTextContent = finder.castView(view, R.id.et_text_content, "field 'etTextContent'");
    view = finder.findRequiredView(source, R.id.tv_num_count, "field 'tvNumCount'");
    target.tvNumCount = finder.castView(view, R.id.tv_num_count, "field 'tvNumCount'");
  }

  /**
   * Setting the fields to null stops the activity from holding views after they have been
   * released.
   */
  @Override public void unbind(T target) {
    target.tvRight = null;
    target.rlRight = null;
    target.tvTiitleText = null;
    target.etTextContent = null;
    target.tvNumCount = null;
  }
}
