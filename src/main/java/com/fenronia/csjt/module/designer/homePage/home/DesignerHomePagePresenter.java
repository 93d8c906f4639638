/*
 * Fetches a designer's home page details as seen by the current user and routes the result to the
 * view: a parsed DesignerInfoBean on success, getDetFail on error, and getEmptyData when the
 * response is reported as flag 0.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.content.Context;

import com.fenronia.csjt.bean.DesignerInfoBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class DesignerHomePagePresenter implements DesignerHomePageContract.Presenter {

    private DesignerHomePageContract.View mContractView;
    Context mContext;

    /**
     * The activity serves as both the view receiving callbacks and the context for requests.
     */
    public DesignerHomePagePresenter(DesignerHomePageActivity mDesignerHomePageActivity) {
        this.mContractView = mDesignerHomePageActivity;
        mContext = mDesignerHomePageActivity;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void getDet(String designerId) {

        // The user id is read from UserInfoManager on every call rather than cached.
        UserRequest.DesignerIndex(mContext, UserInfoManager.getInstance(mContext).getUserId(), designerId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                DesignerInfoBean mDesignerInfoBean = new Gson().fromJson(data, DesignerInfoBean.class);
                mContractView.getDetSuccess(mDesignerInfoBean);
            }

            @Override
            public void dataError(String msg) {
                mContractView.getDetFail();
            }

            @Override
            public void dataSucceedFlag0(String msg) {
                mContractView.getEmptyData();
            }
        });
    }
}
