/*
 * Checkout screen for a project order. The launching intent supplies the project id, the order
 * display fields and the price; these are shown on screen and also saved to and restored from
 * instance state. The user picks one of three payment modes: pressing pay in balance mode only
 * shows an "insufficient balance" toast, while WeChat Pay or Alipay asks the server for payment
 * parameters through getPayInfo. WeChat outcomes arrive as a broadcast to WeiXinPayReceiver and
 * Alipay outcomes through an AlipayManager callback. Both end in payResult, which reports the
 * order to the server, broadcasts a project-list refresh and closes the screen.
 */
package com.fenronia.csjt.activity.project;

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
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.zhifubaoAlipay.AlipayManager;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayPage_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;

    @Bind(R.id.tv_orderNumber)
    TextView tvOrderNumber;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_time)
    TextView tvTime;

    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;

    @Bind(R.id.tv_desc)
    TextView tvDesc;

    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;

    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;

    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;

    @Bind(R.id.tv_price)
    TextView tvPrice;

    @Bind(R.id.iv_checked_blance)
    ImageView ivCheckedBlance;

    @Bind(R.id.rl_blance)
    RelativeLayout rlBlance;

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
     * Order number from the WeChat payment parameters. getPayInfo sets it and WeiXinPayReceiver
     * reads it, so it stays null, and the receiver does nothing, until a WeChat payment has been
     * requested.
     */
    String orderNumber;
    /**
     * Each of these is read from the intent extra with the same key and written to instance state
     * under that key.
     */
    String pid,designerId,designerName,companyName,duration,pTitile,pDesc,pOrder,pTime;
    String designerAvatar,payPrice;
    // 1 = balance, 2 = WeChat Pay, 3 = Alipay
    int selectPayType = 1;
    /**
     * Registered in initView and unregistered in onDestroy. unregisterReceiver throws if the
     * receiver was never registered, so the two calls must stay paired.
     */
    WeiXinPayReceiver payReceiver;


    @Override
    protected int getView() {
        return R.layout.activity_pay_page_;
    }

    @Override
    protected void initView() {
        pid=getIntent().getStringExtra("pid");
        designerAvatar=getIntent().getStringExtra("designerAvatar");
        designerName=getIntent().getStringExtra("designerName");
        designerId=getIntent().getStringExtra("designerId");

        pTitile=getIntent().getStringExtra("pTitile");
        pDesc=getIntent().getStringExtra("pDesc");
        pTime=getIntent().getStringExtra("pTime");
        companyName=getIntent().getStringExtra("companyName");
        pOrder = getIntent().getStringExtra("pOrder");

        payPrice = getIntent().getStringExtra("payPrice");

        duration = getIntent().getStringExtra("duration");


        // A missing extra makes the matching TextView show empty text.
        tvTitle.setText(pTitile);
        tvDesc.setText(pDesc);
        tvTime.setText(pTime);
        tvCompanyName.setText(companyName);
        tvOrderNumber.setText(pOrder);
        tvPrice.setText(payPrice);


        tvTiitleText.setText("支付");
        // An absent or empty avatar URL falls back to a fixed image URL. In both cases the image
        // loader draws the picture through a circular displayer.
        if(designerAvatar!=null&&!designerAvatar.equals(""))
        {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(designerAvatar,
                    ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));

        }else
        {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1485333770907&di=c9078147cf5d6c5dfa5b383a392549f3&imgtype=0&src=http%3A%2F%2Fs6.sinaimg.cn%2Fmw690%2F006db3ilgy6WWaDxOChb5"
                    , ivDesignerAvatar, SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));

        }
        tvDesignerName.setText(designerName);
        payReceiver=new WeiXinPayReceiver();
        // Registering here lets a WeChat payment-status broadcast reach this screen while it
        // exists.
        registerReceiver(payReceiver,new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // On recreation the saved values overwrite the intent-derived fields. This includes
        // orderNumber, which the intent never carries.
        if (savedInstanceState != null) {
            pid = savedInstanceState.getString("pid");
            designerAvatar = savedInstanceState.getString("designerAvatar");
            designerName = savedInstanceState.getString("designerName");
            designerId = savedInstanceState.getString("designerId");
            pTitile = savedInstanceState.getString("pTitile");
            pDesc = savedInstanceState.getString("pDesc");
            pTime = savedInstanceState.getString("pTime");
            companyName = savedInstanceState.getString("companyName");
            pOrder = savedInstanceState.getString("pOrder");
            payPrice = savedInstanceState.getString("payPrice");
            duration = savedInstanceState.getString("duration");
            orderNumber = savedInstanceState.getString("orderNumber");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read back in onCreate. orderNumber is included so a pending WeChat
        // payment can still be reported after recreation.
        outState.putString("pid", pid);
        outState.putString("designerAvatar", designerAvatar);
        outState.putString("designerName", designerName);
        outState.putString("designerId", designerId);
        outState.putString("pTitile", pTitile);
        outState.putString("pDesc", pDesc);
        outState.putString("pTime", pTime);
        outState.putString("companyName", companyName);
        outState.putString("pOrder", pOrder);
        outState.putString("payPrice", payPrice);
        outState.putString("duration", duration);
        outState.putString("orderNumber", orderNumber);
    }

    @Override
    protected void initListerner() {

    }

    @OnClick({R.id.rl_blance, R.id.rl_wechatPay, R.id.rl_aliPay,R.id.btn_pay})
    public void onClick(View view) {
        // Clicking a row only changes the selection; only the pay button starts a request.
        switch (view.getId()) {
            case R.id.rl_blance:
                selectPayType(1);
                break;
            case R.id.rl_wechatPay:
                selectPayType(2);
                break;
            case R.id.rl_aliPay:
                selectPayType(3);
                break;
            case R.id.btn_pay:
                // Mode 1 never reaches the server and only shows the "insufficient balance" toast.
                // Modes 2 and 3 are sent as the strings "2" and "3", which getPayInfo compares
                // against.
                if(selectPayType==1)
                {
                    ToastUtils.showBottomToast("余额不足");
                }else
                {
                    getPayInfo(pid,selectPayType+"");

                }
                break;
        }
    }

    /**
     * Sets selectPayType and shows only the matching check mark. A type outside 1 to 3 changes
     * nothing.
     */
    public void selectPayType(int type) {
        switch (type) {
            case 1:
                selectPayType = 1;
                ivCheckedBlance.setVisibility(View.VISIBLE);
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 2:
                selectPayType = 2;
                ivCheckedBlance.setVisibility(View.GONE);
                ivCheckedWechatPay.setVisibility(View.VISIBLE);
                ivCheckedAliPay.setVisibility(View.GONE);
                break;
            case 3:
                selectPayType = 3;
                ivCheckedBlance.setVisibility(View.GONE);
                ivCheckedWechatPay.setVisibility(View.GONE);
                ivCheckedAliPay.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Parses the reply into Pay_Bean and goes on only when flag is 1 and rs is present. Otherwise,
     * or when the block for the chosen mode is missing, it shows a "payment failed" toast. Network
     * errors and flag-0 replies take no action.
     */
    public  void getPayInfo(String pid,final String payType) {
        UserRequest.getPayInfo(context, pid,payType,new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                Gson gson=new Gson();
                final Pay_Bean config=gson.fromJson(data, Pay_Bean.class);
                if(config!=null&&config.getFlag()==1&&config.getRs()!=null)
                {
                    final Pay_Bean.RsBean info=config.getRs();
                    // For WeChat Pay the order number is stored before the request is sent,
                    // because the result arrives later as a broadcast that needs it.
                    if(payType.equals("2"))
                    {
                        Pay_Bean.RsBean.WeixinPayBean weixinPay=info.getWeixinPay();
                        if(weixinPay==null)
                        {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        orderNumber=weixinPay.getOrderNum();
                        // "Sign=WXPay" is the package value the WeChat SDK expects for app
                        // payments; the other fields come straight from the server reply.
                        PayReq req=   genPayReq(weixinPay.getPartnerId(),weixinPay.getPrepayId(),weixinPay.getNonceStr(),weixinPay.getTimestamp(),weixinPay.getSign(),"Sign=WXPay");
                        sendPayReq(req);
                    }else if(payType.equals("3"))
                    {
                        final Pay_Bean.RsBean.AliPayBean aliPay=info.getAliPay();
                        if(aliPay==null)
                        {
                            ToastUtils.showBottomToast("支付失败");
                            return;
                        }
                        AlipayManager alipayManager = new AlipayManager(context);
                        alipayManager.pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
                            // payResult is called with the Alipay order number and type "3"
                            // whatever value isPaySuccess holds.
                            @Override public void isSuccess(boolean isPaySuccess) {
                                payResult(aliPay.getOrderNum(),"3");
                            }
                        });
                    }

                }else
                {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });

    }
    /**
     * Reports a finished payment for the given order and type. On server success it broadcasts a
     * project-list refresh, shows a "payment succeeded" toast and closes the screen. Errors and
     * flag-0 replies leave the screen open with no message.
     */
    public  void payResult(String orderNum,String payType) {
        UserRequest.payResult(context, orderNum,payType,new HttpTaskListener() {

            @Override
            public void dataSucceed(String data) {
                sendBroadcast(new Intent(ReceiverActionConfig.RefresProjectListhReciver));
                ToastUtils.showBottomToast("支付成功");
                finish();
            }

            @Override
            public void dataError(String error) {

            }

            @Override
            public void dataSucceedFlag0(String data) {

            }
        });

    }

    /**
     * 微信支付
     */
    private PayReq genPayReq(String partnerid,String prepayid,String noncestr,String time_stamp,String sign,String packageVa) {
        Log.i("paydebug", "6");
        // The fields are copied unchanged from the server reply, together with the server's
        // signature.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.packageValue = packageVa;
        req.nonceStr = noncestr;
        req.timeStamp = time_stamp;
        req.sign = sign;
        Log.i("paydebug", "7");
        return req;
    }
    private void sendPayReq(PayReq payReq) {
        Log.i("paydebug", "9");
        // The app id is registered with the SDK before sending. sendReq reports whether the
        // request was handed to WeChat, not whether the payment succeeded, and its result is only
        // logged.
        IWXAPI msgApi =  WXAPIFactory.createWXAPI(this, null);
        Log.i("paydebug", "10");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        Log.i("paydebug", "11");
       boolean b=msgApi.sendReq(payReq);
        Log.i("paystatus","PayResult:"+b);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView so the receiver does not outlive the
        // activity.
        unregisterReceiver(payReceiver);

    }

    /**
     * Declared as an inner class so it can read orderNumber and call payResult on the enclosing
     * activity.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ReceiverActionConfig.WinXinPayStatusReciver))
            {
                // Without a stored order number there is nothing to report, so the broadcast is
                // ignored. Otherwise the WeChat order is reported with type "2".
                if(orderNumber!=null&&!orderNumber.equals(""))
                {
                    payResult(orderNumber,"2");
                }

            }
        }
    }
}
