/*
 * Implements the purchase presenter with UserRequest calls, holding the activity as both the view
 * and the request context. getDet parses the option list and reports success only for a non-null
 * bean with rows and flag 1; every other outcome calls getDetInfoFail. CouponseOrder places an
 * order for the current user and forwards the payment data, and every failure path shows the same
 * bottom toast.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.content.Context;

import com.fenronia.csjt.bean.BuyCouponsInfoBean;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class BuyCouponsPresenter implements BuyCouponsContract.Presenter {


    Context mContext;
    private BuyCouponsContract.View mContractView;
    public BuyCouponsPresenter(BuyCouponsActivity activity) {
        mContractView = activity;
        mContext = activity;
    }

    @Override
    public void getDet() {
        UserRequest.GetCouponseDetail(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                BuyCouponsInfoBean b = gson.fromJson(result, BuyCouponsInfoBean.class);
                // All three conditions must hold; a response with flag 1 but no rows still counts
                // as a failure.
                if (b != null && b.getRs() != null && b.getFlag() == 1) {
                    mContractView.getDetInfoSuccess(b.getRs());
                } else {
                    mContractView.getDetInfoFail();
                }
            }

            @Override
            public void dataError(String error) {
                mContractView.getDetInfoFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getDetInfoFail();
            }
        });


    }

    @Override
    public void CouponseOrder(String couponsId, int payType, int num) {

        // The user id is read from UserInfoManager at call time, so the order belongs to whoever
        // is logged in at that moment.
        UserRequest.CouponseOrder(mContext, UserInfoManager.getInstance(mContext).getUserId(), couponsId, payType, num, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                Pay_Bean b = gson.fromJson(result, Pay_Bean.class);
                if (b != null && b.getFlag() == 1) {

                    // Pay type 3 succeeds without reading rs and passes null, so the view's
                    // handler must accept a null bean for that type. Other types need rs to be
                    // present, or the failure toast is shown.
                    if (payType == 3){
                        mContractView.CouponseOrderSuccess(null,3);
                    }else {
                        Pay_Bean.RsBean rsBean = b.getRs();
                        if (rsBean != null) {
                            mContractView.CouponseOrderSuccess(rsBean, payType);
                        } else {
                            ToastUtils.showBottomToast("支付失败");
                        }
                    }

                } else {
                    ToastUtils.showBottomToast("支付失败");
                }
            }

            @Override
            public void dataError(String error) {
                ToastUtils.showBottomToast("支付失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("支付失败");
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
