/*
 * Drives the SMS login screen's two network actions: requesting a verification code, and logging
 * in with phone and code. Each call passes the request to UserRequest with an anonymous
 * HttpTaskListener. The listener parses the JSON reply with Gson and reports the outcome through
 * the view interface. The activity given to the constructor serves both as that view and as the
 * Context for every request. subscribe and unsubscribe are empty, so the presenter keeps no state
 * beyond those two references.
 */
package com.fenronia.csjt.module.sms_login;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.Vcode_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

public class SmsLoginPresenter implements SmsLoginContract.Presenter {
    private SmsLoginContract.View mContractView;
    Context mContext;

    /**
     * The argument is held both as the contract view and as the Context passed to each request, so
     * it must be the activity hosting the screen.
     */
    public SmsLoginPresenter(SmsLoginActivity mContractView) {
        this.mContractView = mContractView;
        mContext = mContractView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void onLogin(final String phone, String code, String dt, String token) {
        // phone is final so that the success callback can hand the same number back to
        // loginSuccess along with the parsed bean.
        UserRequest.LoginByPhone(mContext, phone, code, dt, token, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonStr) {
                Login_Bean bean = new Gson().fromJson(jsonStr, Login_Bean.class);
                // A reply counts as a login only when it parses and carries an rs payload.
                // Otherwise loginFail receives the bean, which is null when Gson is given an empty
                // body.
                if (bean != null && bean.getRs() != null) {
                    mContractView.loginSuccess(bean, phone);
                } else {
                    mContractView.loginFail(bean);
                }
            }

            @Override
            public void dataError(String jsonStr) {
                Login_Bean bean = new Gson().fromJson(jsonStr, Login_Bean.class);
                // Unlike the success path, a reply that parses to null reports nothing to the view
                // here.
                if (bean != null) {
                    mContractView.loginFail(bean);
                }
            }

            @Override
            public void dataSucceedFlag0(String jsonStr) {
                Login_Bean bean = new Gson().fromJson(jsonStr, Login_Bean.class);
                if (bean != null) {
                    mContractView.loginFail(bean);
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param dt
     * @param sendType
     */
    @Override
    public void getCode(final String phone, String dt, final int sendType) {
        UserRequest.getVcode(mContext, phone, dt, sendType, new HttpTaskListener() {
            @Override
            public void dataSucceed(String jsonStr) {
                Vcode_Bean bean = new Gson().fromJson(jsonStr, Vcode_Bean.class);
                if (bean != null && bean.getRs() != null) {
                    // phone and sendType are echoed back so the view knows which number and which
                    // send type the code was requested for.
                    mContractView.getCodeSuccess(bean, phone, sendType);
                } else {
                    mContractView.getCodeFail();
                }

            }

            @Override
            public void dataError(String jsonStr) {
                // The view is told of the failure before parsing, so it is notified even when the
                // body yields no bean. The toast falls back to a fixed message when the server
                // supplies none.
                mContractView.getCodeFail();
                Vcode_Bean bean = new Gson().fromJson(jsonStr, Vcode_Bean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showBottomToast(bean.getMsg());
                } else {
                    ToastUtils.showBottomToast("获取验证码失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String jsonStr) {
                mContractView.getCodeFail();
                Vcode_Bean bean = new Gson().fromJson(jsonStr, Vcode_Bean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showBottomToast(bean.getMsg());
                } else {
                    ToastUtils.showBottomToast("获取验证码失败");
                }
            }
        });
    }
}
