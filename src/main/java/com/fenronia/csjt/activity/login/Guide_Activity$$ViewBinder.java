/*
 * Connects Guide_Activity to its layout: bind looks up the required pager view by id and stores it
 * in the target's vpGuide field, and unbind sets that field back to null.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class Guide_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.login.Guide_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
        target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    }

    @Override
    public void unbind(T target) {
        target.vpGuide = null;
    }
}
