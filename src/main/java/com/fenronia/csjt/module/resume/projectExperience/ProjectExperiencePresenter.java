/*
 * Runs the network side of the project-experience screen. Each method hands its arguments to a
 * UserRequest call and turns the HttpTaskListener outcome into a View callback. dataError and
 * dataSucceedFlag0 both count as failure, and their text is dropped, so the screen never learns
 * why a request failed.
 */
package com.fenronia.csjt.module.resume.projectExperience;

import android.content.Context;

import com.fenronia.csjt.bean.ResumeProjectBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class ProjectExperiencePresenter implements  ProjectExperienceContract.Presenter{

    private ProjectExperienceContract.View  mContractView;

    Context mContext;

    /**
     * The same activity object is stored both as the View and as the Context passed to every
     * UserRequest call.
     */
    public ProjectExperiencePresenter(ProjectExperienceActivity  view){
        mContractView=view;
        mContext=view;
    }

    @Override
    public void getDet(String resumeId, String experience) {
        UserRequest.GetResumeProject(mContext, resumeId,experience, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                // The body is parsed with Gson into ResumeProjectBean, and a reply without a
                // usable rs object is reported as a failure instead of being passed on.
                ResumeProjectBean  bean=new Gson().fromJson(data,ResumeProjectBean.class);
                if(bean!=null&&bean.getRs()!=null){
                    mContractView.getDetSuccess(bean);
                }else{
                    mContractView.getDetFailure();
                }
            }

            @Override
            public void dataError(String errorMsg) {
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                mContractView.getDetFailure();
            }
        });
    }

    @Override
    public void SaveResumeProject(String resumeId, String experience, String beginTime, String endTime,
                                  String project, String company, String position, String duty) {
        UserRequest.SaveResumeProject(mContext, resumeId,experience, beginTime,
                endTime,
                project,
                company,
                position,
                duty,
                true, new HttpTaskListener() {
                    // The response body is ignored, so any successful reply counts as a saved
                    // entry.
                    @Override
                    public void dataSucceed(String data) {
                        mContractView.SaveResumeProjectSuccess();
                    }

                    @Override
                    public void dataError(String errorMsg) {
                        mContractView.SaveResumeProjectFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String data) {
                        mContractView.SaveResumeProjectFail();
                    }
                });
    }

    @Override
    public void deleteExperience(String experience) {
        // Only the entry id is sent for deletion.
        UserRequest.DeleteResumeExp(mContext, experience,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                mContractView.deleteSuccess();
            }

            @Override
            public void dataError(String errorMsg) {
                mContractView.deleteFail();
            }

            @Override
            public void dataSucceedFlag0(String data) {
                mContractView.deleteFail();
            }
        });
    }

    /**
     * Left empty, so the presenter has no subscriptions to set up or release.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
