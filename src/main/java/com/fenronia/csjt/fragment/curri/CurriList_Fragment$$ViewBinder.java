/*
 * Binds and releases the recycler view of CurriList_Fragment: bind looks up the required view by
 * its id, casts it and stores it in the field, and unbind clears that field again.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class CurriList_Fragment$$ViewBinder<T extends CurriList_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
    }
}
