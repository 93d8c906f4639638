/*
 * Connects a Find_fragment to its layout: bind looks up nine views by id in source, casts each
 * into the matching target field, and routes clicks on three of them to target.onClick. unbind
 * clears those same nine fields, so the two calls are used as a pair around the view's lifetime.
 */
package com.fenronia.csjt.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.NoScrollEListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class Find_fragment$$ViewBinder<T extends Find_fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vpBanner'");
    target.vpBanner = finder.castView(view, R.id.vp_banner, "field 'vpBanner'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_findDemand, "field 'lvFindDemand'");
    target.lvFindDemand = finder.castView(view, R.id.lv_findDemand, "field 'lvFindDemand'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    // All three wired views share the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_desinDra, "field 'rlDesinDra' and method 'onClick'");
    target.rlDesinDra = finder.castView(view, R.id.rl_desinDra, "field 'rlDesinDra'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_caseBase, "field 'rlCaseBase' and method 'onClick'");
    target.rlCaseBase = finder.castView(view, R.id.rl_caseBase, "field 'rlCaseBase'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lvParent, "field 'rlLvParent'");
    target.rlLvParent = finder.castView(view, R.id.rl_lvParent, "field 'rlLvParent'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
  }

  // Nulling every bound field drops the references to the views; code that runs later, such as
  // network callbacks, has to null-check these fields.
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.vpBanner = null;
    target.rlRight = null;
    target.lvFindDemand = null;
    target.ptrLayout = null;
    target.rlDesinDra = null;
    target.rlCaseBase = null;
    target.rlLvParent = null;
    target.scroll = null;
  }
}
