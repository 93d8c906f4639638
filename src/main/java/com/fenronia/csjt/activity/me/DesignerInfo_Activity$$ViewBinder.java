/*
 * Wires the designer-info screen's views and click handling for ButterKnife. bind looks up each
 * required view by resource ID in the source, casts it, and stores it into the matching field of
 * the activity, and unbind clears those same fields. The ten clickable rows and the right-hand
 * header text each get a listener that forwards the tap to the activity's single onClick method,
 * which then tells them apart by view ID. bind must run once the layout is installed, because
 * findRequiredView throws for any ID it cannot find in the hierarchy.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import com.fenronia.csjt.R;

/**
 * The type parameter is the activity subclass, so each assignment writes straight into its fields;
 * those fields therefore cannot be private.
 */
public class DesignerInfo_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.DesignerInfo_Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its pending re-enable. A fast double tap on the save text therefore reaches onClick
    // only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          // The clicked view is passed through so onClick can switch on its ID; every listener in
          // this method calls that same handler.
          target.onClick(clickedView);
        }
      });
    // Title and value text views are only looked up and stored; their enclosing rows, not the text
    // views, receive the taps.
    target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvDesignerScope = finder.castView(finder.findRequiredView(source, R.id.tv_designerScope, "field 'tvDesignerScope'"), R.id.tv_designerScope, "field 'tvDesignerScope'");
    // From here the rows alternate with their value text views: each value view is stored plainly
    // and each row also gets the forwarding listener.
    view = finder.findRequiredView(source, R.id.rl_designerScope, "field 'rlDesignerScope' and method 'onClick'");
    target.rlDesignerScope = finder.castView(view, R.id.rl_designerScope, "field 'rlDesignerScope'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvGoodAtDesiner = finder.castView(finder.findRequiredView(source, R.id.tv_goodAtDesiner, "field 'tvGoodAtDesiner'"), R.id.tv_goodAtDesiner, "field 'tvGoodAtDesiner'");
    view = finder.findRequiredView(source, R.id.rl_goodAtDesiner, "field 'rlGoodAtDesiner' and method 'onClick'");
    target.rlGoodAtDesiner = finder.castView(view, R.id.rl_goodAtDesiner, "field 'rlGoodAtDesiner'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvDesignerYear = finder.castView(finder.findRequiredView(source, R.id.tv_designerYear, "field 'tvDesignerYear'"), R.id.tv_designerYear, "field 'tvDesignerYear'");
    view = finder.findRequiredView(source, R.id.rl_designerYear, "field 'rlDesignerYear' and method 'onClick'");
    target.rlDesignerYear = finder.castView(view, R.id.rl_designerYear, "field 'rlDesignerYear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvWorkingStatus = finder.castView(finder.findRequiredView(source, R.id.tv_workingStatus, "field 'tvWorkingStatus'"), R.id.tv_workingStatus, "field 'tvWorkingStatus'");
    view = finder.findRequiredView(source, R.id.rl_workingStatus, "field 'rlWorkingStatus' and method 'onClick'");
    target.rlWorkingStatus = finder.castView(view, R.id.rl_workingStatus, "field 'rlWorkingStatus'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvServiceMode = finder.castView(finder.findRequiredView(source, R.id.tv_serviceMode, "field 'tvServiceMode'"), R.id.tv_serviceMode, "field 'tvServiceMode'");
    view = finder.findRequiredView(source, R.id.rl_serviceMode, "field 'rlServiceMode' and method 'onClick'");
    target.rlServiceMode = finder.castView(view, R.id.rl_serviceMode, "field 'rlServiceMode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvProfile = finder.castView(finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'"), R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onClick'");
    target.rlProfile = finder.castView(view, R.id.rl_profile, "field 'rlProfile'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvServiceBrand = finder.castView(finder.findRequiredView(source, R.id.tv_serviceBrand, "field 'tvServiceBrand'"), R.id.tv_serviceBrand, "field 'tvServiceBrand'");
    view = finder.findRequiredView(source, R.id.rl_serviceBrand, "field 'rlServiceBrand' and method 'onClick'");
    target.rlServiceBrand = finder.castView(view, R.id.rl_serviceBrand, "field 'rlServiceBrand'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvJobDemand = finder.castView(finder.findRequiredView(source, R.id.tv_jobDemand, "field 'tvJobDemand'"), R.id.tv_jobDemand, "field 'tvJobDemand'");
    view = finder.findRequiredView(source, R.id.rl_jobDemand, "field 'rlJobDemand' and method 'onClick'");
    target.rlJobDemand = finder.castView(view, R.id.rl_jobDemand, "field 'rlJobDemand'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.tvInauguralEnterprise = finder.castView(finder.findRequiredView(source, R.id.tv_InauguralEnterprise, "field 'tvInauguralEnterprise'"), R.id.tv_InauguralEnterprise, "field 'tvInauguralEnterprise'");
    view = finder.findRequiredView(source, R.id.rl_InauguralEnterprise, "field 'rlInauguralEnterprise' and method 'onClick'");
    target.rlInauguralEnterprise = finder.castView(view, R.id.rl_InauguralEnterprise, "field 'rlInauguralEnterprise'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // rlRight and ivRight are stored without a listener, so taps on the header's right side reach
    // onClick only through tvRight.
    target.rlRight = finder.castView(finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
  }

  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.tvTiitleText = null;
    target.tvDesignerScope = null;
    target.rlDesignerScope = null;
    target.tvGoodAtDesiner = null;
    target.rlGoodAtDesiner = null;
    target.tvDesignerYear = null;
    target.rlDesignerYear = null;
    target.tvWorkingStatus = null;
    target.rlWorkingStatus = null;
    target.tvServiceMode = null;
    target.rlServiceMode = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvProfile = null;
    target.rlProfile = null;
    target.tvServiceBrand = null;
    target.rlServiceBrand = null;
    target.tvJobDemand = null;
    target.rlJobDemand = null;
    target.tvInauguralEnterprise = null;
    target.rlInauguralEnterprise = null;
    target.rlRight = null;
    target.ivRight = null;
  }
}
