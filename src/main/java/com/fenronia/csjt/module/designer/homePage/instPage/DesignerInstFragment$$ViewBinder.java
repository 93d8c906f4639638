/*
 * Binds DesignerInstFragment's sixteen fields to their views by resource id and nulls them again
 * in unbind. The fields come in pairs: five LinearLayout rows, each with the TextView that holds
 * its text, and three LinearLayout sections, each with the RecyclerView listing its entries.
 * castView casts each found view to the field's declared type, so a layout element of a different
 * type makes binding fail with the description string.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class DesignerInstFragment$$ViewBinder<T extends DesignerInstFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * This binder attaches no listeners; it only looks up views and stores them.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each row pair is one container and its text; the fragment toggles the container's visibility
    // and writes into the text view.
    view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
    target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
    view = finder.findRequiredView(source, R.id.tv_good_design, "field 'mTvGoodDesign'");
    target.mTvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'mTvGoodDesign'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'mTvService'");
    target.mTvService = finder.castView(view, R.id.tv_service, "field 'mTvService'");
    view = finder.findRequiredView(source, R.id.ll_big_data, "field 'llBigData'");
    target.llBigData = finder.castView(view, R.id.ll_big_data, "field 'llBigData'");
    view = finder.findRequiredView(source, R.id.tv_big_data, "field 'mTvBigData'");
    target.mTvBigData = finder.castView(view, R.id.tv_big_data, "field 'mTvBigData'");
    view = finder.findRequiredView(source, R.id.ll_inst, "field 'llInst'");
    target.llInst = finder.castView(view, R.id.ll_inst, "field 'llInst'");
    view = finder.findRequiredView(source, R.id.tv_inst, "field 'mTvInst'");
    target.mTvInst = finder.castView(view, R.id.tv_inst, "field 'mTvInst'");
    // Each list section is a container plus its RecyclerView; the fragment hides the container
    // when the matching list is empty.
    view = finder.findRequiredView(source, R.id.layout_edu, "field 'mLayoutEdu'");
    target.mLayoutEdu = finder.castView(view, R.id.layout_edu, "field 'mLayoutEdu'");
    // The RecyclerView found here is the one initView then gives a layout manager and adapter.
    view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
    target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
    view = finder.findRequiredView(source, R.id.layout_train, "field 'mLayoutTrain'");
    target.mLayoutTrain = finder.castView(view, R.id.layout_train, "field 'mLayoutTrain'");
    view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
    target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
    view = finder.findRequiredView(source, R.id.layout_work, "field 'mLayoutWork'");
    target.mLayoutWork = finder.castView(view, R.id.layout_work, "field 'mLayoutWork'");
    view = finder.findRequiredView(source, R.id.rv_work, "field 'mRvWork'");
    target.mRvWork = finder.castView(view, R.id.rv_work, "field 'mRvWork'");
  }

  /**
   * Clearing the fields drops the fragment's references to views of a discarded layout; every
   * field set in bind is reset here.
   */
  @Override public void unbind(T target) {
    target.llGoodDesign = null;
    target.mTvGoodDesign = null;
    target.llCompany = null;
    target.mTvCompany = null;
    target.llService = null;
    target.mTvService = null;
    target.llBigData = null;
    target.mTvBigData = null;
    target.llInst = null;
    target.mTvInst = null;
    target.mLayoutEdu = null;
    target.mRvEdu = null;
    target.mLayoutTrain = null;
    target.mRvTrain = null;
    target.mLayoutWork = null;
    target.mRvWork = null;
  }
}
