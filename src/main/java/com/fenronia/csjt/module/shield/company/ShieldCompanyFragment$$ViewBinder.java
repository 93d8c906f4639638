/*
 * Connects ShieldCompanyFragment to its layout. bind looks up the recycler view, the
 * pull-to-refresh frame and the add button by id, casts each one into the matching field, and
 * routes add-button clicks to onViewClicked. unbind clears the same three fields.
 */
package com.fenronia.csjt.module.shield.company;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShieldCompanyFragment$$ViewBinder<T extends ShieldCompanyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.tv_add_shield_comp, "field 'tvAddShieldComp' and method 'onViewClicked'");
        target.tvAddShieldComp = finder.castView(view, R.id.tv_add_shield_comp, "field 'tvAddShieldComp'");
        // The debouncing listener filters out rapid repeat clicks before it passes the clicked
        // view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clicked
            ) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Runs through ButterKnife.unbind in onDestroyView, so the fragment keeps no view
        // references once its view is gone.
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.tvAddShieldComp = null;
    }
}
