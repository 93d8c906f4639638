/*
 * Connects the project-experience screen's layout to its activity. bind looks up each listed view
 * by id and casts it into the matching target field, then attaches click handlers that all route
 * to onCliclView. unbind clears the fields again. The activity's switch on view id only receives
 * taps from the four views that get a listener here.
 */
package com.fenronia.csjt.module.resume.projectExperience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ProjectExperienceActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.projectExperience.ProjectExperienceActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each description string only appears in the
        // error ButterKnife raises when a required id is missing from the inflated layout.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        // The delete button is both stored in a field and wired for clicks, and
        // DebouncingOnClickListener drops rapid repeat taps so they are not all delivered to
        // onCliclView.
        view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
        target.mBtnDelelte = (TextView) finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_project_name, "field 'mEtName'");
        target.mEtName = (EditText) finder.castView(view, R.id.et_project_name, "field 'mEtName'");
        view = (View) finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
        target.mEtCompany = (EditText) finder.castView(view, R.id.et_company, "field 'mEtCompany'");
        view = (View) finder.findRequiredView(source, R.id.et_role, "field 'mEtRole'");
        target.mEtRole = (EditText) finder.castView(view, R.id.et_role, "field 'mEtRole'");
        // Tapping either date label opens a month picker through onCliclView, and the labels are
        // plain TextViews rather than editable fields.
        view = (View) finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoinTime' and method 'onCliclView'");
        target.mTvJoinTime = (TextView) finder.castView(view, R.id.tv_join, "field 'mTvJoinTime'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_out, "field 'mTvOutTime' and method 'onCliclView'");
        target.mTvOutTime = (TextView) finder.castView(view, R.id.tv_out, "field 'mTvOutTime'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
        // The save area rl_right has no field in the activity, so only its click listener is
        // attached here and unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.mTvRight = null;
        target.mBtnDelelte = null;
        target.mEtName = null;
        target.mEtCompany = null;
        target.mEtRole = null;
        target.mTvJoinTime = null;
        target.mTvOutTime = null;
        target.mEtContent = null;
    }
}
