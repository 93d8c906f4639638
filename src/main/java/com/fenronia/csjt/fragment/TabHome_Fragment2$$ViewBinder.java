/*
 * Connects the home-tab fragment's layout views to its fields and click handlers, and releases
 * them again. bind must run after the fragment's view is inflated. It looks up each id in source,
 * casts the view to the field's declared type and stores it on target. Clickable views get
 * debounced listeners that forward to one of target's two onClick methods. unbind clears only the
 * fields; the listeners stay on the views and go away with the view hierarchy.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

@SuppressWarnings("unchecked")
public class TabHome_Fragment2$$ViewBinder<T extends com.fenronia.csjt.fragment.TabHome_Fragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops binding with
   * an error that quotes the description string passed alongside the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView checks the found view against the field's type, so here the view must be a
    // CustomScrollView.
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.llPoint = finder.castView((View) finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'"), R.id.ll_point, "field 'llPoint'");
    View view;
    // This id both fills a field and gets a listener, so the found view is kept in the shared
    // local and reused rather than looked up twice.
    view = finder.findRequiredView(source, R.id.ll_newMsg, "field 'llNewMsg' and method 'onClick'");
    target.llNewMsg = finder.castView(view, R.id.ll_newMsg, "field 'llNewMsg'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // released, so a quick double tap cannot open two screens.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.ivMsgPoint = finder.castView((View) finder.findRequiredView(source, R.id.iv_msgPoint, "field 'ivMsgPoint'"), R.id.iv_msgPoint, "field 'ivMsgPoint'");
    target.ptrLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'"), R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    // Unlike the other listeners, this one calls the parameterless onClick, which scrolls to the
    // top instead of going through the switch on view ids.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    target.vpHomeBnner = finder.castView((View) finder.findRequiredView(source, R.id.vp_homeBnner, "field 'vpHomeBnner'"), R.id.vp_homeBnner, "field 'vpHomeBnner'");
    target.btnRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.btn_recycler_view, "field 'btnRecyclerView'"), R.id.btn_recycler_view, "field 'btnRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.jobStateTv = finder.castView((View) finder.findRequiredView(source, R.id.jobState_tv, "field 'jobStateTv'"), R.id.jobState_tv, "field 'jobStateTv'");
    view = finder.findRequiredView(source, R.id.jobState_close_btn, "field 'jobStateCloseBtn' and method 'onClick'");
    target.jobStateCloseBtn = finder.castView(view, R.id.jobState_close_btn, "field 'jobStateCloseBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jobState_edit_btn, "field 'jobStateEditBtn' and method 'onClick'");
    target.jobStateEditBtn = finder.castView(view, R.id.jobState_edit_btn, "field 'jobStateEditBtn'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.jobStateLl = finder.castView((View) finder.findRequiredView(source, R.id.jobState_ll, "field 'jobStateLl'"), R.id.jobState_ll, "field 'jobStateLl'");
    target.lv = finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    // From here on, the six entry rows have no field. They are found only to attach a listener,
    // and the view passed on lets onClick choose its target by id.
    view = finder.findRequiredView(source, R.id.ll_demandAll, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_case, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Dried, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Ranking, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zpAll, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all fourteen bound fields so the fragment does not hold views after its view is gone.
   * Any later callback that touches them sees null.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.llPoint = null;
    target.llNewMsg = null;
    target.ivMsgPoint = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
    target.vpHomeBnner = null;
    target.btnRecyclerView = null;
    target.tvMore = null;
    target.jobStateTv = null;
    target.jobStateCloseBtn = null;
    target.jobStateEditBtn = null;
    target.jobStateLl = null;
    target.lv = null;
  }
}
