/*
 * Attaches the views of the job application details screen to the fields of its activity, and
 * detaches them again. bind looks up each view by resource ID in the given source, casts it to the
 * field's declared type and assigns it. Three of the views also get a click listener that forwards
 * to the activity's single onClick handler. unbind clears every field that bind set, so bind has
 * to run before the activity reads those fields.
 */
package com.fenronia.csjt.module.apply;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

/**
 * The type parameter lets a subclass of the activity be bound with this binder. It works only
 * because the target's fields are package-private and this class sits in the same package.
 */
public class MyApplyDetailsActivity$$ViewBinder<T extends com.fenronia.csjt.module.apply.MyApplyDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so the activity may use this field
        // without a null check once bind has returned.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The description names both the field and the onClick method because this one view feeds
        // two bindings. If it is missing, the error covers both.
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        // castView returns the view typed to match the target field, so no explicit cast is
        // written here. A view of another class in the layout fails at this point, not later.
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    // The debouncing base class ignores a repeat tap that arrives before the main
                    // thread has re-enabled clicks. A quick double tap on share, call or letter
                    // therefore reaches onClick only once.
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        // Passes the clicked view on unchanged, so the activity tells the three
                        // sources apart by view ID.
                        target.onClick(p0);
                    }
                });
        // The ID and the field are spelled "tiitle" in both places. Renaming one side without the
        // other breaks the lookup.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.tv_curstate_name, "field 'tvCurstateName'");
        target.tvCurstateName = finder.castView(view, R.id.tv_curstate_name, "field 'tvCurstateName'");
        // The second clickable view. Its listener is set up the same way, and onClick uses it to
        // open the invitation letter dialog.
        view = finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter' and method 'onClick'");
        target.tvLetter = finder.castView(view, R.id.tv_letter, "field 'tvLetter'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_status_time, "field 'tvStatusTime'");
        target.tvStatusTime = finder.castView(view, R.id.tv_status_time, "field 'tvStatusTime'");
        view = finder.findRequiredView(source, R.id.tv_msg1, "field 'tvMsg1'");
        target.tvMsg1 = finder.castView(view, R.id.tv_msg1, "field 'tvMsg1'");
        // The third clickable view. A tap on it leads to the call dialog for the number shown in
        // it.
        view = finder.findRequiredView(source, R.id.tv_contract_mobile, "field 'tvContractMobile' and method 'onClick'");
        target.tvContractMobile = finder.castView(view, R.id.tv_contract_mobile, "field 'tvContractMobile'");
        ((View) view).setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
        target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
        view = finder.findRequiredView(source, R.id.tv_work_city, "field 'tvWorkCity'");
        target.tvWorkCity = finder.castView(view, R.id.tv_work_city, "field 'tvWorkCity'");
        view = finder.findRequiredView(source, R.id.tv_work_exp, "field 'tvWorkExp'");
        target.tvWorkExp = finder.castView(view, R.id.tv_work_exp, "field 'tvWorkExp'");
        view = finder.findRequiredView(source, R.id.tv_work_edu, "field 'tvWorkEdu'");
        target.tvWorkEdu = finder.castView(view, R.id.tv_work_edu, "field 'tvWorkEdu'");
        view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
        target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_comp_name, "field 'tvCompName'");
        target.tvCompName = finder.castView(view, R.id.tv_comp_name, "field 'tvCompName'");
        view = finder.findRequiredView(source, R.id.imv_license, "field 'imvLicense'");
        target.imvLicense = finder.castView(view, R.id.imv_license, "field 'imvLicense'");
        view = finder.findRequiredView(source, R.id.tv_is_vip_company, "field 'tvIsVipCompany'");
        target.tvIsVipCompany = finder.castView(view, R.id.tv_is_vip_company, "field 'tvIsVipCompany'");
        view = finder.findRequiredView(source, R.id.tv_property, "field 'tvProperty'");
        target.tvProperty = finder.castView(view, R.id.tv_property, "field 'tvProperty'");
        view = finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'");
        target.tvScale = finder.castView(view, R.id.tv_scale, "field 'tvScale'");
        view = finder.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress'");
        target.tvWorkAddress = finder.castView(view, R.id.tv_work_address, "field 'tvWorkAddress'");
        view = finder.findRequiredView(source, R.id.imv_stop_rec, "field 'imvStopRec'");
        target.imvStopRec = finder.castView(view, R.id.imv_stop_rec, "field 'imvStopRec'");
        view = finder.findRequiredView(source, R.id.tv_job_description, "field 'tvJobDescription'");
        target.tvJobDescription = finder.castView(view, R.id.tv_job_description, "field 'tvJobDescription'");
        view = finder.findRequiredView(source, R.id.tv_superior, "field 'tvSuperior'");
        target.tvSuperior = finder.castView(view, R.id.tv_superior, "field 'tvSuperior'");
        view = finder.findRequiredView(source, R.id.tv_recruit_num, "field 'tvRecruitNum'");
        target.tvRecruitNum = finder.castView(view, R.id.tv_recruit_num, "field 'tvRecruitNum'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
        target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
        view = finder.findRequiredView(source, R.id.tv_treatment, "field 'tvTreatment'");
        target.tvTreatment = finder.castView(view, R.id.tv_treatment, "field 'tvTreatment'");
        // The last view is a custom fluid layout that the activity fills with keyword tags. The
        // cast needs the layout to declare exactly that class.
        view = finder.findRequiredView(source, R.id.flow, "field 'flow'");
        target.flow = finder.castView(view, R.id.flow, "field 'flow'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlRight = null;
        target.tvTiitleText = null;
        target.llRoot = null;
        target.tvCurstateName = null;
        target.tvLetter = null;
        target.tvStatusTime = null;
        target.tvMsg1 = null;
        target.tvContractMobile = null;
        target.tvJobName = null;
        target.tvWorkCity = null;
        target.tvWorkExp = null;
        target.tvWorkEdu = null;
        target.tvSalary = null;
        target.ivAvatar = null;
        target.tvCompName = null;
        target.imvLicense = null;
        target.tvIsVipCompany = null;
        target.tvProperty = null;
        target.tvScale = null;
        target.tvWorkAddress = null;
        target.imvStopRec = null;
        target.tvJobDescription = null;
        target.tvSuperior = null;
        target.tvRecruitNum = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvTreatment = null;
        target.flow = null;
    }
}
