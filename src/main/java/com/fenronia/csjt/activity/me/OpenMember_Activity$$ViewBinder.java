/*
 * Binds the membership screen's eight views into the target's fields. It routes clicks on the
 * WeChat row, the Alipay row and the pay button to the target's onClick, which tells them apart by
 * view id. Each lookup fails if the layout lacks the id. The click wrappers are
 * DebouncingOnClickListener, which drops repeat clicks that arrive too close together.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class OpenMember_Activity$$ViewBinder<T extends OpenMember_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    target.ivCheckedWechatPay = finder.castView(view, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    // The description names both the field and the method because this view also gets a click
    // handler; the text is used only in the failure message.
    view = finder.findRequiredView(source, R.id.rl_wechatPay, "field 'rlWechatPay' and method 'onClick'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechatPay, "field 'rlWechatPay'");
    // The listener is set on the found view rather than the cast field, but both refer to the same
    // object.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    target.ivCheckedAliPay = finder.castView(view, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    view = finder.findRequiredView(source, R.id.rl_aliPay, "field 'rlAliPay' and method 'onClick'");
    target.rlAliPay = finder.castView(view, R.id.rl_aliPay, "field 'rlAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvPrice = null;
    target.ivCheckedWechatPay = null;
    target.rlWechatPay = null;
    target.ivCheckedAliPay = null;
    target.rlAliPay = null;
    target.btnPay = null;
  }
}
