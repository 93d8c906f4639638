/*
 * Binds the company-invite screen's views into the activity's fields and routes clicks on four
 * views to its single onViewClicked handler, using ButterKnife's Finder to look each one up in the
 * source object. bind fills eight fields and attaches four click listeners. unbind clears the same
 * eight fields. The back button gets a listener but no field, so unbind has nothing to clear for
 * it.
 */
package com.fenronia.csjt.module.whiteList.visit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class VisitCompanyJoinActivity$$ViewBinder<T extends VisitCompanyJoinActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id, and castView throws if the view is
        // not an EditText. The quoted description names the field in that error message.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
        view = finder.findRequiredView(source, R.id.ll_invite_more, "field 'llInviteMore'");
        target.llInviteMore = (LinearLayout) finder.castView(view, R.id.ll_invite_more, "field 'llInviteMore'");
        view = finder.findRequiredView(source, R.id.tv_no_com_msg, "field 'tvNoComMsg'");
        target.tvNoComMsg = (TextView) finder.castView(view, R.id.tv_no_com_msg, "field 'tvNoComMsg'");
        view = finder.findRequiredView(source, R.id.tv_msg_invite, "field 'tvMsgInvite' and method 'onViewClicked'");
        target.tvMsgInvite = (TextView) finder.castView(view, R.id.tv_msg_invite, "field 'tvMsgInvite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_more_invite_way, "field 'tvMoreInviteWay' and method 'onViewClicked'");
        target.tvMoreInviteWay = (TextView) finder.castView(view, R.id.tv_more_invite_way, "field 'tvMoreInviteWay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here. The activity keeps no field for the back button.
        view = finder.findRequiredView(source, R.id.imv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared. The click listeners stay on the views, holding the
        // target until those views are released.
        target.etSearch = null;
        target.tvSearch = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.llInviteMore = null;
        target.tvNoComMsg = null;
        target.tvMsgInvite = null;
        target.tvMoreInviteWay = null;
    }
}
