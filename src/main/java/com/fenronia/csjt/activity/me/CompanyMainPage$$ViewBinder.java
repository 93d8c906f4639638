/*
 * Connects the views of a `CompanyMainPage` activity to its fields through ButterKnife. `bind`
 * looks up each required view by resource id in `source`, casts it to the field's type and assigns
 * it. For `tv_right`, `tv_senP` and `tv_senM` it also attaches a click listener that forwards to
 * `target.onClick`. `unbind` sets the same sixteen fields back to null so the activity stops
 * holding its views. `bind` needs the inflated layout to contain every listed id, because
 * `findRequiredView` throws when an id is missing.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CompanyMainPage$$ViewBinder<T extends CompanyMainPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only a description for the exception message when the id is absent;
    // `castView` uses its own copy if the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The resource id and field name differ here (`rl_titlebar` feeds `titleBar`), so the
    // description names the field, not the id.
    view = finder.findRequiredView(source, R.id.rl_titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.rl_titlebar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    // The description mentions both the field and `onClick` because this view is a binding target
    // and a click source at once.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // `DebouncingOnClickListener` ignores further clicks until the current one has been posted
    // back to the main thread, so a quick double tap reaches `onClick` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All three listeners call the same `onClick`; the activity tells the buttons apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.tv_companyNumber, "field 'tvCompanyNumber'");
    target.tvCompanyNumber = finder.castView(view, R.id.tv_companyNumber, "field 'tvCompanyNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_senP, "field 'tvSenP' and method 'onClick'");
    target.tvSenP = finder.castView(view, R.id.tv_senP, "field 'tvSenP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_senM, "field 'tvSenM' and method 'onClick'");
    target.tvSenM = finder.castView(view, R.id.tv_senM, "field 'tvSenM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_projectCount, "field 'tvProjectCount'");
    target.tvProjectCount = finder.castView(view, R.id.tv_projectCount, "field 'tvProjectCount'");
    view = finder.findRequiredView(source, R.id.tv_commentCount, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_commentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
  }

  /**
   * Clears the field references only; the click listeners set in `bind` stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.img = null;
    target.fl = null;
    target.lv = null;
    target.scrollView = null;
    target.titleBar = null;
    target.ratingBar = null;
    target.tvRight = null;
    target.companyName = null;
    target.tvCompanyNumber = null;
    target.tvAddress = null;
    target.tvSenP = null;
    target.tvSenM = null;
    target.ivAvatar = null;
    target.tvProjectCount = null;
    target.tvCommentCount = null;
    target.rlParent = null;
  }
}
