/*
 * Wraps two UserRequest network calls and turns their JSON replies into callbacks on one
 * registered OnUseCouponListener. Each call sends the Context held from construction and passes an
 * HttpTaskListener. That listener parses every outcome with Gson, into IsUseCouponsBean for the
 * check or CommonBean for the use. Only dataSucceed reaches a success callback; dataError and
 * dataSucceedFlag0 both go to the matching fail callback. The listener field is read when the
 * reply arrives, so set it before the reply comes in or the result is dropped.
 */
package com.fenronia.csjt.module.coupon.use;

import android.content.Context;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class UseCouponPresenter {
    private Context mContext;

    public UseCouponPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Results come back only through onUseCouponListener; the method itself returns nothing and
     * keeps no state about the request.
     */
    public   void isUseCouponse(String userId,String couponId, String off_price, int tx_type ) {
        UserRequest.IsUseCouponse(mContext, userId, couponId,off_price,tx_type,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {
                IsUseCouponsBean bean=new Gson().fromJson(content,IsUseCouponsBean.class);
                // Gson returns null for an empty body, so an empty reply produces no callback at
                // all.
                if (bean==null) {
                    return;
                }
                if (onUseCouponListener !=null) {
                    onUseCouponListener.getIsUseCouponsSuccess(bean);
                }
            }
            @Override
            public void dataError(String content) {
                IsUseCouponsBean bean=new Gson().fromJson(content,IsUseCouponsBean.class);
                if (bean==null) {
                    return;
                }
                // Only a null check uses the parsed bean here; getIsUseCouponsFail carries nothing
                // from the reply.
                if (onUseCouponListener !=null) {
                    onUseCouponListener.getIsUseCouponsFail();
                }
            }

            @Override
            public void dataSucceedFlag0(String content) {
                IsUseCouponsBean bean=new Gson().fromJson(content,IsUseCouponsBean.class);
                if (bean==null) {
                    return;
                }
                // A reply reported through dataSucceedFlag0 counts as a failure for the caller,
                // the same as dataError.
                if (onUseCouponListener !=null) {
                    onUseCouponListener.getIsUseCouponsFail();
                }
            }
        } );

    }
    /**
     * Unlike the check, both failure paths pass the reply's getMsg() text to useCouponsFail, so
     * the caller can show the server's message.
     */
    public void UseCouponse(String userId, String couponId, int couponType,int isuse,String taskNo) {
        UserRequest.UseCouponse(mContext, userId, couponId, couponType,isuse,taskNo,false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String content) {
                CommonBean bean=new Gson().fromJson(content,CommonBean.class);
                if (bean==null) {
                    return;
                }
                if (onUseCouponListener !=null) {
                    onUseCouponListener.useCouponsSuccess(bean);
                }
            }
            @Override
            public void dataError(String content) {
                CommonBean bean=new Gson().fromJson(content,CommonBean.class);
                if (bean==null) {
                    return;
                }
                if (onUseCouponListener !=null) {
                    onUseCouponListener.useCouponsFail(bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String content) {
                CommonBean bean=new Gson().fromJson(content,CommonBean.class);
                if (bean==null) {
                    return;
                }
                if (onUseCouponListener !=null) {
                    onUseCouponListener.useCouponsFail(bean.getMsg());
                }
            }
        } );
    }


    /**
     * Success callbacks get the parsed bean; the check's failure gets no argument, the use's
     * failure gets the message string.
     */
    public  interface OnUseCouponListener{
        void getIsUseCouponsSuccess( IsUseCouponsBean bean);
        void getIsUseCouponsFail();
        void useCouponsSuccess( CommonBean bean);
        void useCouponsFail(String msg);
    }
    /**
     * There is one listener slot. Setting it again replaces the previous listener, and setting
     * null turns off every callback.
     */
    private OnUseCouponListener onUseCouponListener;
    public void setOnUseCouponListener(OnUseCouponListener onUseCouponListener) {
        this.onUseCouponListener = onUseCouponListener;
    }
}
