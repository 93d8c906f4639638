/*
 * Connects two views found in the source to DesignerPlanCaseFragment's fields: bind looks up
 * recycler_view and net_speedScrollView and casts them into mRecyclerView and netScrollView, and
 * unbind clears both references. findRequiredView is used, so a missing id fails at bind time with
 * the field name in the message.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerPlanCaseFragment$$ViewBinder<T extends DesignerPlanCaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
        target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.netScrollView = null;
    }
}
