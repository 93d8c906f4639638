/*
 * Connects the resume confirmation view to two network calls: fetching a resume preview and
 * claiming a resume. Each call passes an anonymous listener to UserRequest, and the listener
 * parses the response text with Gson and forwards the result to the view held since construction.
 * A response that parses to null is dropped with no view callback, so in that case the screen gets
 * neither a success nor a failure.
 */
package com.fenronia.csjt.module.resume.confirm;

import android.content.Context;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class ResumeConfirmPresenter implements ResumeConfirmContract.Presenter {

    private Context mContext;
    private ResumeConfirmContract.View mContractView;

    /**
     * The activity serves as both the Context for requests and the view that receives results, so
     * it must implement the view contract.
     */
    public ResumeConfirmPresenter(ResumeConfirmActivity activity) {
        this.mContext = activity;
        mContractView = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getDet(String resumeId, String deliverId, int type) {
        // The preview counts as loaded only when the parsed bean has a non-null rs; otherwise its
        // msg goes to the failure callback. Error and flag-0 bodies are parsed as the same bean
        // type to read that message.
        UserRequest.ResumePreview(mContext, resumeId, deliverId, type, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ResumePreviewBean bean = new Gson().fromJson(result, ResumePreviewBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.getRs() != null) {
                    mContractView.getDetSuccess(bean);
                } else {
                    mContractView.getDetFail(bean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                ResumePreviewBean bean = new Gson().fromJson(error, ResumePreviewBean.class);
                if (bean == null) {
                    return;
                }
                mContractView.getDetFail(bean.getMsg());

            }

            @Override
            public void dataSucceedFlag0(String error) {
                ResumePreviewBean bean = new Gson().fromJson(error, ResumePreviewBean.class);
                if (bean == null) {
                    return;
                }
                mContractView.getDetFail(bean.getMsg());

            }
        });
    }

    @Override
    public void claimResume(int status, String resumeId, String updateAt) {
        // Success is decided by the parsed flag, not by which listener method fires. A flag of 1
        // reports a claim success from either dataSucceed or dataSucceedFlag0, and any other flag
        // reports its msg as a failure.
        UserRequest.ClaimResume(mContext, status, resumeId, updateAt, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean bean = new Gson().fromJson(result, CommonBean.class);
                if (bean == null) {
                    return;
                }

                if (bean.getFlag() == 1) {
                    mContractView.claimResumeSuccess(bean);
                } else {
                    mContractView.claimResumeFail(bean.getMsg());
                }
            }

            @Override
            public void dataError(String error) {
                // The error body is not parsed here; the view always receives the same fixed retry
                // message.
                mContractView.claimResumeFail("操作失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String error) {
                CommonBean bean = new Gson().fromJson(error, CommonBean.class);
                if (bean == null) {
                    return;
                }

                if (bean.getFlag() == 1) {
                    mContractView.claimResumeSuccess(bean);
                } else {
                    mContractView.claimResumeFail(bean.getMsg());
                }
            }
        });
    }
}
