/*
 * Wires the price-entry screen's views into the activity. bind looks up seven views by id from the
 * source and casts each into the matching target field. The save, unit and delete views also get
 * click listeners that all forward to the one onViewClicked handler. findRequiredView fails when a
 * listed id is missing from the layout, so every id here must exist. unbind clears the same seven
 * fields, and the max-price field is not handled here at all.
 */
package com.fenronia.csjt.module.myService;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddServicePriceActivity$$ViewBinder<T extends AddServicePriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // A DebouncingOnClickListener drops a click that follows another too closely, so a quick
    // double tap on save sends one request. The shared handler tells the three views apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.et_service_price, "field 'etServicePrice'");
    target.etServicePrice = finder.castView(view, R.id.et_service_price, "field 'etServicePrice'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_service_explain, "field 'etServiceExplain'");
    target.etServiceExplain = finder.castView(view, R.id.et_service_explain, "field 'etServiceExplain'");
    view = finder.findRequiredView(source, R.id.tv_delete_price, "field 'tvDeletePrice' and method 'onViewClicked'");
    target.tvDeletePrice = finder.castView(view, R.id.tv_delete_price, "field 'tvDeletePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only nulls the bound fields; the listeners set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvSave = null;
    target.tvServiceType = null;
    target.etServicePrice = null;
    target.tvUnit = null;
    target.etServiceExplain = null;
    target.tvDeletePrice = null;
  }
}
