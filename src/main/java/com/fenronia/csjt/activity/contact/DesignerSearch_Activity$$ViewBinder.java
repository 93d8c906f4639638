/*
 * Connects a DesignerSearch_Activity to its layout. bind looks up each required view by resource
 * id and casts it into the matching activity field. It also attaches debouncing click listeners to
 * the three filter headers, and all three forward to the activity's single onClick. unbind clears
 * the same ten fields. bind has to run after the activity's content view is set, because
 * ButterKnife's findRequiredView throws when the layout lacks an id. unbind does not detach the
 * listeners; it only drops the field references.
 */
package com.fenronia.csjt.activity.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.EListView;

public class DesignerSearch_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.contact.DesignerSearch_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable holds each lookup result until it is cast into its typed field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_categort, "field 'tvCategort'");
    target.tvCategort = finder.castView(view, R.id.tv_categort, "field 'tvCategort'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.iv_categort, "field 'ivCategort'");
    target.ivCategort = finder.castView(view, R.id.iv_categort, "field 'ivCategort'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
    target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    target.ChoiceLayout = finder.castView(view, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    // viewHood is declared as a plain View, so it is assigned directly with no cast step.
    target.viewHood = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // The three header ids are looked up only so listeners can be attached; they get no field, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_categort, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap does not run onClick twice and open a popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field lets the destroyed views be released even while the activity object
    // is still referenced.
    target.tvTiitleText = null;
    target.tvCategort = null;
    target.tvAddress = null;
    target.tvMore = null;
    target.ivCategort = null;
    target.ivAddress = null;
    target.ivMore = null;
    target.ChoiceLayout = null;
    target.viewHood = null;
    target.lv = null;
  }
}
