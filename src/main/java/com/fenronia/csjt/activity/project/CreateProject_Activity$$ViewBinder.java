/*
 * Connects CreateProject_Activity's view fields to the views in its layout and sends some clicks
 * to its onClick method. bind looks up each id in the source, casts the view to the field's type
 * and stores it on the target. The text passed with each lookup names the field for the error
 * ButterKnife raises when a required view is missing. Six views (the start and end time rows, the
 * publish button, the two unit tabs and the add-designer row) also get a click listener that
 * passes the clicked view to target.onClick, which dispatches on its id. unbind clears each field
 * that bind set.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type bound ties the binder to CreateProject_Activity or a subclass, so bind can write that
 * class's package-private fields directly.
 */
public class CreateProject_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.CreateProject_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of lines follows one pattern. findRequiredView fails with the given description if
   * the id is absent from the source. castView converts the view to the declared field type and
   * fails if the view is of another class. The local view is reused for each lookup, so a listener
   * set right after a lookup attaches only to the view from that lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.gv_add, "field 'gvAdd'");
    target.gvAdd = finder.castView(view, R.id.gv_add, "field 'gvAdd'");
    view = finder.findRequiredView(source, R.id.tv_descCount, "field 'tvDescCount'");
    target.tvDescCount = finder.castView(view, R.id.tv_descCount, "field 'tvDescCount'");
    view = finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_inspected_count, "field 'tvInspectedCount'");
    target.tvInspectedCount = finder.castView(view, R.id.tv_inspected_count, "field 'tvInspectedCount'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tv_platformFee, "field 'tvPlatformFee'");
    target.tvPlatformFee = finder.castView(view, R.id.tv_platformFee, "field 'tvPlatformFee'");
    view = finder.findRequiredView(source, R.id.tv_designFee, "field 'tvDesignFee'");
    target.tvDesignFee = finder.castView(view, R.id.tv_designFee, "field 'tvDesignFee'");
    view = finder.findRequiredView(source, R.id.ll_fee, "field 'llFee'");
    target.llFee = finder.castView(view, R.id.ll_fee, "field 'llFee'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_nodecompose, "field 'llNodecompose'");
    target.llNodecompose = finder.castView(view, R.id.ll_nodecompose, "field 'llNodecompose'");
    view = finder.findRequiredView(source, R.id.sw_decompose, "field 'swDecompose'");
    target.swDecompose = finder.castView(view, R.id.sw_decompose, "field 'swDecompose'");
    view = finder.findRequiredView(source, R.id.ll_decompose, "field 'llDecompose'");
    target.llDecompose = finder.castView(view, R.id.ll_decompose, "field 'llDecompose'");
    view = finder.findRequiredView(source, R.id.tv_create_decompose, "field 'tvCreateDecompose'");
    target.tvCreateDecompose = finder.castView(view, R.id.tv_create_decompose, "field 'tvCreateDecompose'");
    view = finder.findRequiredView(source, R.id.ll_stage, "field 'llStage'");
    target.llStage = finder.castView(view, R.id.ll_stage, "field 'llStage'");
    view = finder.findRequiredView(source, R.id.sw_ishost, "field 'swIshost'");
    target.swIshost = finder.castView(view, R.id.sw_ishost, "field 'swIshost'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_project_desc, "field 'etProjectDesc'");
    target.etProjectDesc = finder.castView(view, R.id.et_project_desc, "field 'etProjectDesc'");
    // The description names both the field and the method because this view backs the rlStartTime
    // field and also the click binding.
    view = finder.findRequiredView(source, R.id.rl_startTime, "field 'rlStartTime' and method 'onClick'");
    target.rlStartTime = finder.castView(view, R.id.rl_startTime, "field 'rlStartTime'");
    // The debouncing listener ignores further clicks on any debounced view until the current click
    // has passed through the main thread. doClick hands the view to onClick, and onClick opens the
    // start date picker for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This follows the same field-plus-click pattern for the end date row, which opens the second
    // date picker.
    view = finder.findRequiredView(source, R.id.rl_endTime, "field 'rlEndTime' and method 'onClick'");
    target.rlEndTime = finder.castView(view, R.id.rl_endTime, "field 'rlEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.et_inspected, "field 'etInspected'");
    target.etInspected = finder.castView(view, R.id.et_inspected, "field 'etInspected'");
    // The root layout is bound like any other view, so the layout must carry this id or bind
    // fails.
    view = finder.findRequiredView(source, R.id.activity_create_project_, "field 'activityCreateProject'");
    target.activityCreateProject = finder.castView(view, R.id.activity_create_project_, "field 'activityCreateProject'");
    // The publish button's click reaches publishCheck. Debouncing only filters taps that land in
    // the same main-thread pass, not taps spread over the time a request takes.
    view = finder.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = finder.castView(view, R.id.btn_publish, "field 'btnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    // Both unit tabs, tvSeries and tvZhang, route to onClick, which marks the tapped tab as
    // selected and the other as not selected.
    view = finder.findRequiredView(source, R.id.tv_series, "field 'tvSeries' and method 'onClick'");
    target.tvSeries = finder.castView(view, R.id.tv_series, "field 'tvSeries'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhang, "field 'tvZhang' and method 'onClick'");
    target.tvZhang = finder.castView(view, R.id.tv_zhang, "field 'tvZhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tapping the add-designer row starts the designer picker for a result, and its reply is read
    // in onActivityResult.
    view = finder.findRequiredView(source, R.id.rl_addDesigner, "field 'rlAddDesigner' and method 'onClick'");
    target.rlAddDesigner = finder.castView(view, R.id.rl_addDesigner, "field 'rlAddDesigner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_addDesigner, "field 'tvAddDesigner'");
    target.tvAddDesigner = finder.castView(view, R.id.tv_addDesigner, "field 'tvAddDesigner'");
    view = finder.findRequiredView(source, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    target.ivDesignerAvatar = finder.castView(view, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_designerName, "field 'tvDesignerName'");
    target.tvDesignerName = finder.castView(view, R.id.tv_designerName, "field 'tvDesignerName'");
    view = finder.findRequiredView(source, R.id.ll_addDesigner, "field 'llAddDesigner'");
    target.llAddDesigner = finder.castView(view, R.id.ll_addDesigner, "field 'llAddDesigner'");
  }

  /**
   * This sets every field that bind assigned back to null, so the activity stops referencing the
   * views. The listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.gvAdd = null;
    target.tvDescCount = null;
    target.tvContentCount = null;
    target.etContent = null;
    target.tvInspectedCount = null;
    target.etPrice = null;
    target.tvPlatformFee = null;
    target.tvDesignFee = null;
    target.llFee = null;
    target.scrollView = null;
    target.llNodecompose = null;
    target.swDecompose = null;
    target.llDecompose = null;
    target.tvCreateDecompose = null;
    target.llStage = null;
    target.swIshost = null;
    target.etTitle = null;
    target.etProjectDesc = null;
    target.rlStartTime = null;
    target.rlEndTime = null;
    target.etCount = null;
    target.etInspected = null;
    target.activityCreateProject = null;
    target.btnPublish = null;
    target.tvDayNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSeries = null;
    target.tvZhang = null;
    target.rlAddDesigner = null;
    target.tvAddDesigner = null;
    target.ivDesignerAvatar = null;
    target.tvDesignerName = null;
    target.llAddDesigner = null;
  }
}
