/*
 * Connects each annotated view field of a ResumePreviewActivity to its view in the inflated
 * layout, and clears those fields again. bind looks up every id through the Finder, which resolves
 * ids against the given source. It casts each result to the field's declared type and stores it on
 * the target. unbind sets the same fields back to null. bind must run after the layout is in place
 * and before any code reads the fields; after unbind every field reads null until bind runs again.
 */
package com.fenronia.csjt.module.resume.preview;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;

/**
 * The type parameter T lets one binder serve ResumePreviewActivity or any subclass. The binder
 * writes the activity's fields directly, so those fields cannot be private.
 */
public class ResumePreviewActivity$$ViewBinder<T extends ResumePreviewActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		// One scratch reference is reused for every lookup, and each lookup-and-cast pair below
		// follows the same pattern for one field.
		View view;
		// findRequiredView throws when the id is absent from the layout, and its message carries
		// the quoted field description. castView then casts to the type of tvTiitleText and
		// likewise fails on a type mismatch, for example if tv_tiitle_text were not a TextView.
		view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
		target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
		view = (View) finder.findRequiredView(source, R.id.layout_work, "field 'llWork'");
		target.llWork = finder.castView(view, R.id.layout_work, "field 'llWork'");
		view = (View) finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
		target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
		view = (View) finder.findRequiredView(source, R.id.layout_edu, "field 'llEdu'");
		target.llEdu = finder.castView(view, R.id.layout_edu, "field 'llEdu'");
		view = (View) finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
		target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
		view = (View) finder.findRequiredView(source, R.id.layout_train, "field 'llTrain'");
		target.llTrain = finder.castView(view, R.id.layout_train, "field 'llTrain'");
		view = (View) finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
		target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
		view = (View) finder.findRequiredView(source, R.id.layout_project, "field 'llProject'");
		target.llProject = finder.castView(view, R.id.layout_project, "field 'llProject'");
		view = (View) finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
		target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
		// scrollView is needed beyond display, because the activity attaches its loading view to
		// it.
		view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
		// The fields from iv_avatar through tv_email hold the header and detail views that
		// getDetSuccess fills in the activity.
		view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
		target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = (View) finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
		target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
		view = (View) finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
		target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
		view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
		target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
		view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
		target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
		view = (View) finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
		target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
		view = (View) finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
		target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
		view = (View) finder.findRequiredView(source, R.id.ll_self_introduction, "field 'llIntroduction'");
		target.llIntroduction = finder.castView(view, R.id.ll_self_introduction, "field 'llIntroduction'");
		view = (View) finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope'");
		target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
		view = (View) finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
		target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
		view = (View) finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
		target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
		// The flowLayout id is bound to the FluidLayout field mFlowLayout, which the activity
		// fills with keyword chips at runtime.
		view = (View) finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
		target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
		view = (View) finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
		target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
		view = (View) finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
		target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
		view = (View) finder.findRequiredView(source, R.id.tv_work_age, "field 'mTvWorkAge'");
		target.mTvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'mTvWorkAge'");
		view = (View) finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
		target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
		view = (View) finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage'");
		target.mTvMarriage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarriage'");
		view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
		target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
		view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
		target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
	}
	/**
	 * Drops every view reference so the activity no longer holds its views after unbinding. The
	 * order of the assignments mirrors bind but carries no meaning.
	 */
	@Override
	public void unbind(T target)
	{
		target.tvTiitleText = null;
		target.llWork = null;
		target.mRvWorks = null;
		target.llEdu = null;
		target.mRvEdu = null;
		target.llTrain = null;
		target.mRvTrain = null;
		target.llProject = null;
		target.mRvProject = null;
		target.scrollView = null;
		target.mIvAvatar = null;
		target.mTvName = null;
		target.mTvSex = null;
		target.mTvAge = null;
		target.mTvStatus = null;
		target.mTvCity = null;
		target.mTvPosition = null;
		target.mTvPay = null;
		target.llIntroduction = null;
		target.llDesignScope = null;
		target.llGoodDesign = null;
		target.tvSelfIntroduction = null;
		target.mFlowLayout = null;
		target.tvGoodDesign = null;
		target.mTvEdu = null;
		target.mTvWorkAge = null;
		target.mTvBirthday = null;
		target.mTvMarriage = null;
		target.mTvMobile = null;
		target.mTvEmail = null;
	}
}
