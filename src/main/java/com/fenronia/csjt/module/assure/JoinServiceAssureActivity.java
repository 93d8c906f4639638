/*
 * Shows the service-guarantee screen in either a joined or a not-joined state. initView picks the
 * state from UserInfoManager.isEnsure() and registers with EventBus. onEventMainThread switches to
 * the joined state when a payment-success event arrives, and onDestroy unregisters. initData
 * resolves the web base URL from the stored basic-info JSON, and initListerner makes the join
 * button depend on the agreement checkbox. onViewClicked routes the four clickable views: to login
 * or payment, to a contact dialog, to toggling the checkbox, or to the guarantee rules page.
 */
package com.fenronia.csjt.module.assure;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class JoinServiceAssureActivity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_return_msg)
    TextView tvReturnMsg;
    @Bind(R.id.tv_apply_return_money)
    TextView tvApplyReturnMoney;
    @Bind(R.id.ll_no_join)
    LinearLayout llNoJoin;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    @Bind(R.id.tv_has_join)
    TextView tvHasJoin;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_assure_content)
    TextView tvAssureContent;
    @Bind(R.id.ll_assure_content)
    LinearLayout llAssureContent;
    /**
     * Base URL for the guarantee rules page, set in initData and joined with
     * "/design/GuaranteeSystem" when tv_assure_content is clicked.
     */
    private String h5SiteUrl;

    @Override
    protected void initView() {
        tvTiitleText.setText("服务保证");
        EventBus.getDefault().register(this);
        // Joined state: the refund button and the joined label show, while the refund message,
        // join panel and agreement area hide. onEventMainThread repeats these same five visibility
        // calls, so the two blocks must change together.
        if (UserInfoManager.getInstance(this).isEnsure()) {
            tvReturnMsg.setVisibility(View.GONE);
            tvApplyReturnMoney.setVisibility(View.VISIBLE);
            llNoJoin.setVisibility(View.GONE);
            tvHasJoin.setVisibility(View.VISIBLE);
            llAssureContent.setVisibility(View.GONE);
        } else {
            tvReturnMsg.setVisibility(View.VISIBLE);
            tvApplyReturnMoney.setVisibility(View.GONE);
            llNoJoin.setVisibility(View.VISIBLE);
            tvHasJoin.setVisibility(View.GONE);
            llAssureContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context),BasicInfo_Bean.class);
        // Each level of the parsed object is null-checked because Gson returns null for null or
        // empty input and missing JSON members leave fields null. Any gap falls back to the fixed
        // site URL.
        if(null != basicInfo_bean && null != basicInfo_bean.getRs() && null != basicInfo_bean.getRs().getBdConfig()) {
             h5SiteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.mobile-site.example/";
        }
    }

    @Override
    protected void initListerner() {
        // Only changes fire this listener, so the join button's state before the first toggle
        // comes from the layout. For example, tapping tv_is_agree once checks the box, which
        // enables the button and turns it green.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvJoin.setEnabled(true);
                    tvJoin.setBackgroundColor(Color.parseColor("#01AF63"));
                } else {
                    tvJoin.setEnabled(false);
                    tvJoin.setBackgroundColor(Color.parseColor("#CCCCCC"));
                }
            }
        });
    }

    /**
     * EventBus delivers every posted EventObject here on the main thread. Any what value other
     * than PAY_ASSURE_MONEY_SUCCESS is ignored.
     */
    public void onEventMainThread(EventObject eventObject) {
        if (eventObject.what == TagConfig.EventWhat.PAY_ASSURE_MONEY_SUCCESS) {
            tvReturnMsg.setVisibility(View.GONE);
            tvApplyReturnMoney.setVisibility(View.VISIBLE);
            llNoJoin.setVisibility(View.GONE);
            tvHasJoin.setVisibility(View.VISIBLE);
            llAssureContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getView() {
        return R.layout.activity_join_service_assure;
    }

    @OnClick({R.id.tv_join, R.id.tv_apply_return_money, R.id.tv_is_agree, R.id.tv_assure_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                // A logged-out user gets the login dialog instead, and the return skips opening
                // the payment screen.
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    new LoginDialog(context).show();
                    return;
                }
                startNewActicty(new Intent(this, PayAssureMoneyActivity.class));
                break;
            case R.id.tv_apply_return_money:
                CallDialog.showDialg(view.getContext(), "请联系在线客服", "服务电话：", "400-000-0000");
                break;
            case R.id.tv_is_agree:
                // Tapping the label flips the checkbox, which runs the listener from initListerner
                // and so updates the join button too.
                checkbox.setChecked(!checkbox.isChecked());
                break;
            case R.id.tv_assure_content:
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "承诺服务保证及保证金制度")
                        .putExtra("url", h5SiteUrl + "/design/GuaranteeSystem"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView. Without it, EventBus keeps a reference to
        // the destroyed activity and still delivers events to its views.
        EventBus.getDefault().unregister(this);
    }
}
