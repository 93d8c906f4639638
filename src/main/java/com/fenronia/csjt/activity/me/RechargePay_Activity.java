/*
 * Lets the user enter a top-up amount, pick WeChat or Alipay, and pay. The pay button sends the
 * user id, chosen type and amount to the server. The reply carries either WeChat prepay data,
 * handed to the WeChat SDK, or an Alipay order string, handed to AlipayManager. Completion is then
 * confirmed with the server by order number, reached from the Alipay callback directly or, for
 * WeChat, through a broadcast caught by WeiXinPayReceiver. After that an EventBus event is posted
 * and the screen closes, and orderNumber and selectPayType are kept across recreation through the
 * saved instance state.
 */
package com.fenronia.csjt.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RechargePay_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.iv_checked_wechatPay)
    ImageView ivCheckedWechatPay;
    @Bind(R.id.rl_wechatPay)
    RelativeLayout rlWechatPay;
    @Bind(R.id.iv_checked_aliPay)
    ImageView ivCheckedAliPay;
    @Bind(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @Bind(R.id.btn_pay)
    Button btnPay;

    /**
     * Starts at 2, so WeChat is sent when the user never taps a row; the value is sent to the
     * server as text.
     */
    int selectPayType = 2; //2 微信支付 3 支付宝支付
    /**
     * Set only when a WeChat order is created and read by WeiXinPayReceiver; it is saved in
     * onSaveInstanceState so the receiver still has it if the activity is recreated.
     */
    String orderNumber;
    WeiXinPayReceiver payReceiver;

    @Override
    protected int getView() {
        return R.layout.activity_recharge_pay_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("充值");
        // Limits the amount to digits with at most one point and two decimals, and to values no
        // larger than Integer.MAX_VALUE.
        InputFilter[] filters = {new EditInputFilter()};
        etPrice.setFilters(filters);
        //注册广播
        payReceiver = new WeiXinPayReceiver();
        registerReceiver(payReceiver, new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {

    }

    /**
     * Case 1 only records the type and leaves both check icons as they are; cases 2 and 3 show one
     * icon and hide the other; any other value changes nothing.
     */
    public void selectPayType(int type) {
        switch (type) {
            case 1:
                selectPayType = 1;
                break;
            case 2: //微信支付
                selectPayType = 2;
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3: //支付宝支付
                selectPayType = 3;
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    //充值
    public void rechargePay(String userId, final String payType, String money) {
        // payType is the text built from selectPayType in onClick, for example "2". A reply is
        // usable only when it parses, has flag 1 and a non-null rs; otherwise a failure toast
        // shows, and the flag-0 and error callbacks do nothing.
        UserRequest.rechargePay(context, userId, payType, money, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Pay_Bean pay_bean = new Gson().fromJson(data, Pay_Bean.class);
                if (pay_bean != null && pay_bean.getFlag() == 1 && pay_bean.getRs() != null) {
                    final Pay_Bean.RsBean rsBean = pay_bean.getRs();
                    // A payType other than "2" or "3", such as "1", leaves a good reply unused.
                    if (payType.equals("2")) {//微信支付
                        Pay_Bean.RsBean.WeixinPayBean weixinPayBean = rsBean.getWeixinPay();
                        if (weixinPayBean == null) {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        // Stored before the WeChat request is sent so the broadcast receiver has
                        // an order to confirm.
                        orderNumber = weixinPayBean.getOrderNum();
                        // The fields come straight from the server's signed prepay data, with
                        // "Sign=WXPay" as the package value.
                        PayReq req = genPayReq(weixinPayBean.getPartnerId(), weixinPayBean.getPrepayId(), weixinPayBean.getNonceStr(), weixinPayBean.getTimestamp(), weixinPayBean.getSign(), "Sign=WXPay");
                        sendPayReq(req);
                    } else if (payType.equals("3")) { //支付宝支付
                        final Pay_Bean.RsBean.AliPayBean aliPayBean = rsBean.getAliPay();
                        if (aliPayBean == null) {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        //去支付
                        AlipayManager aliPayManger = new AlipayManager(context);
                        aliPayManger.pay(aliPayBean.getOrderString(), new AlipayManager.PayListerner() {
                            @Override
                            public void isSuccess(boolean isSuccess) {
                                // The isSuccess flag is not read: the server is asked for this
                                // order's result on every Alipay callback.
                                rechargePayResult(aliPayBean.getOrderNum());
                            }
                        });
                    }
                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }

    //充值回调
    public void rechargePayResult(String orderNumber) {
        // Only the success callback acts: it posts EventObject with code 30 and no payload, then
        // closes this activity; flag-0 and error replies leave the screen open.
        UserRequest.rechargePayResult(context, orderNumber, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                EventBus.getDefault().post(new EventObject(30, null));
                finish();
            }

            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataError(String error) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the order number and type when the system recreated the activity.
        if (savedInstanceState != null) {
            orderNumber = savedInstanceState.getString("orderNumber");
            selectPayType = savedInstanceState.getInt("selectPayType");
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
                selectPayType(2);//微信
                break;
            case R.id.rl_aliPay:
                selectPayType(3);//支付宝
                break;
            case R.id.btn_pay:
                //判断支付金额
                String price = etPrice.getText().toString();
                // A blank field stops here with a toast; otherwise the amount string, for example
                // "12.5", is sent with the user id and the type as text, for example "2".
                if (price == null || price.equals("")) {
                    ToastUtils.showBottomToast("请输入金额");
                    return;
                }
                //去支付 充值
                rechargePay(UserInfoManager.getInstance(context).getUserId(), selectPayType + "", price);
                break;
        }
    }

    /**
     * Packs the prepay fields into a WeChat PayReq with the same app id that sendPayReq registers;
     * the Log calls only trace progress.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        Log.i("kun", "6");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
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
        // The API object is created and registered with the app id before sendReq; the boolean
        // sendReq returns is only logged, and the outcome is picked up by WeiXinPayReceiver.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        Log.i("kun", "10");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");  //自己项目 APP_ID
        Log.i("kun", "11");
        Log.i("huang", "PayResult:" + iwxapi.sendReq(req));
    }

    /**
     * 输入小数点后两位
     */
    public class EditInputFilter implements InputFilter {
        /**
         * Matches the whole inserted text, so a pasted run of digits passes but text mixing digits
         * and a point, for example "1.5", does not.
         */
        Pattern pattern = Pattern.compile("[0-9]*");
        /**
         * 小数点后最多位数
         */
        public static final int PONTINT_LENGTH = 2;
        /**
         * 最大值2147483647
         */
        public static final int MAX_VALUE = 2147483647;

        /**
         * 过滤器
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" or dest.subSequence(dstart, dend), which is empty for a plain
            // insertion, rejects the input, and null keeps it unchanged. The final line returns
            // the replaced text plus source, which is just source when typing.
            String destString = dest.toString();
            System.out.println(destString);

            // Blocks a leading point on an empty field and a second zero after a lone "0".
            if (etPrice.getText().length() == 0 && source.equals(".")) {
                return "";
            }

            if (etPrice.getText().length() == 1 && etPrice.getText().toString().substring(0, 1).equals("0") && source.equals("0")) {
                return "";
            }

            //为""格式化退出
            if ("".equals(source.toString())) {
                // Deletions arrive with an empty source and are accepted as they are.
                return null;
            }

            //得到当前输入的用户 每个输入的字符串(key为一个一个输入进行匹配)
            Matcher m = pattern.matcher(source);

            // 已经存在小数点的情况下，只能输入数字
            if (destString.contains(".")) {
                // 只能输入数字,只允许匹配以下字符（只能输入数字） source为当前输入的每个字符
                if (!m.matches()) {
                    return dest.subSequence(dstart, dend);
                }
            } else {// 未输入小数点的情况下，可以输入小数点和数字
                // 只能输入数字和小数点
                if (!m.matches() && !(source.equals("."))) {
                    return dest.subSequence(dstart, dend);
                }
            }
            if (!source.toString().equals("")) {
                // Appends source to the end of the current text whatever the cursor position. For
                // example, "2147483647" plus "0" gives 21474836470, above MAX_VALUE, so the
                // keystroke is refused.
                if (Double.parseDouble(destString + source.toString()) > MAX_VALUE) {
                    return dest.subSequence(dstart, dend);
                }
            }
            if (destString.contains(".")) {
                // 验证小数有位
                int index = destString.indexOf(".");
                // Counts from the point to the edit position. With "12.3" and the cursor at the
                // end, dend 4 minus index 2 gives 2 and the digit is accepted; with "12.34", 5
                // minus 2 gives 3 and it is refused. Edits before the point give zero or less and
                // pass.
                int mlength = dend - index;
                if (mlength > PONTINT_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
            return dest.subSequence(dstart, dend) + source.toString();

        }
    }

    /**
     * 接收微信平台回调通知
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any other action, and does nothing when no WeChat order number has been
            // stored.
            if (!intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver))
                return;
            if (orderNumber != null && !orderNumber.equals(""))
                rechargePayResult(orderNumber);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the receiver does not outlive the activity.
        unregisterReceiver(payReceiver);
    }
}
