/*
 * Connects the fragment's three view fields to views in the inflated layout and clears them again
 * on unbind. findRequiredView fails with the quoted field name when an id is absent, and castView
 * converts the found view to the field's declared type.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.view.FilterView;
import com.lvr.library.recyclerview.HRecyclerView;

public class TabHome_Fragment$$ViewBinder<T extends TabHome_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mFilterView = finder.castView((View) finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'"), R.id.filterView, "field 'mFilterView'");
        target.viewHood = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets a destroyed view hierarchy be released even though the fragment
        // object lives on.
        target.mFilterView = null;
        target.viewHood = null;
        target.recycler = null;
    }
}
