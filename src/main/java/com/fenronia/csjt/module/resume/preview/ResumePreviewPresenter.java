/*
 * Fetches resume preview details through UserRequest and turns each response into one call on the
 * view. Gson parses the JSON body of every callback into a ResumePreviewBean. Only a success
 * response with an rs part reaches getDetSuccess. Errors, flag-0 responses and successes without
 * rs go to getDetFail with the bean's msg.
 */
package com.fenronia.csjt.module.resume.preview;

import android.content.Context;

import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class ResumePreviewPresenter implements ResumePreviewContract.Presenter {
    private ResumePreviewContract.View mContractView;
    Context mContext;
    /**
     * The same activity serves as both the view that receives results and the Context for the
     * request.
     */
    public ResumePreviewPresenter(ResumePreviewActivity myResumeActivity) {
        mContractView = myResumeActivity;
        mContext = myResumeActivity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getDet(String resumeId, String userId, int type) {
        UserRequest.ResumePreview(mContext,resumeId,userId,type,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                ResumePreviewBean bean = new Gson().fromJson(json, ResumePreviewBean.class);
                // A null bean ends the callback without notifying the view; Gson returns null for
                // an empty body.
                if (bean==null){
                    return;
                }
                if (bean.getRs() != null){
                    mContractView.getDetSuccess(bean);
                }
                else{
                    mContractView.getDetFail(bean.getMsg());
                }
            }

            @Override
            public void dataError(String json) {
                ResumePreviewBean bean = new Gson().fromJson(json, ResumePreviewBean.class);
                if (bean==null){
                    return;
                }
                mContractView.getDetFail(bean.getMsg());
            }

            @Override
            public void dataSucceedFlag0(String json) {
                // dataSucceedFlag0 is treated like an error, and only the message is passed on.
                ResumePreviewBean bean = new Gson().fromJson(json, ResumePreviewBean.class);
                if (bean==null){
                    return;
                }
                mContractView.getDetFail(bean.getMsg());
            }
        });
    }


    @Override
    public void unsubscribe() {

    }
}
