/*
 * Pairs the SMS login presenter, which requests codes (channel 0 text, 1 voice) and submits
 * logins, with the view callbacks through which those results reach the screen.
 */
package com.fenronia.csjt.module.sms_login;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.Vcode_Bean;

public interface SmsLoginContract {
    interface Presenter extends BasePresenter {
        void onLogin(String phone, String vcode,String key, String ipAdress);

        void getCode(String phone, String code, int channel);
    }

    interface View extends BaseView {
        void loginSuccess(Login_Bean bean,String phone);
        void  loginFail(Login_Bean bean);

        void getCodeSuccess(Vcode_Bean vcode, String phone, int channel);

        void getCodeFail();
    }
}
