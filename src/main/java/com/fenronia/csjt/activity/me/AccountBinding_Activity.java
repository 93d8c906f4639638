/*
 * Shows whether the signed-in user has a mobile number and an email bound, reading both from
 * UserInfoManager. Taps go either to a binding screen or to a customer-service call dialog. The
 * same fill-in logic runs in initView and again in onResume, so values saved by the mobile or
 * email binding screens appear when the user comes back. onClick uses the visibility of the modify
 * links, set by that logic, as its record of whether each item is already bound.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.utils.UserInfoManager;

//账号绑定

public class AccountBinding_Activity extends BaseActivity {


    /**
     * Hint icon for the mobile row, shown only while no mobile number is bound.
     */
    @Bind(R.id.iv_tip1)
    ImageView ivTip1;
    @Bind(R.id.iv_tip2)
    ImageView ivTip2;
    @Bind(R.id.rl_emailBinding)
    RelativeLayout rlEmailBinding;
    @Bind(R.id.rl_phoneBinding)
    RelativeLayout rlPhoneBinding;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_emailModify)
    TextView tvEmailModify;
    @Bind(R.id.tv_emailText)
    TextView tvEmailText;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    /**
     * Visible exactly when a mobile number is bound; onClick treats this visibility as the bound
     * flag, so changing it elsewhere also changes what a tap on the row does.
     */
    @Bind(R.id.tv_mobileModify)
    TextView tvMobileModify;
    @Bind(R.id.tv_mobileText)
    TextView tvMobileText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the fields and click handlers declared with @Bind and @OnClick; the fields are
        // null until this returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getView() {
        return R.layout.activity_account_binding_;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTiitleText.setText("账号绑定");

        UserInfoManager manager = UserInfoManager.getInstance(context);
        String mobile = manager.getMobile();
        // Null and the empty string both count as unbound. For example, a mobile of "" takes the
        // else branch: the label is reset, the number is cleared, the modify link is gone and the
        // hint icon is shown.
        if (mobile != null && !mobile.equals("")) {
            tvMobileText.setText("已绑定手机号");
            tvMobile.setText(mobile);
            tvMobileModify.setVisibility(View.VISIBLE);
            ivTip1.setVisibility(View.GONE);
        } else {
            tvMobileText.setText("手机绑定");
            tvMobile.setText("");
            tvMobileModify.setVisibility(View.GONE);
            ivTip1.setVisibility(View.VISIBLE);
        }

        String email = manager.getEmail();
        // Same rule as for the mobile: a non-empty email selects the bound state, anything else
        // selects the unbound state with ivTip2 shown.
        if (email != null && !email.equals("")) {
            tvEmailText.setText("已绑定邮箱");
            tvEmail.setText(email);
            tvEmailModify.setVisibility(View.VISIBLE);
            ivTip2.setVisibility(View.GONE);
        } else {
            tvEmailText.setText("邮箱绑定");
            tvEmail.setText("");
            tvEmailModify.setVisibility(View.GONE);
            ivTip2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the initView logic against fresh values from UserInfoManager, so a binding
        // completed on another screen is shown after navigating back.
        UserInfoManager manager = UserInfoManager.getInstance(context);
        String mobile = manager.getMobile();
        if (mobile != null && !mobile.equals("")) {
            tvMobileText.setText("已绑定手机号");
            tvMobile.setText(mobile);
            tvMobileModify.setVisibility(View.VISIBLE);
            ivTip1.setVisibility(View.GONE);
        } else {
            tvMobileText.setText("手机绑定");
            tvMobile.setText("");
            tvMobileModify.setVisibility(View.GONE);
            ivTip1.setVisibility(View.VISIBLE);
        }

        String email = manager.getEmail();
        if (email != null && !email.equals("")) {
            tvEmailText.setText("已绑定邮箱");
            tvEmail.setText(email);
            tvEmailModify.setVisibility(View.VISIBLE);
            ivTip2.setVisibility(View.GONE);
        } else {
            tvEmailText.setText("邮箱绑定");
            tvEmail.setText("");
            tvEmailModify.setVisibility(View.GONE);
            ivTip2.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.rl_phoneBinding, R.id.rl_emailBinding, R.id.tv_mobileModify, R.id.tv_emailModify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phoneBinding:
                // Opens the binding screen only when no mobile is bound, that is, when the modify
                // link is not visible; once bound, a tap on the row does nothing.
                if (tvMobileModify.getVisibility() != View.VISIBLE) {
                    startNewActicty(new Intent(context, MobileBinding_Activity.class));
                }
                break;
            case R.id.rl_emailBinding:
                if (tvEmailModify.getVisibility() != View.VISIBLE) {
                    startNewActicty(new Intent(context, EmaillBinding_Activity.class));
                }
                break;
            case R.id.tv_mobileModify:
                // Both modify links show the same call dialog with a message and a service number
                // instead of opening an edit screen.
                CallDialog.showDialg(context, "为了您的账号安全请联系客服修改绑定", "客服电话", "400-555-0100");
                break;
            case R.id.tv_emailModify:
                CallDialog.showDialg(context, "为了您的账号安全请联系客服修改绑定", "客服电话", "400-555-0100");
                break;
        }
    }
}
