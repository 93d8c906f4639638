/*
 * Wires MyPartnerListActivity's annotated fields and click handler to its layout views through
 * ButterKnife. bind finds each view by id, casts it into the matching field and attaches debounced
 * click listeners; unbind clears the fields. Each lookup uses findRequiredView, so a layout
 * missing any of these ids fails during bind. The quoted strings name the field or method for that
 * error message.
 */
package com.fenronia.csjt.module.partner;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyPartnerListActivity$$ViewBinder<T extends MyPartnerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        // tv_invite_friends is both stored in a field and given the click handler, so one lookup
        // serves both.
        view = finder.findRequiredView(source, R.id.tv_invite_friends, "field 'tvInviteFriends' and method 'onViewClicked'");
        target.tvInviteFriends = finder.castView(view, R.id.tv_invite_friends, "field 'tvInviteFriends'");
        // DebouncingOnClickListener drops repeated taps that arrive before the previous one
        // settles. Both views route to the same onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
        target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
        target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
        view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.cl_present, "field 'clPresent'");
        target.clPresent = finder.castView(view, R.id.cl_present, "field 'clPresent'");
        // tv_rule has no field; it is looked up only to attach the click handler.
        view = finder.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the seven fields are cleared; the click listeners set in bind stay on the views.
        target.tvTiitleText = null;
        target.tvInviteFriends = null;
        target.mCommonTabLayout = null;
        target.appBarLayout = null;
        target.tvTotalMoney = null;
        target.mViewPager = null;
        target.clPresent = null;
    }
}
