/*
 * Connects ResetPassw_Activity to its layout. bind finds the two password fields, the complete
 * button and the title text by id and stores them in the target. Only the button gets a click
 * listener, which forwards to the target's onClick. unbind nulls the four fields.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ResetPassw_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.login.ResetPassw_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
        target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
        view = finder.findRequiredView(source, R.id.et_repsw, "field 'etRepsw'");
        target.etRepsw = finder.castView(view, R.id.et_repsw, "field 'etRepsw'");
        view = finder.findRequiredView(source, R.id.btn_complet, "field 'btnComplet' and method 'onClick'");
        target.btnComplet = finder.castView(view, R.id.btn_complet, "field 'btnComplet'");
        // Debouncing drops clicks that arrive before the previous one is handled, so a quick
        // double tap does not send two reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    }

    @Override
    public void unbind(T target) {
        target.etPsw = null;
        target.etRepsw = null;
        target.btnComplet = null;
        target.tvTiitleText = null;
    }
}
