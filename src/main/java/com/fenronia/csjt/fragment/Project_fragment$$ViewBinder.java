/*
 * Wires Project_fragment's layout into its fields. bind looks up eight views by resource id in the
 * given source, casts each one to the field's declared type and stores it on the target, then
 * attaches click forwarding to three of them. unbind clears the same eight fields, so the
 * fragment's callbacks must check those fields for null once the view has been torn down.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Project_fragment$$ViewBinder<T extends Project_fragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description instead of returning null when the id
        // is missing from the inflated layout, so a layout that lacks any of these ids fails at
        // bind time.
        view = finder.findRequiredView(source, R.id.lv_project, "field 'lvProject'");
        target.lvProject = finder.castView(view, R.id.lv_project, "field 'lvProject'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onClick'");
        target.llFilter = finder.castView(view, R.id.ll_filter, "field 'llFilter'");
        // The filter, new-build and publish-demand views all route to the single target.onClick,
        // which branches on the view id. The debouncing listener drops repeat clicks that arrive
        // before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_newBuild, "field 'tvNewBuild' and method 'onClick'");
        target.tvNewBuild = finder.castView(view, R.id.tv_newBuild, "field 'tvNewBuild'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.ll_publishDemand, "field 'llPublishDemand' and method 'onClick'");
        target.llPublishDemand = finder.castView(view, R.id.ll_publishDemand, "field 'llPublishDemand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_lv, "field 'llLv'");
        target.llLv = finder.castView(view, R.id.ll_lv, "field 'llLv'");
        view = finder.findRequiredView(source, R.id.ll_noProject, "field 'llNoProject'");
        target.llNoProject = finder.castView(view, R.id.ll_noProject, "field 'llNoProject'");
    }

    @Override
    public void unbind(T target) {
        // Runs from ButterKnife.unbind in onDestroyView. From then on each bound field stays null
        // until bind runs again.
        target.lvProject = null;
        target.tvTiitleText = null;
        target.llFilter = null;
        target.tvNewBuild = null;
        target.ptrLayout = null;
        target.llPublishDemand = null;
        target.llLv = null;
        target.llNoProject = null;
    }
}
