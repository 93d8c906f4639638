/*
 * Connects ServiceManageListActivity to its layout: bind looks up each required view by id in
 * source, casts it to the field's widget type and stores it on the target, and unbind clears those
 * same ten fields. The four clickable views (back row, add-business text, add-service text and
 * service-state image) each get a DebouncingOnClickListener that forwards to the target's one
 * onViewClicked, which then tells them apart by view id. bind must run before the activity touches
 * any of these fields, and after unbind they are null again.
 */
package com.fenronia.csjt.module.myService.second;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ServiceManageListActivity$$ViewBinder<T extends ServiceManageListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same looked-up View is reused so that one instance gets both the field cast and the
        // click listener. The description string names both uses, so an error for a missing id
        // says which field and method needed it.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // A debouncing listener suppresses a rapid second click, so a double tap does not run
        // onViewClicked twice, for example finishing the screen or opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one expression, since nothing needs
        // the View afterwards.
        target.tvTitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'"), R.id.tv_title_text, "field 'tvTitleText'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_business, "field 'tvAddBusiness' and method 'onViewClicked'");
        target.tvAddBusiness = (TextView) finder.castView(view, R.id.tv_add_business, "field 'tvAddBusiness'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNoBusinessMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_business_msg, "field 'tvNoBusinessMsg'"), R.id.tv_no_business_msg, "field 'tvNoBusinessMsg'");
        target.rvGoodBusiness = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_good_business, "field 'rvGoodBusiness'"), R.id.rv_good_business, "field 'rvGoodBusiness'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_service, "field 'tvAddService' and method 'onViewClicked'");
        target.tvAddService = (TextView) finder.castView(view, R.id.tv_add_service, "field 'tvAddService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.imv_is_offer_service, "field 'imvIsOfferService' and method 'onViewClicked'");
        target.imvIsOfferService = (ImageView) finder.castView(view, R.id.imv_is_offer_service, "field 'imvIsOfferService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imvNoData = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_no_data, "field 'imvNoData'"), R.id.imv_no_data, "field 'imvNoData'");
        target.tvNoServiceMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_service_msg, "field 'tvNoServiceMsg'"), R.id.tv_no_service_msg, "field 'tvNoServiceMsg'");
        target.rvService = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, including the four clickable ones. The click listeners
        // are not removed and stay on the views themselves.
        target.llBack = null;
        target.tvTitleText = null;
        target.tvAddBusiness = null;
        target.tvNoBusinessMsg = null;
        target.rvGoodBusiness = null;
        target.tvAddService = null;
        target.imvIsOfferService = null;
        target.imvNoData = null;
        target.tvNoServiceMsg = null;
        target.rvService = null;
    }
}
