/*
 * Generated view binder for the apply-list fragment: it assigns the required recycler view and
 * pull-to-refresh container from the inflated layout, failing on a missing or mistyped view, and
 * unbind nulls both fields so the fragment lets go of its views.
 */
package com.fenronia.csjt.module.apply;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyApplyListFragment$$ViewBinder<T extends MyApplyListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
