/*
 * Wires the poster-share screen's views into a PosterShareActivity. bind looks up nine views in
 * the given source by resource id, stores each one in the matching target field, and gives six of
 * them a click listener that forwards to the target's onViewClicked. unbind clears all nine fields
 * again. bind needs the layout to be in place already, because every lookup is required.
 */
package com.fenronia.csjt.module.coupon.poster;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type parameter lets the same binder fill PosterShareActivity or any subclass of it, since
 * only the declared fields and onViewClicked are touched.
 */
public class PosterShareActivity$$ViewBinder<T extends PosterShareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each field and listener is set from it before
        // the next lookup overwrites it.
        View view;
        // findRequiredView fails on a missing id instead of returning null, and the quoted text
        // names the field (and method) in that failure message; castView then casts to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.imv_hai_bao, "field 'imvHaiBao'");
        target.imvHaiBao = finder.castView(view, R.id.imv_hai_bao, "field 'imvHaiBao'");
        view = finder.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
        target.imvClose = finder.castView(view, R.id.imv_close, "field 'imvClose'");
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap on close or on a share button does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged so onViewClicked can tell the buttons
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share_msg, "field 'tvShareMsg'");
        target.tvShareMsg = finder.castView(view, R.id.tv_share_msg, "field 'tvShareMsg'");
        view = finder.findRequiredView(source, R.id.ll_share_way, "field 'llShareWay'");
        target.llShareWay = finder.castView(view, R.id.ll_share_way, "field 'llShareWay'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
        target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_qqZone, "field 'tvQqZone' and method 'onViewClicked'");
        target.tvQqZone = finder.castView(view, R.id.tv_qqZone, "field 'tvQqZone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
        target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pyq, "field 'tvPyq' and method 'onViewClicked'");
        target.tvPyq = finder.castView(view, R.id.tv_pyq, "field 'tvPyq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Drops the activity's references to the nine views; the click listeners set in bind are not
     * removed from the views.
     */
    @Override
    public void unbind(T target) {
        target.imvHaiBao = null;
        target.imvClose = null;
        target.tvShareMsg = null;
        target.llShareWay = null;
        target.tvSave = null;
        target.tvQq = null;
        target.tvQqZone = null;
        target.tvWx = null;
        target.tvPyq = null;
    }
}
