/*
 * Generated view binder that finds the apply-list screen's four views in the given source and
 * assigns them to the activity's fields; bind must run before the activity touches those fields,
 * and unbind clears them again.
 */
package com.fenronia.csjt.module.apply;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class MyApplyListActivity$$ViewBinder<T extends MyApplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required and carries a description naming the target field, so a missing
        // id or a view of the wrong type fails here during binding rather than later as a null or
        // cast error.
        View view;
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = (CommonTabLayout) finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be released once the screen is torn down; the
        // fields stay unusable until bind runs again.
        target.rlRight = null;
        target.tvTiitleText = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
