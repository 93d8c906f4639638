/*
 * Connects the sign-up screen's layout to the fields and click handler of SignUpDemandActivity,
 * and disconnects them again. bind looks up ten views by id through the Finder, casts each to its
 * field type and assigns it to the target. Five of those views also get a listener that forwards
 * to the target's onViewClicked, which tells them apart by view id. unbind sets the same ten
 * fields back to null, so bind must run before the fields are used and unbind ends that period.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type parameter accepts SignUpDemandActivity or a subclass, so the same binder can fill the
 * package-visible fields declared there.
 */
public class SignUpDemandActivity$$ViewBinder<T extends SignUpDemandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout; castView reports a wrong view type with the same text.
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        View view;
        // The shared local view is reused for each clickable view, so it is assigned both to the
        // field and to the listener target before being overwritten by the next lookup.
        view = (View) finder.findRequiredView(source, R.id.ll_sign_up_notice, "field 'llSignUpNotice' and method 'onViewClicked'");
        target.llSignUpNotice = (LinearLayout) finder.castView(view, R.id.ll_sign_up_notice, "field 'llSignUpNotice'");
        // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so one
        // tap on the row runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvGallery = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'"), R.id.rv_gallery, "field 'mRvGallery'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_Sign_up, "field 'mTvSignUp' and method 'onViewClicked'");
        target.mTvSignUp = (TextView) finder.castView(view, R.id.tv_Sign_up, "field 'mTvSignUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'"), R.id.et_price, "field 'mEtPrice'");
        target.mEtDesc = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'"), R.id.et_desc, "field 'mEtDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_one_price, "field 'tvOnePrice' and method 'onViewClicked'");
        target.tvOnePrice = (TextView) finder.castView(view, R.id.tv_one_price, "field 'tvOnePrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_object_price, "field 'tvObjectPrice' and method 'onViewClicked'");
        target.tvObjectPrice = (TextView) finder.castView(view, R.id.tv_object_price, "field 'tvObjectPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'"), R.id.tv_unit, "field 'tvUnit'");
    }

    /**
     * Clears exactly the fields that bind assigned; the listeners stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.llSignUpNotice = null;
        target.mRvGallery = null;
        target.mTvCancel = null;
        target.mTvSignUp = null;
        target.mEtPrice = null;
        target.mEtDesc = null;
        target.tvOnePrice = null;
        target.tvObjectPrice = null;
        target.tvUnit = null;
    }
}
