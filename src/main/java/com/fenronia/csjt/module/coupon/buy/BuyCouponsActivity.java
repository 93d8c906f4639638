/*
 * Lets the user buy a quantity of a chosen card and pay by Alipay, WeChat or account balance.
 * initView asks the presenter for the card list, and getDetInfoSuccess fills the shared mData list
 * and preselects the first card. Quantity edits and card selection recompute amount, and
 * justBalance compares it with the balance fetched by getUserBalance to enable or disable the
 * balance option. A pay click sends CouponseOrder to the presenter. CouponseOrderSuccess then
 * finishes at once for balance, or launches Alipay or WeChat. Both of those end in payResult, and
 * the WeChat outcome arrives as a broadcast to WeiXinPayReceiver, which uses the stored
 * wxPayOrderNums.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BuyCouponsInfoBean;
import com.fenronia.csjt.bean.CommonBean;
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
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the contract view lets the presenter built in initView report back through
 * getDetInfoSuccess, getDetInfoFail and CouponseOrderSuccess.
 */
public class BuyCouponsActivity extends BaseActivity implements BuyCouponsContract.View {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    //选择的类型
    @Bind(R.id.tv_select_type)
    TextView mTvSelectType;
    //选择的类型描述
    @Bind(R.id.tv_info)
    TextView mTvInfo;
    //选中的价格
    @Bind(R.id.tv_select_price)
    TextView mTvSelectPrice;
    /**
     * Quantity is kept as text; every reader treats empty as "0" and parses it as an int, and the
     * +/- buttons keep it between 0 and 999.
     */
    @Bind(R.id.et_nums)
    EditText mEtNums;
    //合计
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;

    /**
     * Created in initView and dereferenced in initListerner, so the listener setup depends on
     * initView having run first.
     */
    BuyCouponsAdapter  couponsAdapter;

    @Bind(R.id.ll_aliPay)
    LinearLayout mLayoutAliPay;
    @Bind(R.id.iv_aliPay_ck)
    ImageView mIvAliPayCk;

    @Bind(R.id.ll_wechatPay)
    LinearLayout mLayoutWxPay;
    @Bind(R.id.iv_wechatPay_ck)
    ImageView mIvWxPayCk;

    @Bind(R.id.rl_blance)
    RelativeLayout mLayoutBlance;
    @Bind(R.id.iv_blance_ck)
    ImageView mIvBlanceCk;
    @Bind(R.id.iv_blance_icon)
    ImageView mIvBlanceIcon;
    @Bind(R.id.tv_myPrice)
    TextView mTvBalancePrice;
    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;

    @Bind(R.id.rv)
    RecyclerView mRv;

    @Bind(R.id.layout_root)
    LinearLayout mLayoutRoot;

    /**
     * The adapter holds this same list instance, so getDetInfoSuccess refills it in place instead
     * of replacing it.
     */
    List<BuyCouponsInfoBean.RsBean> mData=new ArrayList<>();

    /**
     * Null until a card list arrives or a card is selected; while null, the text watcher skips
     * pricing and the pay button does nothing.
     */
    BuyCouponsInfoBean.RsBean mInfoBean;       //选中的优惠券

    /**
     * Shares its name with the selectPayType method, which is the only writer and also repaints
     * the checkboxes to match.
     */
    private int selectPayType = 1;  //1 支付宝，2微信，3余额支付

    BuyCouponsContract.Presenter mPresenter;

    /**
     * Set true by justBalance once the balance covers amount; selectPayType reads it to decide
     * whether to repaint the balance checkbox as unselected.
     */
    private boolean hasBalance = false;  //是否有余额支付，
    /**
     * Quantity times the card's discount price, e.g. 3 × 12.5 gives 37.5. It is recomputed in the
     * text watcher, on card selection, on balance load and on list load.
     */
    private double amount = 0;           //合计

    WeiXinPayReceiver payReceiver;       //微信支付结果通知

    /**
     * Filled when a WeChat order is created; the receiver ignores result broadcasts while it is
     * empty.
     */
    private String wxPayOrderNums = "";
    /**
     * Stays "0" until the server answers, so a justBalance check before then disables balance
     * payment for any positive amount.
     */
    private String mBlance="0";

    @Override
    protected int getView() {
        return R.layout.activity_buy_coupons;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("购买人脉卡");

        // Wraps the root layout to show loading and error states; getDetInfoSuccess dismisses it
        // and getDetInfoFail turns it into a retry view.
        mLoadHelpView=new LoadHelpView(mLayoutRoot);

        mPresenter=new BuyCouponsPresenter(this);

        mLoadHelpView.showLoading("");

        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(manager);
        // The adapter receives mData itself, so later changes to the list show up after
        // notifyDataSetChanged.
        couponsAdapter=new BuyCouponsAdapter(mData);
        mRv.setAdapter(couponsAdapter);

        // The result comes back through getDetInfoSuccess or getDetInfoFail, which settle the
        // loading view started above.
        mPresenter.getDet();
    }

    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroy, so WeChat results are only heard while
        // this screen exists.
        registReceiver();

        //赋初始值
        mLayoutBlance.setEnabled(false);  //默认不能选择余额支付

        //获取用户余额
        getUserBalance();

    }

    @Override
    protected void initListerner() {

              mEtNums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as zero so parsing below always gets digits to read.
                String d = s.toString();
                if (TextUtils.isEmpty(d)) {
                    d = "0";
                }
                // The check uses s, not d: for empty input d is "0", and selecting position 1 in
                // an empty field would be out of range. Moving the cursor to the end keeps it
                // there after the +/- buttons replace the text.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() > 0) {
                    mEtNums.setSelection(d.length());
                }
                if (mInfoBean != null) {
                    // Recomputes the total from the current card, e.g. "4" at 9.5 gives 38.0, then
                    // re-checks whether the balance still covers it.
                    amount = Integer.parseInt(d) * mInfoBean.getDiscountPrice();
                    mTvTotalPrice.setText("应付: ¥" + amount);
                    justBalance();
                }
            }
        });

        couponsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               couponsAdapter.notify(position);
            }
        });
        //选中优惠券回调
        couponsAdapter.setOnSelectListener(new BuyCouponsAdapter.onSelectListener() {
            @Override
            public void onItemSelect(BuyCouponsInfoBean.RsBean rsBean) {
                // A null selection is ignored, so the previous card and total stay in place.
                if(rsBean!=null){

                    mInfoBean=rsBean;

                    String d = mEtNums.getText().toString();
                    // Writing "0" back triggers the text watcher; because mInfoBean was assigned
                    // first, that pass already prices with the new card.
                    if (TextUtils.isEmpty(d)) {
                        d = "0";
                        mEtNums.setText(d);
                    }

                    amount = Integer.parseInt(d) * rsBean.getDiscountPrice();
                    mTvTotalPrice.setText("应付: ¥" + amount);


                    mTvSelectPrice.setText("¥ "+rsBean.getDiscountPrice());

                    justBalance();
                    // Title and details are only replaced when non-empty, so a card without them
                    // keeps the previous card's text.
                    if(!TextUtils.isEmpty(rsBean.getCouponsTitle())){
                        mTvSelectType.setText(rsBean.getCouponsTitle());
                    }
                    if(!TextUtils.isEmpty(rsBean.getCouponsDetials())){
                        mTvInfo.setText(rsBean.getCouponsDetials());
                    }

                }
            }
        });

    }

    @OnClick({R.id.tv_jia, R.id.tv_jian, R.id.ll_aliPay, R.id.ll_wechatPay, R.id.rl_blance, R.id.tv_pay})
    public void onClickView(View view) {
        switch (view.getId()) {
            //减
            case R.id.tv_jian:
                // Decrement stops at zero; the setText below fires the watcher, which reprices the
                // order.
                String s1 = mEtNums.getText().toString();
                if (TextUtils.isEmpty(s1)) {
                    s1 = "0";
                }
                int q = Integer.parseInt(s1);
                if (q > 0) {
                    q--;
                }
                mEtNums.setText("" + q);
                break;
            //加
            case R.id.tv_jia:
                // Increment stops at 999, and setText again drives repricing through the watcher.
                String s2 = mEtNums.getText().toString();
                if (TextUtils.isEmpty(s2)) {
                    s2 = "0";
                }
                int w = Integer.parseInt(s2);
                if (w < 999) {
                    w++;
                }
                mEtNums.setText("" + w);
                break;
            //支付宝
            case R.id.ll_aliPay:
                selectPayType(1);
                break;
            //微信
            case R.id.ll_wechatPay:
                selectPayType(2);
                break;
            //余额
            case R.id.rl_blance:
                selectPayType(3);
                break;
            //直接支付
            case R.id.tv_pay:

                // Paying requires a chosen card and a quantity of at least 1; otherwise a toast is
                // shown and no order is sent.
                if (mInfoBean == null) return;
                final String buyNum = mEtNums.getText().toString();
                if (TextUtils.isEmpty(buyNum)) {
                    ToastUtils.showBottomToast("数量要大于0");
                    return;
                } else {
                    int buy = Integer.parseInt(buyNum);
                    if (buy < 1) {
                        ToastUtils.showBottomToast("数量要大于0");
                        return;
                    }
                }
                // Balance payment asks for confirmation before ordering, while Alipay and WeChat
                // go straight to the order. The same pay-type code comes back as the type argument
                // of CouponseOrderSuccess.
                if(selectPayType==3){
                    BaseDialog.showDialg(view.getContext(), "是否确认支付？", "确定", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            // buyNum is captured when the pay button is clicked, so edits made
                            // while the dialog is open do not change the ordered quantity.
                            mPresenter.CouponseOrder("" + mInfoBean.getCouponsID(), selectPayType, Integer.parseInt(buyNum));
                        }
                    });
                }else{
                    mPresenter.CouponseOrder("" + mInfoBean.getCouponsID(), selectPayType, Integer.parseInt(buyNum));
                }

                break;
        }
    }


    /**
     * Called from initData and onResume, so the balance is refreshed whenever the screen returns
     * to the foreground, e.g. after a recharge.
     */
    public void getUserBalance() {
        // Only dataSucceed acts; the other two callbacks are empty, which leaves mBlance and the
        // balance row unchanged.
        UserRequest.getUserBalance(this, UserInfoManager.getInstance(this).getUserId(), "1", new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String data) {

            }

            @Override
            public void dataSucceed(String data) {
                GetUserBlance_Bean userBlance_bean = new Gson().fromJson(data, GetUserBlance_Bean.class);
                // A response without rs changes nothing; an empty balance string is treated as
                // "0".
                if (userBlance_bean.getRs() != null) {
                    String txt = userBlance_bean.getRs().getUserBalacne();
                    if(TextUtils.isEmpty(txt)){
                        txt="0";
                    }
                    //1.赋值
                    if(mInfoBean!=null){
                        String d = mEtNums.getText().toString();
                        if (TextUtils.isEmpty(d)) {
                            d = "0";
                        }
                        amount = Integer.parseInt(d) * mInfoBean.getDiscountPrice();
                    }
                    // mBlance must be updated before justBalance runs, because that method reads
                    // it.
                    mBlance=txt;
                    mTvBalancePrice.setText("余额:"+txt);

                    //2.进行判断是否可以余额支付
                    justBalance();
                }
            }

            @Override
            public void dataError(String flag) {

            }
        });
    }

    /**
     * Equal counts as enough: balance "37.5" against amount 37.5 enables balance payment. With
     * balance "20" against 37.5, a selected balance option falls back to Alipay, the row is
     * disabled and the recharge link appears.
     */
    public void justBalance() {
        if (Float.parseFloat(mBlance) >= amount) {
            mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
            mIvBlanceIcon.setImageResource(R.mipmap.ic_buycurri_pay6);
            mLayoutBlance.setEnabled(true);
            hasBalance = true;
            mTvRecharge.setVisibility(View.GONE);
        } else {
            // The switch to Alipay happens before the row is disabled, so an order can never go
            // out with balance type once funds are short.
            if (selectPayType == 3) {
                selectPayType(1);
            }
            mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay1);
            mIvBlanceIcon.setImageResource(R.mipmap.ic_buycurri_pay4);
            mLayoutBlance.setEnabled(false);
            mTvRecharge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择支付方式
     *
     * @param type 1 支付宝，2微信，3余额支付
     */
    private void selectPayType(int type) {
        switch (type) {
            case 1:
                selectPayType = 1;
                if (hasBalance) {
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);     //恢复
                }
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
            case 2:
                selectPayType = 2;
                if (hasBalance) {
                    mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                }
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                break;
            case 3:
                selectPayType = 3;
                mIvBlanceCk.setBackgroundResource(R.mipmap.ic_buycurri_pay3);
                mIvAliPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                mIvWxPayCk.setBackgroundResource(R.mipmap.ic_buycurri_pay2);
                break;
        }
    }


    /**
     * 请求人脉卡数据成功
     *
     * @param list 人脉卡列表
     */
    @Override
    public void getDetInfoSuccess(List<BuyCouponsInfoBean.RsBean> list) {

        mLoadHelpView.dismiss();
        if (list != null && list.size() > 0) {
             mData.clear();
             mData.addAll(list);

            //默认选择第一个,将选择值赋值
            mInfoBean=mData.get(0);

            amount=Integer.parseInt(mEtNums.getText().toString())*mInfoBean.getDiscountPrice();
            justBalance();
            couponsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getDetInfoFail() {
        // The retry click shows loading again and repeats the same request, so this can cycle
        // until getDet succeeds.
        mLoadHelpView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet();
            }
        });
    }

    @Override
    public void CouponseOrderSuccess(Pay_Bean.RsBean rsBean, int type) {

        if (type == 3) {
            ToastUtils.showBottomToast("支付成功");
            EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.COUPONS_PAY_SUCCESS, null));
            finish();
            return;
        }


        if (rsBean != null) {

            if (type == 1) {
                final Pay_Bean.RsBean.AliPayBean aliPay = rsBean.getAliPay();
                if (aliPay != null) {
                    payAli(aliPay);
                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            } else if (type == 2) {
                Pay_Bean.RsBean.WeixinPayBean weixinPayBean = rsBean.getWeixinPay();
                if (weixinPayBean != null) {
                    // The order number is stored before WeChat opens, because the outcome only
                    // arrives later as a broadcast to WeiXinPayReceiver.
                    wxPayOrderNums = weixinPayBean.getOrderNum();
                    payWx(weixinPayBean);
                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

        }


    }


    /**
     * The SDK's isSuccess flag is ignored; payResult always asks the server about the order, and
     * the server's reply decides success.
     */
    public void payAli(final Pay_Bean.RsBean.AliPayBean aliPay) {
        new AlipayManager(this).pay(aliPay.getOrderString(), new AlipayManager.PayListerner() {
            @Override
            public void isSuccess(boolean isSuccess) {
                payResult(aliPay.getOrderNum());
            }
        });
    }

    public void payWx(Pay_Bean.RsBean.WeixinPayBean bean) {

        // The package value is always "Sign=WXPay"; the other fields come straight from the
        // server's WeChat payment block.
        PayReq req = genPayReq(bean.getPartnerId(), bean.getPrepayId(), bean.getNonceStr(), bean.getTimestamp(), bean.getSign(), "Sign=WXPay");
        sendPayReq(req);
    }


    /**
     * Copies the signed payment fields into a PayReq; the appId set here is also the one
     * sendPayReq registers.
     */
    private PayReq genPayReq(String partnerId, String prepayId, String nonceStr, String timestamp, String sign, String mPackage) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = mPackage;
        req.nonceStr = nonceStr;
        req.timeStamp = timestamp;
        req.sign = sign;
        return req;
    }

    /**
     * 支付信息发送
     *
     * @param req 微信支付请求
     */
    private void sendPayReq(PayReq req) {
        // The app is registered with the request's appId before sendReq hands the request to
        // WeChat.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(req.appId);
        api.sendReq(req);
    }


    /**
     * A non-static inner class so it can read wxPayOrderNums and call payResult on this activity.
     */
    public class WeiXinPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ReceiverActionConfig.WinXinPayStatusReciver)) {
                // Broadcasts that arrive before any WeChat order exists are ignored.
                if (wxPayOrderNums == null || wxPayOrderNums.equals("")) return;
                payResult(wxPayOrderNums);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData registered the receiver.
        if (payReceiver != null)
            unregisterReceiver(payReceiver);
    }

    /**
     * Asks the server for the order's final state. Flag 1 shows success, posts COUPONS_PAY_SUCCESS
     * on EventBus and finishes; any other flag in dataSucceed does nothing. dataSucceedFlag0 and
     * dataError both show failure and broadcast RefreshUserInfo.
     */
    public void payResult(String orderNum) {
        UserRequest.paymentPayResult(this, orderNum, new HttpTaskListener() {
            @Override
            public void dataSucceedFlag0(String data) {
                ToastUtils.showBottomToast("支付失败");
                BuyCouponsActivity.this.sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }

            @Override
            public void dataSucceed(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null) {
                    if (bean.getFlag() == 1) {
                        ToastUtils.showBottomToast("支付成功");
                        EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.COUPONS_PAY_SUCCESS, null));
                        finish();
                    }
                }
            }

            @Override
            public void dataError(String flag) {
                ToastUtils.showBottomToast("支付失败");
                BuyCouponsActivity.this.sendBroadcast(new Intent(ReceiverActionConfig.RefreshUserInfo));
            }
        });
    }

    /**
     * The filter matches only the WeChat pay-status action, the same action onReceive checks
     * again.
     */
    public void registReceiver() {
        payReceiver = new WeiXinPayReceiver();
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.WinXinPayStatusReciver);
        registerReceiver(payReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again on every resume, so after a first launch it is requested
        // twice: once here and once in initData.
        getUserBalance();
    }


}
