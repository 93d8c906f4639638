/*
 * Sends a refusal of a design invitation through UserRequest.RefuseInvite and reacts to the three
 * listener outcomes. Only a reply parsed with flag 1 counts as success. It posts a REFURSE_INVITE
 * event on the default EventBus, shows a toast and tells the view, whose implementation closes the
 * activity. Other outcomes only show the server message when one is present.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.config.TagConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class RefuseDemandPresenter implements RefuseDemandContract.Presenter {

    private RefuseDemandContract.View mContractView;
    Context mContext;

    /**
     * The activity serves both as the view callback and as the Context for the request.
     */
    public RefuseDemandPresenter(RefuseDemandActivity activity) {
        mContractView = activity;
        mContext = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void onRefuse(String id, int option, String content) {
        UserRequest.RefuseInvite(mContext, id, option, content, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CommonBean commonBean = new Gson().fromJson(json, CommonBean.class);
                if (commonBean != null && commonBean.getFlag() == 1) {
                    // The event carries no payload, so subscribers only learn that an invite was
                    // refused.
                    EventBus.getDefault().post(new EventObject(TagConfig.EventWhat.REFURSE_INVITE, null));
                    ToastUtils.showBottomToast("已拒绝邀请");
                    mContractView.onRefuseSuccess();

                } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showBottomToast(commonBean.getMsg());

                }
            }

            @Override
            public void dataError(String json) {
                CommonBean basebean = new Gson().fromJson(json, CommonBean.class);
                if (basebean != null && !TextUtils.isEmpty(basebean.getMsg())) {
                    ToastUtils.showBottomToast(basebean.getMsg());

                }
            }

            @Override
            public void dataSucceedFlag0(String json) {
                CommonBean basebean = new Gson().fromJson(json, CommonBean.class);
                if (basebean != null && !TextUtils.isEmpty(basebean.getMsg())) {
                    ToastUtils.showBottomToast(basebean.getMsg());

                }

            }
        });

    }
}
