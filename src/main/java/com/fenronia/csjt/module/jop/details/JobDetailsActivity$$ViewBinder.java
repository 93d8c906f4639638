/*
 * Fills the view fields of JobDetailsActivity from its layout and removes them again. bind looks
 * up each view by id in source, casts it to the field's type and assigns it to the target. Two of
 * the views, rlRight and tvEndRecruit, also get click listeners, and both listeners forward to
 * target.onViewClicked. unbind sets the same fields back to null, so the activity must not touch
 * them once it has been unbound.
 */
package com.fenronia.csjt.module.jop.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;

/**
 * T is bounded by JobDetailsActivity so the binder can write that activity's package-visible
 * fields directly without reflection.
 */
public class JobDetailsActivity$$ViewBinder<T extends JobDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root searched for each id. findRequiredView fails with an error that includes
     * the quoted description, so a layout without one of these ids fails here rather than later
     * with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView casts to the field type. On a type mismatch, the error names the same field
        // description, which makes a wrong widget type in the layout easy to trace.
        target.ivRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.tvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
        // The found view is kept in a local because it is needed twice: once cast into rlRight and
        // once to attach the click listener.
        View rlRight = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
        target.rlRight = (RelativeLayout) finder.castView(rlRight, R.id.rl_right, "field 'rlRight'");
        // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
        // been handled, so a fast double tap on share runs once.
        rlRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both click targets call the same method, which tells them apart by view id, so
                // the two ids here must match the cases in onViewClicked.
                target.onViewClicked(p0);
            }
        });
        target.tvTiitleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.llPresent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'"), R.id.ll_present, "field 'llPresent'");
        target.tvJobName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'"), R.id.tv_job_name, "field 'tvJobName'");
        target.tvWorkCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_work_city, "field 'tvWorkCity'"), R.id.tv_work_city, "field 'tvWorkCity'");
        target.tvWorkExp = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_work_exp, "field 'tvWorkExp'"), R.id.tv_work_exp, "field 'tvWorkExp'");
        target.tvWorkEdu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_work_edu, "field 'tvWorkEdu'"), R.id.tv_work_edu, "field 'tvWorkEdu'");
        target.tvSalary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'"), R.id.tv_salary, "field 'tvSalary'");
        target.tvWorkAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress'"), R.id.tv_work_address, "field 'tvWorkAddress'");
        target.ivAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvCompName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comp_name, "field 'tvCompName'"), R.id.tv_comp_name, "field 'tvCompName'");
        target.imvLicense = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_license, "field 'imvLicense'"), R.id.imv_license, "field 'imvLicense'");
        target.tvIsVipCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_is_vip_company, "field 'tvIsVipCompany'"), R.id.tv_is_vip_company, "field 'tvIsVipCompany'");
        target.tvProperty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property, "field 'tvProperty'"), R.id.tv_property, "field 'tvProperty'");
        target.tvScale = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'"), R.id.tv_scale, "field 'tvScale'");
        target.imvStopRec = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_stop_rec, "field 'imvStopRec'"), R.id.imv_stop_rec, "field 'imvStopRec'");
        target.tvJobDescription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_job_description, "field 'tvJobDescription'"), R.id.tv_job_description, "field 'tvJobDescription'");
        target.tvSuperior = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_superior, "field 'tvSuperior'"), R.id.tv_superior, "field 'tvSuperior'");
        target.tvRecruitNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recruit_num, "field 'tvRecruitNum'"), R.id.tv_recruit_num, "field 'tvRecruitNum'");
        target.tvSex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
        target.tvAge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'"), R.id.tv_age, "field 'tvAge'");
        target.tvTreatment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_treatment, "field 'tvTreatment'"), R.id.tv_treatment, "field 'tvTreatment'");
        // FluidLayout is the app's own widget, so the layout must place that class at R.id.flow or
        // the cast fails.
        target.flow = (FluidLayout) finder.castView((View) finder.findRequiredView(source, R.id.flow, "field 'flow'"), R.id.flow, "field 'flow'");
        target.rvCommon = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_common, "field 'rvCommon'"), R.id.rv_common, "field 'rvCommon'");
        // This uses the same pattern as rlRight: one lookup serves both the tvEndRecruit field and
        // its click listener.
        View tvEndRecruit = (View) finder.findRequiredView(source, R.id.tv_end_recruit, "field 'tvEndRecruit' and method 'onViewClicked'");
        target.tvEndRecruit = (TextView) finder.castView(tvEndRecruit, R.id.tv_end_recruit, "field 'tvEndRecruit'");
        tvEndRecruit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRecruitStatus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_recruit_status, "field 'llRecruitStatus'"), R.id.ll_recruit_status, "field 'llRecruitStatus'");
    }

    /**
     * Every field assigned in bind is cleared here, 28 in total. Any presenter callback arriving
     * after this that calls setJobData or similar would dereference null. The click listeners stay
     * attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.ivRight = null;
        target.tvRight = null;
        target.rlRight = null;
        target.tvTiitleText = null;
        target.llPresent = null;
        target.tvJobName = null;
        target.tvWorkCity = null;
        target.tvWorkExp = null;
        target.tvWorkEdu = null;
        target.tvSalary = null;
        target.tvWorkAddress = null;
        target.ivAvatar = null;
        target.tvCompName = null;
        target.imvLicense = null;
        target.tvIsVipCompany = null;
        target.tvProperty = null;
        target.tvScale = null;
        target.imvStopRec = null;
        target.tvJobDescription = null;
        target.tvSuperior = null;
        target.tvRecruitNum = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvTreatment = null;
        target.flow = null;
        target.rvCommon = null;
        target.tvEndRecruit = null;
        target.llRecruitStatus = null;
    }
}
