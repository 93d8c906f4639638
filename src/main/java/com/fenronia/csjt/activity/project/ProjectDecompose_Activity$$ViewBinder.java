/*
 * Connects each view field of ProjectDecompose_Activity to its view in the inflated layout, and
 * routes clicks from seven of those views to the activity's single onClick method. bind walks the
 * layout once in a fixed order: it looks up each view by resource id, casts it to the field's type
 * and stores it on the target, and gives views that also carry a handler a debouncing click
 * listener. unbind clears the same twenty-three fields so the activity no longer holds the views.
 * Until bind runs, all of these fields are null.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type parameter lets one binder fill any subclass of the activity, since it only writes
 * fields declared on ProjectDecompose_Activity.
 */
public class ProjectDecompose_Activity$$ViewBinder<T extends ProjectDecompose_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; the activity passes itself in onCreate. target is
   * final so the anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a renamed or removed view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // castView checks the found view against the field's declared type, here TextView, and reuses
    // the same description in its error if the cast fails.
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    // The description names both the field and onClick because this one view feeds both bindings,
    // so a missing view breaks both.
    view = finder.findRequiredView(source, R.id.rl_startTime, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = finder.castView(view, R.id.rl_startTime, "field 'rlStartTime'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap on a time row does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Each listener forwards the clicked view itself, so the activity's onClick tells the
        // seven sources apart by view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = finder.castView(view, R.id.rl_endTime, "field 'rlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.et_inspected, "field 'etInspected'");
    target.etInspected = finder.castView(view, R.id.et_inspected, "field 'etInspected'");
    view = finder.findRequiredView(source, R.id.ll_nodecompose, "field 'llNodecompose'");
    target.llNodecompose = finder.castView(view, R.id.ll_nodecompose, "field 'llNodecompose'");
    // The publish button is stored in a field because the activity changes its label, and its
    // clicks also go to onClick.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_nextstage, "field 'btnNextstage' and method 'onClick'");
    target.btnNextstage = finder.castView(view, R.id.btn_nextstage, "field 'btnNextstage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_ProPortion, "field 'etProPortion'");
    target.etProPortion = finder.castView(view, R.id.et_ProPortion, "field 'etProPortion'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_remiander, "field 'tvRemiander'");
    target.tvRemiander = finder.castView(view, R.id.tv_remiander, "field 'tvRemiander'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries' and method 'onClick'");
    target.tvSeries = finder.castView(view, R.id.tv_series, "field 'tvSeries'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhang, "field 'tvZhang' and method 'onClick'");
    target.tvZhang = finder.castView(view, R.id.tv_zhang, "field 'tvZhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.tv_inspected_count, "field 'tvInspectedCount'");
    target.tvInspectedCount = finder.castView(view, R.id.tv_inspected_count, "field 'tvInspectedCount'");
  }

  /**
   * Sets every field that bind assigned back to null, in the same order, so the activity keeps no
   * references to the old views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvDayNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.etTitle = null;
    target.etContent = null;
    target.etCount = null;
    target.etInspected = null;
    target.llNodecompose = null;
    target.btnPublish = null;
    target.btnNextstage = null;
    target.etProPortion = null;
    target.tvPrice = null;
    target.tvRemiander = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.tvSeries = null;
    target.tvZhang = null;
    target.tvContentCount = null;
    target.tvInspectedCount = null;
  }
}
