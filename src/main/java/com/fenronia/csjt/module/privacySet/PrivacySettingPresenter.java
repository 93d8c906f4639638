/*
 * Sends the privacy requests through UserRequest and reports the results to the activity, which
 * serves as both view and context. getPrivacyDet parses the response with Gson and reports success
 * only when rs is present. setPricayDet reports back the values it sent rather than anything
 * parsed from the response.
 */
package com.fenronia.csjt.module.privacySet;

import android.content.Context;

import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class PrivacySettingPresenter implements PrivacySettingContract.Presenter {

    private PrivacySettingContract.View mContractView;
    Context mContext;

    public PrivacySettingPresenter(PrivacySettingActivity privacySettingActivity) {
        this.mContractView = privacySettingActivity;
        this.mContext = privacySettingActivity;
    }

    @Override
    public void getPrivacyDet(String userId) {
        UserRequest.GetPrivacySet(mContext, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseString) {

                PrivacyDetBean model = new Gson().fromJson(responseString, PrivacyDetBean.class);
                // A response without rs is treated the same as a network error: both call
                // getPrivacyDetFail.
                if (model.getRs() != null) {
                    mContractView.getPrivacyDetSuccess(model);
                } else {
                    mContractView.getPrivacyDetFail();
                }
            }

            @Override
            public void dataError(String error) {
                mContractView.getPrivacyDetFail();
            }

            @Override
            public void dataSucceedFlag0(String error) {
                mContractView.getPrivacyDetFail();
            }
        });

    }


    @Override
    public void setPricayDet(final int type, final boolean orderStae, final int jobState, final int telSetting) {
        // The user id is read from UserInfoManager at call time rather than passed in by the
        // caller.
        UserRequest.SetPrivacy(mContext, UserInfoManager.getInstance(mContext).getUserId(), type, orderStae, jobState, telSetting, new HttpTaskListener() {
            @Override
            public void dataSucceed(String responseString) {
                // The response body is ignored; the final parameters are echoed to the view.
                mContractView.setPricayDetSuccess(type, orderStae, jobState, telSetting);
            }

            @Override
            public void dataError(String error) {
                // Failure only shows a toast and never notifies the view. Fields the activity
                // changed before sending keep the new choice.
                ToastUtils.showBottomToast("设置失败");
            }

            @Override
            public void dataSucceedFlag0(String error) {

            }

        });
    }

    @Override
    public void subscribe(){
    }

    @Override
    public void unsubscribe() {

    }

}
