/*
 * Binds the recycler view and the title text view into the activity's fields. It also wires the
 * share_rl view so that clicks call shareFriends with the clicked view. unbind clears both fields
 * but leaves the click listener in place.
 */
package com.fenronia.csjt.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MicroknowActivity$$ViewBinder<T extends MicroknowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.share_rl, "method 'shareFriends'");
    // DebouncingOnClickListener passes a click on to shareFriends. It then ignores further
    // debounced clicks until it re-enables itself on a later posted step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.shareFriends(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvTiitleText = null;
  }
}
