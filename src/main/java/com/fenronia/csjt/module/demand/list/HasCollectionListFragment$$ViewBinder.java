/*
 * Binds the recycler view, pull-to-refresh layout and scroll-to-top image of
 * HasCollectionListFragment to its fields, and routes clicks on the image to the fragment's
 * onViewClicked. unbind nulls the three fields, which is why the fragment checks ptrLayout and
 * ivScrollTop for null in late callbacks.
 */
package com.fenronia.csjt.module.demand.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HasCollectionListFragment$$ViewBinder<T extends HasCollectionListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listener set in bind stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.ivScrollTop = null;
    }
}
