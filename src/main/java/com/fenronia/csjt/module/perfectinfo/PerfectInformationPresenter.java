/*
 * Sends the name, avatar and introduction through UserRequest.FinishInfo and reports the result to
 * the view. A parsed reply with flag 1 calls submitSuccess with the caller's toast flag. Any other
 * reply, whether unparsed, a different flag, an error or flag 0, calls submitFail.
 */
package com.fenronia.csjt.module.perfectinfo;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

public class PerfectInformationPresenter implements PerfectInformationContract.Presenter{

    Context mContext;
    private PerfectInformationContract.View mContractView;

    /**
     * The activity serves both as the view to report to and as the request context.
     */
    public PerfectInformationPresenter(PerfectInformationActivity perfectInformationContract){
        this.mContractView = perfectInformationContract;
        this.mContext = perfectInformationContract;
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void submit(String userId,final String userName  , String headImg, String introdase,final boolean isToast) {
        UserRequest.FinishInfo(mContext, userId, userName,headImg,    introdase, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                if(commonBean == null || commonBean.getFlag() != 1){
                    mContractView.submitFail();
                }else{
                    mContractView.submitSuccess(isToast);
                }

            }

            @Override
            public void dataError(String json) {
                mContractView.submitFail();
                CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                // The generic failure toast appears only when the reply carries no message; a
                // message, if present, is not shown here.
                if(commonBean == null || TextUtils.isEmpty(commonBean.getMsg())){
                    ToastUtils.showBottomToast("保存失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                mContractView.submitFail();
                CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                if(commonBean == null || TextUtils.isEmpty(commonBean.getMsg())){
                    ToastUtils.showBottomToast("保存失败");
                }
            }
        });
    }
}
