/*
 * Binds a DesignerListActivity's view fields to the views found in the given source through the
 * Finder. bind looks up five required views by id, casts each to its field's type, and sends
 * clicks on the search icon to the activity's onViewClicked through a debouncing listener. unbind
 * sets the same five fields back to null, so the fields can be read only between the two calls.
 */
package com.fenronia.csjt.module.designer.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DesignerListActivity$$ViewBinder<T extends DesignerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

       target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'")
                ,R.id.tv_tiitle_text, "field 'tvTiitleText'");
       // The search view is kept in a local so that one lookup serves both the field cast and the
       // click listener, and its description names both uses.
       View imvSearchView = (View) finder.findRequiredView(source, R.id.imv_search, "field 'imvSearch' and method 'onViewClicked'");
       target.imvSearch = (ImageView) finder.castView(imvSearchView,R.id.imv_search, "field 'imvSearch'");
        // Clicks reach onViewClicked with the clicked view, which then switches on the view's id.
        imvSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
       target.mFilterView = (FilterView) finder.castView((View) finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'")
                ,R.id.filterView, "field 'mFilterView'");
       target.mRecyclerView = (RecyclerViewWithFooter) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'")
                ,R.id.recycler_view, "field 'mRecyclerView'");
       target.ptrLayout = (PtrFrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'")
                ,R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the five fields that bind set, in the same order.
        target.tvTiitleText = null;
        target.imvSearch = null;
        target.mFilterView = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
