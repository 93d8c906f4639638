/*
 * Lets the user withdraw part of an account balance to a bound bank card. initView reads the
 * balance and bound-card flag from the launching intent, shows either the add-card row or the card
 * row, and loads card details from the server when a card is bound. The amount field is checked on
 * every edit by checkMoney, which also rewrites the balance line with a hint and decides whether
 * the submit button is enabled. A REFRESH_ACTIVITY event from EventBus switches the screen to the
 * bound state. Submitting sends the user id and amount, then closes the screen on success.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.UserBankInfoBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.bankCard.AddMyBankCardActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class Withdrawal_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_no_verify)
    LinearLayout llNoVerify;
    @Bind(R.id.ll_has_verified)
    LinearLayout llHasVerified;
    @Bind(R.id.imv_bank_logo)
    ImageView imvBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.tv_card_type)
    TextView tvCardType;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.imv_clear)
    ImageView imvClear;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_apply_withdraw)
    TextView tvApplyWithdraw;
    //余额
    String balanceStr = "";
    //是否已绑定银行卡，未绑定则不能提现
    private boolean isBankCertify;
    /**
     * Set from UserInfoManager in initView and used only for the card lookup; the withdrawal
     * request reads the id again.
     */
    private String userId = "0";


    @Override
    protected void initView() {
        // Registration here is matched by unregister in onDestroy and is what lets
        // onEventMainThread receive events.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("提现");
        String price = getIntent().getStringExtra("price");
        isBankCertify = getIntent().getBooleanExtra("isBankCertify", false);
        // A missing or empty extra becomes "0.0" so that checkMoney can always parse the balance
        // as a number.
        if (price == null || price.equals("")) {
            balanceStr = "0.0";
        } else {
            balanceStr = price;
        }
        tvBalance.setText("账户余额¥" + balanceStr);
        userId = UserInfoManager.getInstance(this).getUserId();

        // The two rows are mutually exclusive: a bound card shows its details and loads them,
        // otherwise the add-card row shows with a toast.
        if (isBankCertify) {
            llNoVerify.setVisibility(View.GONE);
            llHasVerified.setVisibility(View.VISIBLE);
            getUserBankInfo();//检查银行信息
        } else {
            llNoVerify.setVisibility(View.VISIBLE);
            llHasVerified.setVisibility(View.GONE);
            ToastUtils.showBottomToast("您还未绑定银行卡，请先添加银行卡");
        }
    }

    /**
     * Fills the logo, bank name, masked card number and card type from the server response; a null
     * response or null rs leaves the card row unchanged.
     */
    private void getUserBankInfo() {
        UserRequest.GetUserBankInfo(this, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                Gson gson = new Gson();
                UserBankInfoBean userBankInfoBean = gson.fromJson(jsonData, UserBankInfoBean.class);
                if (userBankInfoBean == null) {
                    return;
                }
                UserBankInfoBean.RsBean rs = userBankInfoBean.getRs();
                if (rs != null) {
                    if (!TextUtils.isEmpty(rs.getBankLogo())) {
                        // A non-empty logo URL is loaded remotely; otherwise the image loader is
                        // given a bundled drawable instead.
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rs.getBankLogo(), imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                    } else {
                        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2131624033", imvBankLogo, SampleApplicationLike.getApplicationLike().getOptions());
                    }
                    UserBankInfoBean.RsBean.BankInfo bankInfo = rs.getBankInfo();
                    tvBankName.setText(bankInfo.getBank());
                    String number = bankInfo.getNumber();
                    // Numbers shorter than four characters, or empty, are shown as they are;
                    // longer ones show only the last four, so "6222021234567890" becomes "(7890)".
                    if (TextUtils.isEmpty(number) || number.length() < 4) {
                        tvCardNumber.setText(number);
                    } else {
                        tvCardNumber.setText("(" + number.substring(number.length() - 4) + ")");
                    }
                    tvCardType.setText(bankInfo.getType());
                }
            }

            // A flag-0 reply or an error leaves the card row as the layout drew it, with no
            // message.
            @Override
            public void dataSucceedFlag0(String jsonData) {

            }

            @Override
            public void dataError(String errorMsg) {

            }
        });
    }

    @Override
    protected void initListerner() {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Without a bound card the button stays gray and disabled whatever is typed; otherwise
            // its state follows checkMoney, green and enabled only when the amount passes.
            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit because isBankCertify is set when event 18
                // arrives; until then the button stays disabled.
                if (!isBankCertify) {
                    tvApplyWithdraw.setTextColor(Color.parseColor("#ffffff"));
                    tvApplyWithdraw.setBackgroundResource(R.drawable.shape_corners_gray1);
                    tvApplyWithdraw.setEnabled(false);
                    return;
                }
                if (checkMoney(s.toString())) {
                    tvApplyWithdraw.setTextColor(Color.parseColor("#f6f6f6"));
                    tvApplyWithdraw.setBackgroundResource(R.drawable.shape_corners_green2);
                    tvApplyWithdraw.setEnabled(true);
                } else {
                    tvApplyWithdraw.setTextColor(Color.parseColor("#ffffff"));
                    tvApplyWithdraw.setBackgroundResource(R.drawable.shape_corners_gray1);
                    tvApplyWithdraw.setEnabled(false);
                }
            }
        });
    }

    //检测输入是否符合要求
    private boolean checkMoney(String moneyStr) {
        // Empty input hides the clear icon and restores the plain gray balance line.
        if (TextUtils.isEmpty(moneyStr)) {
            imvClear.setVisibility(View.GONE);
            tvBalance.setText("账户余额¥" + balanceStr);
            tvBalance.setTextColor(Color.parseColor("#999999"));
            return false;
        }
        imvClear.setVisibility(View.VISIBLE);
        // Any leading zero is refused, which rejects "0", "0100" and "0.5" alike.
        if (moneyStr.startsWith("0")) {
            tvBalance.setText("提现金额不能是0开头哦～～");
            tvBalance.setTextColor(Color.parseColor("#dd332f"));
            return false;
        }
        // Any text that is not a number is rejected.
        double money;
        // On a parse failure, such as ".", the clear icon stays visible and the balance line keeps
        // whatever it showed last.
        try {
            money = Double.parseDouble(moneyStr);
        } catch (NumberFormatException e) {
            return false;
        }
        double balance = Double.parseDouble(balanceStr);
        // Only whole hundreds pass: "300" leaves 0 and continues, while "250" leaves 50 and
        // "100.5" leaves 0.5, both rejected.
        if (money % 100 != 0) {
            tvBalance.setText("提现金额只能为100的倍数哦～～");
            tvBalance.setTextColor(Color.parseColor("#dd332f"));
            return false;
        }
        // An amount equal to the balance is allowed; with a balance of "250.0", "200" passes and
        // "300" shows the over-balance hint.
        if (money > balance) {
            tvBalance.setText("提现金额已超过账户余额，还需再努力赚钱");
            tvBalance.setTextColor(Color.parseColor("#dd332f"));
            return false;
        } else {
            tvBalance.setText("账户余额¥" + balanceStr);
            tvBalance.setTextColor(Color.parseColor("#999999"));
        }
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getView() {
        return R.layout.activity_withdrawal_;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the balance saved by onSaveInstanceState under the same "price" key.
        if (savedInstanceState != null) {//恢复保存的余额
            balanceStr = savedInstanceState.getString("price");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("price", balanceStr);
    }

    /**
     * Event 18 switches to the bound-card layout, marks the card as bound and reloads card
     * details.
     */
    public void onEventMainThread(EventObject event) {
        // Sets the flag before switching rows so that the next edit of the amount can enable the
        // button.
        if (event.what == TagConfig.EventWhat.REFRESH_ACTIVITY) {
            isBankCertify = true;
            llNoVerify.setVisibility(View.GONE);
            llHasVerified.setVisibility(View.VISIBLE);
            getUserBankInfo();//检查银行信息
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.imv_clear, R.id.ll_has_verified, R.id.ll_no_verify, R.id.tv_apply_withdraw})
    public void onClick(View view) {
        // The four ids match the listeners attached in the ViewBinder.
        switch (view.getId()) {
            case R.id.imv_clear://清除输入
                etPrice.setText("");
                break;
            case R.id.ll_has_verified://更换银行卡
                // Changing the card goes through a confirm dialog, whose text warns that
                // withdrawal is paused during the change; adding a first card opens the add-card
                // screen directly, after hiding the keyboard.
                BaseDialog.showDialg(context, "更换银行卡期间暂不能提现，确定更换银行卡吗？", "更换", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        startNewActicty(new Intent(context, AddMyBankCardActivity.class));
                    }
                });
                break;
            case R.id.ll_no_verify://去添加银行卡
                InputMethodUtil.hideInput(this);
                startNewActicty(new Intent(context, AddMyBankCardActivity.class));
                break;
            case R.id.tv_apply_withdraw://申请提现
                // checkInput only rejects an empty amount; the button can only be tapped after
                // checkMoney has enabled it.
                if (!checkInput()) {
                    return;
                }
                String price = etPrice.getText().toString();
                // This local hides the userId field and takes the current id from UserInfoManager
                // at submit time.
                String userId = UserInfoManager.getInstance(context).getUserId();
                withdrawal(userId, price);
                break;
            default:
                break;
        }
    }

    private boolean checkInput() {
        String price = etPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showBottomToast("请输入提现金额");
            return false;
        }
        return true;
    }

    //提现
    private void withdrawal(String userId, String price) {
        // Success shows a toast and closes the screen; an error shows a retry toast and keeps the
        // entered amount.
        UserRequest.withdrawal(context, userId, price, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonData) {
                ToastUtils.showBottomToast("已提交");
                finish();
            }

            @Override
            public void dataSucceedFlag0(String jsonData) {

            }

            @Override
            public void dataError(String errorMsg) {
                ToastUtils.showBottomToast("请求错误，请重试");
            }
        });
    }
}
