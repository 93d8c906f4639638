/*
 * Finds the title text view and the contact list widget in the source by resource id, casts each
 * one and stores it on the activity's fields. unbind sets both fields back to null.
 */
package com.fenronia.csjt.activity.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

import ershu.contactlistviewlibrary.widget.ContactListView;

public class PhoneContact_Activity$$ViewBinder<T extends PhoneContact_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the field description for its error message, so a layout without this
    // id fails at bind time and never leaves a null field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.contact_list, "field 'contactList'");
    target.contactList = finder.castView(view, R.id.contact_list, "field 'contactList'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.contactList = null;
  }
}
