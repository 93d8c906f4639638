/*
 * Binds three required views from the layout into the activity: the fl container, the title text
 * view, and the ll_search layout stored in mLayoutSearch. Each is cast to its field's type. unbind
 * sets all three fields back to null so the activity stops holding the views.
 */
package com.fenronia.csjt.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class WorksCase_Activity$$ViewBinder<T extends WorksCase_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLayoutSearch'");
    target.mLayoutSearch = finder.castView(view, R.id.ll_search, "field 'mLayoutSearch'");
  }

  @Override public void unbind(T target) {
    target.fl = null;
    target.tvTiitleText = null;
    target.mLayoutSearch = null;
  }
}
