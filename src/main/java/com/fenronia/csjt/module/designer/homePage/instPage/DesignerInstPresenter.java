/*
 * Loads a designer's introduction through UserRequest.DesignerIntro, parses the JSON reply with
 * Gson into a DesignerInstBean and reports the outcome to the view as either getInstSuccess or
 * geInstfFail. The context comes from the view in the constructor, so the view must already have
 * one when the presenter is built. subscribe and unsubscribe do nothing.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.content.Context;

import com.fenronia.csjt.bean.DesignerInstBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class DesignerInstPresenter implements DesignerInstContract.Presenter {

    Context mContext;

    private DesignerInstContract.View mContractView;

    public DesignerInstPresenter(DesignerInstFragment contractView) {
        mContractView = contractView;
        mContext = mContractView.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(String designerId) {

        UserRequest.DesignerIntro(mContext, designerId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                DesignerInstBean instBean = gson.fromJson(result, DesignerInstBean.class);
                // A reply that parses to null or has no rs payload counts as a failure, so the
                // view only ever receives beans whose rs is set.
                if (instBean != null && instBean.getRs() != null) {
                    mContractView.getInstSuccess(instBean);
                } else {
                    mContractView.geInstfFail();
                }
            }

            @Override
            public void dataError(String text) {
                mContractView.geInstfFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // The dataSucceedFlag0 callback also ends in geInstfFail, so the view sees one
                // failure path for bad payloads, transport errors and this reply alike.
                mContractView.geInstfFail();
            }
        });

    }

}
