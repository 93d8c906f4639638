/*
 * Wires the activity's views to its fields and the publish button's click to its handler, then
 * clears those fields on unbind. bind looks up each required view in the source by resource id,
 * casts it to the field's declared type and assigns it. unbind nulls the same seven fields so the
 * activity stops holding the views.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.NoScrollGridView;

public class PublishDemand_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.PublishDemand_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single holder is reused for each looked-up view before it is cast and stored in its field.
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every listed id must exist.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.et_demand_desc, "field 'etDemandDesc'");
    target.etDemandDesc = finder.castView(view, R.id.et_demand_desc, "field 'etDemandDesc'");
    view = finder.findRequiredView(source, R.id.gv_add, "field 'gvAdd'");
    target.gvAdd = finder.castView(view, R.id.gv_add, "field 'gvAdd'");
    view = finder.findRequiredView(source, R.id.tv_descCount, "field 'tvDescCount'");
    target.tvDescCount = finder.castView(view, R.id.tv_descCount, "field 'tvDescCount'");
    // This view is both a bound field and the click source, which is why the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a newly bound field must be nulled here as
    // well.
    target.tvTiitleText = null;
    target.etTitle = null;
    target.etDemandDesc = null;
    target.gvAdd = null;
    target.tvDescCount = null;
    target.tvPublish = null;
    target.rlRight = null;
  }
}
