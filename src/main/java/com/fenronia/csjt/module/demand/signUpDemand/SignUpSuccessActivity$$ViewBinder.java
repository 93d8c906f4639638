/*
 * Connects SignUpSuccessActivity's twelve view fields to views in its layout and sends clicks on
 * six of them to its one onViewClicked handler. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on target. unbind later clears those
 * same twelve fields. The six ids that get listeners here match the id list on the activity's
 * @OnClick method.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SignUpSuccessActivity$$ViewBinder<T extends SignUpSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = finder.castView(view, R.id.imv_back, "field 'imvBack'");
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // cannot, for example, run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_msg_notice, "field 'llOpenMsgNotice' and method 'onViewClicked'");
    target.llOpenMsgNotice = finder.castView(view, R.id.ll_open_msg_notice, "field 'llOpenMsgNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_wx_service, "field 'llOpenWxService' and method 'onViewClicked'");
    target.llOpenWxService = finder.castView(view, R.id.ll_open_wx_service, "field 'llOpenWxService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four panels are only bound, with no listener; the activity shows or hides them from
    // its code value.
    view = finder.findRequiredView(source, R.id.ll_show_works, "field 'llShowWorks'");
    target.llShowWorks = finder.castView(view, R.id.ll_show_works, "field 'llShowWorks'");
    view = finder.findRequiredView(source, R.id.ll_case_too_little, "field 'llCaseTooLittle'");
    target.llCaseTooLittle = finder.castView(view, R.id.ll_case_too_little, "field 'llCaseTooLittle'");
    view = finder.findRequiredView(source, R.id.ll_no_works, "field 'llNoWorks'");
    target.llNoWorks = finder.castView(view, R.id.ll_no_works, "field 'llNoWorks'");
    view = finder.findRequiredView(source, R.id.ll_perfect_info, "field 'llPerfectInfo'");
    target.llPerfectInfo = finder.castView(view, R.id.ll_perfect_info, "field 'llPerfectInfo'");
    view = finder.findRequiredView(source, R.id.tv_perfect_info, "field 'tvPerfectInfo' and method 'onViewClicked'");
    target.tvPerfectInfo = finder.castView(view, R.id.tv_perfect_info, "field 'tvPerfectInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_ensure, "field 'llServiceEnsure'");
    target.llServiceEnsure = finder.castView(view, R.id.ll_service_ensure, "field 'llServiceEnsure'");
    view = finder.findRequiredView(source, R.id.tv_service_ensure, "field 'tvPerviceEnsure' and method 'onViewClicked'");
    target.tvPerviceEnsure = finder.castView(view, R.id.tv_service_ensure, "field 'tvPerviceEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity sets this list's layout manager and adapter in initView, which therefore relies
    // on bind having run.
    view = finder.findRequiredView(source, R.id.ad_recycler_view, "field 'adRecyclerView'");
    target.adRecyclerView = finder.castView(view, R.id.ad_recycler_view, "field 'adRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.imvBack = null;
    target.llOpenMsgNotice = null;
    target.llOpenWxService = null;
    target.tvFinish = null;
    target.llShowWorks = null;
    target.llCaseTooLittle = null;
    target.llNoWorks = null;
    target.llPerfectInfo = null;
    target.tvPerfectInfo = null;
    target.llServiceEnsure = null;
    target.tvPerviceEnsure = null;
    target.adRecyclerView = null;
  }
}
