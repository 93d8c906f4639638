/*
 * Looks up the current user's private shop application status and opens a screen based on the
 * reply's code. A code of 0 with a record opens the application-status screen. A code of 1 stores
 * the shop id, then opens the whitelist application list or the whitelist management screen,
 * depending on the state given to the constructor. Any other code opens the apply-to-open screen.
 * The result goes straight into navigation through the stored context, not back to a View, and
 * subscribe and unsubscribe do nothing.
 */
package com.fenronia.csjt.module.whiteList.state;

import android.content.Context;
import android.content.Intent;

import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PrivateShopApplayStateBean;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;
import com.fenronia.csjt.module.whiteList.open.ApplyOpenPavilionActivity;
import com.fenronia.csjt.module.whiteList.open.ApplyStateActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class PrivateShopStatePresenter implements PrivateShopStateContract.Presenter {

    Context mContext;

    /**
     * Chooses where a code-1 reply leads. A value of 1 opens WhiteListApplyListActivity; any other
     * value, including the default 0, opens PavilionWhiteListActivity.
     */
    private int state = 0;
    public PrivateShopStatePresenter(Context context,int state) {
        this.mContext = context;
        this.state = state;
    }
    @Override
    public void getIsPrivateShop() {
        UserRequest.getIsPrivateShop(mContext, UserInfoManager.getInstance(mContext).getUserId(), true, new HttpTaskListener() {
            // A flag-0 reply is ignored: no screen opens and no message appears.
            @Override
            public void dataSucceedFlag0(String resultData) {

            }

            @Override
            public void dataSucceed(String resultData) {
                // Gson returns null for empty input, and that case returns quietly without
                // navigating.
                PrivateShopApplayStateBean bean = new Gson().fromJson(resultData,PrivateShopApplayStateBean.class);
                if (bean == null)
                    return;
                // Code 0 with a record shows the application-status screen. Code 0 with no record
                // only shows the server's message.
                if (bean.getCode() == 0) {
                    if (bean.getRs() != null) {
                        ApplyStateActivity.newInstance(mContext, bean.getRs());
                    } else {
                        ToastUtils.showBottomToast(bean.getMsg());
                    }
                } else if (bean.getCode() == 1) { //已申请且通过审核
                    if (bean.getRs() != null) {
                        // The shop id is saved before the next screen starts. With no record, the
                        // previously stored id stays.
                        UserInfoManager.getInstance(mContext).setShopId(bean.getRs().getShopId());
                    }
                    if (state == 1) {
                        open(new Intent(mContext, WhiteListApplyListActivity.class));
                    } else {
                        open(new Intent(mContext, PavilionWhiteListActivity.class));
                    }

                } else {  //未申请私馆
                    open(new Intent(mContext, ApplyOpenPavilionActivity.class));

                }
            }

            @Override
            public void dataError(String errorCode) {
                // Any request error shows one fixed toast and opens nothing.
                ToastUtils.showBottomToast("请求错误");
            }
        });
    }

    /** The push receivers pass a receiver's context, which starts a screen only in a new task. */
    private void open(Intent intent) {
        // BaseActivity contexts use their own start method. Any other context needs
        // FLAG_ACTIVITY_NEW_TASK, because Android refuses to start an activity from a non-activity
        // context without it.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).startNewActicty(intent);
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * No subscriptions are held, so there is nothing to set up or release.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
