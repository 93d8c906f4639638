/*
 * Turns the contract's three operations into UserRequest calls and maps each HttpTaskListener
 * outcome onto a view callback. getDet parses the response JSON into WorkExperienceBean with Gson
 * and reports success only when the bean and its rs part are non-null. Save and delete report
 * success on any dataSucceed without reading the body. dataError and dataSucceedFlag0 both count
 * as failure for all three.
 */
package com.fenronia.csjt.module.resume.workExperience;

import android.content.Context;

import com.fenronia.csjt.bean.WorkExperienceBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class WorkExperiencePresenter implements WorkExperienceContract.Presenter {

    private WorkExperienceContract.View mContractView;
    Context mContext;

    /**
     * The activity is stored twice, as the view for callbacks and as the Context for requests, so
     * the presenter holds a reference to it.
     */
    public WorkExperiencePresenter(WorkExperienceActivity context) {
        this.mContractView = context;
        mContext = context;
    }

    @Override
    public void getDet(String resumeId, String workId) {
        UserRequest.GetResumeWork(mContext, resumeId, workId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Gson gson = new Gson();
                // Gson returns null for empty input, and that case falls to the failure branch
                // below.
                WorkExperienceBean bean = gson.fromJson(data, WorkExperienceBean.class);
                if (bean != null && bean.getRs()!=null) {
                    mContractView.getDetSuccess(bean);
                } else {
                    mContractView.getDetFailure();
                }
            }

            @Override
            public void dataError(String error) {
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String errorMessage) {
                mContractView.getDetFailure();
            }
        });
    }

    /**
     * Nothing is registered by this presenter, so subscribe and unsubscribe have no work.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void SaveResumeWork(String resumeId, String workId, String startTime, String endTime, String company, String position, String content) {
        UserRequest.SaveResumeWork(mContext, resumeId, workId, startTime, endTime, company, position, content, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                mContractView.SaveResumeWorkSuccess();
            }

            @Override
            public void dataError(String error) {
                mContractView.SaveResumeWorkFail();
            }

            @Override
            public void dataSucceedFlag0(String errorMessage) {
                mContractView.SaveResumeWorkFail();
            }
        });
    }

    @Override
    public void deleteExperience(String workId) {
        UserRequest.DeleteResumeExp(mContext,workId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                mContractView.deleteSuccess();
            }

            @Override
            public void dataError(String error) {
                mContractView.deleteFail();
            }

            @Override
            public void dataSucceedFlag0(String errorMessage) {
                // As with save, the server's message is not passed on, and the view shows its own
                // delete-failure toast.
                mContractView.deleteFail();
            }
        });
    }
}
