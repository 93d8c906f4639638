/*
 * Wires GankActivity's four view fields: bind looks up each id in the source with
 * findRequiredView, labelled with the quoted field description, and casts the found view into the
 * matching field; unbind sets the same four fields back to null.
 */
package com.fenronia.csjt.module.gank;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class GankActivity$$ViewBinder<T extends GankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
        target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLayoutSearch'");
        target.mLayoutSearch = finder.castView(view, R.id.ll_search, "field 'mLayoutSearch'");
    }

    @Override
    public void unbind(T target) {
        // After unbind each of these fields is null, so activity code running later must not use
        // them.
        target.mViewPager = null;
        target.mCommonTabLayout = null;
        target.tvTiitleText = null;
        target.mLayoutSearch = null;
    }
}
