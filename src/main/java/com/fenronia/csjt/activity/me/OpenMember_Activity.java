/*
 * Sells a membership through WeChat Pay or Alipay. Tapping a payment row updates selectPayType and
 * its tick marks, and the pay button sends vipRechargePay with that type. The reply carries either
 * WeChat prepay fields or an Alipay order string. The WeChat route stores the order number, hands
 * a PayReq to the WeChat app and waits for a broadcast that WeiXinPayReceiver picks up, while the
 * Alipay route gets a callback from AlipayManager directly. Both routes end in payResult, which on
 * success broadcasts a user-info refresh, sets result code 201 and closes the screen.
 */
package com.fenronia.csjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 开通会员
 */
public class OpenMember_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_checked_wechatPay)
    ImageView ivCheckedWechatPay;
    @Bind(R.id.rl_wechatPay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.iv_checked_aliPay)
    ImageView ivCheckedAliPay;
    @Bind(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @Bind(R.id.btn_pay)
    TextView btnPay;
    /**
     * Payment method code sent to the server as a string: 2 for WeChat Pay (the default) and 3 for
     * Alipay.
     */
    int selectPayType = 2;// 2微信支付 3支付宝
    WeiXinPayReceiver payReceiver;
    /**
     * WeChat order number from the latest purchase reply, kept across recreation.
     */
    String orderNumber;

    @Override
    protected int getView() {
        return R.layout.activity_open_member_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设计通会员");

        payReceiver = new WeiXinPayReceiver();//注册微信支付成功的广播
        // Unregistered in onDestroy, so the WeChat result broadcast is handled only while this
        // screen exists.
        registerReceiver(payReceiver, new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        ButterKnife.bind(this);
        if (saveInstanceState != null) {
            // Restores the pending order and the chosen method, so a WeChat result that arrives
            // after the activity was recreated can still be reported.
            orderNumber = saveInstanceState.getString("orderNumber");
            selectPayType = saveInstanceState.getInt("selectPayType");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderNumber", orderNumber);
        outState.putInt("selectPayType", selectPayType);
    }

    @OnClick({R.id.rl_wechatPay, R.id.rl_aliPay, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_aliPay:
                selectPayType(3);
                break;
            case R.id.btn_pay:
                // Sends the current selectPayType; for example, after tapping the Alipay row it is
                // "3".
                vipRechargePay(UserInfoManager.getInstance(context).getUserId(), selectPayType + "");
                break;
        }
    }

    /**
     * 切换支付方式
     *
     * @param payType
     */
    public void selectPayType(int payType) {
        switch (payType) {
            // Type 1 clears both ticks; the click handler here only passes 2 or 3.
            case 1:
                selectPayType = 1;
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 2:
                selectPayType = 2;
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3:
                selectPayType = 3;
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 购买设计通会员
     *
     * @param userId
     */
    public void vipRechargePay(String userId, final String payType) {
        UserRequest.vipRechargePay(context, userId, payType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                Pay_Bean pay_bean = new Gson().fromJson(jsonString, Pay_Bean.class);
                if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs() != null) {
                    Pay_Bean.RsBean rs = pay_bean.getRs();
                    // The reply is read according to the requested type, so a reply holding only
                    // the other method's data is treated as a failure.
                    if (payType.equals("2")) {//微信支付
                        Pay_Bean.RsBean.WeixinPayBean weixinPay = rs.getWeixinPay();
                        if (weixinPay == null) {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        // Stored before sending, because the WeChat outcome arrives later through
                        // the broadcast, which needs this number.
                        orderNumber = weixinPay.getOrderNum();
                        PayReq req = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr(), weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=WXPay");
                        sendPayReq(req);
                    } else if (payType.equals("3")) {//支付宝支付
                        final Pay_Bean.RsBean.AliPayBean aliPay = rs.getAliPay();
                        if (aliPay == null) {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        // payResult is called whichever value isSuccess has, reporting the Alipay
                        // order number with method "3".
                        new AlipayManager(context).pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                            @Override
                            public void isSuccess(boolean isSuccess) {
                                payResult(aliPay.getOrderNum(), "3");
                            }
                        });
                    }
                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String jsonString) {
                ToastUtils.showBottomToast("系统错误");
            }
        });
    }

    /**
     * The orderNumber parameter shadows the field. On success the order is reported,
     * RefreshUserInfo is broadcast, result code 201 goes back to the caller and the screen
     * finishes; both other callbacks leave the screen open without a message.
     */
    public void payResult(String orderNumber, String payMethod) {
        UserRequest.payResult(context, orderNumber, payMethod, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonString) {
                ToastUtils.showBottomToast("支付成功");
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));//发送刷新用户信息的广播
                setResult(201);
                finish();
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String jsonString) {

            }
        });
    }


    /**
     * 微信接入与发起流程
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        Log.i("kun", "6");
        // Copies the fields from the server reply into a WeChat PayReq; the caller supplies
        // packageValue as "Sign=WXPay".
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        Log.i("kun", "7");
        return req;
    }

    private void sendPayReq(PayReq req) {
        Log.i("kun", "9");
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        Log.i("kun", "10");
        msgApi.registerApp("YOUR_WX_APP_ID");
        Log.i("kun", "11");
        // sendReq only reports whether the request was handed to WeChat; the payment outcome comes
        // back through the broadcast.
        boolean sendreq = msgApi.sendReq(req);

        Log.i("huang", "PayResult:" + sendreq);
    }

    /**
     * 监听微信支付成功广播
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions, and does nothing until a purchase reply has stored a
            // non-empty order number.
            if (intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
                if (orderNumber != null && !orderNumber.equals("")) payResult(orderNumber, "2");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        unregisterReceiver(payReceiver);
    }
}
