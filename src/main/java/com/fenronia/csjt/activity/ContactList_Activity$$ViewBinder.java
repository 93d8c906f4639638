/*
 * Binds the layout's required view with id fl into the activity's fl field, casting it to the
 * field's type, and sets that field back to null on unbind.
 */
package com.fenronia.csjt.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ContactList_Activity$$ViewBinder<T extends ContactList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
  }

  @Override public void unbind(T target) {
    target.fl = null;
  }
}
