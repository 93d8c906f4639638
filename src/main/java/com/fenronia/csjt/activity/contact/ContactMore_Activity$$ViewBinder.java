/*
 * Binds ContactMore_Activity's six view fields to its layout and attaches click forwarding for
 * three of them. Each id is looked up in the source and cast to the field type. rl_fromMainPage,
 * rl_fromQrCode and tv_deleteContact get debouncing listeners that all call the target's onClick,
 * which switches on the view id. unbind clears the same six fields.
 */
package com.fenronia.csjt.activity.contact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ContactMore_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.contact.ContactMore_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.rl_fromMainPage, "field 'rlFromMainPage' and method 'onClick'");
    target.rlFromMainPage = finder.castView(view, R.id.rl_fromMainPage, "field 'rlFromMainPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_fromQrCode, "field 'rlFromQrCode' and method 'onClick'");
    target.rlFromQrCode = finder.castView(view, R.id.rl_fromQrCode, "field 'rlFromQrCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The switch gets no click listener because the activity watches its checked state instead.
    view = finder.findRequiredView(source, R.id.sw, "field 'sw'");
    target.sw = finder.castView(view, R.id.sw, "field 'sw'");
    view = finder.findRequiredView(source, R.id.tv_deleteContact, "field 'tvDeleteContact' and method 'onClick'");
    target.tvDeleteContact = finder.castView(view, R.id.tv_deleteContact, "field 'tvDeleteContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the listeners installed in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvNickName = null;
    target.rlFromMainPage = null;
    target.rlFromQrCode = null;
    target.sw = null;
    target.tvDeleteContact = null;
  }
}
