/*
 * Saves the expected-job entry by passing the values to UserRequest.SaveResumeWant and turning the
 * HTTP listener's callbacks into the view's success or failure call. The activity given to the
 * constructor serves as both the view and the request's Context. subscribe and unsubscribe do
 * nothing.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import android.content.Context;

import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;

public class ExpectedPositionPresenter implements ExpectedPositionContract.Presenter {
    private ExpectedPositionContract.View mContractView;
    Context mContext;

    /**
     * The concrete activity type is needed because the same object is also stored as mContext.
     */
    public ExpectedPositionPresenter(ExpectedPositionActivity mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView;
    }

    @Override
    public void saveExpectedWork(String resumeId, String wantPosition, String wantLocationCode, int wantMinSalary, int wantMaxSalary) {
        UserRequest.SaveResumeWant(mContext, resumeId, wantPosition, wantLocationCode, wantMinSalary, wantMaxSalary, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                mContractView.saveExpectedWorkSuccess();
            }

            @Override
            public void dataError(String data) {
                mContractView.saveExpectedWorkFail();
            }

            // A response with flag 0 counts as a failure, the same as an error, so the view shows
            // the retry toast.
            @Override
            public void dataSucceedFlag0(String data) {
                mContractView.saveExpectedWorkFail();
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
