/*
 * Binds the four views of DemandHallActivity to its fields in bind and clears them in unbind,
 * using the ButterKnife ViewBinder contract. findRequiredView fails with the given field
 * description if an id is absent from the layout, and castView casts each found view to the
 * field's type.
 */
package com.fenronia.csjt.module.demand;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class DemandHallActivity$$ViewBinder<T extends DemandHallActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_fanhui, "field 'mTvFanHui'");
        target.mTvFanHui = finder.castView(view, R.id.tv_fanhui, "field 'mTvFanHui'");
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = finder.castView(view, R.id.vp, "field 'vp'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLayoutSearch'");
        target.mLayoutSearch = finder.castView(view, R.id.ll_search, "field 'mLayoutSearch'");
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
        target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
    }

    /**
     * Nulls exactly the four fields set in bind, so the activity keeps no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mTvFanHui = null;
        target.vp = null;
        target.mLayoutSearch = null;
        target.mCommonTabLayout = null;
    }
}
