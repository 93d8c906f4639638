/*
 * Wires AddContact_Activity's view fields and click handlers to its inflated layout. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the target. For
 * tv_add and four of the rows it also attaches a listener that forwards the click to the target's
 * single onClick, which then switches on the view id. unbind clears the same thirteen fields so
 * the activity stops referencing its views.
 */
package com.fenronia.csjt.activity.contact;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddContact_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.contact.AddContact_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so every
    // id listed here must exist in the layout passed as source; the quoted text only feeds that
    // message.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView converts the view to the declared field type and reports the same description if
    // the view has another class.
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_newcontact, "field 'ivNewcontact'");
    target.ivNewcontact = finder.castView(view, R.id.iv_newcontact, "field 'ivNewcontact'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    // This view backs both a field and the click handler, which is why the description names both.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    // The debouncing listener drops a click that arrives before the previous click has finished
    // being dispatched; all five listeners route to the same onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // rlNewContact gets no listener; the activity only shows or hides it after a search.
    view = finder.findRequiredView(source, R.id.rl_newContact, "field 'rlNewContact'");
    target.rlNewContact = finder.castView(view, R.id.rl_newContact, "field 'rlNewContact'");
    view = finder.findRequiredView(source, R.id.rl_myQrcode, "field 'rlMyQrcode' and method 'onClick'");
    target.rlMyQrcode = finder.castView(view, R.id.rl_myQrcode, "field 'rlMyQrcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_phoneContact, "field 'rlPhoneContact' and method 'onClick'");
    target.rlPhoneContact = finder.castView(view, R.id.rl_phoneContact, "field 'rlPhoneContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_scanner, "field 'rlScanner' and method 'onClick'");
    target.rlScanner = finder.castView(view, R.id.rl_scanner, "field 'rlScanner'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_fenronia, "field 'rlFenronia' and method 'onClick'");
    target.rlFenronia = finder.castView(view, R.id.rl_fenronia, "field 'rlFenronia'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_qecode, "field 'llQecode'");
    target.llQecode = finder.castView(view, R.id.ll_qecode, "field 'llQecode'");
    // The root layout is bound as a field too, so it must carry this id.
    view = finder.findRequiredView(source, R.id.activity_add_contact, "field 'activityAddContact'");
    target.activityAddContact = finder.castView(view, R.id.activity_add_contact, "field 'activityAddContact'");
    view = finder.findRequiredView(source, R.id.tv_stutas, "field 'tvStutas'");
    target.tvStutas = finder.castView(view, R.id.tv_stutas, "field 'tvStutas'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.etSearch = null;
    target.ivNewcontact = null;
    target.tvUserName = null;
    target.tvAdd = null;
    target.rlNewContact = null;
    target.rlMyQrcode = null;
    target.rlPhoneContact = null;
    target.rlScanner = null;
    target.rlFenronia = null;
    target.llQecode = null;
    target.activityAddContact = null;
    target.tvStutas = null;
  }
}
