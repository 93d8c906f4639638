/*
 * Fills the fragment's view fields from the inflated layout. bind finds four required views by id,
 * casts each one to its field's type and attaches a debounced click on the push-refresh bar that
 * calls onClickView. unbind sets the same four fields to null.
 */
package com.fenronia.csjt.module.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NotifyMainFragment$$ViewBinder<T extends NotifyMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
        target.mRgFilter = (RadioGroup) finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
        // One lookup serves both the field and the click handler, which is why the description
        // string names both.
        view = finder.findRequiredView(source, R.id.ll_push_refresh, "field 'llPushRefresh' and method 'onClickView'");
        target.llPushRefresh = (LinearLayout) finder.castView(view, R.id.ll_push_refresh, "field 'llPushRefresh'");
        // ButterKnife's debouncing listener drops clicks that come in quick succession, so a
        // double tap on the bar starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's null checks on these fields are what keep late callbacks from touching
        // views that are gone.
        target.mRgFilter = null;
        target.llPushRefresh = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
