/*
 * Loads one case product's detail record and sets the user's care state for a case through
 * UserRequest, then reports each outcome to the bound view. Both requests send the current user id
 * from UserInfoManager, and the replies come back through an HttpTaskListener. Its three branches,
 * dataError, dataSucceed and dataSucceedFlag0, are mapped onto the view's callbacks. subscribe and
 * unsubscribe do nothing, so the presenter keeps its view and context references for its whole
 * lifetime.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CaseProductDetBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class CaseProductDetailsPresenter implements CaseProductDetailsContract.Presenter {
    private CaseProductDetailsContract.View mContractView;
    private Context mContext;

    /**
     * The fragment is both the view and the source of the context; the context is read once here
     * and reused by every later request.
     */
    public CaseProductDetailsPresenter(CaseProductDetailsFragment caseDetailsFragment) {
        mContractView = caseDetailsFragment;
        mContext = caseDetailsFragment.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getDet(String id) {
       UserRequest.GetDetail(mContext, UserInfoManager.getInstance(mContext).getUserId(), id, false, new HttpTaskListener() {
            @Override
            public void dataError(String result) {
                mContractView.getDetFail();
            }

            @Override
            public void dataSucceed(String result) {
                CaseProductDetBean caseDetBean;
                // A reply that fails to parse, parses to null, or has no rs payload all end in
                // getDetFail, so getDetSuccess only ever receives a bean whose getRs() is
                // non-null.
                try {
                    caseDetBean = new Gson().fromJson(result, CaseProductDetBean.class);
                } catch (JsonParseException e) {
                    mContractView.getDetFail();
                    return;
                }
                if (caseDetBean == null || caseDetBean.getRs() == null) {
                    mContractView.getDetFail();
                    return;
                }
                mContractView.getDetSuccess(caseDetBean);
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply counts as a failed load, the same as a transport error.
                mContractView.getDetFail();
            }
        });
    }

    @Override
    public void CareCreation(boolean cared, String caseId) {
        // The cared argument is not used; the new state comes only from the server's rs value.
        // Errors and flag-0 replies make no view callback, so the view keeps its current state.
        UserRequest.CareCreation(mContext, UserInfoManager.getInstance(mContext).getUserId(), caseId, false, new HttpTaskListener() {
            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataSucceed(String result) {
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonRsBean == null) {
                    return;
                } else if (commonRsBean.getFlag() == 1 && !TextUtils.isEmpty(commonRsBean.getRs())) {
                    if (TextUtils.equals("0", commonRsBean.getRs())) {
                        mContractView.CareCreationSuccess(false);
                    } else if (TextUtils.equals("1", commonRsBean.getRs()))
                        mContractView.CareCreationSuccess(true);
                }
                // The server message is shown whenever it is present, whatever the flag, so the
                // user also sees messages for replies that changed nothing.
                if (!TextUtils.isEmpty(commonRsBean.getMsg())) {
                    ToastUtils.showBottomToast(commonRsBean.getMsg());
                }
            }
        });
    }
}
