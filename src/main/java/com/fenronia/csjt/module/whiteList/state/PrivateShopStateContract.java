/*
 * Declares the two roles for checking a user's private shop application: the presenter starts the
 * request, and the view gets a success bean or a failure.
 */
package com.fenronia.csjt.module.whiteList.state;

import com.fenronia.csjt.base.BasePresenter;
import com.fenronia.csjt.base.BaseView;
import com.fenronia.csjt.bean.PrivateShopApplayStateBean;

public class PrivateShopStateContract {

    interface View extends BaseView {
        void getIsPrivateShopSucc(PrivateShopApplayStateBean bean);
        void getIsPrivateShopFail();
    }

    interface Presenter extends BasePresenter {
        void getIsPrivateShop();
    }
}
