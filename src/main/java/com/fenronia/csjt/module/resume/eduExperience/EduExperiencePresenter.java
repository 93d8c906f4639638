/*
 * Sends the education entry screen's requests through UserRequest and maps each network outcome to
 * one view callback. The activity passed to the constructor serves as both the Context and the
 * view. Only the load parses its response. Save and delete treat any dataSucceed as success and
 * both other listener paths as failure, without reading the body.
 */
package com.fenronia.csjt.module.resume.eduExperience;

import android.content.Context;

import com.fenronia.csjt.bean.EduExperienceBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class EduExperiencePresenter implements EduExperienceContract.Presenter {

    private EduExperienceContract.View mContractView;
    Context mContext;

    public EduExperiencePresenter(EduExperienceActivity activity) {
        this.mContractView = activity;
        this.mContext = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getDet(String resumeId, String experienceId) {
        UserRequest.GetResumeEdu(mContext, resumeId, experienceId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                EduExperienceBean bean = new Gson().fromJson(result, EduExperienceBean.class);
                // The load succeeds only when the body parses to a bean with a non-null rs; a null
                // parse and a missing rs both report failure.
                if (bean != null && bean.getRs() != null) {
                    mContractView.getDetSuccess(bean);
                } else {
                    mContractView.getDetFailure();
                }

            }

            // Error and flag-0 responses are not parsed, so the view learns that the load failed
            // but not why.
            @Override
            public void dataError(String error) {
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String error) {
                mContractView.getDetFailure();
            }
        });
    }

    @Override
    public void SaveResumeEdu(String resumeId, String experienceId,
                              String startTimer, String endTime,
                              String school, String zy, String xl) {
        // startTimer and endTime go to the request in that order after the two ids; swapping these
        // arguments would store the start and end reversed.
        UserRequest.SaveResumeEdu(mContext, resumeId, experienceId, startTimer, endTime, school, zy, xl, true,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        mContractView.SaveResumeEduSuccess();
                    }

                    @Override
                    public void dataError(String error) {
                        mContractView.SaveResumeEduFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String error) {
                        mContractView.SaveResumeEduFail();
                    }
                });
    }

    @Override
    public void deleteExperience(String id) {
        // Deletion is keyed by the entry id alone; no resume id is passed.
        UserRequest.DeleteResumeExp(mContext, id, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mContractView.deleteSuccess();
            }

            @Override
            public void dataError(String error) {
                mContractView.deleteFail();
            }

            @Override
            public void dataSucceedFlag0(String error) {
                mContractView.deleteFail();
            }
        });
    }
}
