/*
 * Wires PayAssureMoneyActivity's annotated view fields to their layout views and routes clicks on
 * the three payment rows and the pay button to the activity's onViewClicked. bind must run after
 * the activity's content view exists, because every lookup is required and raises an error when an
 * id is absent. unbind then clears the same nine fields.
 */
package com.fenronia.csjt.module.assure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PayAssureMoneyActivity$$ViewBinder<T extends PayAssureMoneyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup pairs findRequiredView with castView. The description string only labels the
        // error raised when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
        target.ivAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
        view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onViewClicked'");
        target.llAliPay = finder.castView(view, R.id.ll_aliPay, "field 'llAliPay'");
        // DebouncingOnClickListener drops repeat clicks until the main thread resets it, so a fast
        // double tap on a row does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_weChat_pay_ck, "field 'ivWeChatPayCk'");
        target.ivWeChatPayCk = finder.castView(view, R.id.iv_weChat_pay_ck, "field 'ivWeChatPayCk'");
        view = finder.findRequiredView(source, R.id.ll_weChat_pay, "field 'llWeChatPay' and method 'onViewClicked'");
        target.llWeChatPay = finder.castView(view, R.id.ll_weChat_pay, "field 'llWeChatPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_balance_msg, "field 'tvBalanceMsg'");
        target.tvBalanceMsg = finder.castView(view, R.id.tv_balance_msg, "field 'tvBalanceMsg'");
        view = finder.findRequiredView(source, R.id.iv_balance_ck, "field 'ivBalanceCk'");
        target.ivBalanceCk = finder.castView(view, R.id.iv_balance_ck, "field 'ivBalanceCk'");
        view = finder.findRequiredView(source, R.id.ll_balance_pay, "field 'llBalancePay' and method 'onViewClicked'");
        target.llBalancePay = finder.castView(view, R.id.ll_balance_pay, "field 'llBalancePay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pay button shares the same handler, and onViewClicked tells the four sources apart
        // by view id.
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled and the listeners set in bind stay on the views, so any use
        // of these fields after unbind sees null.
        target.tvTiitleText = null;
        target.ivAliPayCk = null;
        target.llAliPay = null;
        target.ivWeChatPayCk = null;
        target.llWeChatPay = null;
        target.tvBalanceMsg = null;
        target.ivBalanceCk = null;
        target.llBalancePay = null;
        target.tvPay = null;
    }
}
