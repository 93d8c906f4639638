/*
 * Lets the user pay the fixed service-guarantee amount by Alipay, WeChat or account balance.
 * initData fetches the balance, and doRefreshBalanceData enables the balance row only when the
 * balance covers ASSURE_MONEY. onViewClicked records the choice in selectPayType and, on pay,
 * calls payAssureMoney, which asks the server for an order. Balance payments finish at once, while
 * Alipay and WeChat hand the server's order to their SDKs and then confirm through payResult; for
 * WeChat, WeiXinPayReceiver makes that call using the saved wxPayOrderNums. paySuccess marks the
 * user as enrolled, notifies listeners and closes the screen, and onDestroy undoes the receiver
 * and EventBus registrations made in initView.
 */
package com.fenronia.csjt.module.assure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetUserBlance_Bean;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.Utils;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class PayAssureMoneyActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_aliPay_ck)
    ImageView ivAliPayCk;
    @Bind(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @Bind(R.id.iv_weChat_pay_ck)
    ImageView ivWeChatPayCk;
    @Bind(R.id.ll_weChat_pay)
    LinearLayout llWeChatPay;
    @Bind(R.id.tv_balance_msg)
    TextView tvBalanceMsg;
    @Bind(R.id.iv_balance_ck)
    ImageView ivBalanceCk;
    @Bind(R.id.ll_balance_pay)
    LinearLayout llBalancePay;
    @Bind(R.id.tv_pay)
    TextView tvPay;

    /**
     * Starts at 1, so pressing pay without touching a row pays by Alipay. Only choosePayType
     * changes it.
     */
    private int selectPayType = 1;//支付方式，1：支付宝；2：微信；3：余额；

    private static final int ASSURE_MONEY = 999;//加入项目担保的金额 ，单位元

    private double mAccountBalance = 0.0;//账户余额

    private boolean hasBalance = false;//是否有余额
    private WeiXinPayReceiver payReceiver;
    /**
     * Filled from the WeChat order before the SDK is called. WeiXinPayReceiver queries a result
     * only when this is non-empty, so a status broadcast that comes before any WeChat order is
     * ignored.
     */
    private String wxPayOrderNums = "";//微信支付订单号

    @Override
    protected int getView() {
        return R.layout.activity_pay_assure_money;
    }


    @Override
    protected void initView() {
        tvTiitleText.setText("加入服务保证");
        // EventBus and the receiver are registered here and released in onDestroy. The receiver's
        // filter admits only the WeChat pay-status action.
        EventBus.getDefault().register(this);
        payReceiver = new WeiXinPayReceiver();
        registerReceiver(payReceiver, new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));
    }


    @Override
    protected void initListerner() {

    }


    @Override
    protected void initData() {
        getUserBalance(UserInfoManager.getInstance(this).getUserId(), "1");
    }

    //查询用户账户余额
    public void getUserBalance(String id, String types) {
        // The balance arrives as JSON text. A missing rs leaves the screen untouched, and an empty
        // balance string keeps the previous mAccountBalance before the row is refreshed.
        UserRequest.getUserBalance(context, id, types, new HttpTaskListener() {
            @Override
            public void dataSucceed(String t) {
                GetUserBlance_Bean bean = new Gson().fromJson(t, GetUserBlance_Bean.class);
                if (bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rs = bean.getRs();
                    if (!TextUtils.isEmpty(rs.getUserBalacne())) {
                        mAccountBalance = Double.parseDouble(rs.getUserBalacne());
                    }
                    doRefreshBalanceData();
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String t) {

            }
        });
    }

    private void doRefreshBalanceData() {
        try {
            // Worked case: a balance of 1000.0 is at least 999, so the row is enabled and shows
            // the amount. A balance of 500.0 greys the icon, disables the row and appends the
            // insufficient note.
            if (mAccountBalance >= ASSURE_MONEY) {//余额够支付，可以使用余额支付
                ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                llBalancePay.setEnabled(true);
                hasBalance = true;
                tvBalanceMsg.setText("余额：" + mAccountBalance + "元");
            } else {
                ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_no_use);
                llBalancePay.setEnabled(false);
                tvBalanceMsg.setText("余额：" + mAccountBalance + "元，余额不足");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onEventMainThread(EventObject object) {
        // Event code 30 re-runs the same balance query as initData.
        if (object.what == 30) {//刷新账户余额
            getUserBalance(UserInfoManager.getInstance(this).getUserId(), "1");
        }
    }


    @OnClick({R.id.ll_aliPay, R.id.ll_weChat_pay, R.id.ll_balance_pay, R.id.tv_pay})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ll_aliPay://选择支付宝支付
                choosePayType(1);
                break;
            case R.id.ll_weChat_pay://选择微信支付
                choosePayType(2);
                break;
            case R.id.ll_balance_pay://选择余额支付
                // The balance choice is ignored until a balance of at least ASSURE_MONEY has been
                // seen; the row is also disabled in that state.
                if (!hasBalance) {
                    return;
                }
                choosePayType(3);
                break;
            case R.id.tv_pay://支付
                // Only a balance payment asks for confirmation first, showing the fixed amount.
                // The dialog's submit callback reads selectPayType at the moment it is pressed.
                if (selectPayType == 3) {//如果是余额支付
                    BaseDialog.showDialg(context, "使用余额支付 ¥" + ASSURE_MONEY
                            , "支付", "取消", new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    payAssureMoney(selectPayType);
                                }
                            });
                } else {
                    payAssureMoney(selectPayType);
                }
                break;
        }
    }

    //选择支付方式
    public void choosePayType(int tType) {
        // Each case marks one icon as selected and the others as normal. The balance icon is reset
        // to normal only when hasBalance is true, so otherwise its unusable icon is kept.
        switch (tType) {
            case 1://选择支付宝支付
                selectPayType = 1;
                if (hasBalance) {
                    ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.icon_pay_selected);
                ivWeChatPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                break;
            case 2://选择微信支付
                selectPayType = 2;
                if (hasBalance) {
                    ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                ivWeChatPayCk.setBackgroundResource(R.mipmap.icon_pay_selected);
                break;
            case 3://选择余额支付
                selectPayType = 3;
                ivBalanceCk.setBackgroundResource(R.mipmap.icon_pay_selected);
                ivAliPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                ivWeChatPayCk.setBackgroundResource(R.mipmap.icon_pay_normal);
                break;
        }
    }


    //服务保证金支付
    private void payAssureMoney(final int payType) {

        // The server creates the payment. For a balance payment any success ends the flow, while
        // Alipay and WeChat need the matching order block from Pay_Bean. A failed flag or a
        // missing block shows a failure toast and stops.
        UserRequest.EnsureProjectPay(this, UserInfoManager.getInstance(this).getUserId(),
                "0",
                payType,
                1,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String t) {
                        if (payType == 3) {
                            ToastUtils.showBottomToast("支付成功");
                            paySuccess();
                        } else {
                            Pay_Bean bean = new Gson().fromJson(t, Pay_Bean.class);
                            if (bean == null || bean.getFlag() != 1 || bean.getRs() == null) {
                                ToastUtils.showBottomToast("支付失败");
                                return;
                            }
                            Pay_Bean.RsBean rs = bean.getRs();
                            if (payType == 1) {//如果是支付宝支付
                                final Pay_Bean.RsBean.AliPayBean aliPay = rs.getAliPay();
                                if (aliPay == null) {
                                    ToastUtils.showBottomToast("支付失败");
                                    return;
                                }
                                payAli(aliPay);
                            }
                            else if (payType == 2) {//如果是微信支付
                                Pay_Bean.RsBean.WeixinPayBean weixinPay = rs.getWeixinPay();
                                if (weixinPay == null) {
                                    ToastUtils.showBottomToast("支付失败");
                                    return;
                                }

                                // The order number is saved before payWx so that the later status
                                // broadcast can query this order.
                                wxPayOrderNums = weixinPay.getOrderNum();
                                payWx(weixinPay);

                            }
                        }

                    }

                    @Override
                    public void dataError(String error) {


                    }

                    @Override
                    public void dataSucceedFlag0(String t) {

                    }
                });
    }


    //调用支付宝支付
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay) {
        // Without Alipay installed, the method stops after a toast and no result is queried for
        // the server's order.
        if (!Utils.isAliPayAvilible(context)) {
            ToastUtils.showBottomToast("未安装支付宝");
            return;
        }
        AlipayManager aliPayManager = new AlipayManager(this);
        // The callback queries the server by order number whatever isSuccess reports, so the
        // server's answer, not the SDK's flag, decides success.
        aliPayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
            @Override
            public void isSuccess(boolean isSuccess) {
                payResult(aliPay.getOrderNum());//查询支付宝支付结果
            }
        });
    }

    //查询支付结果
    public void payResult(String orderNum) {
        // The error and flag-0 responses both show a failure toast and broadcast a user refresh
        // but keep the screen open. Only a success runs paySuccess.
        UserRequest.paymentPayResult(this, orderNum, new HttpTaskListener() {
            @Override
            public void dataSucceed(String t) {
                ToastUtils.showBottomToast("支付成功");
                paySuccess();
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }

            @Override
            public void dataSucceedFlag0(String t) {
                ToastUtils.showBottomToast("支付失败");
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }
        });
    }


    //支付成功方法
    private void paySuccess() {
        // The enrolled flag, the event and the broadcast all go out before finish, so receivers
        // see the user as enrolled once this screen closes.
        UserInfoManager.getInstance(this).setIsEnsure(true);//用户已经加入项目担保
        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.PAY_ASSURE_MONEY_SUCCESS, null));//通知刷新项目担保详情信息
        sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));//刷新用户信息
        finish();
    }

    /**
     * 调用微信支付
     */
    public void payWx(Pay_Bean.RsBean.WeixinPayBean WeixinPay) {
        if (!Utils.isWeixinAvilible(context)) {
            ToastUtils.showBottomToast("未安装微信");
            return;
        }

        // All signed fields come unchanged from the server response, and only the package value is
        // the constant "Sign=WXPay".
        PayReq req = genPayReq(WeixinPay.getPartnerId(), WeixinPay.getPrepayId(),
                WeixinPay.getNonceStr(), WeixinPay.getTimestamp(), WeixinPay.getSign(), "Sign=WXPay");
        sendPayReq(req);
    }

    /**
     * 生成支付请求数据
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        PayReq req = new PayReq();
        // This app id must equal the one registered in sendPayReq, because the request is sent
        // through that registered API instance.
        req.appId = "WX_APP_ID_PLACEHOLDER";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }

    /**
     * 调用微信支付
     */
    private void sendPayReq(PayReq req) {
        // A new API instance is created and registered for every payment. sendReq only launches
        // WeChat, and the outcome is checked later, when the status broadcast reaches
        // WeiXinPayReceiver.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
        wxApi.sendReq(req);
    }

    //微信支付结果广播
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter already limits it. Without a
            // saved order number, nothing is queried.
            if (intent.getAction() != null) {
                if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
                    if (wxPayOrderNums != null && !wxPayOrderNums.equals("")) {
                        payResult(wxPayOrderNums);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
        EventBus.getDefault().unregister(this);
    }


}
