/*
 * Attaches the indicator strip and the pager of CurriOutLine_Fragment to its fields and detaches
 * them again. bind looks up each view as required, so a layout lacking either id fails at that
 * lookup; unbind sets both fields back to null.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class CurriOutLine_Fragment$$ViewBinder<T extends CurriOutLine_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.magic_indicator6, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator6, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    }

    @Override
    public void unbind(T target) {
        target.magicIndicator = null;
        target.vp = null;
    }
}
