/*
 * Connects OpenWxServiceActivity's annotated fields to the views in its layout and wires its three
 * buttons to onViewClicked. bind looks up each id in source and fails with an error naming the
 * field if the view is absent. It then casts the view to the field's type. unbind clears every
 * field that bind set, so the activity must not touch these views between unbind and a new bind.
 */
package com.fenronia.csjt.module.wx_service;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class OpenWxServiceActivity$$ViewBinder<T extends OpenWxServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTiitleText = finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.rlRight = finder.castView((View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'"), R.id.rl_right, "field 'rlRight'");
        // One local is reused for the three clickable views, since each needs both the field
        // assignment and a listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onViewClicked'");
        target.tvSaveQrCode = (TextView) finder.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'");
        // The debouncing listener ignores a second tap that lands before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners pass the tapped view along, and onViewClicked branches on
                // its id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_open_wx, "field 'tvOpenWx' and method 'onViewClicked'");
        target.tvOpenWx = (TextView) finder.castView(view, R.id.tv_open_wx, "field 'tvOpenWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_unbind_wx_service, "field 'tvUnbindWxService' and method 'onViewClicked'");
        target.tvUnbindWxService = (TextView) finder.castView(view, R.id.tv_unbind_wx_service, "field 'tvUnbindWxService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlNoOpenService = finder.castView((View) finder.findRequiredView(source, R.id.rl_no_open_service, "field 'rlNoOpenService'"), R.id.rl_no_open_service, "field 'rlNoOpenService'");
        target.rlHasOpenService = finder.castView((View) finder.findRequiredView(source, R.id.rl_has_open_service, "field 'rlHasOpenService'"), R.id.rl_has_open_service, "field 'rlHasOpenService'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is reset here, so any use after unbind meets null.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.tvSaveQrCode = null;
        target.tvOpenWx = null;
        target.tvUnbindWxService = null;
        target.rlNoOpenService = null;
        target.rlHasOpenService = null;
    }
}
