/*
 * Binds Comment_Activity's twelve view fields from source and routes two clicks to the activity.
 * Each id is found with findRequiredView, which fails with the quoted field name if the layout
 * lacks it, and is then cast to the field's declared type. iv_chebox is stored and also made
 * clickable. rl_right is looked up only to attach its click listener, so it has no field and
 * unbind does not touch it. unbind nulls the twelve fields but leaves the listeners on the views.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;

public class Comment_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.Comment_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.iv_chebox, "field 'ivChebox' and method 'onClick'");
    target.ivChebox = finder.castView(view, R.id.iv_chebox, "field 'ivChebox'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick, which
    // tells iv_chebox from rl_right by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_pCode, "field 'tvPCode'");
    target.tvPCode = finder.castView(view, R.id.tv_pCode, "field 'tvPCode'");
    view = finder.findRequiredView(source, R.id.tv_pTitle, "field 'tvPTitle'");
    target.tvPTitle = finder.castView(view, R.id.tv_pTitle, "field 'tvPTitle'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // ll_parent is the container that Comment_Activity wraps in its loading, error and empty
    // views.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    // The quoted text mentions only the method because no field receives this view. A missing
    // rl_right still makes bind fail.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ratingBar = null;
    target.flowLayout = null;
    target.ivChebox = null;
    target.etContent = null;
    target.tvPCode = null;
    target.tvPTitle = null;
    target.tvCompanyName = null;
    target.tvPrice = null;
    target.llParent = null;
  }
}
