/*
 * Presenter for the resume screen. Each method starts a UserRequest call and turns its callback
 * into one View method. Details are parsed from JSON with Gson; every error or flag-0 reply
 * becomes a failure callback. Privacy saving reports success by echoing the values it sent.
 */
package com.fenronia.csjt.module.resume;

import android.content.Context;

import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class MyResumePresenter implements MyResumeContract.Presenter {


    /**
     * Also the Context kept below: both fields point at the same activity, which must implement
     * the View interface.
     */
    private MyResumeContract.View mContractView;
    Context mContext;

    public MyResumePresenter(MyResumeActivity activity) {
        this.mContractView = activity;
        this.mContext = activity;
    }


    @Override
    public void getDet(String userId) {

        // Every callback, even an unusable success body, ends in exactly one of getDetSuccess or
        // getDetFailure.
        UserRequest.GetResume(mContext,userId,false,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ResumeBaseBean requestBean = new Gson().fromJson(result,ResumeBaseBean.class);
                // A reply that parses to null or has no rs part counts as a failure, so the view
                // only ever receives beans with rs set.
                if (requestBean!=null&&requestBean.getRs()!=null){
                    mContractView.getDetSuccess(requestBean);
                }else {
                    mContractView.getDetFailure();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getDetFailure();
            }
        });
    }

    @Override
    public void getPrivacyDet(String userId) {
        UserRequest.GetPrivacySet(mContext,userId,true,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                PrivacyDetBean requestBean = new Gson().fromJson(result,PrivacyDetBean.class);
                if (requestBean.getRs()!=null){
                    mContractView.getPrivacyDetSuccess(requestBean);
                }else {
                    mContractView.getPrivacyDetFail();
                }

            }

            @Override
            public void dataError(String result) {
                mContractView.getPrivacyDetFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getPrivacyDetFail();
            }
        });
    }

    /**
     * 设置隐私
     * @param setType
     * @param isOrder
     * @param jobState
     * @param telSetting
     */
    @Override
    public void setPrivacyDet(final int setType, final boolean isOrder, final int jobState, final int telSetting) {

        // The user id comes from UserInfoManager, not from a parameter, so this always saves the
        // logged-in user's settings.
        UserRequest.SetPrivacy(mContext, UserInfoManager.getInstance(mContext).getUserId(),
                setType, isOrder, jobState, telSetting, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The final parameters are captured here and sent back unchanged to the view;
                // nothing from the reply body is read.
                mContractView.setPrivacyDetSuccess(setType,isOrder,jobState,telSetting);
            }

            @Override
            public void dataError(String result) {
                // On an error the view gets no callback; the user sees only this bottom toast.
                ToastUtils.showBottomToast("设置失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
