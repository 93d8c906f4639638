/*
 * Binds the five views of the application-state screen into the activity's fields with required
 * lookups cast to each field's type, and attaches no click listeners. unbind nulls the same five
 * fields. A missing view id makes bind fail at lookup time instead of leaving a field null.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ApplyStateActivity$$ViewBinder<T extends com.fenronia.csjt.module.whiteList.open.ApplyStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.img_iv, "field 'imgIv'");
    target.imgIv = finder.castView(view, R.id.img_iv, "field 'imgIv'");
    view = finder.findRequiredView(source, R.id.img_cv, "field 'imgCv'");
    target.imgCv = finder.castView(view, R.id.img_cv, "field 'imgCv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
  }

  /**
   * Nulls exactly the fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.imgIv = null;
    target.imgCv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
