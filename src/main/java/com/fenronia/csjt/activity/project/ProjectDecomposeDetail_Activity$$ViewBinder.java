/*
 * Wires the detail screen's thirteen annotated view fields to views found in the given source, and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the view is missing. castView then converts it to the field's declared
 * type. unbind nulls the same thirteen fields so the target stops holding views. The type bound on
 * T lets the binder assign the package-private fields of ProjectDecomposeDetail_Activity directly.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ProjectDecomposeDetail_Activity$$ViewBinder<T extends ProjectDecomposeDetail_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind(this) in the activity's onCreate reaches this method. The single local view
   * is reused for every lookup, and each id must exist in the activity's layout or binding stops
   * at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_inspected, "field 'tvInspected'");
    target.tvInspected = finder.castView(view, R.id.tv_inspected, "field 'tvInspected'");
    view = finder.findRequiredView(source, R.id.tv_ProPortion, "field 'tvProPortion'");
    target.tvProPortion = finder.castView(view, R.id.tv_ProPortion, "field 'tvProPortion'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
  }

  /**
   * This must clear exactly the fields that bind sets, so any field added to or removed from bind
   * needs the same change here.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDayNum = null;
    target.tvContent = null;
    target.tvCount = null;
    target.tvUnit = null;
    target.tvInspected = null;
    target.tvProPortion = null;
    target.tvPrice = null;
  }
}
