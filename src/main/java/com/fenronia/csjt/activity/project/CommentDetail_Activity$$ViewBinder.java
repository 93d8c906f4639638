/*
 * Fills CommentDetail_Activity's six view fields from source. Each id is looked up with
 * findRequiredView, which fails with the quoted field name if the id is missing. The view is then
 * cast to the declared field type, such as ErShuRatingBar or FlowLayout. No click handlers are
 * wired here. unbind sets the same six fields back to null, so the activity no longer holds those
 * views.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;

public class CommentDetail_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.CommentDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_fromUserName, "field 'tvFromUserName'");
    target.tvFromUserName = finder.castView(view, R.id.tv_fromUserName, "field 'tvFromUserName'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_commentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Clears exactly the fields bind assigned, so any use of them afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvFromUserName = null;
    target.ratingBar = null;
    target.flowLayout = null;
    target.tvCommentContent = null;
    target.tvTime = null;
  }
}
