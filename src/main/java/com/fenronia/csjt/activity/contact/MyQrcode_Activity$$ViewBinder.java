/*
 * Binds four views of a MyQrcode_Activity by id and releases them again. bind looks up each
 * required view in source and casts it into the matching field of target, and unbind sets those
 * same fields back to null.
 */
package com.fenronia.csjt.activity.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyQrcode_Activity$$ViewBinder<T extends MyQrcode_Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each quoted field description is what ButterKnife reports if the id is absent from
        // source or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode'");
        target.ivQrcode = finder.castView(view, R.id.iv_qrcode, "field 'ivQrcode'");
    }

    @Override public void unbind(T target) {
        target.tvTiitleText = null;
        target.ivAvatar = null;
        target.tvUserName = null;
        target.ivQrcode = null;
    }
}
