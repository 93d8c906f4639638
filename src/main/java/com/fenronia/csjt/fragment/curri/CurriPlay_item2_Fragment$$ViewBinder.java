/*
 * Binds the fragment's list view: bind looks up the required view with id recycler and stores it
 * in the target's field, and unbind clears that field.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class CurriPlay_item2_Fragment$$ViewBinder<T extends CurriPlay_item2_Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the layout has no recycler view, so the fragment never sees a
        // null list.
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the reference lets the view tree be released once the fragment's view is gone.
        target.recycler = null;
    }
}
