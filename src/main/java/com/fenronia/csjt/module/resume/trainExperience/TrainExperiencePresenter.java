/*
 * Sends the detail, save and delete requests for one training entry through UserRequest. For each
 * request, HttpTaskListener's dataSucceed is mapped to the view's success callback, and dataError
 * and dataSucceedFlag0 are both mapped to its failure callback. Only the detail request reads the
 * response body, which Gson parses into ResumeTrainBean. Save and delete treat any dataSucceed as
 * success. The constructor takes the activity both as the view that receives callbacks and as the
 * Context passed to each request.
 */
package com.fenronia.csjt.module.resume.trainExperience;

import android.content.Context;

import com.fenronia.csjt.bean.ResumeTrainBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class TrainExperiencePresenter implements  TrainExperienceContract.Presenter {

    Context mContext;
    private TrainExperienceContract.View mContractView;
    public TrainExperiencePresenter(TrainExperienceActivity context) {
        mContractView = context;
        mContext = context;
    }


    @Override
    public void getDet(String resumeId, String resumeIds) {
        UserRequest.GetResumeTrain(mContext, resumeId,resumeIds, false, new HttpTaskListener() {


            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                ResumeTrainBean resumeTrainBean = gson.fromJson(result, ResumeTrainBean.class);
                // Gson returns null for an empty body, and a bean without rs is also treated as a
                // failure. As a result, getDetSuccess is only ever given data whose getRs() is not
                // null.
                if(null != resumeTrainBean){
                    if(null != resumeTrainBean.getRs()){
                        mContractView.getDetSuccess(resumeTrainBean);
                    }else {
                        mContractView.getDetFailure();
                    }
                } else {
                    mContractView.getDetFailure();
                }

            }

            @Override
            public void dataError(String error) {
                 mContractView.getDetFailure();
            }

            // A response that reaches dataSucceedFlag0 is reported the same way as a network
            // error.
            @Override
            public void dataSucceedFlag0(String json) {
                 mContractView.getDetFailure();

            }
        });


    }

    @Override
    public void SaveResumeTrain(String resumeId,String resumeIds,String startTime,String endTime,String institution,String subject,String certificate) {
        UserRequest.SaveResumeTrain(mContext, resumeId,resumeIds,startTime,endTime,institution,subject,certificate, true, new HttpTaskListener() {


            // The save response body is not read; reaching this callback alone counts as success.
            @Override
            public void dataSucceed(String result) {
                       mContractView.SaveResumeTrainSuccess();

            }

            @Override
            public void dataError(String error) {
                        mContractView.SaveResumeTrainFail();
            }

            @Override
            public void dataSucceedFlag0(String json) {
                        mContractView.SaveResumeTrainFail();

            }
        });


    }

    @Override
    public void deleteExperience(String resumeIds) {
        UserRequest.DeleteResumeExp(mContext,resumeIds, true, new HttpTaskListener() {

            @Override
            public void dataSucceed(String result) {

                  mContractView.deleteSuccess();
            }

            @Override
            public void dataError(String error) {

                    mContractView.deleteFail();
            }

            // The delete request is not retried; the view only shows a failure toast.
            @Override
            public void dataSucceedFlag0(String json) {
                         mContractView.deleteFail();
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
