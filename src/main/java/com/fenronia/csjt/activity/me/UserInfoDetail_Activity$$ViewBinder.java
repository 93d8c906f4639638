/*
 * Wires the views of UserInfoDetail_Activity's layout into its fields, sends clicks from twelve
 * views to its single onClick(View) method, and clears those fields again on unbind. bind looks up
 * each id in source through the Finder and casts the view into the matching target field. Where
 * the activity declares a click handler, bind also attaches a DebouncingOnClickListener. unbind
 * nulls all fifteen view fields that bind assigned. bind must run before the activity touches any
 * bound field, and after unbind those fields are null again.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type bound T lets bind assign the activity's package-private fields directly, since this
 * class sits in the same package; ButterKnife finds it by the activity's class name plus the
 * $$ViewBinder suffix.
 */
public class UserInfoDetail_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.UserInfoDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs a listener, whether or not it is also stored in a field.
    View view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap on save sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only show text are stored without any listener.
    target.tvTiitleText = finder.castView(finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'"), R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvUserType = finder.castView(finder.findRequiredView(source, R.id.tv_userType, "field 'tvUserType'"), R.id.tv_userType, "field 'tvUserType'");
    target.tvCompany = finder.castView(finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'"), R.id.tv_company, "field 'tvCompany'");
    target.tvCompanyType = finder.castView(finder.findRequiredView(source, R.id.tv_companyType, "field 'tvCompanyType'"), R.id.tv_companyType, "field 'tvCompanyType'");
    target.tvCompanyScale = finder.castView(finder.findRequiredView(source, R.id.tv_companyScale, "field 'tvCompanyScale'"), R.id.tv_companyScale, "field 'tvCompanyScale'");
    target.textView9 = finder.castView(finder.findRequiredView(source, R.id.textView9, "field 'textView9'"), R.id.textView9, "field 'textView9'");
    target.tvDesignTime = finder.castView(finder.findRequiredView(source, R.id.tv_designTime, "field 'tvDesignTime'"), R.id.tv_designTime, "field 'tvDesignTime'");
    target.tvEnterpriseTel = finder.castView(finder.findRequiredView(source, R.id.tv_enterpriseTel, "field 'tvEnterpriseTel'"), R.id.tv_enterpriseTel, "field 'tvEnterpriseTel'");
    target.tvEnterpriseFax = finder.castView(finder.findRequiredView(source, R.id.tv_enterpriseFax, "field 'tvEnterpriseFax'"), R.id.tv_enterpriseFax, "field 'tvEnterpriseFax'");
    target.tvEnterpriseAddress = finder.castView(finder.findRequiredView(source, R.id.tv_enterpriseAddress, "field 'tvEnterpriseAddress'"), R.id.tv_enterpriseAddress, "field 'tvEnterpriseAddress'");
    target.tvEnterpriseUrl = finder.castView(finder.findRequiredView(source, R.id.tv_enterpriseUrl, "field 'tvEnterpriseUrl'"), R.id.tv_enterpriseUrl, "field 'tvEnterpriseUrl'");
    target.tvEnterpriseWeibo = finder.castView(finder.findRequiredView(source, R.id.tv_enterpriseWeibo, "field 'tvEnterpriseWeibo'"), R.id.tv_enterpriseWeibo, "field 'tvEnterpriseWeibo'");
    target.tvEnterpriseWetchat = finder.castView(finder.findRequiredView(source, R.id.tv_enterpriseWetchat, "field 'tvEnterpriseWetchat'"), R.id.tv_enterpriseWetchat, "field 'tvEnterpriseWetchat'");
    // The root layout also forwards its clicks to onClick, which has no case for this id, so those
    // clicks do nothing.
    view = finder.findRequiredView(source, R.id.activity_user_info_detail_, "field 'activityUserInfoDetail' and method 'onClick'");
    target.activityUserInfoDetail = finder.castView(view, R.id.activity_user_info_detail_, "field 'activityUserInfoDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the row views are never kept in fields; they only route clicks to onClick,
    // which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_companyType, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_companyScale, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_designTime, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseTel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseFax, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseUrl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseWeibo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_enterpriseWetchat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.tvTiitleText = null;
    target.tvUserType = null;
    target.tvCompany = null;
    target.tvCompanyType = null;
    target.tvCompanyScale = null;
    target.textView9 = null;
    target.tvDesignTime = null;
    target.tvEnterpriseTel = null;
    target.tvEnterpriseFax = null;
    target.tvEnterpriseAddress = null;
    target.tvEnterpriseUrl = null;
    target.tvEnterpriseWeibo = null;
    target.tvEnterpriseWetchat = null;
    target.activityUserInfoDetail = null;
  }
}
