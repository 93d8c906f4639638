/*
 * Binds PayPage_Activity's seventeen view fields to views in its layout. It routes clicks from the
 * balance, WeChat Pay and Alipay rows and the pay button to the activity's single onClick(View).
 * Each lookup uses findRequiredView, so binding stops with an error naming the field if an id is
 * missing. unbind nulls every field bound here, in the same order.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PayPage_Activity$$ViewBinder<T extends PayPage_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error messages raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_orderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_orderNumber, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // castView casts to the field's declared type, so the layout must hold an ImageView under this
    // id.
    view = finder.findRequiredView(source, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    target.ivDesignerAvatar = finder.castView(view, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_designerName, "field 'tvDesignerName'");
    target.tvDesignerName = finder.castView(view, R.id.tv_designerName, "field 'tvDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_checked_blance, "field 'ivCheckedBlance'");
    target.ivCheckedBlance = finder.castView(view, R.id.iv_checked_blance, "field 'ivCheckedBlance'");
    // The description names the method as well, because this view both fills a field and receives
    // a click listener.
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'rlBlance' and method 'onClick'");
    target.rlBlance = finder.castView(view, R.id.rl_blance, "field 'rlBlance'");
    // The clicked view is passed on so onClick can switch on its id. The debouncing base class
    // ignores further clicks on any debounced view until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    target.ivCheckedWechatPay = finder.castView(view, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    view = finder.findRequiredView(source, R.id.rl_wechatPay, "field 'rlWechatPay' and method 'onClick'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechatPay, "field 'rlWechatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    target.ivCheckedAliPay = finder.castView(view, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    view = finder.findRequiredView(source, R.id.rl_aliPay, "field 'rlAliPay' and method 'onClick'");
    target.rlAliPay = finder.castView(view, R.id.rl_aliPay, "field 'rlAliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnPay is declared as a TextView, so any TextView subclass under this id, such as a Button,
    // satisfies the cast.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field releases the activity's references to its views after unbinding.
    // The click listeners set in bind stay attached to the views.
    target.tvTiitleText = null;
    target.tvOrderNumber = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCompanyName = null;
    target.tvDesc = null;
    target.ivDesignerAvatar = null;
    target.tvDesignerName = null;
    target.tvDayNum = null;
    target.tvPrice = null;
    target.ivCheckedBlance = null;
    target.rlBlance = null;
    target.ivCheckedWechatPay = null;
    target.rlWechatPay = null;
    target.ivCheckedAliPay = null;
    target.rlAliPay = null;
    target.btnPay = null;
  }
}
