/*
 * Connects MyOfferServiceListActivity's four view fields to the views found by id in source, using
 * findRequiredView, which reports a missing view as an error naming the field. Clicks on the offer
 * switch image are routed to onViewClicked. unbind nulls the same four fields so that the activity
 * stops holding the views.
 */
package com.fenronia.csjt.module.myService;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MyOfferServiceListActivity$$ViewBinder<T extends MyOfferServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.imv_is_offer_service, "field 'imvIsOfferService' and method 'onViewClicked'");
    target.imvIsOfferService = finder.castView(view, R.id.imv_is_offer_service, "field 'imvIsOfferService'");
    // A DebouncingOnClickListener drops a click that follows another before the listener is
    // re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.imvIsOfferService = null;
    target.mRecyclerView = null;
    target.nestedScrollView = null;
  }
}
