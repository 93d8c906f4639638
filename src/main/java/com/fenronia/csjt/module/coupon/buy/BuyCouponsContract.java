/*
 * Pairs the coupon purchase screen with its presenter. The presenter loads the buyable options and
 * places orders, and the view receives success, failure and order-success callbacks.
 */
package com.fenronia.csjt.module.coupon.buy;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.BuyCouponsInfoBean;
import com.fenronia.csjt.bean.Pay_Bean;

import java.util.List;

public interface BuyCouponsContract  {

    interface Presenter extends BasePresenter{

         void getDet();

      void CouponseOrder(String couponsId, int payType, int num);

    }

    interface View extends BaseView<Presenter>{

        void getDetInfoSuccess(List<BuyCouponsInfoBean.RsBean> rsBeens);

        void getDetInfoFail();

        void CouponseOrderSuccess(Pay_Bean.RsBean rsBean, int payType);
    }
}
