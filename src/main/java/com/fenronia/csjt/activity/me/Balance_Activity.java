/*
 * Shows the user's balance, cumulative amount and whether a bank card is certified, and routes
 * taps to the bill, withdrawal-detail, bank-card and withdrawal screens. Each onResume requests
 * the balance through UserRequest. A successful parse stores the response body in rsBean and fills
 * the text views. onClick reads rsBean for the bank card and withdrawal actions, so those actions
 * work only after at least one successful response.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetUserBlance_Bean;
import com.fenronia.csjt.module.bankCard.AddMyBankCardActivity;
import com.fenronia.csjt.module.bankCard.MyBankCardListActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

//余额
public class Balance_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_billDetail)
    TextView tvBillDetail;
    @Bind(R.id.tv_userBalacne)
    TextView tvUserBalacne;
    @Bind(R.id.tv_cumulative)
    TextView tvCumulative;
    @Bind(R.id.ll_Detailed)
    LinearLayout llDetailed;
    @Bind(R.id.ll_bankCard)
    LinearLayout llBankCard;
    @Bind(R.id.tv_is_bank_certify)
    TextView tvIsBankCertify;
    @Bind(R.id.ll_withdrawal)
    LinearLayout llWithdrawal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected int getView() {
        return R.layout.activity_balance_;
    }
    /**
     * Last successfully parsed balance data. It is null until the first good response and is never
     * cleared afterwards, so a later failed request leaves the previous values in use.
     */
    GetUserBlance_Bean.RsBean rsBean;
    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // view is inherited from BaseActivity; its background is set to a fixed colour.
        view.setBackgroundColor(Color.parseColor("#00b062"));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requesting on every resume refreshes the figures after the user returns from, for
        // instance, a withdrawal or a card binding.
        getUserBalance(UserInfoManager.getInstance(context).getUserId(),"1");

    }

    @Override
    protected void initListerner() {

    }


    @OnClick({R.id.tv_billDetail, R.id.ll_Detailed, R.id.ll_bankCard, R.id.ll_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_billDetail://账单详情
                // Opens the bill list with a title and a type of "1" as extras.
                startNewActicty(new Intent(context, BillDetail_Activity.class).putExtra("title","提现记录").putExtra("type","1"));
                break;
            case R.id.ll_Detailed://提现明细
                startNewActicty(new Intent(context, PayOutDetailActivity.class));
                break;
            case R.id.ll_bankCard://银行卡信息
                // Without rsBean the certification state is unknown, so the user is asked to retry
                // instead of being sent to either card screen. A certified user sees the card
                // list; otherwise the add-card screen opens.
                if (rsBean!=null){
                    if (rsBean.isBankCertify()){
                        startNewActicty(new Intent(context, MyBankCardListActivity.class));
                    }else {
                        startNewActicty(new Intent(context, AddMyBankCardActivity.class));
                    }
                }else {
                    ToastUtils.showBottomToast("未获取到银行卡信息，请退出重试");
                }

                break;
            case R.id.ll_withdrawal://提现
                if (rsBean!=null){
                    // Passes the current balance under "price" together with the certification
                    // flag.
                    startNewActicty(new Intent(context, Withdrawal_Activity.class).putExtra("price",rsBean.getUserBalacne()).putExtra("isBankCertify",rsBean.isBankCertify()));
                }else {
                    ToastUtils.showBottomToast("未获取到余额，请重试");
                }

                break;
        }
    }

    //获取余额
    public void getUserBalance(String userId,String flag) {
        UserRequest.getUserBalance(context, userId,flag, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonResult) {
                Gson gson = new Gson();
                // Gson maps the raw JSON onto GetUserBlance_Bean. If the result or its rs part is
                // null, nothing is updated and no message is shown.
                GetUserBlance_Bean getUserBlance_bean = gson.fromJson(jsonResult, GetUserBlance_Bean.class);
                if (getUserBlance_bean != null && getUserBlance_bean.getRs() != null) {
                    rsBean=getUserBlance_bean.getRs();
                    tvUserBalacne.setText(rsBean.getUserBalacne());
                    // The balance is shown as returned, while the cumulative amount gets a
                    // currency prefix: for example, 12.5 becomes "￥ 12.5".
                    tvCumulative.setText("￥ " + rsBean.getCumulative());
                    if (rsBean.isBankCertify()){
                        tvIsBankCertify.setText("已绑定");
                    }else {
                        tvIsBankCertify.setText("未绑定");
                    }
                }

            }

            @Override
            public void dataError(String msg) {
                // Both failure callbacks show the same toast and leave rsBean unchanged.
                ToastUtils.showBottomToast("获取余额失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                ToastUtils.showBottomToast("获取余额失败，请重试");
            }
        });
    }


}
