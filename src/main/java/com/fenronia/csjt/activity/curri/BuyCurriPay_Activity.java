/*
 * Shows a course's cover, title and price and lets the user choose how to pay for it: Alipay,
 * WeChat or account balance. The screen then places the order through UserRequest. newInstance
 * packs the course data into the Intent that initView reads back. The balance is fetched once with
 * icon updates and again on every resume. The balance option can only be chosen once that response
 * has filled rsBean with enough funds. Balance orders complete as soon as the order request
 * succeeds. Alipay and WeChat orders finish through paymentPayResult, which the Alipay callback
 * calls directly and WeiXinPayReceiver calls when the WeChat status broadcast arrives. Every
 * success path stores a per-user purchase flag, posts an event, broadcasts a refresh, sets result
 * 201 and finishes.
 */
package com.fenronia.csjt.activity.curri;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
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
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.magic.cube.utils.SpUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyCurriPay_Activity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_payPrice)
    TextView tvPayPrice;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.iv_blance_ck)
    ImageView ivBlanceCk;
    @Bind(R.id.iv_blance_icon)
    ImageView ivBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView tvMyPrice;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.rl_blance)
    RelativeLayout rlBlance;
    @Bind(R.id.iv_aliPay_ck)
    ImageView ivAliPayCk;
    @Bind(R.id.ll_aliPay)
    LinearLayout llAliPay;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView ivWechatPayCk;
    @Bind(R.id.ll_wechatPay)
    LinearLayout llWechatPay;
    @Bind(R.id.btn_pay)
    Button btnPay;
    /**
     * Intent extra keys shared by newInstance, which writes them, and initView, which reads them.
     */
    private static String LESSONID = "lessonId";
    private static String LESSONPRICE = "lesson_price";
    private static String TITLE = "title";
    private static String COVER = "cover";
    String lessonId = "";//课程id
    String lessonImg = "";
    String lessonTitle = "";
    double lessonPrice = 0;
    /**
     * Holds the current payment method. It is sent to the server as the string "1", "2" or "3",
     * and btn_pay uses it to decide whether to ask for confirmation first.
     */
    int selectPayType = 1;//默认1 支付宝  2微信 3余额
    /**
     * Set only by the WeChat branch of unifiedOrder. WeiXinPayReceiver needs it to be non-empty
     * before it confirms a payment.
     */
    String orderNumber;
    WeiXinPayReceiver payReceiver;
    /**
     * Packs the course id, price, title and cover under the key constants above and starts this
     * screen. The price goes in as a double, so initView must read it with getDoubleExtra.
     */
    public static void newInstance(Context context, String id, double price, String title, String cover) {
        Intent intent = new Intent(context, BuyCurriPay_Activity.class);
        intent.putExtra(LESSONID, id);
        intent.putExtra(LESSONPRICE, price);
        intent.putExtra(TITLE, title);
        intent.putExtra(COVER, cover);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        lessonId = getIntent().getStringExtra(LESSONID);
        lessonImg = getIntent().getStringExtra(COVER);
        lessonTitle = getIntent().getStringExtra(TITLE);
        // If the extra is absent the price defaults to 0, and any balance then passes the
        // balance-sufficiency checks.
        lessonPrice = getIntent().getDoubleExtra(LESSONPRICE, 0);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(lessonImg, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions());
        // Concatenating a double prints its Java form, so 49.9 shows as "¥49.9" and 50 shows as
        // "¥50.0".
        tvPrice.setText("¥" + lessonPrice);
        tvPayPrice.setText("¥" + lessonPrice);
        tvName.setText(lessonTitle);
        tvTiitleText.setText("请选择付款方式");
        rlRight.setVisibility(View.GONE);
        payReceiver = new WeiXinPayReceiver();
        // The receiver is registered here and unregistered in onDestroy. It must be in place
        // before a WeChat payment starts, or the status broadcast is missed.
        registerReceiver(payReceiver,new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));
    }

    @Override
    protected void initData() {
        // The type "2" is passed unchanged to the balance request, and showBalance uses the same
        // value.
        getUserBalance(UserInfoManager.getInstance(context).getUserId(), "2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, for example after returning from a recharge. It refreshes only
        // rsBean and the balance text, not the recharge link or icons.
        showBalance(UserInfoManager.getInstance(context).getUserId(), "2");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(payReceiver);
    }

    @Override
    protected void initListerner() {
    }

    @Override
    protected int getView() {
        return R.layout.activity_buycurri_pay_;
    }

    @OnClick({R.id.tv_agreement, R.id.rl_blance, R.id.ll_aliPay, R.id.ll_wechatPay, R.id.btn_pay, R.id.tv_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                showAgreenmentDialog();
                break;
            case R.id.rl_blance:
                // Until a balance response has set rsBean, or when the balance is below the price,
                // tapping the balance row does nothing. For example, a balance of 30 against a
                // price of 49.9 fails the check and leaves the current choice unchanged.
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne())>=Double.valueOf(lessonPrice)){
                    selectPayType(3);
                }
                break;
            case R.id.ll_aliPay:
                selectPayType(1);
                break;
            case R.id.ll_wechatPay:
                selectPayType(2);
                break;
            case R.id.btn_pay:
                // Only balance payment asks for confirmation. Alipay and WeChat go straight to
                // placing the order because their own payment flows follow.
                if (selectPayType == 3) {
                    BaseDialog.showDialg(context, "使用余额支付 ¥" + lessonPrice, "支付", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            unifiedOrder(UserInfoManager.getInstance(context).getUserId(), "" + selectPayType, lessonId);
                        }
                    });
                } else {
                    unifiedOrder(UserInfoManager.getInstance(context).getUserId(), "" + selectPayType, lessonId);
                }
                break;
        }
    }

    /*********
     * 后台网络请求 S
     ****************/
    GetUserBlance_Bean.RsBean rsBean;

    // 我的余额
    public void getUserBalance(String userId, String type) {
        // Parses the response with Gson and ignores it when rs is missing. Failure callbacks are
        // empty, so rsBean stays null and the balance row stays unselectable.
        UserRequest.getUserBalance(context, userId, type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserBlance_Bean bean = new Gson().fromJson(json, GetUserBlance_Bean.class);
                if (bean.getRs() != null) {
                    rsBean = bean.getRs();
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                    // With enough funds, the recharge link is hidden and the balance icons switch
                    // to the selectable pair. Otherwise the link is shown and the other pair is
                    // used. For example, a balance of 50 against a price of 49.9 gives 50.0 >=
                    // 49.9, which hides the link.
                    if (Double.valueOf(rsBean.getUserBalacne())>=Double.valueOf(lessonPrice)){
                        tvRecharge.setVisibility(View.GONE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay6);
                    }else {
                        tvRecharge.setVisibility(View.VISIBLE);
                        ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
                        ivBlanceIcon.setBackgroundResource(R.mipmap.ic_buycurri_pay4);

                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String message) {

            }
        });
    }
    /**
     * Issues the same request as getUserBalance but only updates rsBean and the balance text.
     */
    public void showBalance(String userId, String type) {
        UserRequest.getUserBalance(context, userId, type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                GetUserBlance_Bean bean = new Gson().fromJson(json, GetUserBlance_Bean.class);
                if (bean.getRs() != null) {
                    rsBean = bean.getRs();
                    tvMyPrice.setText("余额:" + rsBean.getUserBalacne() + "元");
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String message) {

            }
        });
    }
    // 选择支付类型 1 支付宝  2微信 3余额
    public void selectPayType(int payType) {
        // Stores the choice, then sets ic_buycurri_pay3 on the chosen option's icon and
        // ic_buycurri_pay2 on the others.
        switch (payType) {
            case 1:
                selectPayType = 1;
                // The balance icon is reset only when the balance is enough. Otherwise it keeps
                // the icon getUserBalance gave it for an unusable balance.
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne())>=Double.valueOf(lessonPrice)){
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2:
                selectPayType = 2;
                if (rsBean != null && Double.valueOf(rsBean.getUserBalacne())>=Double.valueOf(lessonPrice)){
                    ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case 3:
                selectPayType = 3;
                ivBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                ivAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                ivWechatPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
        }
    }

    //开始支付
    public void unifiedOrder(String userId, final String payType, String lessonId) {

        //支付类型: 1：支付宝，2：微信，3:余额
        UserRequest.unifiedOrder(context, userId, payType, lessonId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                // A balance order is complete once this request succeeds, so the response body is
                // not parsed.
                if (payType.equals("3")) {//余额支付
                    ToastUtils.showBottomToast("支付成功");
                    // The purchase flag key is the user id, then the course id, then "isBuy". For
                    // example, user "12" and course "7" give "127isBuy".
                    SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + BuyCurriPay_Activity.this.lessonId + "isBuy", true);//设置已经购买课程
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.buyLessonSuccess, null));
                    BuyCurriPay_Activity.this.sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));//刷新

                    // Unlike paymentPayResult, this path returns the Intent to the caller with
                    // isMember set to true.
                    setResult(201, getIntent().putExtra("isMember", true));
                    finish();
                } else {
                    Pay_Bean bean = new Gson().fromJson(json, Pay_Bean.class);
                    // A response with flag other than 1 or with no rs is treated as a failed
                    // payment. A missing WeixinPay or AliPay block below returns without any
                    // message.
                    if (bean != null && bean.getFlag() == 1 && bean.getRs() != null) {
                        final Pay_Bean.RsBean rs = bean.getRs();

                        if (payType.equals("2")) {
                            // 微信支付
                            Pay_Bean.RsBean.WeixinPayBean weixinPay = rs.getWeixinPay();
                            if (weixinPay == null) {
                                return;
                            }
                            // Stored for WeiXinPayReceiver, because the WeChat result arrives
                            // later as a broadcast and not through this callback.
                            orderNumber=weixinPay.getOrderNum();
                            PayReq request = genPayReq(weixinPay.getPartnerId(), weixinPay.getPrepayId(), weixinPay.getNonceStr(), weixinPay.getTimestamp(), weixinPay.getSign(), "Sign=WXPay");
                            sendPayReq(request);
                        } else if (payType.equals("1")) {
                            final Pay_Bean.RsBean.AliPayBean aliPay = rs.getAliPay();
                            if (aliPay == null) {
                                return;
                            }


                            AlipayManager alipayManager = new AlipayManager(context);
                            // The Alipay SDK is given the server-signed order string, and its
                            // callback leads to the server check.
                            alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                                @Override
                                public void isSuccess(boolean is_success) {
                                    // The order number is sent to the server whatever flag the SDK
                                    // reports, so paymentPayResult's response decides whether the
                                    // purchase completes.
                                    paymentPayResult(aliPay.getOrderNum());
                                }
                            });
                        }

                    } else {
                        ToastUtils.showBottomToast("支付失败");
                    }

                }

            }

            @Override
            public void dataSucceedFlag0(String json) {


                try {
                    new JSONObject(json);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any response with flag 0 ends in the failure toast.
                ToastUtils.showBottomToast("支付失败");

            }

            @Override
            public void dataError(String message) {
                ToastUtils.showBottomToast("支付失败");
            }
        });

    }


    //支付结果回调
    public void paymentPayResult(String orderNumber) {
        // Asks the server for the order's result. Only a success response unlocks the course and
        // closes the screen. Flag 0 and errors leave the screen open with no message.
        UserRequest.paymentPayResult(context,orderNumber, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {

                ToastUtils.showBottomToast("支付成功");
                SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + lessonId + "isBuy", true);//设置已经购买课程

                EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.buyLessonSuccess, null));
                BuyCurriPay_Activity.this.sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));//刷新

                // Sets result code 201 without data, so callers cannot find isMember on this path.
                setResult(201);
                finish();
            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

            @Override
            public void dataError(String message) {

            }
        });

    }

    /*********
     * 后台网络请求 E
     ****************/

    /*******************
     * 微信支付
     ***********************************/
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        // Copies the server-supplied WeChat order fields into a PayReq. The package value
        // "Sign=WXPay" is passed in by unifiedOrder.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return req;
    }

    private void sendPayReq(PayReq request) {
        // A new API instance is created and registered before every send, so this method has no
        // state to set up first.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(request);
    }

    /**
     * Reacts to the WeChat status broadcast by checking the stored order with the server. It does
     * nothing when no WeChat order has been placed yet.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(ReceiverActionConfig.WinXinPayStatusReciver)) {

                // orderNumber is still null unless a WeChat order was started, so a broadcast that
                // arrives early is ignored.
                if (orderNumber!=null && !orderNumber.equals("")){
                    paymentPayResult(orderNumber);
                }

            }
        }
    }


    //显示协议
    public void showAgreenmentDialog(){
        // Shows the agreement layout in a dialog using the MyDialog style.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);

        View view = View.inflate(context, R.layout.dialog_agreement, null);
        Button buttonOk = view.findViewById(R.id.btn_forcing);// 是
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });
        dialog.setContentView(view);
        // Because the dialog cannot be cancelled, back and outside taps do nothing, and only the
        // button closes it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
