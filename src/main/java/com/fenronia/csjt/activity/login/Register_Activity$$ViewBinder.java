/*
 * Connects Register_Activity to its layout. bind finds each required view by id and casts it into
 * the matching target field. It also sets debounced click listeners on the complete button, the
 * show-password row and the agreement text. All three listeners forward to the target's single
 * onClick, which switches on the view id. unbind nulls the six fields and leaves the listeners on
 * the views.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Register_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.login.Register_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
        target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
        view = finder.findRequiredView(source, R.id.et_repsw, "field 'etRepsw'");
        target.etRepsw = finder.castView(view, R.id.et_repsw, "field 'etRepsw'");
        // The complete button is both a field and a click source, so one lookup serves the cast
        // and the listener.
        view = finder.findRequiredView(source, R.id.btn_complet, "field 'btnComplet' and method 'onClick'");
        target.btnComplet = finder.castView(view, R.id.btn_complet, "field 'btnComplet'");
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous one is
        // handled, so a quick double tap does not send the registration twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.et_userName, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_userName, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.iv_isShow, "field 'ivIsShow'");
        target.ivIsShow = finder.castView(view, R.id.iv_isShow, "field 'ivIsShow'");
        // The show-password row and the agreement text are only click sources and have no field,
        // so unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.rl_isShow, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etPsw = null;
        target.etRepsw = null;
        target.btnComplet = null;
        target.tvTiitleText = null;
        target.etUserName = null;
        target.ivIsShow = null;
    }
}
