/*
 * Binds the coupon list fragment's views to its fields. bind looks up the list, the
 * pull-to-refresh frame and the invite image by id in source, and casts each one into the matching
 * target field. It also sends debounced clicks on the image to onViewClicked. unbind nulls the
 * same three fields, so code that runs later must check them before use.
 */
package com.fenronia.csjt.module.coupon;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCouponListFragment$$ViewBinder<T extends MyCouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks the id, so all three views must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.imv_invite_friends, "field 'imvInviteFriends' and method 'onViewClicked'");
    target.imvInviteFriends = finder.castView(view, R.id.imv_invite_friends, "field 'imvInviteFriends'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.imvInviteFriends = null;
  }
}
