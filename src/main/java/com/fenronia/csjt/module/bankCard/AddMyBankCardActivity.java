/*
 * Lets a user register a bank card, but only after their identity has been verified. initView
 * branches on the stored verify flag. Unverified users see a prompt that opens AuthPicActivity.
 * Verified users get a presenter that loads their certification data behind a loading overlay.
 * Pressing add validates the form, asks the presenter to look up the card number, rejects
 * credit-type cards and then submits the form together with the lookup data through UserRequest.
 * On success it posts a refresh event, opens MyBankCardListActivity and finishes. The activity is
 * registered on EventBus from initView until onDestroy, and it closes itself when a finish event
 * arrives.
 */
package com.fenronia.csjt.module.bankCard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.BankInfoBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.IdCardBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class AddMyBankCardActivity extends BaseActivity{

    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.ll_no_verify)
    LinearLayout llNoVerify;
    @Bind(R.id.tv_to_verify)
    TextView tvToVerify;
    @Bind(R.id.ll_has_verified)
    LinearLayout llHasVerified;
    @Bind(R.id.tv_card_holder)
    TextView tvCardHolder;
    @Bind(R.id.tv_id_number)
    TextView tvIdNumber;
    @Bind(R.id.et_card_number)
    EditText etCardNumber;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.et_bank_address)
    EditText etBankAddress;
    @Bind(R.id.tv_add_card)
    TextView tvAddCard;
    /**
     * This is created only in the verified branch of initView and stays null otherwise, which is
     * why initListerner checks it before attaching callbacks.
     */
    private MyBankCardPresenter bankPresenter;
    /**
     * Stays "0" unless the user is verified; the retry handler and the submit request both send
     * whatever this holds.
     */
    private String userId = "0";
    /**
     * The ID number sent to SubBankCertify; it remains null until getUserCertitySuccess fills it.
     */
    private String idNumber;

    @Override
    protected int getView() {
        return R.layout.activity_add_my_bank_card;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        tvTiitleText.setText("我的银行卡");
        // Any value other than "1", including null, counts as unverified; calling equals on the
        // literal avoids a NullPointerException when the flag is null.
        if (!"1".equals(UserInfoManager.getInstance(this).getIsVerify())){//未认证
            llHasVerified.setVisibility(View.GONE);
            llNoVerify.setVisibility(View.VISIBLE);
        }else {
            llNoVerify.setVisibility(View.GONE);
            llHasVerified.setVisibility(View.VISIBLE);
            userId = UserInfoManager.getInstance(this).getUserId();
            // The presenter exists only from this point on, so initListerner attaches the add-card
            // listener only if this branch has already run.
            bankPresenter = new MyBankCardPresenter(this);
            bankPresenter.getUserCertify(userId);
            // The overlay covers llParent until either the success callback or the failure
            // callback dismisses it.
            mLoadHelpView = new LoadHelpView(llParent);
            mLoadHelpView.showLoading("");
        }
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
        if (bankPresenter != null) {
            bankPresenter.setOnAddBankCardListener(new MyBankCardPresenter.OnAddBankCardListener() {
                @Override
                public void getUserCertitySuccess(AuthBaseInfoBean bean) {

                    mLoadHelpView.dismiss();

                    // The holder name shown here is read back from tvCardHolder and sent as the
                    // card holder's name on submit.
                    tvCardHolder.setText(bean.getRs().getName());
                    tvIdNumber.setText(bean.getRs().getNum());

                    String certifyJson = bean.getRs().getCertifyJson();
                    Gson gson = new Gson();
                    // The ID number sent on submit comes from the parsed certify JSON, not from
                    // the displayed tvIdNumber text; a null or malformed JSON leaves idCardBean
                    // null and idNumber unset.
                    IdCardBean idCardBean = null;
                    try {
                        idCardBean = gson.fromJson(certifyJson, IdCardBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (idCardBean != null) {
                        idNumber = idCardBean.getNum();
                    }
                }

                @Override
                public void getUserCertityFail() {
                    mLoadHelpView.dismiss();
                    // The error view's retry shows the loading overlay again and repeats the same
                    // certification request for the same userId. Its result comes back through
                    // this same listener.
                    mLoadHelpView.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mLoadHelpView.showLoading("");
                            bankPresenter.getUserCertify(userId);
                        }
                    });
                }

                @Override
                public void getBankInfoSuccess(BankInfoBean.RsBean.BankInfo bankInfo) {
                    // A null result means the lookup found no card for the typed number, so
                    // nothing is submitted.
                    if (bankInfo==null) {
                        ToastUtils.showBottomToast("获取银行卡信息失败，请检查银行卡号是否正确");
                        return;
                    }
                    String type = bankInfo.getType();
                    // Both of these type strings are treated as credit cards and rejected. Any
                    // other type, including null, goes on to submission.
                    if ("信用卡".equals(type)||"贷记卡".equals(type)){
                        ToastUtils.showBottomToast("不支持信用卡，请更换银行卡");
                        return;
                    }
                    subBankInfoCertify(bankInfo);
                }

                @Override
                public void getBankInfoFail(String msg) {
                    // Shows the presenter's message exactly as it was given.
                    ToastUtils.showBottomToast(msg);
                }
            });
        }
    }

    @OnClick({R.id.tv_to_verify, R.id.tv_add_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_verify:
                startNewActicty(new Intent(context,AuthPicActivity.class));
                break;
            case R.id.tv_add_card:
                // The lookup runs only when checkInput passes. Submission happens later in
                // getBankInfoSuccess, so adding a card takes two network steps: a lookup, then a
                // submit.
                if (checkInput())
                    bankPresenter.getBankInfo(etCardNumber.getText().toString());
                break;
        }
    }

    //提交银行卡信息
    private void subBankInfoCertify(BankInfoBean.RsBean.BankInfo bankInfo){
        // Copies ten fields of the looked-up card into a JSON object. If a put fails, the
        // exception is printed and the request is still sent with whatever fields were added
        // before the failure.
        JSONObject obj = new JSONObject();
        try {
            obj.put("bankcard",bankInfo.getBankcard());
            obj.put("name",bankInfo.getName());
            obj.put("province",bankInfo.getProvince());
            obj.put("city",bankInfo.getCity());
            obj.put("len",bankInfo.getLen());
            obj.put("bank",bankInfo.getBank());
            obj.put("logo",bankInfo.getLogo());
            obj.put("tel",bankInfo.getTel());
            obj.put("type",bankInfo.getType());
            obj.put("website",bankInfo.getWebsite());
        }catch (Exception e){
            e.printStackTrace();
        }
        // The holder name comes from the display, idNumber from the certification JSON, and the
        // card number, phone and branch from the EditTexts at the moment of submission. The card
        // number is not taken from bankInfo.
        UserRequest.SubBankCertify(context, userId, tvCardHolder.getText().toString(), idNumber, etCardNumber.getText().toString(), etPhoneNumber.getText().toString(), etBankAddress.getText().toString(), obj, new HttpTaskListener() {
            @Override
            public void dataSucceed(String dataJson) {
                Gson gson = new Gson();
                CommonRsBean commonRsBean = gson.fromJson(dataJson, CommonRsBean.class);
                // A null parse result gets the generic failure toast instead of the server
                // message.
                if (commonRsBean==null) {
                    ToastUtils.showBottomToast("认证失败，请重试");
                    return;
                }
                // A flag of 1 counts as success. The server message is shown, REFRESH_ACTIVITY is
                // posted for other subscribers, the list screen is opened and this screen finishes
                // so Back does not return to the form.
                if (commonRsBean.getFlag()==1){
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_ACTIVITY, null));
                    startNewActicty(new Intent(context,MyBankCardListActivity.class));
                    finish();
                }else {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }
            }

            @Override
            public void dataError(String msg) {
                ToastUtils.showBottomToast("认证失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String dataJson) {
                Gson gson = new Gson();
                CommonRsBean commonRsBean = gson.fromJson(dataJson, CommonRsBean.class);
                if (commonRsBean==null) {
                    ToastUtils.showBottomToast("认证失败，请重试");
                    return;
                }
                if (commonRsBean.getFlag()==1){
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFRESH_ACTIVITY, null));
                    startNewActicty(new Intent(context,MyBankCardListActivity.class));
                    finish();
                }else {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }
            }
        });
    }

    /**
     * Checks the card number, then the phone, then the branch, and stops at the first empty one
     * with its own toast, so only one message appears. TextUtils.isEmpty checks only length, so
     * input made of spaces passes.
     */
    private boolean checkInput(){
        if (TextUtils.isEmpty(etCardNumber.getText().toString())){
            ToastUtils.showBottomToast("银行卡号不能为空");
            return false;
        }else if (TextUtils.isEmpty(etPhoneNumber.getText().toString())){
            ToastUtils.showBottomToast("手机号不能为空");
            return false;
        }else if (TextUtils.isEmpty(etBankAddress.getText().toString())){
            ToastUtils.showBottomToast("开户网点不能为空");
            return false;
        }
        return true;
    }

    private void close(){
        finish();
    }

    /**
     * Only FINISH_ACTIVITY is handled. Every other code, including the REFRESH_ACTIVITY this
     * screen posts itself on success, is ignored.
     */
    public void onEventMainThread(EventObject eventObject){
        switch (eventObject.what){
            case TagConfig.EventWhat.FINISH_ACTIVITY:
                close();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, which runs for both verified and unverified
        // users.
        EventBus.getDefault().unregister(this);
    }
}
