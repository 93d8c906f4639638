/*
 * Connects a Balance_Activity to its layout. bind finds each of eight views by id and casts it
 * into the matching target field. It gives the four tappable ones (bill detail link, detail row,
 * bank card row, withdrawal row) a click listener that forwards to target.onClick. unbind nulls
 * all eight fields, and binding must happen before the activity reads them.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Balance_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.Balance_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong class makes bind fail, with the quoted field description
    // in the error message.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_billDetail, "field 'tvBillDetail' and method 'onClick'");
    target.tvBillDetail = finder.castView(view, R.id.tv_billDetail, "field 'tvBillDetail'");
    // Debouncing drops a repeat tap that arrives before the previous one is handled, so a double
    // tap opens only one screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_userBalacne, "field 'tvUserBalacne'");
    target.tvUserBalacne = finder.castView(view, R.id.tv_userBalacne, "field 'tvUserBalacne'");
    view = finder.findRequiredView(source, R.id.tv_cumulative, "field 'tvCumulative'");
    target.tvCumulative = finder.castView(view, R.id.tv_cumulative, "field 'tvCumulative'");
    view = finder.findRequiredView(source, R.id.ll_Detailed, "field 'llDetailed' and method 'onClick'");
    target.llDetailed = finder.castView(view, R.id.ll_Detailed, "field 'llDetailed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the single onClick, which dispatches on the view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bankCard, "field 'llBankCard' and method 'onClick'");
    target.llBankCard = finder.castView(view, R.id.ll_bankCard, "field 'llBankCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_is_bank_certify, "field 'tvIsBankCertify'");
    target.tvIsBankCertify = finder.castView(view, R.id.tv_is_bank_certify, "field 'tvIsBankCertify'");
    view = finder.findRequiredView(source, R.id.ll_withdrawal, "field 'llWithdrawal' and method 'onClick'");
    target.llWithdrawal = finder.castView(view, R.id.ll_withdrawal, "field 'llWithdrawal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the fields; the listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvBillDetail = null;
    target.tvUserBalacne = null;
    target.tvCumulative = null;
    target.llDetailed = null;
    target.llBankCard = null;
    target.tvIsBankCertify = null;
    target.llWithdrawal = null;
  }
}
